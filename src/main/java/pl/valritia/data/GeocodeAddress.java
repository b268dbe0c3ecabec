/*
 * Gson model of one geocoding result: city, street, number, name, distance to the reference point,
 * a Point and a result type. Every field carries @Expose with its JSON key, so Gson reads and
 * writes it even when set to skip unexposed fields. toString prints all seven fields.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeocodeAddress {
    @Expose
    @SerializedName("city")
    private String mCity;
    @Expose
    @SerializedName("distanceToRefPoint")
    private double mDistance;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("number")
    private String mNumber;
    @Expose
    @SerializedName("point")
    private Point mPoint;
    @Expose
    @SerializedName("street")
    private String mStreet;
    @Expose
    @SerializedName("type")
    private Type mType;

    @Override
    public String toString() {
        return "GeocodeAddress{" +
                "mCity='" + mCity + '\'' +
                ", mStreet='" + mStreet + '\'' +
                ", mNumber='" + mNumber + '\'' +
                ", mName='" + mName + '\'' +
                ", mDistance=" + mDistance +
                ", mType=" + mType +
                ", mPoint=" + mPoint +
                '}';
    }

    public String getCity() {
        return mCity;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getName() {
        return mName;
    }

    public String getNumber() {
        return mNumber;
    }

    public Point getPoint() {
        return mPoint;
    }

    public String getStreet() {
        return mStreet;
    }

    public Type getType() {
        return mType;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setPoint(Point point) {
        mPoint = point;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public void setType(Type type) {
        mType = type;
    }

    /**
     * Gson matches these constants against the JSON type string by name.
     */
    public enum Type {
        COORDINATES, POI, ADDRESS, UNKNOWN
    }
}
