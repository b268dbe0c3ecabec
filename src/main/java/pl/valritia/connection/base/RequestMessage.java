/*
 * Base envelope for outgoing messages: a type, a protocol string, a session key and a data
 * payload, each marked for Gson under its JSON key. Gson writes a subclass's own fields into the
 * same JSON object.
 */
package pl.valritia.connection.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMessage implements Serializable {

	/**
	 * Declared as Object, so when written Gson serializes it by its runtime class.
	 */
	@Expose
	@SerializedName("data")
	private Object mData;
	@Expose
	@SerializedName("protocol")
	private String mProtocol;
	@Expose
	@SerializedName("sessionKey")
	private String mSessionKey;
	@Expose
	@SerializedName("type")
	private RequestMessageType mType;
	
	public Object getData() {
		return mData;
	}
	public String getProtocol() {
		return mProtocol;
	}
	public String getSessionKey() {
		return mSessionKey;
	}
	public RequestMessageType getType() {
		return mType;
	}
	public void setData(Object data) {
		mData = data;
	}
	public void setProtocol(String protocol) {
		mProtocol = protocol;
	}
	public void setSessionKey(String sessionKey) {
		mSessionKey = sessionKey;
	}
	public void setType(RequestMessageType type) {
		mType = type;
	}
}
