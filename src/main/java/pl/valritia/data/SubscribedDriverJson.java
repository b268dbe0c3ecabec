/*
 * Read-only Gson model of the driver's vehicle and radio number. Each field comes from the JSON
 * key of the same name and stays null if the key is missing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver a future order is subscribed to.
 */
public class SubscribedDriverJson {

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("radioNumber")
    @Expose
    private String radioNumber;

    @SerializedName("regNumber")
    @Expose
    private String regNumber;

    /**
     * Held as a String, so no numeric parsing happens here and a non-numeric value passes through
     * unchanged.
     */
    @SerializedName("year")
    @Expose
    private String year;

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getModel() {
        return model;
    }

    public String getRadioNumber() {
        return radioNumber;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getYear() {
        return year;
    }
}
