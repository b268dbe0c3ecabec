/*
 * Immutable description of one payment option: an icon and a button icon resource id, a label
 * resource id, a name and a PaymentMode. Its Builder assembles it, and build() copies the
 * builder's current values into a new instance. Builder ints left unset stay 0 and references stay
 * null.
 */
package pl.valritia.data;

public class PaymentDescription {
    private final int icon;
    private final int iconOnButton;
    private final int label;
    private final String name;
    private final PaymentData.PaymentMode paymentMode;

    private PaymentDescription(Builder builder) {
        label = builder.label;
        name = builder.name;
        icon = builder.icon;
        iconOnButton = builder.iconOnButton;
        paymentMode = builder.paymentMode;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * A button icon of 0, the builder default when iconOnButton was never called, falls back to
     * the main icon.
     */
    public int getIconOnButton() {
        return iconOnButton == 0 ? icon : iconOnButton;
    }

    public int getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public PaymentData.PaymentMode getPaymentMode() {
        return paymentMode;
    }

    /**
     * Each setter returns the builder for chaining, and every build() call makes a separate
     * instance.
     */
    public static final class Builder {
        private int label;
        private String name;
        private int icon;
        private int iconOnButton;
        private PaymentData.PaymentMode paymentMode;

        public PaymentDescription build() {
            return new PaymentDescription(this);
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder iconOnButton(int iconOnButton) {
            this.iconOnButton = iconOnButton;
            return this;
        }

        public Builder label(int label) {
            this.label = label;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder paymentMode(PaymentData.PaymentMode paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }
    }
}
