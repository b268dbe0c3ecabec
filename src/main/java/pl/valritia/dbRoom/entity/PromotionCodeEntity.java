/*
 * Holds one promotion code and the result of checking it, as a Serializable bean. Fields marked
 * @Expose map to JSON keys through their @SerializedName names, while the unannotated fields are
 * filled through the setters or the full constructor. isForAll and isForMobileOnly read the type
 * through getPromotionCodeType, which reports ALL for a null type, so a missing type behaves like
 * ALL. incorrectPromoCode builds a failed result that carries only a message. UserEntity keeps one
 * instance as its current promotion code.
 */
package pl.valritia.dbRoom.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.data.Filter;
import pl.valritia.data.json.ExtendedAddressData;
import pl.valritia.data.json.PromotionCodeOrderType;

public class PromotionCodeEntity implements Serializable {

    /**
     * Default code type, and the value getPromotionCodeType reports when the stored type is null;
     * isForAll matches it ignoring case.
     */
    private static final String CODE_TYPE_ALL = "ALL";
    /**
     * Code type for which isForMobileOnly is true; it is compared ignoring case, so
     * "mobile_payments" also matches.
     */
    private static final String CODE_TYPE_MOBILE = "MOBILE_PAYMENTS";

    private Integer promotionId;
    private String promotionEmail;
    private String userType;
    private String promotionCost;
    private String voucherValue;
    private String maxVoucherAmount;
    private boolean serverSynced;

    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;

    @SerializedName("useCount")
    @Expose
    private String promotionUsage;

    @SerializedName("expirationDate")
    @Expose
    private String promotionValidateData;

    @SerializedName("message")
    @Expose
    private String promotionMessage;

    @SerializedName("correct")
    @Expose
    private Boolean promotionCorrect = false;

    private String promotionCode;

    @SerializedName("codeType")
    @Expose
    private String promotionCodeType = CODE_TYPE_ALL;

    @SerializedName("description")
    @Expose
    private String promotionDescription;

    @SerializedName("alreadyUsed")
    @Expose
    private Integer alreadyUsed;

    @SerializedName("useType")
    @Expose
    private String useType;

    @SerializedName("special")
    @Expose
    private Boolean special;

    @SerializedName("filters")
    @Expose
    private Filter filters;

    @SerializedName("orderType")
    @Expose
    private PromotionCodeOrderType orderType;

    @SerializedName("address")
    @Expose
    private ExtendedAddressData address;

    /**
     * Exact, case-sensitive match on the raw useType. Null or any other value, including
     * "counted_use", gives false.
     */
    public boolean isCountedUse() {
        return "COUNTED_USE".equals(useType);
    }

    /**
     * Takes a primitive int, so this setter can never store null; only the full constructor can
     * leave promotionId null.
     */
    public void setPromotionId(int promotionId){
        this.promotionId = promotionId;
    }

    /**
     * Goes through getPromotionCodeType, so a null type counts as ALL and this returns true. A
     * type of MOBILE_PAYMENTS makes this false and isForMobileOnly true.
     */
    public boolean isForAll() {
        return CODE_TYPE_ALL.equalsIgnoreCase(getPromotionCodeType());
    }

    public boolean isForMobileOnly() {
        return CODE_TYPE_MOBILE.equalsIgnoreCase(getPromotionCodeType());
    }

    /**
     * Builds a failed result with promotionCorrect false and the message set. Every other field
     * keeps its default, so the code type still reads as ALL and promotionCode is null.
     */
    public static PromotionCodeEntity incorrectPromoCode(String message) {
        PromotionCodeEntity promotionCodeEntity = new PromotionCodeEntity();
        promotionCodeEntity.setPromotionCorrect(false);
        promotionCodeEntity.setPromotionMessage(message);
        return promotionCodeEntity;
    }

    @Override
    public String toString() {
        // Lists every field, including target, which is declared below this method.
        return "PromotionCodeEntity{" +
                "promotionId=" + promotionId +
                ", promotionEmail='" + promotionEmail + '\'' +
                ", userType='" + userType + '\'' +
                ", promotionCost='" + promotionCost + '\'' +
                ", voucherValue='" + voucherValue + '\'' +
                ", maxVoucherAmount='" + maxVoucherAmount + '\'' +
                ", serverSynced=" + serverSynced +
                ", shortDesc='" + shortDesc + '\'' +
                ", promotionUsage='" + promotionUsage + '\'' +
                ", promotionValidateData='" + promotionValidateData + '\'' +
                ", promotionMessage='" + promotionMessage + '\'' +
                ", promotionCorrect=" + promotionCorrect +
                ", promotionCode='" + promotionCode + '\'' +
                ", promotionCodeType='" + promotionCodeType + '\'' +
                ", promotionDescription='" + promotionDescription + '\'' +
                ", alreadyUsed=" + alreadyUsed +
                ", useType='" + useType + '\'' +
                ", special=" + special +
                ", filters=" + filters +
                ", orderType=" + orderType +
                ", address=" + address +
                ", target=" + target +
                '}';
    }

    @SerializedName("target")
    @Expose
    private Boolean target;

    public PromotionCodeEntity(){}

    /**
     * Copies each argument as given, with no checks. A null promotionCodeType or promotionCorrect
     * therefore overrides the field defaults, though getPromotionCodeType still reports ALL for
     * the former.
     */
    public PromotionCodeEntity(Integer promotionId, String promotionEmail, String userType,
                               String promotionCost, String voucherValue, String maxVoucherAmount,
                               boolean serverSynced, String shortDesc, String promotionUsage, String promotionValidateData,
                               String promotionMessage, Boolean promotionCorrect, String promotionCode,
                               String promotionCodeType, String promotionDescription, Integer alreadyUsed,
                               String useType, Boolean special, Filter filters, PromotionCodeOrderType orderType,
                               ExtendedAddressData address, Boolean target)
    {
        this.promotionId = promotionId;
        this.promotionEmail = promotionEmail;
        this.userType = userType;
        this.promotionCost = promotionCost;
        this.voucherValue = voucherValue;
        this.maxVoucherAmount = maxVoucherAmount;
        this.serverSynced = serverSynced;
        this.shortDesc = shortDesc;
        this.promotionUsage = promotionUsage;
        this.promotionValidateData = promotionValidateData;
        this.promotionMessage = promotionMessage;
        this.promotionCorrect = promotionCorrect;
        this.promotionCode = promotionCode;
        this.promotionCodeType = promotionCodeType;
        this.promotionDescription = promotionDescription;
        this.alreadyUsed = alreadyUsed;
        this.useType = useType;
        this.special = special;
        this.filters = filters;
        this.orderType = orderType;
        this.address = address;
        this.target = target;
    }

    public ExtendedAddressData getAddress() {
        return address;
    }

    public Integer getAlreadyUsed() {
        return alreadyUsed;
    }

    public Filter getFilters() {
        return filters;
    }

    public String getMaxVoucherAmount() {
        return maxVoucherAmount;
    }

    public PromotionCodeOrderType getOrderType() {
        return orderType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Null-safe view of the code type: a null field gives ALL, and anything else is returned
     * unchanged with its case kept.
     */
    public String getPromotionCodeType() {
        if (promotionCodeType == null)
            return CODE_TYPE_ALL;
        return promotionCodeType;
    }

    public Boolean getPromotionCorrect() {
        return promotionCorrect;
    }

    public String getPromotionCost() {
        return promotionCost;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionEmail() {
        return promotionEmail;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getPromotionMessage() {
        return promotionMessage;
    }

    public String getPromotionUsage() {
        return promotionUsage;
    }

    public String getPromotionValidateData() {
        return promotionValidateData;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public Boolean getSpecial() {
        return special;
    }

    public Boolean getTarget() {
        return target;
    }

    public String getUseType() {
        return useType;
    }

    public String getUserType() {
        return userType;
    }

    public String getVoucherValue() {
        return voucherValue;
    }

    public boolean isServerSynced() {
        return serverSynced;
    }

    public void setAddress(ExtendedAddressData address) {
        this.address = address;
    }

    public void setAlreadyUsed(Integer alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public void setFilters(Filter filters) {
        this.filters = filters;
    }

    public void setMaxVoucherAmount(String maxVoucherAmount) {
        this.maxVoucherAmount = maxVoucherAmount;
    }

    public void setOrderType(PromotionCodeOrderType orderType) {
        this.orderType = orderType;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionCodeType(String promotionCodeType) {
        this.promotionCodeType = promotionCodeType;
    }

    public void setPromotionCorrect(Boolean promotionCorrect) {
        this.promotionCorrect = promotionCorrect;
    }

    public void setPromotionCost(String promotionCost) {
        this.promotionCost = promotionCost;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPromotionEmail(String promotionEmail) {
        this.promotionEmail = promotionEmail;
    }

    public void setPromotionMessage(String promotionMessage) {
        this.promotionMessage = promotionMessage;
    }

    public void setPromotionUsage(String promotionUsage) {
        this.promotionUsage = promotionUsage;
    }

    public void setPromotionValidateData(String promotionValidateData) {
        this.promotionValidateData = promotionValidateData;
    }

    public void setServerSynced(boolean serverSynced) {
        this.serverSynced = serverSynced;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSpecial(Boolean special) {
        this.special = special;
    }

    public void setTarget(Boolean target) {
        this.target = target;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVoucherValue(String voucherValue) {
        this.voucherValue = voucherValue;
    }
}
