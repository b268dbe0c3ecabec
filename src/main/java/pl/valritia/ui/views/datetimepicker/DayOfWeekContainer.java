package pl.valritia.ui.views.datetimepicker;

import java.util.Date;

/**
 * One row of the day wheel: its label and the day it stands for (null for "now"). The wheel shows
 * the label.
 */
public class DayOfWeekContainer {
    private String name;
    private Date date;

    public DayOfWeekContainer(String name, Date date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return name;
    }
}
