/*
 * Flattens the parameters of a scheduled taxi order into one serializable snapshot. The
 * constructor copies pickup and target address parts, coordinates, option flags, payment, project,
 * subscribed driver and price data out of a PzParams object. The remaining methods only read that
 * snapshot: they join address parts into display text, turn the stored time into a Calendar in the
 * Polish time zone, and rebuild UserLocation values for the start and target points.
 */
package pl.valritia.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;

import pl.valritia.data.json.Filters;
import pl.valritia.data.json.PzParams;
import pl.valritia.data.json.TargetAddress;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.TaxiClass;

public class FutureOrderData implements Serializable {

    private final String city;
    /**
     * Order time in epoch milliseconds; getDateCalendar reads it, and it is passed to the start
     * UserLocation.
     */
    private final Long date;
    private final Long foid;
    private final Integer guaranteedPrice;
    private final Integer promoPrice;
    private String promoCode;
    private final Double lat;
    private final Double lon;
    private final String paymentAppId;
    private final String paymentType;
    private final Integer persons;
    private final String street;
    private final String streetNumber;
    private final String comment;

    /**
     * These option flags stay false unless the params carry a Filters object; luxury is the
     * exception, since it is set from the car class list instead.
     */
    private boolean barier;
    private boolean animals;
    private boolean combi;
    private boolean eco;
    private boolean luxury;
    private boolean electric;

    /**
     * Target address parts stay null when the params have no target address.
     */
    private Double tlat;
    private Double tlon;
    private String tcity;
    private String tstreet;
    private String tstreetNumber;

    private SubscribedDriver subscribedDriver;
    /**
     * Set only when the params hold both a project id and a project name; otherwise it stays null.
     */
    private ProjectModel project;

    /**
     * Reads each value from pzParams once and keeps no reference to pzParams itself.
     */
    public FutureOrderData(PzParams pzParams, long foid) {
        this.foid = foid;
        lat = pzParams.getLat();
        lon = pzParams.getLon();
        city = pzParams.getCity();
        street = pzParams.getStreet();
        streetNumber = pzParams.getBuildingNumber();

        // Flags map as follows: animals from isAnimals, combi from isEstate, barier from
        // isOrderPizza, eco from isHybrid and electric from isElectric.
        final Filters filters = pzParams.getFilter();
        if (filters != null) {
            animals = filters.isAnimals();
            combi = filters.isEstate();
            barier = filters.isOrderPizza();
            eco = filters.isHybrid();
            electric = filters.isElectric();
        }
        final TargetAddress targetAddress = pzParams.getTargetAddress();
        if (targetAddress != null) {
            tlat = targetAddress.getLat();
            tlon = targetAddress.getLon();
            tcity = targetAddress.getCity();
            tstreet = targetAddress.getStreet();
            tstreetNumber = targetAddress.getBuildingNum();
        }
        if (pzParams.getProjectName() != null && pzParams.getProjectId() != null) {
            project = new ProjectModel(pzParams.getProjectId(), pzParams.getProjectName(), false, false);
        }
        comment = pzParams.getHint();
        paymentType = pzParams.getPayment();
        paymentAppId = pzParams.getPaymentAppId();
        date = pzParams.getFoTime();
        persons = pzParams.getPersons();
        // Luxury is true only when the car class list contains TaxiClass.LUXURY; a null list
        // leaves it false.
        if (pzParams.getmCarClasses() != null) {
            luxury = pzParams.getmCarClasses().contains(TaxiClass.LUXURY);
        }
        if (pzParams.getSubscribedDriver() != null) {
            final SubscribedDriverJson driver = pzParams.getSubscribedDriver();
            // Copies the driver JSON into a SubscribedDriver through its builder, field by field.
            this.subscribedDriver = new SubscribedDriver.Builder()
                    .setBrand(driver.getBrand())
                    .setColor(driver.getColor())
                    .setModel(driver.getModel())
                    .setRadioNumber(driver.getRadioNumber())
                    .setRegNumber(driver.getRegNumber())
                    .setYear(driver.getYear())
                    .build();
        }
        // A null guaranteed price makes hasGuaranteedPrice return false.
        this.guaranteedPrice = pzParams.getGuaranteedPrice();
        this.promoPrice = pzParams.getPromoPrice();
        this.promoCode = pzParams.getPromoCode();
    }

    /**
     * Joins target parts as street, space, number, comma, city, and skips each empty or null part
     * together with its separator. For example, Main, 5 and Town give "Main 5, Town"; only 5 and
     * Town give "5, Town"; no parts give an empty string.
     */
    public String getTargetAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(tstreet)) {
            stringBuilder.append(tstreet);
        }

        if (!TextUtils.isEmpty(tstreetNumber)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");
            }

            stringBuilder.append(tstreetNumber);
        }

        if (!TextUtils.isEmpty(tcity)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }

            stringBuilder.append(tcity);
        }

        return stringBuilder.toString();
    }

    /**
     * Uses the same joining rules as getTargetAddress, applied to the pickup street, number and
     * city.
     */
    public String getStartAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(street)) {
            stringBuilder.append(street);
        }

        if (!TextUtils.isEmpty(streetNumber)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");
            }

            stringBuilder.append(streetNumber);
        }

        if (!TextUtils.isEmpty(city)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }

            stringBuilder.append(city);
        }

        return stringBuilder.toString();
    }

    /**
     * date is unboxed here, so it must be non-null; the Calendar shows the stored instant in the
     * Polish time zone.
     */
    public Calendar getDateCalendar() {
        Calendar calendar = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
        calendar.setTimeInMillis(date);

        return calendar;
    }

    /**
     * Missing coordinates fall back to 0.0 so the builder always gets numbers; the order date
     * travels with the start location.
     */
    public UserLocation getUserLocation() {
        UserLocation.Builder builder = new UserLocation.Builder(lat != null ? lat : 0.0, lon != null ? lon : 0.0);
        builder.date(date);
        builder.street(street);
        builder.streetNumber(streetNumber);
        builder.city(city);

        return builder.build();
    }

    /**
     * Built like getUserLocation but without a date, so only the start point carries the order
     * time.
     */
    public UserLocation getTargetLocation() {
        UserLocation.Builder builder = new UserLocation.Builder(tlat != null ? tlat : 0.0, tlon != null ? tlon : 0.0);
        builder.street(tstreet);
        builder.streetNumber(tstreetNumber);
        builder.city(tcity);

        return builder.build();
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public Long getDate() {
        return date;
    }

    public Long getFoid() {
        return foid;
    }

    public Integer getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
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

    public String getPromoCode() {
        return promoCode;
    }

    public Integer getPromoPrice() {
        return promoPrice;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public SubscribedDriver getSubscribedDriver() {
        return subscribedDriver;
    }

    public String getTcity() {
        return tcity;
    }

    public Double getTlat() {
        return tlat;
    }

    public Double getTlon() {
        return tlon;
    }

    public String getTstreet() {
        return tstreet;
    }

    public String getTstreetNumber() {
        return tstreetNumber;
    }

    /**
     * True whenever the params supplied any guaranteed price, including zero.
     */
    public boolean hasGuaranteedPrice() {
        return guaranteedPrice != null;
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

    public boolean isElectric() {
        return electric;
    }

    public boolean isLuxury() {
        return luxury;
    }
}
