/*
 * Immutable model of an animated advert, assembled through a Builder from raw strings and boxed
 * numbers. The constructor parses the from and to strings into Calendars and fills defaults for a
 * missing maxFull and availability list. An absent or unparseable date becomes null instead of
 * throwing, so callers must handle a null bound on either side.
 */
package pl.valritia.data;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.valritia.mangers.UserManager;
import pl.valritia.utils.DateUtils;

public class AnimatedAdvert {

    private final String url;
    private final Calendar from;
    private final Calendar to;
    private final Integer max;
    private final int maxFull;
    private final String urlFull;
    private final List<UserManager.UserType> availability;

    private AnimatedAdvert(Builder builder) {
        this.url = builder.url;
        this.from = getDate(builder.from);
        this.to = getDate(builder.to);
        // max stays boxed and may be null, while maxFull is unboxed. A builder that never called
        // maxFull gives getMaxFull() == 0.
        this.max = builder.max;
        this.maxFull = (builder.maxFull != null) ? builder.maxFull : 0;
        this.urlFull = builder.urlFull;
        // A null list becomes an empty ArrayList, so getAvailability never returns null. A
        // non-null list is kept by reference, so later changes to it show through.
        this.availability = (builder.availability != null) ? builder.availability : new ArrayList<>();
    }

    /**
     * Parses with DateUtils.DATE_FORMATTER_WITH_SEC and wraps the resulting instant in a Calendar
     * in the default time zone. A ParseException is swallowed and gives null, the same as a null
     * input.
     */
    private Calendar getDate(String dateStr) {
        if(dateStr != null) {
            try {
                Date date = DateUtils.DATE_FORMATTER_WITH_SEC.parse(dateStr);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                return c;
            } catch (ParseException e) {
                return null;
            }
        } else {
            return null;
        }
    }
    

    public List<UserManager.UserType> getAvailability() {
        return availability;
    }

    public Calendar getFrom() {
        return from;
    }

    public Integer getMax() {
        return max;
    }

    public int getMaxFull() {
        return maxFull;
    }

    public Calendar getTo() {
        return to;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlFull() {
        return urlFull;
    }


    /**
     * Collects raw values, with dates still as strings. Nothing is parsed or defaulted until build
     * passes the builder to the private constructor.
     */
    public static final class Builder {
        private String url;
        private String from;
        private String to;
        private Integer max;
        private Integer maxFull;
        private String urlFull;
        private List<UserManager.UserType> availability;

        public Builder() {
        }

        public AnimatedAdvert build() {
            return new AnimatedAdvert(this);
        }

        public Builder availability(List<UserManager.UserType> val) {
            availability = val;
            return this;
        }

        public Builder from(String val) {
            from = val;
            return this;
        }

        public Builder max(Integer val) {
            max = val;
            return this;
        }

        public Builder maxFull(Integer val) {
            maxFull = val;
            return this;
        }

        public Builder to(String val) {
            to = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder urlFull(String val) {
            urlFull = val;
            return this;
        }
    }
}
