/*
 * Holds six optional strings describing a driver's car and radio number, set through the nested
 * Builder. hasAnyData reports whether at least one of them holds text.
 */
package pl.valritia.data;

import java.io.Serializable;

import pl.valritia.utils.TextUtils;

public class SubscribedDriver implements Serializable {

    private String brand;

    private String model;

    private String color;

    private String year;

    private String regNumber;

    private String radioNumber;

    /**
     * Returns true as soon as any one of the six strings passes TextUtils.isNotEmpty, checking
     * left to right. For example, with only year set to a non-empty string, the result is true
     * from that single check.
     */
    public boolean hasAnyData() {
        return TextUtils.isNotEmpty(brand) || TextUtils.isNotEmpty(model) || TextUtils.isNotEmpty(color)
                || TextUtils.isNotEmpty(year) || TextUtils.isNotEmpty(regNumber) || TextUtils.isNotEmpty(radioNumber);
    }

    private SubscribedDriver(Builder builder) {
        brand = builder.brand;
        model = builder.model;
        color = builder.color;
        year = builder.year;
        regNumber = builder.regNumber;
        radioNumber = builder.radioNumber;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getModel() {
        return model;
    }

    public String getRadioNumber() {
        return radioNumber;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getYear() {
        return year;
    }

    /**
     * Each method stores one string and returns this for chaining; fields left unset reach the
     * built object as null.
     */
    public static final class Builder {
        private String brand;
        private String model;
        private String color;
        private String year;
        private String regNumber;
        private String radioNumber;

        public SubscribedDriver build() {
            return new SubscribedDriver(this);
        }

        public Builder setBrand(String val) {
            brand = val;
            return this;
        }

        public Builder setColor(String val) {
            color = val;
            return this;
        }

        public Builder setModel(String val) {
            model = val;
            return this;
        }

        public Builder setRadioNumber(String val) {
            radioNumber = val;
            return this;
        }

        public Builder setRegNumber(String val) {
            regNumber = val;
            return this;
        }

        public Builder setYear(String val) {
            year = val;
            return this;
        }
    }
}
