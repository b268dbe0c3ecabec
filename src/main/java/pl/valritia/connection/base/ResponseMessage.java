/*
 * Base envelope for incoming messages read by Gson: a response type, protocol, session key, a data
 * payload and an orders map of strings to strings. Only the type has a setter, and deserialization
 * fills the other fields.
 */
package pl.valritia.connection.base;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ResponseMessage implements Serializable {

	/**
	 * Kept as an unparsed JsonElement so it can be read later into whatever class fits the
	 * response type.
	 */
	@Expose
	@SerializedName("data")
	private JsonElement mData;
	@Expose
	@SerializedName("protocol")
	private String mProtocol;
	@Expose
	@SerializedName("sessionKey")
	private String mSessionKey;
	@Expose
	@SerializedName("type")
	private ResponseMessageType mType;
	@Expose
	@SerializedName("orders")
	private HashMap<String, String> orders;

	public JsonElement getData() {
		return mData;
	}

	public HashMap<String, String> getOrders() {
		return orders;
	}

	public String getProtocol() {
		return mProtocol;
	}

	public String getSessionKey() {
		return mSessionKey;
	}

	public ResponseMessageType getType() {
		return mType;
	}

	public void setType(ResponseMessageType type) {
		mType = type;
	}
}
