/*
 * Display model built from a PromotionCodeEntity. The constructor copies and converts entity
 * fields once, and the getters then derive usage percentage, counted-use status and a validity
 * string with an optional timezone suffix.
 */
package pl.valritia.data;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import pl.valritia.data.json.PromoTarget;
import pl.valritia.data.json.PromotionCodeOrderType;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.ui.screen.promo_code.PromoCodeHelperKt;
import pl.valritia.utils.DateUtils;

public class PromoCodeDto implements Serializable {

    private static final String DIGIT_ONLY = "[0-9]+";

    private String discount;
    private String address;
    private String maxPln;
    private String promotionCode;
    private String promotionCodeType;
    private String promotionValidateData;
    private PromotionCodeOrderType promotionCodeOrderType;
    private Integer tariffResId;
    private Boolean isSpecial;
    private PromoTarget promoTarget;

    /**
     * -1 marks an unknown use count when the entity gives none; getPercentUsed treats any negative
     * value as 0%.
     */
    private int used = -1;
    private int maxUsage;
    private String useType;

    public PromoCodeDto(@NotNull PromotionCodeEntity promotionCodeEntity) {
        this.discount = promotionCodeEntity.getShortDesc();
        this.promotionCode = promotionCodeEntity.getPromotionCode();
        this.promotionCodeType = promotionCodeEntity.getPromotionCodeType();
        this.promotionValidateData = promotionCodeEntity.getPromotionValidateData();
        if (promotionCodeEntity.getAlreadyUsed() != null) {
            used = promotionCodeEntity.getAlreadyUsed();
        }
        maxPln = promotionCodeEntity.getMaxVoucherAmount();
        // matches requires the whole string to be digits, so "5" parses but "5x", "" or null leave
        // maxUsage at 0; digit strings beyond int range still make parseInt throw
        // NumberFormatException.
        if (promotionCodeEntity.getPromotionUsage() != null && promotionCodeEntity.getPromotionUsage().matches(DIGIT_ONLY)) {
            maxUsage = Integer.parseInt(promotionCodeEntity.getPromotionUsage());
        }
        this.useType = promotionCodeEntity.getUseType();
        this.promoTarget = PromoTarget.Companion.to(promotionCodeEntity.getTarget());
        this.address = promotionCodeEntity.getAddress() != null ?
                promotionCodeEntity.getAddress().address() : null;
        // Without filters the tariff resource stays null instead of going through the helper.
        this.tariffResId = promotionCodeEntity.getFilters() != null ? PromoCodeHelperKt.getTariffStringRes(promotionCodeEntity.getFilters()) : null;
        this.promotionCodeOrderType = promotionCodeEntity.getOrderType();
        this.isSpecial = promotionCodeEntity.getSpecial();
    }

    public boolean isCountedUse() {
        // Constant-first comparison keeps a null useType returning false.
        return "COUNTED_USE".equals(useType);
    }

    public String getPromotionValidateDataWithZoneIfNeeded() {
        // String concatenation turns a null promotionValidateData into the text "null" before the
        // suffix.
        return promotionValidateData + DateUtils.getTimezoneSuffixIfNeeded();
    }

    public String getAddress() {
        return address;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMaxPln() {
        return maxPln;
    }

    public int getMaxUsage() {
        return maxUsage;
    }

    public int getPercentUsed() {
        // Guards against division by zero and out-of-range counts, returning 0 when nothing
        // meaningful can be shown.
        if (maxUsage == 0 || used < 0 || used > maxUsage) {
            return 0;
        }
        // Truncates toward zero: used 3 of maxUsage 8 gives 0.375 * 100 = 37.5, returned as 37.
        return (int) (((double) used / (double) maxUsage) * 100);
    }

    public PromoTarget getPromoTarget() {
        return promoTarget;
    }

    public String getPromotionCode() {
        return promotionCode;
    }



    public PromotionCodeOrderType getPromotionCodeOrderType() {
        return promotionCodeOrderType;
    }

    public String getPromotionCodeType() {
        return promotionCodeType;
    }

    public String getPromotionValidateData() {
        return promotionValidateData;
    }

    public Integer getTariffResId() {
        return tariffResId;
    }

    public int getUsed() {
        return used;
    }

    public Boolean isSpecial() {
        return isSpecial;
    }
}
