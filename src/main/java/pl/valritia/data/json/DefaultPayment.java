/*
 * Payload tagged DEFAULT_PAYMENT that names a payment id and a payment type and says whether
 * payment is automatic. It also holds a request type that is only set and read in memory.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.connection.base.RequestMessageType;

public class DefaultPayment extends Data {

  @Expose
  @SerializedName("paymentId")
  private String paymentId;
  /**
   * Primitive boolean, so Gson always writes it and leaves it false when incoming JSON lacks the
   * key.
   */
  @Expose
  @SerializedName("automaticPay")
  private boolean automaticPay;

  @Expose
  @SerializedName("paymentType")
  private String paymentType;
  /**
   * Has no Expose or SerializedName annotation, so it stays out of the JSON when Gson is built to
   * require Expose.
   */
  private RequestMessageType mType;

  public DefaultPayment() {
    setDataType(DataType.DEFAULT_PAYMENT);
  }

  /**
   * Leaves out automaticPay and the request type.
   */
  @Override
  public String toString() {
    return "DefaultPayment{" +
        "paymentId='" + paymentId + '\'' +
        ", paymentType='" + paymentType + '\'' +
        '}';
  }

  public String getPaymentId() {
    return paymentId;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public RequestMessageType getType() {
    return mType;
  }

  public boolean isAutomaticPay() {
    return automaticPay;
  }

  public void setAutomaticPay(boolean automaticPay) {
    this.automaticPay = automaticPay;
  }

  public void setPaymentId(String paymentId) {
    this.paymentId = paymentId;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public void setType(RequestMessageType type) {
    mType = type;
  }
}
