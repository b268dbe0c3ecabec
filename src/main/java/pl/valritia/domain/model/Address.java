/*
 * Immutable value object for an address, built through its nested Builder, which collects street,
 * city and building number and copies them into final fields on build(). It is Serializable, and
 * all of its fields are Strings.
 */
package pl.valritia.domain.model;

import java.io.Serializable;

/**
 * A street address. An address without data is emptyAddress(), never null.
 */
public class Address implements Serializable {

    private final String street;
    private final String city;
    private final String buildingNumber;

    /**
     * Private, so Builder.build() is the only way to create an instance; the fields are copied
     * here, so later builder changes do not affect this address.
     */
    private Address(Builder builder) {
        street = builder.street;
        city = builder.city;
        buildingNumber = builder.buildingNumber;
    }

    /**
     * Builds a new instance each call with all three fields left null, so every getter of the
     * result returns null.
     */
    public static Address emptyAddress() {
        return new Builder().build();
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public static final class Builder {
        private String street;
        private String city;
        private String buildingNumber;

        public Builder street(String val) {
            street = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder buildingNumber(String val) {
            buildingNumber = val;
            return this;
        }

        /**
         * Values not set stay null. The same builder can be changed and built again to get a
         * second, independent Address.
         */
        public Address build() {
            return new Address(this);
        }
    }
}
