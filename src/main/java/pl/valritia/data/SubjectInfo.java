/*
 * Immutable, Serializable view of a charity subject. The nested Builder collects five strings in
 * any order, and build() hands itself to the private constructor, which copies each into a final
 * field. Unlike SubjectInfoJson, it carries codeName.
 */
package pl.valritia.data;

import java.io.Serializable;

/**
 * A charity subject the passenger can support, under its code name.
 */
public class SubjectInfo implements Serializable {

    private final String codeName;
    private final String name;
    private final String description;
    private final String imgUrl;
    private final String url;

    /**
     * Reads the builder's fields once, so later builder calls do not change this object.
     */
    private SubjectInfo(Builder builder) {
        codeName = builder.codeName;
        name = builder.name;
        description = builder.description;
        imgUrl = builder.imgUrl;
        url = builder.url;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * One Builder can make several objects. Each build() snapshots the current values, and any
     * value never set stays null.
     */
    public static final class Builder {
        private String codeName;
        private String name;
        private String description;
        private String imgUrl;
        private String url;

        public Builder codeName(String val) {
            codeName = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder imgUrl(String val) {
            imgUrl = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        /**
         * No field is required, and nothing is validated before construction.
         */
        public SubjectInfo build() {
            return new SubjectInfo(this);
        }
    }
}
