package pl.valritia.ui.views.datetimepicker;

/**
 * The hour and minute picked on the wheels; both null when none is picked.
 */
public class DateTimeHolder {
    private Integer hour;
    private Integer min;

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }
}
