/*
 * Turns a zones reply into domain Zone objects. On an S5 message the data is read as ZoneListJson,
 * and each entry of areas goes through parseZone, which calls getBorder and getAddress. Other
 * message types leave zones unset, and getZones then returns an empty list instead of null.
 */
package pl.valritia.connection;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.domain.model.Zone;

public class GetZonesResponse extends BaseResponse {
    private List<Zone> zones;

    public GetZonesResponse(Exception exception) {
        super(exception);
    }

    public GetZonesResponse(Integer statusCode,
                            String reasonPhrase,
                            Header[] headers,
                            InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    @Override
    protected boolean handleContentBase(ResponseMessageType type, JsonElement data) {
        return false;
    }

    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        switch (responseMessage.getType()) {
            case S5:
                ZoneListJson zoneListJson = getGson().fromJson(responseMessage.getData(), ZoneListJson.class);
                // Zones keep the order of areas in the reply.
                zones = Stream.of(zoneListJson.areas).map(this::parseZone).collect(Collectors.toList());
                break;
        }
    }

    public List<Zone> getZones() {
        // Never returns null: before an S5 reply, or after a failed call, callers get the
        // immutable empty list.
        return zones == null ? Collections.emptyList() : zones;
    }

    /**
     * Copies one wire zone into a Zone. The radius is divided by 1000 for radiusInKm, so 2500
     * becomes 2.5. A null address gives the empty address, and a null or empty border gives an
     * empty coordinate list.
     */
    private Zone parseZone(ZoneJson zoneJson) {
        return new Zone.Builder()
                .id(zoneJson.id)
                .center(new Coordinate(zoneJson.lat, zoneJson.lon))
                .radiusInKm(zoneJson.radius / 1_000d)
                .welcomeMessage(zoneJson.welcomeInfo)
                .learnMoreMessage(zoneJson.moreInfo)
                .blockOrdering(zoneJson.blockOrders)
                .firebaseWelcomeShowedEvent(zoneJson.infoFirebaseKey)
                .firebaseOrderBlockedEvent(zoneJson.blockFirebaseKey)
                .minutesToPickUp(zoneJson.minutesToPickUp)
                .orderCharge(zoneJson.orderCharge)
                .border(getBorder(zoneJson.border))
                .pickUpPointsMap(zoneJson.pickUpPointsMap)
                .orderInfo(zoneJson.orderInfo)
                .address(getAddress(zoneJson.address))
                .build();
    }

    /**
     * A null wire address yields Address.emptyAddress() rather than null, so every Zone gets an
     * address object.
     */
    private pl.valritia.domain.model.Address getAddress(Address address) {
        if (address != null) {
            return new pl.valritia.domain.model.Address.Builder()
                    .street(address.getStreet())
                    .city(address.getCity())
                    .buildingNumber(address.getBuildingNumber())
                    .build();
        }
        return pl.valritia.domain.model.Address.emptyAddress();
    }

    /**
     * Splits the border at semicolons into "lat,lon" pairs, the same order the center uses. For
     * example "52.1,21.0;52.2,21.1" gives two coordinates. A piece without exactly one comma
     * becomes null and is dropped by withoutNulls. A non-numeric part makes Double.parseDouble
     * throw NumberFormatException.
     */
    private List<Coordinate> getBorder(String serializedBorder) {
        if (TextUtils.isEmpty(serializedBorder)) {
            return Collections.emptyList();
        }
        return Stream.of(serializedBorder.split(";")).map(coordinate -> {
            String[] split = coordinate.split(",");
            if (split.length == 2) {
                return new Coordinate(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            }
            return null;
        }).withoutNulls().toList();
    }

    /**
     * Gson target for the reply data, with one ZoneJson per zone in areas.
     */
    public class ZoneListJson {
        @Expose
        @SerializedName("areas")
        public List<ZoneJson> areas;
    }

    /**
     * Gson target for one zone. parseZone reads its private fields directly because both are
     * nested in the same top-level class.
     */
    public class ZoneJson {
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("welcomeInfo")
        public String welcomeInfo;
        @Expose
        @SerializedName("moreInfo")
        public String moreInfo;
        @Expose
        @SerializedName("lon")
        public double lon;
        @Expose
        @SerializedName("lat")
        public double lat;
        @Expose
        @SerializedName("radius")
        public long radius;
        @Expose
        @SerializedName("blockOrders")
        public boolean blockOrders;
        @Expose
        @SerializedName("infoFirebaseKey")
        public String infoFirebaseKey;
        @Expose
        @SerializedName("blockFirebaseKey")
        public String blockFirebaseKey;
        @Expose
        @SerializedName("minutesToPickUp")
        private int minutesToPickUp;
        /**
         * Boxed, so it stays null when the reply omits it, while minutesToPickUp falls back to 0.
         */
        @Expose
        @SerializedName("orderCharge")
        private Integer orderCharge;
        @Expose
        @SerializedName("border")
        private String border;
        @Expose
        @SerializedName("pickUpPointsMap")
        private Map<String, Point> pickUpPointsMap;
        @Expose
        @SerializedName("orderInfo")
        private String orderInfo;
        @Expose
        @SerializedName("address")
        private Address address;
    }
}
