/*
 * Gson model of one server response: envelope fields that identify the session, protocol, user
 * type, creation time, the request this answers (by number and type) and the response type, plus
 * payload slots. Only the data field uses a custom adapter, ResponseDataDeserializer, which turns
 * a "datatype"-tagged object into its mapped class, or passes a string or number through; foData
 * and orders are bound directly by Gson. The accessors only read and write fields, with no checks,
 * and each field stays null when its key is missing.
 */
package pl.valritia.domain.network.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.data.FutureOrderBaseDataJson;

/**
 * Model for json response
 */

public class ResponseContainer{
  @SerializedName("sessionKey")
  @Expose
  private String mSessionKey;

  @SerializedName("protocol")
  @Expose
  private String mProtocol;

  @SerializedName("userType")
  @Expose
  private String mUserType;

  /**
   * Boxed Long, so a response without creationDate leaves null rather than 0.
   */
  @SerializedName("creationDate")
  @Expose
  private Long mCreationDate;

  /**
   * Boxed Integer: null means the response named no request number, which a primitive could not
   * show.
   */
  @SerializedName("responseToNumber")
  @Expose
  private Integer mResponseToNumber;

  /**
   * Read from the key "responseToType" into the RequestMessageType enum; Gson sets null for a name
   * that matches no constant.
   */
  @SerializedName("responseToType")
  @Expose
  private RequestMessageType mRequestMessageType;

  @SerializedName("type")
  @Expose
  private ResponseMessageType type;

  /**
   * Payload, resolved to a concrete type by its "datatype" field.
   */
  @SerializedName("data")
  @Expose
  @JsonAdapter(ResponseDataDeserializer.class)
  private Object data;

  @SerializedName("exceptionCause")
  @Expose
  private String exceptionCause;

  /**
   * Bound straight to FutureOrderBaseDataJson with no datatype lookup, unlike data, whose
   * "FutureOrderResponse" payload maps to the same class.
   */
  @SerializedName("foData")
  @Expose
  private FutureOrderBaseDataJson foData;
  @SerializedName("orders")
  @Expose
  private HashMap<String, String> orders;

  /**
   * Holds whatever ResponseDataDeserializer produced: a mapped class, a String, a Number or null.
   * The caller's expected type is taken on trust: a different payload fails with a
   * ClassCastException where it is assigned.
   */
  @SuppressWarnings("unchecked")
  public <T> T getData() {
    return (T) data;
  }

  public String getExceptionCause() {
    return exceptionCause;
  }

  public FutureOrderBaseDataJson getFoData() {
    return foData;
  }

  public HashMap<String, String> getOrders() {
    return orders;
  }

  public ResponseMessageType getType() {
    return type;
  }

  public Long getmCreationDate() {
    return mCreationDate;
  }

  public String getmProtocol() {
    return mProtocol;
  }

  public RequestMessageType getmRequestMessageType() {
    return mRequestMessageType;
  }

  public Integer getmResponseToNumber() {
    return mResponseToNumber;
  }

  public String getmSessionKey() {
    return mSessionKey;
  }

  public String getmUserType() {
    return mUserType;
  }

  /**
   * Stores any object as is; the deserializer's type table is not consulted, so getData returns
   * whatever was set here.
   */
  public void setData(Object data) {
    this.data = data;
  }

  public void setExceptionCause(String exceptionCause) {
    this.exceptionCause = exceptionCause;
  }

  public void setFoData(FutureOrderBaseDataJson foData) {
    this.foData = foData;
  }

  public void setOrders(HashMap<String, String> orders) {
    this.orders = orders;
  }

  public void setType(ResponseMessageType type) {
    this.type = type;
  }

  public void setmCreationDate(Long mCreationDate) {
    this.mCreationDate = mCreationDate;
  }

  public void setmProtocol(String mProtocol) {
    this.mProtocol = mProtocol;
  }

  public void setmRequestMessageType(RequestMessageType mRequestMessageType) {
    this.mRequestMessageType = mRequestMessageType;
  }

  public void setmResponseToNumber(Integer mResponseToNumber) {
    this.mResponseToNumber = mResponseToNumber;
  }

  public void setmSessionKey(String mSessionKey) {
    this.mSessionKey = mSessionKey;
  }

  public void setmUserType(String mUserType) {
    this.mUserType = mUserType;
  }


}
