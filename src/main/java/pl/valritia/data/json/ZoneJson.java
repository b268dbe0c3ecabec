/*
 * Models one zone as read from JSON: centre coordinates and radius, a border, an address, order
 * settings, text fields, keys and a map of pickup points. Gson maps each field to its annotated
 * key. Fields are public and have no accessors, so other code reads and writes them directly.
 */
package pl.valritia.data.json;

import pl.valritia.data.Point;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ZoneJson {
	@Expose
	@SerializedName("address")
	public Address address;
    @Expose
    @SerializedName("blockFirebaseKey")
    public String blockFirebaseKey;
    @Expose
	@SerializedName("blockOrders")
	public boolean blockOrders;
    @Expose
	@SerializedName("border")
	public String border;
    /**
     * Primitive fields such as id, lat, lon, radius and minutesToPickUp read as 0 when their key
     * is missing, so a zero cannot be told apart from an absent value.
     */
    @Expose
	@SerializedName("id")
	public long id;
    @Expose
    @SerializedName("infoFirebaseKey")
    public String infoFirebaseKey;
    @Expose
	@SerializedName("lat")
	public double lat;
    @Expose
	@SerializedName("lon")
	public double lon;
    @Expose
    @SerializedName("minutesToPickUp")
    public int minutesToPickUp;
    @Expose
	@SerializedName("moreInfo")
	public String moreInfo;
    /**
     * Boxed Integer, so a missing charge stays null rather than becoming 0.
     */
    @Expose
	@SerializedName("orderCharge")
	public Integer orderCharge;
    @Expose
	@SerializedName("orderInfo")
	public String orderInfo;
    /**
     * Parsed from a JSON object whose keys become the map keys, with each value read as a Point.
     */
    @Expose
	@SerializedName("pickUpPointsMap")
	public Map<String, Point> pickUpPointsMap;
    @Expose
	@SerializedName("radius")
	public long radius;
    @Expose
	@SerializedName("welcomeInfo")
	public String welcomeInfo;
}
