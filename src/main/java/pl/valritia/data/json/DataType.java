/*
 * Lists every type tag that a Data payload can carry. Each constant's SerializedName is the string
 * Gson writes and reads, so the wire name differs from the Java name. For example, ORDER_RATE
 * travels as Rating. Renaming a constant leaves the wire format unchanged, but editing a
 * SerializedName string changes what is sent. When Gson reads an incoming string that matches no
 * SerializedName, the field becomes null.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.SerializedName;

public enum DataType {
  @SerializedName("LoginRequest")
  LOGIN_REQUEST,
  @SerializedName("LoginOK")
  LOGIN_OK,
  @SerializedName("OrderRealization")
  ORDER_REALIZATION,
  @SerializedName("TaxiFilter")
  TAXI_FILTER,
  @SerializedName("TaxiRadar")
  TAXI_RADAR,
  @SerializedName("RegisterUser")
  REGISTER_USER,
  @SerializedName("RegisterBusiness")
  REGISTER_BUSINESS_USER,
  @SerializedName("NumberVerification")
  NUMBER_VERIFICATION,
  @SerializedName("Rating")
  ORDER_RATE,
  @SerializedName("OrderData")
  ORDER_DATA,
  @SerializedName("PassengerData")
  PASSENGER_DATA,
  @SerializedName("PromotionVerification")
  PROMOTION_VERIFICATION,
  @SerializedName("PassengerPayment")
  PASSENGER_PAYMENT,
  @SerializedName("PaymentParams")
  PAYMENT_PARAMS,
  @SerializedName("ChangePaymentParams")
  CHANGE_PAYMENT_PARAMS,
  /**
   * Set by the BraintreeParams constructor.
   */
  @SerializedName("BTParams")
  BTPARAMS,
  @SerializedName("NotificationData")
  NOTIFICATION_DATA,
  @SerializedName("HistoricalCoursesRequestData")
  HIST_COURSES_DATA,
  @SerializedName("DefaultPayment")
  DEFAULT_PAYMENT,
  @SerializedName("PassengerAddressData")
  PASSENGER_ADDRESS_PARAMS,
  @SerializedName("PassengerAddressParameters")
  PASSENGER_ADDRESS_SEARCH_PARAMS,
  /**
   * Set by the CourseDetailsParams constructor.
   */
  @SerializedName("CourseDetailsRequest")
  PASSENGER_COURSE_DET_PARAMS,
  @SerializedName("ProviderInit")
  PROVIDER_INIT,
  @SerializedName("ExternalPaymentNeeds")
  BLIK_EXTERNAL_PAYMENT_NEEDS,
  @SerializedName("ResetPasswordUser")
  RESET_PASSWORD_DATA,
  @SerializedName("UserAgreementData")
  USER_AGREEMENT_DATA,
  @SerializedName("AddDcbPayment")
  ADD_DCB_PAYMENT,
  @SerializedName("DcbReserve")
  DCB_RESERVE,
  @SerializedName("CharitySupport")
  CHARITY_SUPPORT,
  @SerializedName("ChatRequest")
  CHAT_REQUEST,
  @SerializedName("PinnedCardRequest")
  PINNED_CARD_REQUEST,
  @SerializedName("PriceInfoRequest")
  PRICEINFO,
  /**
   * Set by the ChangePasswordParams constructor.
   */
  @SerializedName("PassChange")
  PASSCHANGE,
  @SerializedName("OrderTypeData")
  ORDER_TYPE_DATA,
  @SerializedName("LoginTokenRequest")
  LOGIN_TOKEN_REQUEST_DATA,
  @SerializedName("RegisterAuthRequest")
  REGISTER_TOKEN_DATA,
  /**
   * Travels as EmailVerification and is set by the AccountExistingVerification constructor.
   */
  @SerializedName("EmailVerification")
  ACCOUNT_EXISTENCE_VERIFICATION_DATA,
  @SerializedName("ProjectSearchData")
  PROJECT_SEARCH_DATA
}
