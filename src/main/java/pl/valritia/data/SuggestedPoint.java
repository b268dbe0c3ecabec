/*
 * Pairs a UserLocation with an optional arrival time and is built only through the nested Builder,
 * since the constructor is private; anything not set on the builder stays null.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Date;

public class SuggestedPoint implements Serializable {

    private UserLocation userLocation;
    /**
     * Null when no driving arrival time was found; SuggestedPickupPoints sorts such points last.
     */
    private Date date;

    private SuggestedPoint(Builder builder) {
        this.userLocation = builder.userLocation;
        this.date = builder.date;
    }

    public Date getDate() {
        return date;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public static final class Builder {

        private Date date;
        private UserLocation userLocation;

        public SuggestedPoint build() {
            return new SuggestedPoint(this);
        }

        public Builder date(Date date) {
            this.date = date;
            return this;
        }

        public Builder userLocation(UserLocation userLocation) {
            this.userLocation = userLocation;
            return this;
        }

    }

}
