/*
 * Collects the inputs for planning a ride: start and end locations, a point to geocode, a time,
 * tariff info, order options, order source and project. When a FutureOrderData is supplied, the
 * constructor copies its id, comment, passenger count, option flags and payment fields over
 * whatever was passed in. The object is serializable, and after construction only setProject
 * changes it.
 */
package pl.valritia.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Calendar;

import pl.valritia.ui.screen.choose_project.ProjectModel;

public class PlanRideData implements Serializable {
    private final UserLocation endLocation;
    private final UserLocation startLocation;
    private final GeoPoint startPointToGeocode;
    private final Calendar calendar;
    private final FutureOrderData futureOrderData;
    private boolean animals;
    /**
     * barier, combi, luxury and eco, like foid, paymentType and paymentAppId below, get values
     * only from a FutureOrderData. Without one they stay false or null.
     */
    private boolean barier;
    private boolean combi;
    private boolean luxury;
    private boolean eco;
    private boolean preferGuaranteedPrice;
    private Integer persons;
    private Long foid;
    private TariffTypeInfo typeInfo;

    private String comment;
    private String paymentType;
    private String paymentAppId;

    private OrderSource orderSource;
    private ProjectModel project;

    /**
     * Returns a new instance on each call, with both locations set to UserLocation.UNKNOWN and
     * every other value false or null. Calling setProject on one result does not affect later
     * ones.
     */
    public static PlanRideData EMPTY() {
        return new Builder()
                .startLocation(UserLocation.UNKNOWN)
                .endLocation(UserLocation.UNKNOWN)
                .build();
    }

    public PlanRideData(UserLocation startLocation, UserLocation endLocation, GeoPoint startPointToGeocode, Calendar calendar, FutureOrderData futureOrderData,
                        TariffTypeInfo typeInfo,
                        boolean animals,
                        Integer persons,
                        boolean preferGuaranteedPrice,
                        OrderSource orderSource,
                        String comment,
                        ProjectModel project) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.startPointToGeocode = startPointToGeocode;
        this.calendar = calendar;
        this.futureOrderData = futureOrderData;
        this.typeInfo = typeInfo;
        this.animals = animals;
        this.persons = persons;
        this.preferGuaranteedPrice = preferGuaranteedPrice;
        this.orderSource = orderSource;
        this.comment = comment;
        this.project = project;
        // The future order takes precedence over comment, persons and animals passed as arguments.
        // For example, animals=true combined with a future order whose isAnimals() is false ends
        // as false. Locations, calendar, typeInfo, preferGuaranteedPrice, orderSource and project
        // always come from the arguments.
        if (futureOrderData != null) {
            this.foid = futureOrderData.getFoid();
            this.comment = futureOrderData.getComment();
            this.persons = futureOrderData.getPersons();
            this.barier = futureOrderData.isBarier();
            this.combi = futureOrderData.isCombi();
            this.animals = futureOrderData.isAnimals();
            this.luxury = futureOrderData.isLuxury();
            this.eco = futureOrderData.isEco();

            this.paymentType = futureOrderData.getPaymentType();
            this.paymentAppId = futureOrderData.getPaymentAppId();
        }
    }

    private PlanRideData(@NonNull final Builder builder) {
        this(builder.startLocation, builder.endLocation, builder.startPointToGeocode, builder.calendar, builder.futureOrderData,
                builder.typeInfo, builder.animals, builder.persons, builder.preferGuaranteedPrice, builder.orderSource, builder.comment, builder.project);
    }

    /**
     * Has no setters for barier, combi, luxury, eco, foid or the payment fields; these can arrive
     * only through futureOrderData.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private UserLocation endLocation;
        private UserLocation startLocation;
        private GeoPoint startPointToGeocode;
        private Calendar calendar;
        private boolean animals;
        private boolean preferGuaranteedPrice;
        private Integer persons;
        private TariffTypeInfo typeInfo;
        private FutureOrderData futureOrderData;
        private String comment;

        private OrderSource orderSource;
        private ProjectModel project;

        public Builder() {
        }

        /**
         * Presets futureOrderData. A later futureOrderData(val) call replaces it, including with
         * null.
         */
        public Builder(@NonNull FutureOrderData futureOrderData) {
            this.futureOrderData = futureOrderData;
        }

        public PlanRideData build() {
            return new PlanRideData(this);
        }

        public Builder animals(boolean val) {
            animals = val;
            return this;
        }

        public Builder calendar(Calendar val) {
            calendar = val;
            return this;
        }

        public Builder comment(String val) {
            comment = val;
            return this;
        }

        public Builder endLocation(UserLocation val) {
            endLocation = val;
            return this;
        }

        public Builder futureOrderData(FutureOrderData val) {
            futureOrderData = val;
            return this;
        }

        public Builder orderSource(@Nullable OrderSource val) {
            orderSource = val;
            return this;
        }

        public Builder persons(Integer val) {
            persons = val;
            return this;
        }

        public Builder preferGuaranteedPrice(boolean val) {
            preferGuaranteedPrice = val;
            return this;
        }

        public Builder project(@Nullable ProjectModel val) {
            project = val;
            return this;
        }

        public Builder startLocation(UserLocation val) {
            startLocation = val;
            return this;
        }

        public Builder startPointToGeocode(GeoPoint val) {
            startPointToGeocode = val;
            return this;
        }

        public Builder typeInfo(TariffTypeInfo val) {
            typeInfo = val;
            return this;
        }
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public String getComment() {
        return comment;
    }

    public UserLocation getEndLocation() {
        return endLocation;
    }

    public Long getFoid() {
        return foid;
    }

    public FutureOrderData getFutureOrderData() {
        return futureOrderData;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Integer getPersons() {
        return persons;
    }

    public ProjectModel getProject() {
        return project;
    }

    public UserLocation getStartLocation() {
        return startLocation;
    }

    public GeoPoint getStartPointToGeocode() {
        return startPointToGeocode;
    }

    public TariffTypeInfo getTypeInfo() {
        return typeInfo;
    }

    public boolean isAnimals() {
        return animals;
    }

    public boolean isBarier() {
        return barier;
    }

    public boolean isCombi() {
        return combi;
    }

    public boolean isEco() {
        return eco;
    }

    public boolean isLuxury() {
        return luxury;
    }

    public boolean isPreferGuaranteedPrice() {
        return preferGuaranteedPrice;
    }

    /**
     * The only mutator; every other value is fixed once the constructor returns.
     */
    public void setProject(ProjectModel project) {
        this.project = project;
    }
}
