/*
 * Read-only Gson model of four event names under the keys okEvent, cancelEvent, clickEvent and
 * closeEvent. It has no setters, so the values come only from parsed JSON, and a name missing from
 * the config makes its getter return null.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The analytics events a banner or its button sends, as remote config names them.
 */
public class AnalyticsEventsJson {

    @SerializedName("okEvent")
    @Expose
    private String okEvent;

    @SerializedName("cancelEvent")
    @Expose
    private String cancelEvent;

    @SerializedName("clickEvent")
    @Expose
    private String clickEvent;

    @SerializedName("closeEvent")
    @Expose
    private String closeEvent;

    public String getOkEvent() {
        return okEvent;
    }

    public String getCancelEvent() {
        return cancelEvent;
    }

    public String getClickEvent() {
        return clickEvent;
    }

    public String getCloseEvent() {
        return closeEvent;
    }
}
