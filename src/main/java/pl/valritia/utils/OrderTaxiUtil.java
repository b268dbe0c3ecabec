/*
 * Builds the parameter objects for a taxi order from an OrderDetailsDTO. generateOrderDetails
 * first fills in the stored promo code for private users; createPzParams or createPcgpsParams then
 * copy location, contact data, a car class, option filters, a comment hint and, for private users
 * only, the payment settings into PzParams or PcgpsParams. Both builders read the current user and
 * user filter from ValritiaApplication, so a user must be loaded before they run. The two follow
 * the same steps; only createPzParams adds order source, price hash, project id, edited
 * future-order id and a guaranteed-price hash.
 */
package pl.valritia.utils;

import android.text.TextUtils;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.Collections;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.MoreOptionsDTO;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PcgpsParams;
import pl.valritia.data.json.Filters;
import pl.valritia.data.json.PzParams;
import pl.valritia.data.json.TargetAddress;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public class OrderTaxiUtil {

    /**
     * Put at the front of the hint for silent users, and looked for in the user's own comment so
     * it is not added twice.
     */
    public static final String QUIET_RIDE = "Cichy przejazd";

    /**
     * Mutates and returns the same orderDetails instance: private users get the stored promo code,
     * or null when none is stored, which clears any earlier code; other users get the object back
     * untouched.
     */
    public static Single<OrderDetailsDTO> generateOrderDetails(OrderDetailsDTO orderDetails) {
        if(ValritiaApplication.getUserManager().isPrivateUser()) {
            return ValritiaApplication.getUserManager().getPromotionCode()
                    .defaultIfEmpty(new PromotionCodeEntity())
                    .map(promotionCodeEntity -> {
                        if (promotionCodeEntity != null && promotionCodeEntity.getPromotionCode() != null) {
                            orderDetails.setPromoCode(promotionCodeEntity.getPromotionCode());
                        } else {
                            orderDetails.setPromoCode(null);
                        }
                        return orderDetails;
                    }).toSingle();
        } else {
            return Single.just(orderDetails);
        }
    }

    /**
     * ANDROID_PAY and EXT_BLUE_MEDIA always report false; every other type follows the current
     * user's automatic-pay setting, so a user must be loaded.
     */
    public static boolean getAutomaticPay(OrderDetailsDTO orderDetails) {
        if (PaymentType.ANDROID_PAY.equals(orderDetails.getPaymentType())
                || PaymentType.EXT_BLUE_MEDIA.equals(orderDetails.getPaymentType())) {
            return false;
        } else {
            return ValritiaApplication.getUserManager().getUser().isAutomaticPay();
        }
    }

    /**
     * getUserLocation must be non-null, as its fields are read without a check.
     */
    public static PzParams createPzParams(OrderDetailsDTO orderDetails){
        PzParams pzParams = new PzParams();
        pzParams.setLat(orderDetails.getUserLocation().getLatitude());
        pzParams.setLon(orderDetails.getUserLocation().getLongitude());
        pzParams.setBuildingNumber(orderDetails.getUserLocation().getStreetNumber());
        pzParams.setCity(orderDetails.getUserLocation().getCity());
        pzParams.setStreet(orderDetails.getUserLocation().getStreet());
        pzParams.setName(orderDetails.getUserName());
        pzParams.setOrderSource(orderDetails.getOrderSource());
        pzParams.setPhone(orderDetails.getPhone());
        pzParams.setPromoCode(orderDetails.getPromoCode());
        // Starts from the user filter's minimum passenger count; an options DTO overwrites it
        // below.
        pzParams.setPersons(ValritiaApplication.getUserFilter().getMinPassengers());
        pzParams.setPriceHash(orderDetails.getPriceHash());
        if(orderDetails.getTargetAddress() != null){
            pzParams.setTargetAddress(new TargetAddress(orderDetails.getTargetAddress()));
        }

        // Starts from a fresh Filters object; only the flags set from the options DTO below differ
        // from its defaults.
        pzParams.setFilter(new Filters());

        // Exactly one car class is sent: the chosen taxi class.
        pzParams.setCarClasses(Collections.singletonList(orderDetails.getTaxiClass()));
        // A null, zero or negative project id leaves the field unset.
        if(orderDetails.getProjectId() != null && orderDetails.getProjectId() > 0){
            pzParams.setProjectId(orderDetails.getProjectId());
        }

        UserEntity user = ValritiaApplication.getUserManager().getUser();
        StringBuilder formOrderComment = new StringBuilder();
        MoreOptionsDTO dto = orderDetails.getDto();
        // isMoreOption is true only for a DTO with a non-empty comment; e.g. a silent user with
        // comment "Call me" gets QUIET_RIDE + ". Call me", one whose comment already contains
        // QUIET_RIDE gets the comment alone, and a silent user with no comment gets QUIET_RIDE
        // alone.
        boolean isMoreOption = dto != null && !TextUtils.isEmpty(dto.getCommentForOrder());
        if(user.isSilent()&& !(isMoreOption && dto.getCommentForOrder().contains(QUIET_RIDE))) {
            formOrderComment.append(QUIET_RIDE);
            if(isMoreOption){
                formOrderComment.append(". ");
            }
        }
        formOrderComment.append(isMoreOption ? dto.getCommentForOrder() : "");
        String hint = formOrderComment.toString();
        // The hint is cut to its first ORDER_COMMENT_LENGTH characters.
        pzParams.setHint(hint.length() > Constants.ORDER_COMMENT_LENGTH ? hint.substring(0, Constants.ORDER_COMMENT_LENGTH) : hint);

        // The DTO's options replace the filter defaults and the passenger count taken from the
        // user filter.
        if (dto != null) {
            pzParams.setEditFutureOrderId(dto.getEditedFo());
            pzParams.getFilter().setAirConditioning(dto.isAirConditional());
            pzParams.getFilter().setAnimals(dto.isAnimal());
            pzParams.getFilter().setHybrid(dto.isEco());
            pzParams.getFilter().setOrderPizza(dto.isSafety());
            pzParams.getFilter().setElectric(dto.isElectric());
            pzParams.setPersons(dto.getPersons());
            pzParams.getFilter().setEstate(dto.isCombi());
        }
        // foTime is set only when a Calendar is given.
        setFutureOrderData(pzParams, orderDetails.getFutureOrderData());
        // Payment fields are filled only for private users; other types leave them at their
        // defaults and keep the priceHash copied from orderDetails.
        if (orderDetails.getUserType() == UserManager.UserType.PRIVATE) {
            // Sends the PaymentType enum name; getPaymentType must be non-null here.
            pzParams.setPayment(getPayment(orderDetails.getPaymentType()));
            if (PaymentType.ANDROID_PAY.equals(orderDetails.getPaymentType())) {
                pzParams.setAutomaticCharge(false);
            } else if (PaymentType.EXT_BLUE_MEDIA.equals(orderDetails.getPaymentType())) {
                if (orderDetails.getPaymentData().isTeldaTorCardPayment()) {
                    pzParams.setAutomaticCharge(true);
                } else {
                    pzParams.setAutomaticCharge(false);
                    pzParams.setPaymentAppId("Blik");
                }
            } else {
                pzParams.setAutomaticCharge(ValritiaApplication.getUserManager().getUser().isAutomaticPay());
            }
            // For mobile types the token and app id are taken from the payment data; with no
            // payment data the payment is reset to CASH, while automaticCharge keeps the value set
            // above.
            if (PaymentsUtils.isMobilePayment(orderDetails.getPaymentType())) {
                PaymentData paymentData = orderDetails.getPaymentData();
                if (paymentData != null) {
                    pzParams.setPaymentToken(paymentData.getNonce());
                    pzParams.setPaymentAppId(paymentData.getId());
                } else {
                    pzParams.setPayment(PaymentType.CASH.name());
                }
            }
            // A computed guaranteed price, when present, replaces the price hash copied earlier.
            if (orderDetails.getGuaranteedPriceComputing() != null
                    && orderDetails.getGuaranteedPriceComputing().getGuaranteedPrice() != null) {
                pzParams.setPriceHash(orderDetails.getGuaranteedPriceComputing()
                        .getGuaranteedPrice().getHash());
            }
        }
        return pzParams;
    }

    /**
     * Same steps as createPzParams for a PcgpsParams, except that the future-order time is set
     * directly and order source, project id, edited order id and price hashes are not sent.
     */
    public static PcgpsParams createPcgpsParams(OrderDetailsDTO orderDetails) {
        PcgpsParams pcgpsParams = new PcgpsParams();
        pcgpsParams.setLat(orderDetails.getUserLocation().getLatitude());
        pcgpsParams.setLon(orderDetails.getUserLocation().getLongitude());
        pcgpsParams.setBuildingNumber(orderDetails.getUserLocation().getStreetNumber());
        pcgpsParams.setCity(orderDetails.getUserLocation().getCity());
        pcgpsParams.setStreet(orderDetails.getUserLocation().getStreet());
        pcgpsParams.setName(orderDetails.getUserName());
        pcgpsParams.setPhone(orderDetails.getPhone());
        pcgpsParams.setPromoCode(orderDetails.getPromoCode());
        pcgpsParams.setPersons(ValritiaApplication.getUserFilter().getMinPassengers());
        // Epoch milliseconds of the future-order Calendar, or null when the order is for now.
        pcgpsParams.setFoTime(orderDetails.getFutureOrderData() != null ? orderDetails.getFutureOrderData().getTimeInMillis() : null);
        if(orderDetails.getTargetAddress() != null){
            pcgpsParams.setTargetAddress(new TargetAddress(orderDetails.getTargetAddress()));
        }

        pcgpsParams.setFilter(new Filters());

        ValritiaApplication.getUserFilter();

        pcgpsParams.setCarClasses(Collections.singletonList(orderDetails.getTaxiClass()));

        UserEntity user = ValritiaApplication.getUserManager().getUser();
        StringBuilder formOrderComment = new StringBuilder();
        MoreOptionsDTO dto = orderDetails.getDto();
        boolean isMoreOption = dto != null && !TextUtils.isEmpty(dto.getCommentForOrder());
        // Same hint rule as in createPzParams: QUIET_RIDE is added for silent users unless their
        // comment already contains it.
        if(user.isSilent() && !(isMoreOption && dto.getCommentForOrder().contains(QUIET_RIDE))) {
            formOrderComment.append(QUIET_RIDE);
            if(isMoreOption){
                formOrderComment.append(". ");
            }
        }
        formOrderComment.append(isMoreOption ? dto.getCommentForOrder() : "");
        String hint = formOrderComment.toString();
        pcgpsParams.setHint(hint.length() > Constants.ORDER_COMMENT_LENGTH ? hint.substring(0, Constants.ORDER_COMMENT_LENGTH) : hint);

        // The DTO's options replace the filter defaults and the passenger count taken from the
        // user filter.
        if (dto != null) {
            pcgpsParams.getFilter().setAirConditioning(dto.isAirConditional());
            pcgpsParams.getFilter().setHybrid(dto.isEco());
            pcgpsParams.getFilter().setAnimals(dto.isAnimal());
            pcgpsParams.getFilter().setOrderPizza(dto.isSafety());
            pcgpsParams.setPersons(dto.getPersons());
            pcgpsParams.getFilter().setEstate(dto.isCombi());
            pcgpsParams.getFilter().setElectric(dto.isElectric());
        }

        // Payment logic matches createPzParams: automatic charge by type, token and app id from
        // the payment data, and CASH when mobile payment data is missing.
        if (orderDetails.getUserType() == UserManager.UserType.PRIVATE) {

            pcgpsParams.setPayment(getPayment(orderDetails.getPaymentType()));

            if (PaymentType.ANDROID_PAY.equals(orderDetails.getPaymentType())) {
                pcgpsParams.setAutomaticCharge(false);
            } else if (PaymentType.EXT_BLUE_MEDIA.equals(orderDetails.getPaymentType())) {
                if (orderDetails.getPaymentData().isTeldaTorCardPayment()) {
                    pcgpsParams.setAutomaticCharge(true);
                } else {
                    pcgpsParams.setAutomaticCharge(false);
                    pcgpsParams.setPaymentAppId("Blik");
                }
            } else {
                pcgpsParams.setAutomaticCharge(ValritiaApplication.getUserManager().getUser().isAutomaticPay());
            }
            if (PaymentsUtils.isMobilePayment(orderDetails.getPaymentType())) {
                PaymentData paymentData = orderDetails.getPaymentData();
                if (paymentData != null) {
                    pcgpsParams.setPaymentToken(paymentData.getNonce());
                    pcgpsParams.setPaymentAppId(paymentData.getId());
                } else {
                    pcgpsParams.setPayment(PaymentType.CASH.name());
                }
            }
        }
        return pcgpsParams;
    }

    /**
     * Returns the enum constant's name; a null type throws NullPointerException.
     */
    private static String getPayment(PaymentType paymentType) {
        return paymentType.name();
    }

    /**
     * Copies the Calendar's epoch milliseconds into foTime; null leaves foTime untouched.
     */
    public static void setFutureOrderData(PzParams result, Calendar futureOrderData) {
        if (futureOrderData != null) {
            result.setFoTime(futureOrderData.getTimeInMillis());
        }
    }
}
