package pl.teldator.autopay.sdk.model.gateway.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Data object describing payment method.
 */
@XStreamAlias("gateway")
public class APGateway implements Parcelable {

    // region Constants

    public static final int DEFAULT_GATEWAY_ID_PRE_TRANSACTION = 0;

    // endregion Constants

    // region Creator

    /**
     * Creator pattern implementation.
     */
    public static final Creator<APGateway> CREATOR = new Creator<APGateway>() {

        // region Public methods

        @Override
        public APGateway createFromParcel(Parcel in) {
            return new APGateway(in);
        }

        @Override
        public APGateway[] newArray(int size) {
            return new APGateway[size];
        }

        // endregion Public methods

    };

    // endregion Creator

    // region Fields

    /**
     * Payment method Id.
     */
    @XStreamAlias("gatewayID")
    public long gatewayId = DEFAULT_GATEWAY_ID_PRE_TRANSACTION;

    /**
     * Payment method name.
     */
    @XStreamAlias("gatewayName")
    public String gatewayName;

    /**
     * Payment method type.
     */
    @XStreamAlias("gatewayType")
    public String gatewayType;

    /**
     * Name of the bank associated with the payment gateway.
     */
    @XStreamAlias("bankName")
    public String bankName;

    /**
     * Logo of the bank associated with the payment method.
     */
    @XStreamAlias("iconURL")
    public String iconUrl;

    /**
     * Describes payment method status (the field will be empty for certain payment methods).
     */
    @XStreamAlias("statusDate")
    public String statusDate;

    // endregion Fields

    // region Constructors

    public APGateway() {
    }

    // endregion Constructors

    // region Public methods

    @Override
    public boolean equals(Object o) {
        // Equality depends only on gatewayId, so two gateways with the same id are equal even if
        // their name, type or icon differ. The instanceof check also returns false for null.
        if (!(o instanceof APGateway)) return false;
        return this.gatewayId == ((APGateway) o).gatewayId;
    }

    @Override
    public int hashCode() {
        return (int) (gatewayId ^ (gatewayId >>> 32));
    }

    // endregion Public methods

    // region Public methods

    /**
     * Get's payment method type enum value.
     *
     * @return Payment method type as enum.
     */
    public APGatewayTypeEnum getGatewayType() {
        // Never returns null. A missing, empty or unknown type string maps to UNDEFINED.
        return APGatewayTypeEnum.get(this.gatewayType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this write order must match the reads in
        // APGateway(Parcel) exactly. Reordering only one side shifts every later field.
        dest.writeLong(gatewayId);
        dest.writeString(gatewayName);
        dest.writeString(gatewayType);
        dest.writeString(bankName);
        dest.writeString(iconUrl);
        dest.writeString(statusDate);
    }

    // endregion Public methods

    // region Constructors

    /**
     * Parcel pattern.
     */
    public APGateway(Parcel in) {
        // Reads in the same order that writeToParcel writes: id first, then the five strings.
        gatewayId = in.readLong();
        gatewayName = in.readString();
        gatewayType = in.readString();
        bankName = in.readString();
        iconUrl = in.readString();
        statusDate = in.readString();
    }

    // endregion Constructors

    // region Public methods

    /**
     * Used to determine if payment method is correct.
     *
     * @return Validation result.
     */
    public boolean isInvalid() {
        // The default id 0 (DEFAULT_GATEWAY_ID_PRE_TRANSACTION) counts as invalid, as does any
        // negative id. A type of null, or an icon URL that is null or empty, also makes the
        // gateway invalid. Name, bank name and status date are not checked.
        return this.gatewayId <= 0 || gatewayType == null || iconUrl == null || iconUrl.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // region Getters/Setters

    /**
     * Get's name of the bank associated with the payment method.
     *
     * @return Bank name.
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * Get's payment method Id.
     *
     * @return Payment method Id.
     */
    public long getGatewayId() {
        return gatewayId;
    }

    /**
     * Get's payment method name.
     *
     * @return Payment method name.
     */
    public String getGatewayName() {
        return gatewayName;
    }

    /**
     * Get's payment method icon url.
     *
     * @return Payment method icon url.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Get's payment method status date.
     *
     * @return Payment method status date.
     */
    public String getStatusDate() {
        return statusDate;
    }

    // endregion Getters/Setters

    // endregion Public methods

    // region Public classes

    /**
     * Payment method type enum.
     */
    public enum APGatewayTypeEnum {

        // region Enumerators

        BLIK("BLIK"),
        /**
         * Input is upper-cased and trimmed before it is compared, so every value here must be
         * written in upper case, Polish letters included. Otherwise it can never match.
         */
        AUTO_PAYMENT_BLIK("PŁATNOŚĆ AUTOMATYCZNA BLIK"),
        PBL("PBL"),
        FAST_TRANSFER("SZYBKI PRZELEW"),
        CARD("KARTA PŁATNICZA"),
        AUTO_PAYMENT_CARD("PŁATNOŚĆ AUTOMATYCZNA KARTOWA"),
        INSTALLMENTS("RATY"),
        PIS("PIS"),
        AIS("AIS"),
        OTP("OTP"),
        MASTER_PASS("MASTERPASS"),
        GOOGLE_PAY("GOOGLE PAY"),
        APPLE_PAY("APPLE PAY"),
        VISA_CHECKOUT("VISA CHECKOUT"),
        UNDEFINED("UNDEFINED");

        // endregion Enumerators

        // region Fields

        /**
         * Payment method name.
         */
        public final String value;

        // endregion Fields

        // region Constructors

        /**
         * APGatewayTypeEnum constructor.
         *
         * @param value Payment method name.
         */
        APGatewayTypeEnum(String value) {
            this.value = value;
        }

        // endregion Constructors.

        // region Methods

        /**
         * Returns correct payment method type enum value based on payment method name.
         *
         * @param gatewayName Payment method name.
         * @return Payment method type.
         */
        public static APGatewayTypeEnum get(String gatewayName) {
            // Null or empty input returns before toUpperCase is called, which avoids a
            // NullPointerException. Whitespace-only input still goes through the loop and ends as
            // UNDEFINED.
            if (gatewayName == null || gatewayName.isEmpty()) {
                return UNDEFINED;
            }

            for (APGatewayTypeEnum apgte : values()) {
                // Input such as " blik " becomes "BLIK" and matches BLIK. toUpperCase() here uses
                // the default locale.
                if (apgte.value.equals(gatewayName.toUpperCase().trim())) {
                    return apgte;
                }
            }

            // Reached for any unmatched string.
            return UNDEFINED;
        }

        // endregion Methods

    }

    // endregion Public classes

}
