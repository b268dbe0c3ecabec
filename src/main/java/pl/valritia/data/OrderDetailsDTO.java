/*
 * Holds everything needed to place or check a taxi order: pickup and target locations, taxi class
 * and chosen taxi, customer identity, payment, promo code, a Calendar for a scheduled time, and
 * price details. Callers fill it through setters and read it back through getters. Three helpers
 * derive values from the stored fields: whether a guaranteed price is present, a normalised city
 * name, and an origin coordinate. Equality and hashing cover every field, so two instances match
 * only when all their data matches.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

import pl.valritia.data.json.GuaranteedPriceComputing;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.TaxiClass;

public class OrderDetailsDTO implements Serializable {
    private String phone;
    private UserLocation userLocation;
    private UserLocation targetAddress;
    private TaxiClass taxiClass;

    private Taxi taxi;
    private OrderSource orderSource;

    private String hint;
    private String promoCode;
    private String userName;
    private UserManager.UserType userType;
    private PaymentType paymentType;

    private Calendar futureOrderData;
    /**
     * A plain boolean, so it defaults to false until setCheckStatusOnly is called; it takes part
     * in equals and hashCode like the other fields.
     */
    private boolean checkStatusOnly;
    private PaymentData paymentData;
    private MoreOptionsDTO dto;
    private String priceHash;
    /**
     * May be null; hasGuaranteedPrice checks it for null before reading the price from it.
     */
    private GuaranteedPriceComputing guaranteedPriceComputing;

    private Long projectId;

    /**
     * True only when the computing object is set and its getGuaranteedPrice() is non-null. The
     * null check comes first, so an unset object gives false rather than a NullPointerException.
     */
    public boolean hasGuaranteedPrice() {
        return guaranteedPriceComputing != null && getGuaranteedPriceComputing().getGuaranteedPrice() != null;
    }

    /**
     * Normalises the pickup city for comparison, e.g. " Warszawa " becomes "warszawa". The
     * no-argument toLowerCase uses the default locale. Returns null when either the location or
     * its city is missing.
     */
    public String getUserCity() {
        if (userLocation != null && userLocation.getCity() != null) {
            return userLocation.getCity().trim().toLowerCase();
        } else {
            return null;
        }
    }

    /**
     * Builds a new Coordinate on each call from the pickup latitude and longitude, so callers
     * never share one instance. Returns null only when userLocation is unset; the coordinate
     * values themselves are not checked.
     */
    public Coordinate getOriginCoordinate() {
        if (userLocation != null) {
            return new Coordinate(userLocation.getLatitude(), userLocation.getLongitude());
        } else {
            return null;
        }
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * Enum fields are compared by identity and the rest with Objects.equals, so two nulls count as
     * equal. Any field added to the class must be added here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDetailsDTO that = (OrderDetailsDTO) o;
        return checkStatusOnly == that.checkStatusOnly &&
                Objects.equals(userLocation, that.userLocation) &&
                Objects.equals(targetAddress, that.targetAddress) &&
                taxiClass == that.taxiClass &&
                Objects.equals(taxi, that.taxi) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(hint, that.hint) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(promoCode, that.promoCode) &&
                userType == that.userType &&
                paymentType == that.paymentType &&
                Objects.equals(futureOrderData, that.futureOrderData) &&
                Objects.equals(paymentData, that.paymentData) &&
                Objects.equals(dto, that.dto) &&
                Objects.equals(priceHash, that.priceHash) &&
                Objects.equals(guaranteedPriceComputing, that.guaranteedPriceComputing) &&
                orderSource == that.orderSource &&
                Objects.equals(projectId, that.projectId);
    }

    /**
     * Hashes the same field set that equals compares. Every field can be changed through a setter,
     * and each change alters the hash, so an instance should not be modified while it is a key in
     * a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userLocation, targetAddress, taxiClass, taxi, phone, hint, userName,
                promoCode, userType, paymentType, futureOrderData, paymentData,
                dto, priceHash, guaranteedPriceComputing, orderSource, checkStatusOnly, projectId);
    }

    public MoreOptionsDTO getDto() {
        return dto;
    }

    public Calendar getFutureOrderData() {
        return futureOrderData;
    }

    public GuaranteedPriceComputing getGuaranteedPriceComputing() {
        return guaranteedPriceComputing;
    }

    public String getHint() {
        return hint;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPriceHash() {
        return priceHash;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public UserLocation getTargetAddress() {
        return targetAddress;
    }

    public Taxi getTaxi() {
        return taxi;
    }

    public TaxiClass getTaxiClass() {
        return taxiClass;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public String getUserName() {
        return userName;
    }

    public UserManager.UserType getUserType() {
        return userType;
    }

    public boolean isCheckStatusOnly() {
        return checkStatusOnly;
    }

    public void setCheckStatusOnly(boolean checkStatusOnly) {
        this.checkStatusOnly = checkStatusOnly;
    }

    public void setDto(MoreOptionsDTO dto) {
        this.dto = dto;
    }

    public void setFutureOrderData(Calendar futureOrderData) {
        this.futureOrderData = futureOrderData;
    }

    public void setGuaranteedPriceComputing(GuaranteedPriceComputing guaranteedPriceComputing) {
        this.guaranteedPriceComputing = guaranteedPriceComputing;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOrderSource(OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriceHash(String priceHash) {
        this.priceHash = priceHash;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setTargetAddress(UserLocation targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setTaxi(Taxi taxi) {
        this.taxi = taxi;
    }

    public void setTaxiClass(TaxiClass taxiClass) {
        this.taxiClass = taxiClass;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(UserManager.UserType userType) {
        this.userType = userType;
    }
}
