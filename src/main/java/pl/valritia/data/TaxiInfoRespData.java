/*
 * Gson model of pricing values for one tariff type: an initial charge, two parallel groups of km
 * fees, minimum amounts split by vehicle kind, and a parking fee. It only carries the numbers;
 * nothing here computes a fare or checks the values.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiInfoRespData {

    /**
     * The only reference-typed field, so it alone can be null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("tariffType")
    private String tariffType;

    /**
     * All numeric fields are int, so a missing key reads as 0 and cannot be told apart from an
     * explicit 0. Units are not fixed by this class.
     */
    @Expose
    @SerializedName("initialCharge")
    private int initialCharge;

    /**
     * kmFee, kmMaxFee and kmPremiumFee form one group; the kmTariff2 fields below repeat the same
     * three under the Tariff2 prefix.
     */
    @Expose
    @SerializedName("kmFee")
    private int kmFee;

    @Expose
    @SerializedName("kmMaxFee")
    private int kmMaxFee;

    @Expose
    @SerializedName("kmPremiumFee")
    private int kmPremiumFee;

    @Expose
    @SerializedName("kmTariff2Fee")
    private int kmTariff2Fee;

    @Expose
    @SerializedName("kmTariff2MaxFee")
    private int kmTariff2MaxFee;

    @Expose
    @SerializedName("kmTariff2PremiumFee")
    private int kmTariff2PremiumFee;

    /**
     * minAmount, minBusAmount, minEstateAmount and minPremiumAmount form one set of minimums.
     */
    @Expose
    @SerializedName("minAmount")
    private int minAmount;

    @Expose
    @SerializedName("minBusAmount")
    private int minBusAmount;

    @Expose
    @SerializedName("minEstateAmount")
    private int minEstateAmount;

    /**
     * Each minFo field pairs with the field of the same suffix outside the Fo set, for example
     * minFoBusAmount with minBusAmount.
     */
    @Expose
    @SerializedName("minFoAmount")
    private int minFoAmount;

    @Expose
    @SerializedName("minFoBusAmount")
    private int minFoBusAmount;

    @Expose
    @SerializedName("minFoEstateAmount")
    private int minFoEstateAmount;

    @Expose
    @SerializedName("minFoPremiumAmount")
    private int minFoPremiumAmount;

    @Expose
    @SerializedName("minPremiumAmount")
    private int minPremiumAmount;

    /**
     * Kept as a separate int; nothing here adds it to other amounts.
     */
    @Expose
    @SerializedName("parkingFee")
    private int parkingFee;

    public int getInitialCharge() {
        return initialCharge;
    }

    public int getKmFee() {
        return kmFee;
    }

    public int getKmMaxFee() {
        return kmMaxFee;
    }

    public int getKmPremiumFee() {
        return kmPremiumFee;
    }

    public int getKmTariff2Fee() {
        return kmTariff2Fee;
    }

    public int getKmTariff2MaxFee() {
        return kmTariff2MaxFee;
    }

    public int getKmTariff2PremiumFee() {
        return kmTariff2PremiumFee;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMinBusAmount() {
        return minBusAmount;
    }

    public int getMinEstateAmount() {
        return minEstateAmount;
    }

    public int getMinFoAmount() {
        return minFoAmount;
    }

    public int getMinFoBusAmount() {
        return minFoBusAmount;
    }

    public int getMinFoEstateAmount() {
        return minFoEstateAmount;
    }

    public int getMinFoPremiumAmount() {
        return minFoPremiumAmount;
    }

    public int getMinPremiumAmount() {
        return minPremiumAmount;
    }

    public int getParkingFee() {
        return parkingFee;
    }

    public String getTariffType() {
        return tariffType;
    }

    /**
     * Setters allow an instance to be built by hand with the same fields Gson would fill.
     */
    public void setInitialCharge(int initialCharge) {
        this.initialCharge = initialCharge;
    }

    public void setKmFee(int kmFee) {
        this.kmFee = kmFee;
    }

    public void setKmMaxFee(int kmMaxFee) {
        this.kmMaxFee = kmMaxFee;
    }

    public void setKmPremiumFee(int kmPremiumFee) {
        this.kmPremiumFee = kmPremiumFee;
    }

    public void setKmTariff2Fee(int kmTariff2Fee) {
        this.kmTariff2Fee = kmTariff2Fee;
    }

    public void setKmTariff2MaxFee(int kmTariff2MaxFee) {
        this.kmTariff2MaxFee = kmTariff2MaxFee;
    }

    public void setKmTariff2PremiumFee(int kmTariff2PremiumFee) {
        this.kmTariff2PremiumFee = kmTariff2PremiumFee;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinBusAmount(int minBusAmount) {
        this.minBusAmount = minBusAmount;
    }

    public void setMinEstateAmount(int minEstateAmount) {
        this.minEstateAmount = minEstateAmount;
    }

    public void setMinFoAmount(int minFoAmount) {
        this.minFoAmount = minFoAmount;
    }

    public void setMinFoBusAmount(int minFoBusAmount) {
        this.minFoBusAmount = minFoBusAmount;
    }

    public void setMinFoEstateAmount(int minFoEstateAmount) {
        this.minFoEstateAmount = minFoEstateAmount;
    }

    public void setMinFoPremiumAmount(int minFoPremiumAmount) {
        this.minFoPremiumAmount = minFoPremiumAmount;
    }

    public void setMinPremiumAmount(int minPremiumAmount) {
        this.minPremiumAmount = minPremiumAmount;
    }

    public void setParkingFee(int parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }
}
