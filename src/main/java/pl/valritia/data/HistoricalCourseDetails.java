/*
 * Holds the details of one past ride, filled by Gson from JSON fields whose keys are given by the
 * SerializedName annotations, with plain getters and setters for callers. A few derived methods
 * turn the raw values into display-ready answers: premium status from the car class, whether any
 * extra cost applies, the price plus charity, a project model and the tariff type with a STANDARD
 * fallback. Boxed Integer, Long and Double fields stay null when their key is missing from the
 * JSON, which is why the derived methods check for null before reading them. Primitive fields fall
 * back to false or 0 instead.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.valritia.ui.screen.choose_project.ProjectModel;

public class HistoricalCourseDetails implements Serializable, OrderDetailsI {
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("carClasses")
    private DriverCarClass carClasses;

    @Expose
    @SerializedName("cardPayment")
    private boolean cardPayment;

    @Expose
    @SerializedName("charge")
    private Integer charge;

    @Expose
    @SerializedName("charityAmount")
    private Integer charityAmount;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("date")
    private Long date;

    @Expose
    @SerializedName("discount")
    private Integer discount;

    @Expose
    @SerializedName("driversFullname")
    private String driversFullname;

    /**
     * The JSON keys prefixed "t" fill the end coordinates and those prefixed "s" fill the start
     * coordinates, so field names and keys differ.
     */
    @Expose
    @SerializedName("tLatitude")
    private Double endLat;

    @Expose
    @SerializedName("tLongitude")
    private Double endLon;

    @Expose
    @SerializedName("guaranteedPrice")
    private Integer guaranteedPrice;

    @Expose
    @SerializedName("hybrid")
    private boolean hybrid;

    @Expose
    @SerializedName("initialCharge")
    private Integer initialCharge;

    /**
     * Read from the "payment" key. Like mTaxiConfig, it is exposed through getters that keep the
     * "m" prefix.
     */
    @Expose
    @SerializedName("payment")
    private PaymentType mPayment;

    @Expose
    @SerializedName("config")
    private Config mTaxiConfig;

    /**
     * Has no setter, as do orderId's neighbours orderPersons and driversFullname, so only
     * deserialization fills it.
     */
    @Expose
    @SerializedName("orderDetails")
    private Filter orderDetails;

    @Expose
    @SerializedName("orderId")
    private Long orderId;

    @Expose
    @SerializedName("orderPersons")
    private Integer orderPersons;

    @Expose
    @SerializedName("orderRating")
    private Integer orderRating;

    @Expose
    @SerializedName("paymentAppId")
    private String paymentAppId;

    @Expose
    @SerializedName("price")
    private Integer price;

    @Expose
    @SerializedName("projectId")
    private Long projectId;

    @Expose
    @SerializedName("projectName")
    private String projectName;

    @Expose
    @SerializedName("promo")
    private boolean promo;

    /**
     * Primitive float, so it reads as 0 when the JSON lacks the key. orderRating, by contrast, is
     * a nullable Integer.
     */
    @Expose
    @SerializedName("rating")
    private float rating;

    @Expose
    @SerializedName("realCost")
    private Integer realCost;

    @Expose
    @SerializedName("sLatitude")
    private Double startLat;

    @Expose
    @SerializedName("sLongitude")
    private Double startLon;

    @Expose
    @SerializedName("tags")
    private List<String> tags;

    @Expose
    @SerializedName("targetAddress")
    private String targetAddress;

    @Expose
    @SerializedName("tip")
    private Integer tip;

    /**
     * Null-safe: returns false when no car class was sent, otherwise delegates to the car class.
     */
    @Override
    public boolean isPremium() {
        return getCarClasses() != null && getCarClasses().isPremium();
    }

    /**
     * A discount counts only when present and strictly positive. Null, 0 or a negative value all
     * give false. hasCharge and hasTip follow the same rule.
     */
    private boolean hasDiscount() {
        return discount != null && discount > 0;
    }

    private boolean hasCharge() {
        return charge != null && charge > 0;
    }

    private boolean hasTip() {
        return tip != null && tip > 0;
    }

    /**
     * True if any one of discount, charge or tip is above zero, or if the promo flag is set. For
     * example, discount 0, charge null and tip 5 gives true.
     */
    public boolean hasAnyAdditionalCostInfo() {
        return hasDiscount() || hasCharge() || hasTip() || promo;
    }

    /**
     * Adds charity only when both values are present. Price 20 with charity 2 gives 22. With
     * charity null it returns the price unchanged, and with price null it returns null.
     */
    public Integer getPriceWithCharity() {
        if (price != null && charityAmount != null) {
            return price + charityAmount;
        }
        return price;
    }

    /**
     * Builds a new ProjectModel on each call, with both boolean flags false. Returns null if
     * either the id or the name is missing.
     */
    public ProjectModel getProject() {
        return projectId != null && projectName != null ? new ProjectModel(projectId, projectName, false, false) : null;
    }

    /**
     * Falls back to STANDARD only when orderDetails is null. Otherwise the Filter's own answer is
     * returned as is.
     */
    public TariffTypeInfo getTariffType() {
        return getOrderDetails() != null ? getOrderDetails().getTariffType() : TariffTypeInfo.STANDARD;
    }

    /**
     * Leaves out orderId, orderPersons, driversFullname and orderDetails.
     */
    @Override
    public String toString() {
        return "HistoricalCourseDetails{" +
                "date=" + date +
                ", address='" + address + '\'' +
                ", targetAddress='" + targetAddress + '\'' +
                ", price=" + price +
                ", orderRating=" + orderRating +
                ", charityAmount=" + charityAmount +
                ", realCost=" + realCost +
                ", discount=" + discount +
                ", initialCharge=" + initialCharge +
                ", charge=" + charge +
                ", tip=" + tip +
                ", mTaxiConfig=" + mTaxiConfig +
                ", mPayment=" + mPayment +
                ", rating=" + rating +
                ", cardPayment=" + cardPayment +
                ", promo=" + promo +
                ", carClasses=" + carClasses +
                ", comment='" + comment + '\'' +
                ", projectName='" + projectName + '\'' +
                ", paymentAppId='" + paymentAppId + '\'' +
                ", hybrid=" + hybrid +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                ", endLat=" + endLat +
                ", endLon=" + endLon +
                ", guaranteedPrice=" + guaranteedPrice +
                ", tags=" + tags +
                ", projectId=" + projectId +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public DriverCarClass getCarClasses() {
        return carClasses;
    }

    public Integer getCharge() {
        return charge;
    }

    public Integer getCharityAmount() {
        return charityAmount;
    }

    public String getComment() {
        return comment;
    }

    public Long getDate() {
        return date;
    }

    public Integer getDiscount() {
        return discount;
    }

    /**
     * Interface form of getDriversFullname, returning the same field.
     */
    @Override
    public String getDriverName() {
        return driversFullname;
    }

    public String getDriversFullname() {
        return driversFullname;
    }

    public Double getEndLat() {
        return endLat;
    }

    public Double getEndLon() {
        return endLon;
    }

    public Integer getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public Integer getInitialCharge() {
        return initialCharge;
    }

    public Filter getOrderDetails() {
        return orderDetails;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderPersons() {
        return orderPersons;
    }

    public Integer getOrderRating() {
        return orderRating;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public Integer getPrice() {
        return price;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    @Override
    public float getRating() {
        return rating;
    }

    public Integer getRealCost() {
        return realCost;
    }

    public Double getStartLat() {
        return startLat;
    }

    public Double getStartLon() {
        return startLon;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    /**
     * Same value as getmTaxiConfig, exposed through the interface.
     */
    @Override
    public Config getTaxiConfig() {
        return mTaxiConfig;
    }

    public Integer getTip() {
        return tip;
    }

    public PaymentType getmPayment() {
        return mPayment;
    }

    public Config getmTaxiConfig() {
        return mTaxiConfig;
    }

    @Override
    public boolean isCardPayment() {
        return cardPayment;
    }

    /**
     * Available whenever a value was sent, including 0.
     */
    @Override
    public boolean isGuaranteedPriceAvailable() {
        return guaranteedPrice != null;
    }

    @Override
    public boolean isHybrid() {
        return hybrid;
    }

    public boolean isPromo() {
        return promo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarClasses(DriverCarClass carClasses) {
        this.carClasses = carClasses;
    }

    public void setCardPayment(boolean cardPayment) {
        this.cardPayment = cardPayment;
    }

    public void setCharge(Integer charge) {
        this.charge = charge;
    }

    public void setCharityAmount(Integer charityAmount) {
        this.charityAmount = charityAmount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(Double endLon) {
        this.endLon = endLon;
    }

    public void setGuaranteedPrice(Integer guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public void setHybrid(boolean hybrid) {
        this.hybrid = hybrid;
    }

    public void setInitialCharge(Integer initialCharge) {
        this.initialCharge = initialCharge;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderRating(Integer orderRating) {
        this.orderRating = orderRating;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRealCost(Integer realCost) {
        this.realCost = realCost;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setTip(Integer tip) {
        this.tip = tip;
    }

    public void setmPayment(PaymentType mPayment) {
        this.mPayment = mPayment;
    }

    public void setmTaxiConfig(Config mTaxiConfig) {
        this.mTaxiConfig = mTaxiConfig;
    }
}
