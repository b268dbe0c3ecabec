/*
 * Holds four analytics event names, for click, ok, cancel and close, built through the nested
 * Builder. Any name left unset stays null. The fields are final, so a built instance cannot
 * change.
 */
package pl.valritia.data;

public class AnalyticsEvents {
    private final String clickEvent;
    private final String okEvent;
    private final String cancelEvent;
    private final String closeEvent;

    private AnalyticsEvents(String clickEvent, String okEvent, String cancelEvent, String closeEvent) {
        this.clickEvent = clickEvent;
        this.okEvent = okEvent;
        this.cancelEvent = cancelEvent;
        this.closeEvent = closeEvent;
    }

    /**
     * Copies the builder's current values through the private four-argument constructor. Later
     * builder calls therefore do not affect an instance already built.
     */
    public AnalyticsEvents(Builder builder) {
        this(builder.clickEvent, builder.okEvent, builder.cancelEvent, builder.closeEvent);
    }

    public static final class Builder {
        private String clickEvent;
        private String okEvent;
        private String cancelEvent;
        private String closeEvent;

        public Builder() {
        }

        /**
         * Each call makes a new instance, so one builder can produce several objects with
         * different settings between calls.
         */
        public AnalyticsEvents build() {
            return new AnalyticsEvents(this);
        }

        public Builder cancelEvent(String val) {
            cancelEvent = val;
            return this;
        }

        public Builder clickEvent(String val) {
            clickEvent = val;
            return this;
        }

        public Builder closeEvent(String val) {
            closeEvent = val;
            return this;
        }

        public Builder okEvent(String val) {
            okEvent = val;
            return this;
        }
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

    public String getOkEvent() {
        return okEvent;
    }
}
