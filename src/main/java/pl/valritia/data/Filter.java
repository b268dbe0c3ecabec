/*
 * Holds the ride options a user picked (payment types, vehicle kinds, extras and a list of car
 * classes) as Gson-mapped fields, and derives a single tariff from them. Absent JSON keys leave
 * each boolean false and the class list null. getCarClasses turns that null into an empty list,
 * and getTariffType reads the list and several flags in a fixed priority order to pick one
 * TariffTypeInfo.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import pl.valritia.utils.TaxiClass;

public final class Filter implements Serializable {

    @Expose
    @SerializedName("airConditioning")
    private boolean mAirConditioning;
    @Expose
    @SerializedName("amexPayment")
    private boolean mAmexPayment;
    @Expose
    @SerializedName("animals")
    private boolean mAnimals;
    @Expose
    @SerializedName("bus")
    private boolean mBus;
    /**
     * May be null after deserialization when the key is missing; read it through getCarClasses
     * instead of directly.
     */
    @Expose
    @SerializedName("carClasses")
    private List<TaxiClass> mCarClasses;
    @Expose
    @SerializedName("cardPayment")
    private boolean mCardPayment;
    @Expose
    @SerializedName("childSeat")
    private boolean mChildSeat;
    @Expose
    @SerializedName("comfort")
    private boolean mComfort;
    @Expose
    @SerializedName("creditCardPayment")
    private boolean mCreditCardPayment;
    @Expose
    @SerializedName("estate")
    private boolean mEstate;
    @Expose
    @SerializedName("wifi")
    private boolean mWifi;
    @Expose
    @SerializedName("orderPizza")
    private boolean orderPizza;
    /**
     * The JSON key and the field name differ: the value stored under langDe is what isElectric and
     * setElectric read and write, and toString prints it as electric.
     */
    @Expose
    @SerializedName("langDe")
    private boolean electric;
    @Expose
    @SerializedName("hybrid")
    private boolean hybrid;

    /**
     * Returns the stored list itself when set, otherwise an immutable empty list, so callers can
     * iterate or call contains without a null check but cannot add to the result when nothing was
     * set.
     */
    public List<TaxiClass> getCarClasses() {
        return mCarClasses == null ? Collections.emptyList() : mCarClasses;
    }

    /**
     * Checks run in a fixed priority and the first match wins. With LUXURY in the classes and
     * estate and bus both true, the result is PREMIUM. With estate and bus but no LUXURY, it is
     * COMBI. With only bus and hybrid, it is BUS. With no matching flag, it is STANDARD. The
     * electric, payment, comfort and other extra flags never affect the result.
     */
    public TariffTypeInfo getTariffType() {
        if (getCarClasses().contains(TaxiClass.LUXURY)) {
            return TariffTypeInfo.PREMIUM;
        }
        if (isEstate()) {
            return TariffTypeInfo.COMBI;
        }
        if (isOrderPizza()) {
            return TariffTypeInfo.PROTECT;
        }
        if (isBus()) {
            return TariffTypeInfo.BUS;
        }
        if (isHybrid()) {
            return TariffTypeInfo.ECO;
        }
        return TariffTypeInfo.STANDARD;
    }

    public boolean getAirConditioning() {
        return mAirConditioning;
    }

    public boolean getAmexPayment() {
        return mAmexPayment;
    }

    public boolean getCardPayment() {
        return mCardPayment;
    }

    public boolean getChildSeat() {
        return mChildSeat;
    }

    public boolean getComfort() {
        return mComfort;
    }

    public boolean getCreditCardPayment() {
        return mCreditCardPayment;
    }

    public boolean getWifi() {
        return mWifi;
    }

    public boolean isAnimals() {
        return mAnimals;
    }

    public boolean isBus() {
        return mBus;
    }

    public boolean isElectric() {
        return electric;
    }

    public boolean isEstate() {
        return mEstate;
    }

    public boolean isHybrid() {
        return hybrid;
    }

    public boolean isOrderPizza() {
        return orderPizza;
    }

    /**
     * Reads the same orderPizza field as isOrderPizza, so the two always agree and setOrderPizza
     * changes both.
     */
    public boolean isSafetyBarrier() {
        return orderPizza;
    }

    /**
     * Returns the same field as getCardPayment.
     */
    public boolean ismCardPayment() {
        return this.mCardPayment;
    }

    public void setAirConditioning(boolean mAirConditioning) {
        this.mAirConditioning = mAirConditioning;
    }

    public void setAmexPayment(boolean mAmexPayment) {
        this.mAmexPayment = mAmexPayment;
    }

    public void setAnimals(boolean mAnimals) {
        this.mAnimals = mAnimals;
    }

    public void setBus(boolean mBus) {
        this.mBus = mBus;
    }

    public void setCarClasses(List<TaxiClass> mCarClasses) {
        this.mCarClasses = mCarClasses;
    }

    public void setCardPayment(boolean mCardPayment) {
        this.mCardPayment = mCardPayment;
    }

    public void setChildSeat(boolean mChildSeat) {
        this.mChildSeat = mChildSeat;
    }

    public void setComfort(boolean comfort) {
        this.mComfort = comfort;
    }

    public void setCreditCardPayment(boolean mCreditCardPayment) {
        this.mCreditCardPayment = mCreditCardPayment;
    }

    public void setElectric(boolean electric) {
        this.electric = electric;
    }

    public void setEstate(boolean mEstate) {
        this.mEstate = mEstate;
    }

    public void setHybrid(boolean hybrid) {
        this.hybrid = hybrid;
    }

    public void setOrderPizza(boolean orderPizza) {
        this.orderPizza = orderPizza;
    }

    public void setWifi(boolean mWifi) {
        this.mWifi = mWifi;
    }

    @Override
    public String toString() {
        return "Filter{" +
                "mAmexPayment=" + mAmexPayment +
                ", mCardPayment=" + mCardPayment +
                ", mCreditCardPayment=" + mCreditCardPayment +
                ", mAnimals=" + mAnimals +
                ", mChildSeat=" + mChildSeat +
                ", mBus=" + mBus +
                ", mComfort=" + mComfort +
                ", mEstate=" + mEstate +
                ", mAirConditioning=" + mAirConditioning +
                ", mWifi=" + mWifi +
                ", mCarClasses=" + mCarClasses +
                ", orderPizza=" + orderPizza +
                ", hybrid=" + hybrid +
                ", electric=" + electric +
                '}';
    }

}
