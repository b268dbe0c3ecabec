/*
 * Adds client-side request fields to the base request envelope, such as API key, app version,
 * language, coordinates and order ids. The Expose and SerializedName annotations mark each field
 * for Gson under the JSON key shown. The getters and setters only read and write those fields.
 * Every field is a boxed type, so an unset one stays null.
 */
package pl.valritia.connection.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientRequestMessage extends RequestMessage implements Serializable {
	
	@Expose
	@SerializedName("apiKey")
	private String mApiKey;
	@Expose
	@SerializedName("clientAppVer")
	private String mClientAppVersion;
	@Expose
	@SerializedName("foId")
	private Long mFoId;
	@Expose
	@SerializedName("lang")
	private String mLang;
	/**
	 * Latitude and longitude have separate setters, and nothing here checks that both are set
	 * together.
	 */
	@Expose
	@SerializedName("latitude")
	private Double mLatitude;
	@Expose
	@SerializedName("longitude")
	private Double mLongitude;
	@Expose
	@SerializedName("number")
	private Integer mNumber;
	@Expose
	@SerializedName("orderId")
	private Long mOrderId;
	@Expose
	@SerializedName("pid")
	private String mPid;

	public String getApiKey() {
		return mApiKey;
	}

	public String getClientAppVersion() {
		return mClientAppVersion;
	}

	public Long getFoId() {
		return mFoId;
	}
	
	public String getLang() {
		return mLang;
	}
	
	public Double getLatitude() {
		return mLatitude;
	}

	public Double getLongitude() {
		return mLongitude;
	}

	public Integer getNumber() {
		return mNumber;
	}

	public String getPid() {
		return mPid;
	}

	/**
	 * The order id accessors keep the m prefix in their names, unlike the rest, so callers must
	 * use getmOrderId and setmOrderId.
	 */
	public Long getmOrderId() {
		return mOrderId;
	}

	public void setApiKey(String apiKey) {
		mApiKey = apiKey;
	}

	public void setClientAppVersion(String clientAppVersion) {
		mClientAppVersion = clientAppVersion;
	}

	/**
	 * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
	 * field.
	 */
	public void setFoId(Long mFoId) {
		this.mFoId = mFoId;
	}

	public void setLang(String lang) {
		this.mLang = lang;
	}

	public void setLatitude(Double latitude) {
		this.mLatitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.mLongitude = longitude;
	}

	public void setNumber(Integer number) {
		mNumber = number;
	}

	public void setPid(String pid) {
		mPid = pid;
	}

	public void setmOrderId(Long mOrderId) {
		this.mOrderId = mOrderId;
	}
}
