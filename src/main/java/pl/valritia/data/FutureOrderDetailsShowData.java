/*
 * Serializable pair of an optional Integer label and an optional Calendar; each constructor sets
 * one or both, and anything it does not set stays null for good, since there are no setters.
 */
package pl.valritia.data;

import java.io.Serializable;
import java.util.Calendar;

public class FutureOrderDetailsShowData implements Serializable {

    private Integer label;
    private Calendar calendar;

    public FutureOrderDetailsShowData(Integer label) {
        this.label = label;
    }

    public FutureOrderDetailsShowData(Calendar calendar) {
        this.calendar = calendar;
    }

    public FutureOrderDetailsShowData(Integer label, Calendar calendar) {
        this.label = label;
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Integer getLabel() {
        return label;
    }
}
