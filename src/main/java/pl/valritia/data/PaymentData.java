/*
 * Models one payment method the user can pick. Static factories build it from a Braintree nonce, a
 * TeldaTor card, a server PaymentMethodDTO, or fixed choices such as BLIK, Google Pay, Play, cash
 * and business. Each factory sets a PaymentMode type plus whichever of id, name, nonce, token,
 * last four digits, card type and external id it has, and the rest stay null. The is... predicates
 * group modes for callers, and getDisplayName, getDisplayIcon and the removable and editable
 * checks branch on that type. equals and hashCode look only at id, name, type, nonce and token.
 */
package pl.valritia.data;

import android.content.Context;
import android.text.TextUtils;

import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.cardform.utils.CardType;

import java.io.Serializable;
import java.util.Locale;

import pl.valritia.R;
import pl.valritia.data.json.PaymentMethodDTO;
import pl.valritia.utils.PaymentsUtils;
import pl.melraro.utils.StringUtils;

public class PaymentData implements Serializable {

    /**
     * Card type strings from PaymentMethodDTO that createWithPaymenData maps to PAYPAL and
     * ANDROID_PAY; any other string, null included, becomes CARD.
     */
    private static final String PAYPALL_TYPE = "PayPal";
    private static final String ANDROID_PAY_TYPE = "AndroidPay";
    /**
     * BLIKNAME and BLIKTYPE become the name and id in createWithBlik; PLAYTYPE is the only
     * paymentAppId that createWithDcb turns into PLAY mode.
     */
    public static final String BLIKNAME = "BLIK";
    public static final String BLIKTYPE = "Blik";
    public static final String PLAYTYPE = "Play";

    /**
     * Identity text whose form depends on the factory: "<card type> <last four>" for Braintree
     * cards, "<card type> <external id>" for TeldaTor, "PayPal <email>", "Blik", or a PaymentType
     * name. Display text and card icon prefer it over name.
     */
    private String id;
    private String name;
    private PaymentMode type;
    /**
     * Braintree nonce string; only the two nonce-based factories set it, and every other entry
     * keeps null.
     */
    private String mNonce;
    /**
     * Server token, set only by createWithPaymenData.
     */
    private String token;
    private String lastFour;
    private String cardType;
    /**
     * TeldaTor card id, set only by createWithCard(TeldaTorCard).
     */
    private Long externalId;

    /**
     * Matches a full card number against the stored card type and last four digits. cardNumber must have
     * at least 4 characters, or substring throws. The type check compares the CardType enum name
     * with cardType, ignoring case. It returns false when either type is null.
     */
    public boolean isTheSameCardType(String cardNumber) {

        // Example: "4111111111111111" gives "1111".
        String cardNumberFour = cardNumber.substring(cardNumber.length() - 4);
        CardType cardNumberType = CardType.forCardNumber(cardNumber);

        if (getCardType() != null && cardNumberType != null && cardNumberType.name().toUpperCase().equals(getCardType().toUpperCase())) {
            return cardNumberFour.equals(getLastFour());
        }

        return false;
    }

    /**
     * Drives every predicate, icon and display branch below. A null type, as createWithDcb leaves
     * for ids other than "Play", is handled by the predicates and getDisplayIcon, but isEditable
     * needs it non-null.
     */
    public enum PaymentMode {
        CARD,
        CARD_TELDATOR,
        ANDROID_PAY,
        BLIK,
        PAYPAL,
        CASH,
        B2B,
        PLAY
    }

    /**
     * Only the nonce string is stored, so this Serializable class holds no Braintree object.
     */
    private void copyNonceFromPaymentMethod(PaymentMethodNonce paymentMethodNonce) {
        mNonce = paymentMethodNonce.getString();
    }

    /**
     * Example: a nonce with card type "Visa" and last four "1111" yields id "Visa 1111", name
     * "Visa •••• 1111" and CARD mode.
     */
    private static PaymentData createWithCard(CardNonce card) {
        PaymentData paymentData = new PaymentData();
        paymentData.copyNonceFromPaymentMethod(card);
        paymentData.setType(PaymentMode.CARD);
        paymentData.setId(card.getCardType() + " " + card.getLastFour());
        paymentData.setLastFour(card.getLastFour());
        paymentData.setCardType(card.getCardType());
        paymentData.setName(String.format("%s •••• %s", card.getCardType(), card.getLastFour()));
        return paymentData;
    }

    /**
     * Parses getCardInfo() as "<type> <number>" split on spaces; fewer than two parts, or a number
     * shorter than four characters, throws. Example: "VISA 4111111111111111" with id 42 gives card
     * type "VISA", last four "1111", id "VISA 42" and externalId 42. No nonce is set.
     */
    public static PaymentData createWithCard(TeldaTorCard card) {
        PaymentData paymentData = new PaymentData();
        paymentData.setType(PaymentMode.CARD_TELDATOR);

        String[] cardInfo = card.getCardInfo().split(" ");
        String cardNumber = cardInfo[1];
        String cardNumberFour = cardNumber.substring(cardNumber.length() - 4);
        String cardType = cardInfo[0];

        paymentData.setId(cardType + " " + card.getId());
        paymentData.setLastFour(cardNumberFour);
        paymentData.setCardType(cardType);
        paymentData.setExternalId(card.getId());
        // The type is lowercased with Locale.ROOT before StringUtils.firstLettersToUpperCase, so
        // the device locale's case rules do not affect the name.
        paymentData.setName(String.format("%s •••• %s", StringUtils.firstLettersToUpperCase(cardType.toLowerCase(Locale.ROOT)), cardNumberFour));
        return paymentData;
    }

    /**
     * Covers TeldaTor cards, Braintree cards, Play and PayPal. Unlike isRemovable, it ignores any
     * active order.
     */
    public boolean isRemovablePayment() {
        return isTeldaTorCardPayment() || isBraintreeCardPayment() || isDcbPayment() || isPaypallPayment();
    }

    /**
     * A Braintree card counts only when automaticCharge is true. TeldaTor, Play and PayPal count
     * regardless of the flag.
     */
    public boolean isAutomaticPayment(boolean automaticCharge) {
        return (isBraintreeCardPayment() && automaticCharge) || isTeldaTorCardPayment() || isDcbPayment() || isPaypallPayment();
    }

    /**
     * Name stays null when context is null, and id is never set.
     */
    public static PaymentData createBusiness(Context context) {
        PaymentData paymentData = new PaymentData();
        paymentData.setType(PaymentMode.B2B);
        if (context != null) {
            paymentData.setName(context.getString(R.string.ride_details_business_payment));
        }
        return paymentData;
    }

    /**
     * Sets no id, so display text and card icon are derived from name, which is "<card type>
     * <label>". A null card type gives CARD mode and a name starting with "null ".
     */
    public static PaymentData createWithPaymenData(PaymentMethodDTO data) {
        PaymentData paymentData = new PaymentData();

        paymentData.setToken(data.getToken());
        paymentData.setName(data.getCardType() + " " + data.getLabel());

        if (PAYPALL_TYPE.equals(data.getCardType())) {
            paymentData.setType(PaymentMode.PAYPAL);
        } else if (ANDROID_PAY_TYPE.equals(data.getCardType())) {
            paymentData.setType(PaymentMode.ANDROID_PAY);
        } else {
            paymentData.setType(PaymentMode.CARD);
        }

        paymentData.setCardType(data.getCardType());
        return paymentData;
    }

    /**
     * Id and name are both "PayPal <email>", and getDisplayName passes this text through unchanged
     * for PAYPAL.
     */
    private static PaymentData createWithPayPalAccount(PayPalAccountNonce payPalAccountNonce) {
        PaymentData paymentData = new PaymentData();
        paymentData.copyNonceFromPaymentMethod(payPalAccountNonce);
        paymentData.setType(PaymentMode.PAYPAL);
        String idField = String.format("PayPal %s", payPalAccountNonce.getEmail());
        paymentData.setId(idField);
        paymentData.setName(idField);
        return paymentData;
    }

    public static PaymentData createWithBlik() {
        PaymentData paymentData = new PaymentData();
        paymentData.setType(PaymentMode.BLIK);
        paymentData.setId(BLIKTYPE);
        paymentData.setName(BLIKNAME);
        return paymentData;
    }

    /**
     * Only the id "Play" gets a type; any other paymentAppId yields an entry with that id and a
     * null type and name.
     */
    public static PaymentData createWithDcb(String paymentAppId, Context context) {
        PaymentData paymentData = new PaymentData();
        paymentData.setId(paymentAppId);
        if (PLAYTYPE.equals(paymentAppId)) {
            paymentData.setType(PaymentMode.PLAY);
            if (context != null) {
                paymentData.setName(context.getString(R.string.add_payment_play));
            }
        }
        return paymentData;
    }

    /**
     * Id is "ANDROID_PAY", the enum constant's default toString; the name is a fixed literal
     * rather than a resource.
     */
    public static PaymentData createWithAndroidPay() {
        PaymentData paymentData = new PaymentData();
        paymentData.setId(PaymentType.ANDROID_PAY.toString());
        paymentData.setType(PaymentMode.ANDROID_PAY);
        paymentData.setName("Google Pay");
        return paymentData;
    }

    /**
     * Id is "CASH"; the name comes from resources only when context is non-null.
     */
    public static PaymentData createPayCash(Context context) {
        PaymentData paymentData = new PaymentData();
        paymentData.setType(PaymentMode.CASH);
        paymentData.setId(PaymentType.CASH.name());
        if (context != null) {
            paymentData.setName(context.getString(R.string.payment_methods_cash_driver));
        }
        return paymentData;
    }

    /**
     * Returns null for nonce types other than card and PayPal, and for a null argument, since
     * instanceof is false for null.
     */
    public static PaymentData createFromPaymentMethod(PaymentMethodNonce paymentMethodNonce) {
        if (paymentMethodNonce instanceof CardNonce) {
            return createWithCard((CardNonce) paymentMethodNonce);
        } else if (paymentMethodNonce instanceof PayPalAccountNonce) {
            return createWithPayPalAccount((PayPalAccountNonce) paymentMethodNonce);
        }

        return null;
    }

    /**
     * Covers CARD and PAYPAL only. CARD_TELDATOR is not a Braintree payment here.
     */
    public boolean isBraintreePayment() {
        return PaymentMode.CARD.equals(type) || PaymentMode.PAYPAL.equals(type);
    }

    public boolean isTeldaTorCardPayment() {
        return PaymentMode.CARD_TELDATOR.equals(type);
    }

    public boolean isBraintreeCardPayment() {
        return PaymentMode.CARD.equals(type);
    }

    /**
     * True for every type other than CASH, including a null type.
     */
    public boolean isMobilePayment() {
        return !PaymentMode.CASH.equals(type);
    }

    /**
     * True for CARD, PAYPAL, BLIK and ANDROID_PAY.
     */
    public boolean isCharitySupport() {
        return isBraintreePayment() || PaymentMode.BLIK.equals(type) || PaymentMode.ANDROID_PAY.equals(type);
    }

    /**
     * Same check as isPlayPayment: true only in PLAY mode.
     */
    public boolean isDcbPayment() {
        return PaymentMode.PLAY.equals(type);
    }

    public boolean isPaypallPayment() {
        return PaymentMode.PAYPAL.equals(type);
    }

    public boolean isPlayPayment() {
        return PaymentMode.PLAY.equals(type);
    }

    public boolean isBlikPayment() {
        return PaymentMode.BLIK.equals(type);
    }

    /**
     * Prefers id and falls back to name when id is null, as for entries built from a
     * PaymentMethodDTO.
     */
    private String generateCardDescription() {
        return id != null ? generateCardDescriptionFrom(id) : generateCardDescriptionFrom(name);
    }

    /**
     * PayPal text passes through unchanged. Other types get "<type> **** <digits>". TeldaTor
     * takes its digits from lastFour because its id holds the external id, not the card number.
     * When no digits come out, the text ends in "**** ".
     */
    private String generateCardDescriptionFrom(String cardNumber) {
        StringBuilder description = new StringBuilder();
        if (PaymentMode.PAYPAL.equals(type)) {
            description.append(cardNumber);
        } else {
            if (cardType != null) {
                description.append(StringUtils.firstLettersToUpperCase(cardType.toLowerCase(Locale.ROOT))).append(" ");
            }
            description.append("**** ");
            String fiscalPlateNumber = PaymentsUtils.getShortCardNumber(cardNumber);
            if (PaymentMode.CARD_TELDATOR.equals(type)) {
                fiscalPlateNumber = getLastFour();
            }
            if (!TextUtils.isEmpty(fiscalPlateNumber)) {
                description.append(fiscalPlateNumber);
            }
        }

        return description.toString();
    }

    /**
     * Same id-then-name choice as generateCardDescription; PaymentsUtils maps that text to a
     * drawable.
     */
    private int getCardIcon() {
        return id != null ? PaymentsUtils.getCardIcon(id) : PaymentsUtils.getCardIcon(name);
    }

    /**
     * Compares id, name, type, nonce and token only. Two entries differing just in lastFour,
     * cardType or externalId count as equal, and hashCode uses the same five fields to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentData that = (PaymentData) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != that.type) return false;
        if (mNonce != null ? !mNonce.equals(that.mNonce) : that.mNonce != null) return false;
        return token != null ? token.equals(that.token) : that.token == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (mNonce != null ? mNonce.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    /**
     * Braintree and TeldaTor entries get generated card text. All others return the raw name,
     * which may be null.
     */
    public String getDisplayName() {
        if (isBraintreePayment() || isTeldaTorCardPayment()) {
            return generateCardDescription();
        }
        return name;
    }

    /**
     * Only CARD mode passes the display name as the format argument of the guaranteed-price
     * resource; CARD_TELDATOR and all other modes return the plain display name, as does a null
     * context.
     */
    public String getLongDisplayName(Context context) {
        String name = getDisplayName();
        if (context != null && PaymentMode.CARD.equals(getType())) {
            return String.format(context.getString(R.string.guaranteed_price_payment), name);
        }
        return name;
    }

    /**
     * CARD and CARD_TELDATOR derive the icon from text through getCardIcon; a null type gets the
     * generic card icon.
     */
    public int getDisplayIcon() {
        if (type != null) {
            switch (type) {
                case CARD:
                case CARD_TELDATOR:
                    return getCardIcon();
                case CASH:
                    return R.drawable.ic_cash;
                case ANDROID_PAY:
                    return R.drawable.ic_payment_googlepay;
                case PAYPAL:
                    return R.drawable.ic_payment_paypal;
                case B2B:
                    return R.drawable.ic_card_travel_black_36dp;
                case BLIK:
                    return R.drawable.ic_payment_blik;
                case PLAY:
                    return R.drawable.ic_payment_play;
            }
        }

        return R.drawable.ic_card;
    }

    /**
     * orderData is read only when isDuringOrder is true, because && and || short-circuit, so it
     * may be null otherwise. The removable kinds are CARD, PAYPAL, PLAY and CARD_TELDATOR, and
     * only while the active order does not use this entry.
     */
    public boolean isRemovable(boolean isDuringOrder, ActiveOrderData orderData) {
        return (!isDuringOrder || !orderData.hasPaymentData(this))
                && (isBraintreePayment() ||
                isPlayPayment() ||
                isTeldaTorCardPayment());
    }

    /**
     * type must be non-null or this throws; B2B and PLAY are the only modes that cannot be edited.
     */
    public boolean isEditable() {
        return !type.equals(PaymentMode.B2B) &&
                !type.equals(PaymentMode.PLAY);
    }

    /**
     * Maps a promo code's payment filter to this entry. Example: "MOBILE_PAYMENTS" accepts
     * anything but CASH, "ALL" accepts everything, and null or an unknown code returns false.
     */
    public boolean availableForPromoCodeType(String paymentTypesFilterCode) {
        if (paymentTypesFilterCode == null) {
            return false;
        }

        switch (paymentTypesFilterCode) {
            case "MOBILE_PAYMENTS":
                return isMobilePayment();
            case "GOOGLE_PAYMENTS":
                return PaymentMode.ANDROID_PAY == type;
            case "ALL":
                return true;
            case "BLIK_PAYMENTS":
                return PaymentMode.BLIK == type;
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        // Includes nonce, token, lastFour and cardType but not externalId.
        return "PaymentData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", mNonce='" + mNonce + '\'' +
                ", token='" + token + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }

    public String getCardType() {
        return cardType;
    }

    public Long getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getName() {
        return name;
    }

    public String getNonce() {
        return mNonce;
    }

    public String getToken() {
        return token;
    }

    public PaymentMode getType() {
        return type;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(PaymentMode type) {
        this.type = type;
    }
}
