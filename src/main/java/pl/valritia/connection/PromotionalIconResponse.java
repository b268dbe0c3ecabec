/*
 * Holds the promotional icons map parsed from an S5 response message. handleContent deserializes
 * that message's data with the base Gson into Icons, reading the JSON key
 * promotionalIconAndDriverIds. Messages of any other type leave nothing stored. getPromotionalIcon
 * then returns the parsed holder, or an empty one when nothing was parsed.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PromotionalIcon;

public class PromotionalIconResponse extends BaseResponse {

    /**
     * Stays null until an S5 message is handled.
     */
    private Icons mIcons;

    public class Icons {

        @Expose
        @SerializedName("promotionalIconAndDriverIds")
        private HashMap<String, PromotionalIcon> mPromotionalIcons;

        public HashMap<String, PromotionalIcon> getPromotionalIcons() {
            return mPromotionalIcons;
        }
    }

    public PromotionalIconResponse(Exception exception) {
        super(exception);
    }

    public PromotionalIconResponse(Integer httpStatus, String httpReason,
                                   Header[] headers, InputStream content) {
        super(httpStatus, httpReason, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        switch (message.getType()) {
            case S5:
                parsePromotionalIconData(message.getData());
                break;
        }
    }

    private void parsePromotionalIconData(JsonElement data) {
        mIcons = getGson().fromJson(data, Icons.class);
    }

    /**
     * When nothing was parsed, this returns a new Icons on each call. Callers get a non-null
     * holder, but its getPromotionalIcons() returns null, so they must still null-check the map.
     */
    public Icons getPromotionalIcon() {
        if(mIcons == null) {
            return new Icons();
        }
        return mIcons;
    }

}
