/*
 * Request payload tagged ADD_DCB_PAYMENT. It carries a phone number, a code, an app id, a
 * transaction id, a terms flag, a remove flag and two waiting flags. Every field is boxed or a
 * String, so an unset field stays null instead of defaulting to false. Gson's default settings
 * then leave that field out of the JSON.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddDcbPaymentData extends Data {

  @Expose
  @SerializedName("code")
  private String code;

  @Expose
  @SerializedName("paymentAppId")
  private String paymentAppId;

  @Expose
  @SerializedName("phone")
  private String phone;

  /**
   * Boxed Boolean, so null means the value was not given, which is different from an explicit
   * false.
   */
  @Expose
  @SerializedName("remove")
  private Boolean remove;

  @Expose
  @SerializedName("termsAccepted")
  private Boolean termsAccepted;

  @Expose
  @SerializedName("transactionId")
  private String transactionId;

  /**
   * The two waiting flags are independent plain values, and nothing in this class ties them to
   * each other or to the code field.
   */
  @Expose
  @SerializedName("waitingForCode")
  private Boolean waitingForCode;

  @Expose
  @SerializedName("waitingForResult")
  private Boolean waitingForResult;

  /**
   * The tag is set at construction, so the payload type is known even before any other field is
   * filled in.
   */
  public AddDcbPaymentData() {
    setDataType(DataType.ADD_DCB_PAYMENT);
  }

  public String getCode() {
    return code;
  }

  public String getPaymentAppId() {
    return paymentAppId;
  }

  public String getPhone() {
    return phone;
  }

  public Boolean getRemove() {
    return remove;
  }

  public Boolean getTermsAccepted() {
    return termsAccepted;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public Boolean getWaitingForCode() {
    return waitingForCode;
  }

  public Boolean getWaitingForResult() {
    return waitingForResult;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setPaymentAppId(String paymentAppId) {
    this.paymentAppId = paymentAppId;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setRemove(Boolean remove) {
    this.remove = remove;
  }

  public void setTermsAccepted(Boolean termsAccepted) {
    this.termsAccepted = termsAccepted;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setWaitingForCode(Boolean waitingForCode) {
    this.waitingForCode = waitingForCode;
  }

  public void setWaitingForResult(Boolean waitingForResult) {
    this.waitingForResult = waitingForResult;
  }
}
