/*
 * Payment helpers: map a payment mode to the PaymentType sent with orders, pick the user's default
 * payment from a list, and turn a stored card or PayPal id into display text and a drawable
 * resource. getCurrentUserDefaultPayment relies on comparePaymentData, and
 * generateCardDescriptionForExtMobilePayPall relies on getShortCardNumber, which in turn uses
 * checkIdMatcher. Both icon methods match brand names by case-insensitive prefix.
 */
package pl.valritia.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.dbRoom.entity.UserEntity;

public class PaymentsUtils {

    /**
     * Brand prefixes compared case-insensitively against the start of a card name; the PayPal
     * prefix is also cut off when building descriptions.
     */
    private final static String PAYMENT_VISA = "Visa";
    private final static String PAYMENT_MASTERCARD = "MasterCard";
    private final static String PAYMENT_AMEX = "American Express";
    private static final String PAYMENT_PAYPALL = "PayPal";
    /**
     * Card tails show four characters, or two when letters appear among those four.
     */
    private static final int NUM_COUNT = 4;
    private static final int NUM_COUNT_WITH_TEXT = 2;

    /**
     * CARD and PAYPAL both map to EXT_MOBILE_PAYPAL, and CARD_TELDATOR and BLIK both map to
     * EXT_BLUE_MEDIA. Other modes map to CASH. A null mode throws.
     */
    public static PaymentType getValritiaPaymentType(PaymentData.PaymentMode paymentMode) {
        switch (paymentMode) {
            case CARD:
            case PAYPAL:
                return PaymentType.EXT_MOBILE_PAYPAL;
            case ANDROID_PAY:
                return PaymentType.ANDROID_PAY;
            case CARD_TELDATOR:
            case BLIK:
                return PaymentType.EXT_BLUE_MEDIA;
            case PLAY:
                return PaymentType.EXT_CENTILI;
            default:
                return PaymentType.CASH;
        }
    }

    /**
     * Matches when the user's stored type string equals the payment's type name exactly and the
     * ids are equal ignoring case; the user's type and the payment's id must be non-null.
     */
    public static boolean comparePaymentData(UserEntity user, PaymentData currentlyUsedPayment) {
        return user.getPaymentType().equals(currentlyUsedPayment.getType().name()) &&
                currentlyUsedPayment.getId().equalsIgnoreCase(user.getPaymentId());
    }

    /**
     * Returns the entry matching the user's saved payment, else the first entry, else null for an
     * empty list; with no user loaded it returns the first entry. The list must be non-null.
     */
    public static PaymentData getCurrentUserDefaultPayment(List<PaymentData> paymentDataList) {
        UserEntity user = ValritiaApplication.getUserManager().getUser();
        if (user != null) {
            for (PaymentData paymentData : paymentDataList) {
                if (comparePaymentData(user, paymentData)) {
                    return paymentData;
                }
            }
        }
        if (paymentDataList.size() > 0) {
            return paymentDataList.get(0);
        } else {
            return null;
        }
    }

    /**
     * A PayPal id loses its prefix, so "PayPaljohn" gives "john". Otherwise the text before the
     * first occurrence of the tail is kept and " **** " plus the tail is added, e.g. "Visa 4567"
     * gives "Visa  **** 4567". Null, ids of four characters or fewer, and a bare "PayPal" all give
     * "".
     */
    public static String generateCardDescriptionForExtMobilePayPall(String id){
        StringBuilder result = new StringBuilder();
        if (id != null) {
            if (id.startsWith(PAYMENT_PAYPALL)) {
                if (id.length() > PAYMENT_PAYPALL.length()) {
                    result.append(id.substring(PAYMENT_PAYPALL.length()));
                }
            } else {
                if (id.length() > NUM_COUNT) {
                    String lastNumbers = getShortCardNumber(id);
                    if (!TextUtils.isEmpty(lastNumbers)) {
                        int firstNotWhiteIndex = id.indexOf(lastNumbers);
                        if (firstNotWhiteIndex >= 0 && firstNotWhiteIndex < id.length()) {
                            result.append(id.substring(0, firstNotWhiteIndex))
                                    .append(" **** ");
                        }
                        result.append(lastNumbers);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Everything except the exact string "CASH" counts as mobile, including null and unknown
     * values.
     */
    public static boolean isMobilePayment(String paymentType) {
        return !PaymentData.PaymentMode.CASH.name().equals(paymentType);
    }

    /**
     * Only these four types count as mobile; CASH, null and any other type give false.
     */
    public static boolean isMobilePayment(PaymentType paymentType) {
        return PaymentType.EXT_MOBILE_PAYPAL.equals(paymentType)
                || PaymentType.ANDROID_PAY.equals(paymentType)
                || PaymentType.EXT_BLUE_MEDIA.equals(paymentType)
                || PaymentType.EXT_CENTILI.equals(paymentType);
    }

    // If the last four characters contain letters, only the last two are kept.
    public static String getShortCardNumber(String cardNumber) {
        // Null and ids of four characters or fewer come back unchanged, e.g. "12ab34" gives "34"
        // and "123456" gives "3456".
        if(cardNumber != null && cardNumber.length() > NUM_COUNT) {
            final String result = cardNumber.substring(cardNumber.length() - NUM_COUNT);
            return checkIdMatcher(result) ? cardNumber.substring(cardNumber.length() - NUM_COUNT_WITH_TEXT): result;
        } else {
            return cardNumber;
        }
    }

    /**
     * Compiles the pattern on every call; true when any ASCII letter appears.
     */
    private static boolean checkIdMatcher(String idToShow) {
        final Pattern pattern = Pattern.compile("[a-zA-Z]+");
        final Matcher matcher = pattern.matcher(idToShow);
        return matcher.find();
    }

    /**
     * Checks PayPal, MasterCard, Visa, then American Express, and the first prefix that matches
     * wins; null or any other name gets the generic card icon.
     */
    public static int getCardIcon(String cardName) {
        int imageRes = R.drawable.ic_payment_driver_card;
        if (cardName == null) {
            return imageRes;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_PAYPALL.toUpperCase())) {
            imageRes = R.drawable.ic_payment_paypal;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_MASTERCARD.toUpperCase())) {
            imageRes = R.drawable.ic_payment_mastercard;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_VISA.toUpperCase())) {
            imageRes = R.drawable.ic_payment_visa;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_AMEX.toUpperCase())) {
            imageRes = R.drawable.logo_amex;
        }
        return imageRes;
    }

    /**
     * Same matching as getCardIcon; only Visa maps to a different, filled drawable.
     */
    public static int getCardButtonIcon(String cardName) {
        int imageRes = R.drawable.ic_payment_driver_card;
        if (cardName == null) {
            return imageRes;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_PAYPALL.toUpperCase())) {
            imageRes = R.drawable.ic_payment_paypal;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_MASTERCARD.toUpperCase())) {
            imageRes = R.drawable.ic_payment_mastercard;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_VISA.toUpperCase())) {
            imageRes = R.drawable.ic_visa_filled;
        } else if (cardName.toUpperCase().startsWith(PAYMENT_AMEX.toUpperCase())) {
            imageRes = R.drawable.logo_amex;
        }
        return imageRes;
    }
}
