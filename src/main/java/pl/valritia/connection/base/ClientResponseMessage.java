/*
 * Extends the base response envelope with client fields that Gson fills from keys such as foData,
 * creationDate, responseToType and userType. Two helpers turn raw values into usable types: the
 * creation timestamp into a Date and the user-type string into a UserManager.UserType. The raw
 * values stay available through plain getters.
 */
package pl.valritia.connection.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import pl.valritia.data.FutureOrderBaseDataJson;
import pl.valritia.mangers.UserManager;

public class ClientResponseMessage extends ResponseMessage implements Serializable {

	@Expose
	@SerializedName("foData")
	private FutureOrderBaseDataJson foData;
	@Expose
	@SerializedName("creationDate")
	private Long mCreationDate;
	@Expose
	@SerializedName("exceptionCause")
	private String mExceptionCause;
	/**
	 * Read from the key responseToType and typed with the request enum, not ResponseMessageType.
	 */
	@Expose
	@SerializedName("responseToType")
	private RequestMessageType mRequestMessageType;
	@Expose
	@SerializedName("responseToNumber")
	private Integer mResponseToNumber;
	@Expose
	@SerializedName("userType")
	private String mUserType;

	/**
	 * Treats creationDate as milliseconds since the epoch, as java.util.Date(long) does, so 0
	 * gives the epoch instant. Returns null instead of throwing when the field was absent.
	 */
	public Date getCreationDateAsDate() {
		return mCreationDate != null ? new Date(mCreationDate) : null;
	}

	/**
	 * Matches case-insensitively: "Business" gives BUSINESS and "MOBILE" gives PRIVATE. Anything
	 * else, including null, falls back to GUEST. The literal is on the left, so a null mUserType
	 * does not throw.
	 */
	public UserManager.UserType getParsedUserType() {
		if("business".equalsIgnoreCase(mUserType)) {
            return UserManager.UserType.BUSINESS;
        } else if("mobile".equalsIgnoreCase(mUserType)) {
            return UserManager.UserType.PRIVATE;
        } else {
            return UserManager.UserType.GUEST;
        }
    }

	public Long getCreationDate() {
		return mCreationDate;
	}

	public String getExceptionCause() {
		return mExceptionCause;
	}

	public FutureOrderBaseDataJson getFoData() {
		return foData;
	}

	public RequestMessageType getRequestMessageType() {
		return mRequestMessageType;
	}

	public Integer getResponseToNumber() {
		return mResponseToNumber;
	}

	public String getUserType() {
		return mUserType;
	}

	public void setCreationDate(Long mCreationDate) {
		this.mCreationDate = mCreationDate;
	}

	public void setExceptionCause(String mExceptionCause) {
		this.mExceptionCause = mExceptionCause;
	}

	public void setFoData(FutureOrderBaseDataJson foData) {
		this.foData = foData;
	}

	public void setRequestMessageType(RequestMessageType mRequestMessageType) {
		this.mRequestMessageType = mRequestMessageType;
	}

	public void setResponseToNumber(Integer mResponseToNumber) {
		this.mResponseToNumber = mResponseToNumber;
	}

	public void setUserType(String mUserType) {
		this.mUserType = mUserType;
	}

}
