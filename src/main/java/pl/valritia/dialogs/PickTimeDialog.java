/*
 * Builds a dialog where the user picks a day, an hour and a minute in 5-minute steps, limited to
 * the window from now plus a minimum number of minutes to now plus a maximum number of hours.
 * confViews computes both bounds, fills the day list and wires listeners so that turning the day
 * wheel rebuilds the hour wheel and turning the hour wheel rebuilds the minute wheel. The first
 * day trims hours and minutes from below, the last day trims them from above, and middle days show
 * full ranges. Each rebuild tries to keep the values selected before it. The left and right
 * buttons report to a PickTimeDialogListener, the right one with the selected Calendar, and then
 * dismiss the dialog.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import pl.valritia.R;
import pl.valritia.utils.CustomFontHelper;
import pl.valritia.utils.DateUtils;
import pl.valritia.ui.views.datetimepicker.DateTimeHolder;
import pl.valritia.ui.views.datetimepicker.DayOfWeekContainer;
import pl.valritia.ui.views.datetimepicker.NumberContainer;
import pl.melraro.dialogview.DialogView;

import timber.log.Timber;

/**
 * Dialog with three wheels (day, hour, minute) that only offers times between now plus
 * minMinutesFromNow and now plus maxHoursFromNow. Day index 0 is the day of the lower bound (today,
 * or tomorrow late in the evening) and the last index is the day of the upper bound.
 */
public class PickTimeDialog extends DialogView {

    /**
     * Highest minute on the wheel; with the 5-minute step the full minute wheel holds 0, 5, ...
     * 55, which is 12 slots.
     */
    private static final int MAX_MINUTES = 55;
    /**
     * Step between minute slots; the earliest allowed minute is rounded up to a multiple of it.
     */
    private static final int MINUTES_DELTA = 5;
    /**
     * When set, the left button shows the cancel text instead of its default.
     */
    private final boolean isFutureFragment;
    private WheelView dayOfWeek;
    private WheelView minutes;
    private WheelView hour;
    private TextView mLeftOptionView;
    private TextView mRightOptionView;
    private PickTimeDialogListener mOptionsDialogListener;
    /**
     * Both adapters are replaced, not changed in place, on every rebuild; their regular flag tells
     * whether they hold the full ranges.
     */
    private TimeNumericAdapter hourAdapter;
    private TimeNumericAdapter minAdapter;
    /**
     * Entries in wheel order: index 0 is the first allowed day and the last index is the day of
     * maxPossibleDay.
     */
    private List<DayOfWeekContainer> daysArray;
    /**
     * The constructor always overwrites these defaults, so a Builder that never sets foMinMinutes
     * or foMaxHours passes 0.
     */
    private int minMinutesFromNow = 60;
    private int maxHoursFromNow = 168;
    /**
     * Hour of the day in which the earliest allowed time falls, before its minutes are rounded.
     */
    private int minHour;
    /**
     * Upper bound, now plus maxHoursFromNow; its hour and minute cap the last day's wheels.
     */
    private Calendar maxPossibleDay = null;
    /**
     * Lower bound, now plus minMinutesFromNow; its minute, rounded up, is where the first day's
     * minute wheel starts.
     */
    private Calendar minPossibleDate = null;

    /**
     * Shared by both buttons and dispatched on view id; any other id is ignored.
     */
    private View.OnClickListener mOnClickListener = view -> {
        switch (view.getId()) {
            case R.id.dialogButtonLeft:
                onOptionLeftSelected();
                break;
            case R.id.dialogButtonRight:
                onOptionRightSelected();
                break;
            default:
                break;
        }
    };

    /**
     * confViews uses the views assigned in findViews, so they must be set by the time the
     * superclass constructor returns.
     */
    private PickTimeDialog(Context context,
                           Calendar calendar,
                           boolean isFutureFragment,
                           int foMinMinutes,
                           int foMaxHours) {
        super(context);
        this.isFutureFragment = isFutureFragment;
        minMinutesFromNow = foMinMinutes;
        maxHoursFromNow = foMaxHours;
        confViews(calendar);
    }

    private PickTimeDialog(Builder builder) {
        this(builder.context, builder.calendar, builder.isFutureFragment, builder.foMinMinutes, builder.foMaxHours);
    }

    @Override
    protected void findViews() {
        mLeftOptionView = findViewById(R.id.dialogButtonLeft);
        mRightOptionView = findViewById(R.id.dialogButtonRight);
        dayOfWeek = findViewById(R.id.day_of_week);
        minutes = findViewById(R.id.minutes);
        hour = findViewById(R.id.hour);
    }

    /**
     * Returns a fresh Calendar on each call, so each bound and the reference time are read
     * separately, moments apart.
     */
    private Calendar getNow() {
        return Calendar.getInstance();
    }

    private void confViews(Calendar cal) {
        // Not cancelable, so the dialog is meant to close through the button handlers, which
        // dismiss it.
        setCancelable(false);
        // Both bounds must be computed before initDaysOfWeeks, which reads them.
        maxPossibleDay = getNow();
        maxPossibleDay.add(Calendar.HOUR_OF_DAY, maxHoursFromNow);
        minPossibleDate = getNow();
        minPossibleDate.add(Calendar.MINUTE, minMinutesFromNow);
        initDaysOfWeeks();

        if (isFutureFragment)
            mLeftOptionView.setText(R.string.dialog_choose_payment_cancel);

        mLeftOptionView.setOnClickListener(mOnClickListener);
        mRightOptionView.setOnClickListener(mOnClickListener);

        // Captured once and handed to the listeners; the first-day limits come from minHour and
        // minPossibleDate, which are also fixed here, so they do not move while the dialog stays
        // open.
        Calendar now = getNow();

        minHour = getMinHour(now);

        // Changing the day rebuilds the hour wheel and, from there, the minute wheel.
        OnWheelChangedListener daysListener = (wheel, oldValue, newValue) -> updateHours(now);
        DayOfWeekContainer[] daysInWeek = new DayOfWeekContainer[daysArray.size()];
        daysArray.toArray(daysInWeek);
        dayOfWeek.setViewAdapter(new DaysOfWeekArrayAdapter(getContext(), daysInWeek));
        dayOfWeek.setCurrentItem(0);
        dayOfWeek.addChangingListener(daysListener);
        dayOfWeek.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);

        // Changing the hour rebuilds the minute wheel, because the first and last hours can offer
        // fewer minutes.
        OnWheelChangedListener minutesChangeListener = (wheel, oldValue, newValue) -> updateMinutes(now);
        hour.addChangingListener(minutesChangeListener);

        // Fill the hour and minute wheels for day 0 before any preselection, since setDate looks
        // values up in these adapters.
        updateHours(now);
        updateMinutes(now);
        hour.setCurrentItem(0);

        // Preselects the given time where it matches a day, hour and minute slot; a null calendar
        // keeps the earliest time.
        setDate(cal);

        // Registered last, so these descriptions change only on selections made after the initial
        // setup.
        setContentDescriptions();
    }

    /**
     * Keeps each wheel's accessibility description equal to its selected item: the day name or the
     * number.
     */
    private void setContentDescriptions() {
        dayOfWeek.addChangingListener((wheel, oldValue, newValue) -> dayOfWeek.setContentDescription(String.valueOf(daysArray.get(newValue)
                .getName())));
        hour.addChangingListener((wheel, oldValue, newValue) -> hour.setContentDescription(String.valueOf(hourAdapter.getValue(newValue).getValue())));
        minutes.addChangingListener((wheel, oldValue, newValue) -> minutes.setContentDescription(String.valueOf(minAdapter.getValue(newValue).getValue())));

    }

    /**
     * The first day starts at the earliest allowed hour, the last day ends at the hour of the
     * upper bound, and every other day gets a full 0..23 range.
     */
    private void updateHours(Calendar now) {
        if (dayOfWeek.getCurrentItem() == 0) {
            Integer foreHour = currentHour();
            hourAdapter = new TimeNumericAdapter(getContext(), getItems(getStartHour(now), 23, 1));
            hour.setViewAdapter(hourAdapter);
            if (!setHour(foreHour))
                hour.setCurrentItem(0);
            initAdaptersWhenFirstDay(now);
        } else if (dayOfWeek.getCurrentItem() == daysArray.size() - 1)
            initHoursWhenLastDay();
        else
            initRegularAdapters();
    }

    private int getStartHour(Calendar now) {
        // If the earliest minute rounds up past 55, the current hour has no slot left. Example:
        // 14:57 rounds to 60, so 14:00 plus the correction starts the wheel at hour 15, and 23:57
        // starts it at 0 of the next day.
        int hourCorrection = getCurrentMinutesItem(MINUTES_DELTA) * MINUTES_DELTA > MAX_MINUTES ? 1 : 0;
        return (minHour + hourCorrection) % 24;
    }

    /**
     * Matches the day by day of year alone, then selects the hour and minute only if those values
     * exist in the current adapters; for example 14:07 leaves the minute wheel as it is, since
     * only multiples of 5 are offered. If no day matches, the day wheel keeps its selection.
     */
    private void setDate(Calendar cal) {
        if (cal == null)
            return;

        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        for (int i = 0; i < daysArray.size(); i++) {

            Calendar tmp = Calendar.getInstance();
            tmp.setTime(daysArray.get(i).getDate());

            if (tmp.get(Calendar.DAY_OF_YEAR) == dayOfYear) {
                dayOfWeek.setCurrentItem(i);
                break;
            }
        }

        setHour(hour);
        setMinutes(min);
    }

    /**
     * Searches by value rather than index, because the hour wheel may start at any hour; returns
     * false for null or for a value the adapter lacks, leaving the fallback to the caller.
     */
    private boolean setHour(Integer foreHour) {
        if (foreHour != null)
            for (int i = 0; i < hourAdapter.items.length; i++) {
                NumberContainer hourItem = hourAdapter.getValue(i);
                if (hourItem != null && hourItem.getValue() == foreHour) {
                    hour.setCurrentItem(i);
                    return true;
                }
            }
        return false;
    }

    /**
     * Same search for the minute wheel; values off the 5-minute grid never match.
     */
    private boolean setMinutes(Integer foreMinutes) {
        if (foreMinutes != null)
            for (int i = 0; i < minAdapter.items.length; i++) {
                NumberContainer minuteItem = minAdapter.getValue(i);
                if (minuteItem != null && foreMinutes.equals(minuteItem.getValue())) {
                    minutes.setCurrentItem(i);
                    return true;
                }
            }
        return false;
    }

    /**
     * Holds today, then tomorrow, then each following day up to and including the day of
     * maxPossibleDay. Example: 168 hours gives today, tomorrow and six more days, 8 entries. Today
     * is left out when the earliest allowed time, rounded up to the minute step, falls on the next
     * day, so that tomorrow is the first day.
     */
    private void initDaysOfWeeks() {
        daysArray = new ArrayList<>();
        // Round the earliest time up to its minute slot; a value of 60 rolls into the next hour
        // through Calendar's lenient set, so 23:57 becomes 00:00 of the next day and today is left
        // out.
        Calendar firstSlot = (Calendar) minPossibleDate.clone();
        firstSlot.set(Calendar.MINUTE, getCurrentMinutesItem(MINUTES_DELTA) * MINUTES_DELTA);
        if (firstSlot.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
            daysArray.add(new DayOfWeekContainer(getResources().getString(R.string.today), Calendar.getInstance().getTime()));
        // Tomorrow is always listed, even when maxPossibleDay falls earlier.
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        daysArray.add(new DayOfWeekContainer(getResources().getString(R.string.tomorrow), tomorrowCalendar.getTime()));

        // Starts at tomorrow and moves one day ahead before each entry, so the loop adds the day
        // after tomorrow through the day of maxPossibleDay.
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.add(Calendar.DAY_OF_YEAR, 1);

        // compare year as well so the range still works across the turn of the year
        while (tmpCal.get(Calendar.YEAR) < maxPossibleDay.get(Calendar.YEAR)
                || (tmpCal.get(Calendar.YEAR) == maxPossibleDay.get(Calendar.YEAR)
                && tmpCal.get(Calendar.DAY_OF_YEAR) < maxPossibleDay.get(Calendar.DAY_OF_YEAR))) {
            tmpCal.add(Calendar.DAY_OF_YEAR, 1);
            daysArray.add(new DayOfWeekContainer(DateUtils.getDayOfWeekName(tmpCal.get(Calendar.DAY_OF_WEEK), getResources()), tmpCal.getTime()));
        }
    }

    /**
     * Hour of now plus the minimum offset; for example 13:42 with 60 minutes gives 14.
     */
    private int getMinHour(Calendar now) {
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.setTime(now.getTime());
        tmpCal.add(Calendar.MINUTE, minMinutesFromNow);
        return tmpCal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Index of the first minute slot at or after the lower bound's minute, found by rounding the
     * division up: 42 gives 8 plus 1 = 9 (45 minutes), 40 gives 8, and 57 gives 12, which is 60
     * and lies past the last slot.
     */
    private int getCurrentMinutesItem(int minutesStep) {
        int min = minPossibleDate.get(Calendar.MINUTE);
        int additionElement = min % minutesStep > 0 ? 1 : 0;
        return (min / minutesStep) + additionElement;
    }


    @Override
    protected void inflate() {
        inflate(R.layout.dialog_pick_time);
    }

    /**
     * Queued with post so the listener is called and the dialog dismissed after the current click
     * handling; with no listener it only dismisses.
     */
    protected void onOptionLeftSelected() {
        Timber.v("onOptionLeftSelected()");
        post(() -> {
            if (mOptionsDialogListener != null) {
                mOptionsDialogListener.onOptionLeftSelected();
            }
            dismiss();
        });
    }

    /**
     * Same order as the left button, but the listener receives the time read from the wheels
     * before dismissal.
     */
    protected void onOptionRightSelected() {
        Timber.v("onOptionRightSelected()");
        post(() -> {
            if (mOptionsDialogListener != null) {
                mOptionsDialogListener.onOptionRightSelected(getSelectedDateTime());
            }
            dismiss();
        });
    }

    /**
     * Combines the chosen day's date with the chosen hour and minute and zero seconds; if any
     * wheel index has no item, the current time is returned as is.
     */
    private Calendar getSelectedDateTime() {
        Calendar cal = Calendar.getInstance();

        DayOfWeekContainer selectedDay = daysArray.get(dayOfWeek.getCurrentItem());
        NumberContainer selectedHour = hourAdapter.getValue(hour.getCurrentItem());
        NumberContainer selectedMinutes = minAdapter.getValue(minutes.getCurrentItem());
        if (selectedHour != null && selectedMinutes != null && selectedDay != null) {
            cal.setTime(selectedDay.getDate());
            cal.set(Calendar.HOUR_OF_DAY, selectedHour.getValue());
            cal.set(Calendar.MINUTE, selectedMinutes.getValue());
            cal.set(Calendar.SECOND, 0);
        }

        return cal;
    }

    /**
     * Called after construction, this replaces the cancel text that confViews sets for
     * future-fragment dialogs.
     */
    public void setLeftButtonText(int resId) {
        mLeftOptionView.setText(resId);
    }

    public void setLeftButtonText(String text) {
        mLeftOptionView.setText(text);
    }

    public void setRightButtonText(int resId) {
        mRightOptionView.setText(resId);
    }

    public void setRightButtonText(String text) {
        mRightOptionView.setText(text);
    }

    public void setOptionsDialogListener(PickTimeDialogListener optionsDialogListener) {
        mOptionsDialogListener = optionsDialogListener;
    }

    /**
     * Called when the hour wheel changes; picks the minute rule for the first, last or a middle
     * day, and the first-day rule wins when one day is both.
     */
    void updateMinutes(Calendar now) {
        if (dayOfWeek.getCurrentItem() == 0)
            initAdaptersWhenFirstDay(now);
        else if (dayOfWeek.getCurrentItem() == daysArray.size() - 1)
            initAdaptersWhenLastDay();
        else
            initRegularAdapters();

    }

    private void initRegularAdapters() {
        // Skip the rebuild while both wheels already hold the full ranges, so moving between
        // middle days keeps the selection untouched.
        if (!shouldInitRegularWheels())
            return;
        // Read the selected values before the adapters are replaced, since afterwards the indexes
        // would point into the new lists.
        DateTimeHolder dateTimeHolder = currentDateTime();
        minAdapter = new TimeNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA), true);
        hourAdapter = new TimeNumericAdapter(getContext(), getItems(0, 23, 1), true);
        hour.setViewAdapter(hourAdapter);
        minutes.setViewAdapter(minAdapter);
        hour.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        minutes.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        // The full ranges contain every hour and minute slot the other adapters offer, so a
        // previous selection is always found again; with none, nothing is selected here.
        setMinutes(dateTimeHolder.getMin());
        setHour(dateTimeHolder.getHour());


    }

    /**
     * True unless both adapters exist and both were built as full ranges; first- and last-day
     * adapters are built without the flag, so leaving those days forces a rebuild.
     */
    private boolean shouldInitRegularWheels() {
        return !(minAdapter != null && hourAdapter != null && minAdapter.isRegular() && hourAdapter.isRegular());
    }

    /**
     * Both values are set together or both stay null, so the holder never carries an hour without
     * a minute.
     */
    private DateTimeHolder currentDateTime() {
        Integer selectedHourValue = null;
        Integer selectedMinValue = null;
        if (hourAdapter != null && minAdapter != null) {
            NumberContainer selectedHour = hourAdapter.getValue(hour.getCurrentItem());
            NumberContainer selectedMin = minAdapter.getValue(minutes.getCurrentItem());
            if (selectedHour != null && selectedMin != null) {
                selectedHourValue = selectedHour.getValue();
                selectedMinValue = selectedMin.getValue();
            }
        }
        DateTimeHolder previousSelectedDate = new DateTimeHolder();
        previousSelectedDate.setHour(selectedHourValue);
        previousSelectedDate.setMin(selectedMinValue);
        return previousSelectedDate;
    }

    /**
     * Null when there is no hour adapter yet or its current index has no item.
     */
    private Integer currentHour() {
        Integer selectedHourValue = null;
        if (hourAdapter != null) {
            NumberContainer selectedHour = hourAdapter.getValue(hour.getCurrentItem());
            if (selectedHour != null) {
                selectedHourValue = selectedHour.getValue();
            }
        }
        return selectedHourValue;
    }

    private Integer currentMinutes() {
        Integer selectedMinValue = null;
        if (minAdapter != null) {
            NumberContainer selectedMin = minAdapter.getValue(minutes.getCurrentItem());
            if (selectedMin != null) {
                selectedMinValue = selectedMin.getValue();
            }
        }
        return selectedMinValue;
    }

    /**
     * Example with the lower bound at 14:42: the rounded minute is 45, so the first hour, 14,
     * offers 45, 50 and 55 while later hours offer 0 to 55. At 14:57 the rounded minute is 60, the
     * hour wheel already starts at 15, and every hour gets the full range.
     */
    private void initAdaptersWhenFirstDay(Calendar now) {
        int currentMinute = getCurrentMinutesItem(MINUTES_DELTA) * MINUTES_DELTA;
        Integer foreMinutes = currentMinutes();
        if (currentMinute > MAX_MINUTES) {
            minAdapter = new TimeNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
            minutes.setViewAdapter(minAdapter);
        } else if (hour.getCurrentItem() == 0) {
            minAdapter = new TimeNumericAdapter(getContext(), getItems(currentMinute, MAX_MINUTES, MINUTES_DELTA));
            minutes.setViewAdapter(minAdapter);
            minutes.setCurrentItem(0);
        } else {
            minAdapter = new TimeNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
            minutes.setViewAdapter(minAdapter);
        }
        // Keep the old minute if the new list has it, otherwise go to the first slot, which on the
        // first hour is the earliest allowed minute.
        if (!setMinutes(foreMinutes))
            minutes.setCurrentItem(0, true);
    }

    /**
     * The last hour only offers minutes up to the upper bound's minute, rounded down to the grid:
     * a bound of 18:37 gives 0 to 35. If the old minute is gone, the latest slot is selected.
     */
    private void initAdaptersWhenLastDay() {
        Integer foreMinute = currentMinutes();

        if (hour.getCurrentItem() == hourAdapter.getItemsCount() - 1) {
            minAdapter = new TimeNumericAdapter(getContext(), getItems(0, maxPossibleDay.get(Calendar.MINUTE), MINUTES_DELTA));
            minutes.setViewAdapter(minAdapter);
        } else {
            minAdapter = new TimeNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
            minutes.setViewAdapter(minAdapter);
        }

        if (!setMinutes(foreMinute))
            minutes.setCurrentItem(minAdapter.getItemsCount() - 1, true);

    }

    /**
     * Hours run from 0 to the upper bound's hour; without a previous match the wheel goes to that
     * last hour. When the old hour is kept, the minutes are rebuilt here so they reflect whether
     * that hour is the final one.
     */
    private void initHoursWhenLastDay() {
        Integer foreHour = currentHour();
        hourAdapter = new TimeNumericAdapter(getContext(), getItems(0, maxPossibleDay.get(Calendar.HOUR_OF_DAY), 1));
        hour.setViewAdapter(hourAdapter);
        if (!setHour(foreHour))
            hour.setCurrentItem(hourAdapter.getItemsCount() - 1);
        else
            initAdaptersWhenLastDay();
    }

    /**
     * Inclusive range from start to end in steps of increment, e.g. 0, 55, 5 gives 12 items; start
     * above end gives an empty array, and increment must be positive or the loop never ends. Each
     * item gets a two-digit zero-padded format pattern.
     */
    private NumberContainer[] getItems(int start, int end, int increment) {
        List<NumberContainer> items = new ArrayList<>();
        if (start <= end) {
            int current = start;
            while (current <= end) {
                items.add(new NumberContainer(current, "%1$02d"));
                current += increment;
            }
        }
        return items.toArray(new NumberContainer[items.size()]);
    }

    /**
     * Left reports the cancel or secondary action; right reports the time built by
     * getSelectedDateTime.
     */
    public interface PickTimeDialogListener {
        void onOptionLeftSelected();

        void onOptionRightSelected(Calendar selectedTime);
    }

    /**
     * Keeps its own reference to the items so a wheel index can be mapped back to a number; the
     * regular flag marks the full 0 to 23 and 0 to 55 ranges built for middle days.
     */
    private class TimeNumericAdapter extends ArrayWheelAdapter<NumberContainer> {
        private NumberContainer[] items;
        private boolean regular;

        public TimeNumericAdapter(Context context, NumberContainer[] items, boolean regular) {
            this(context, items);
            this.regular = regular;
        }

        public TimeNumericAdapter(Context context, NumberContainer[] items) {
            super(context, items);
            this.items = items;
            setTextSize(getResources().getDimensionPixelSize(R.dimen.font_large));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            CustomFontHelper.setCustomFont(view, getResources().getString(R.string.font_lato_regular), getContext());
        }

        /**
         * Returns null for an index outside the list, which callers treat as no selection.
         */
        public NumberContainer getValue(int index) {
            if (items != null && index >= 0 && index < items.length)
                return items[index];
            return null;
        }

        /**
         * Vertical padding only, with the same amount above and below.
         */
        @Override
        protected void setPadding(TextView textView) {
            final int topPadding = getResources().getDimensionPixelSize(R.dimen.offset_large);
            textView.setPadding(0, topPadding, 0, topPadding);
        }

        public boolean isRegular() {
            return regular;
        }
    }

    /**
     * Right-aligned day names with padding on every side except the left.
     */
    private class DaysOfWeekArrayAdapter extends ArrayWheelAdapter<DayOfWeekContainer> {


        public DaysOfWeekArrayAdapter(Context context, DayOfWeekContainer[] items) {
            super(context, items);
            setTextSize(getResources().getDimensionPixelSize(R.dimen.font_large));
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            CustomFontHelper.setCustomFont(view, getResources().getString(R.string.font_lato_regular), getContext());
        }

        @Override
        protected void setPadding(TextView textView) {
            final int sidePadding = getResources().getDimensionPixelSize(R.dimen.offset_large);
            textView.setPadding(0, sidePadding, sidePadding, sidePadding);
        }

        @Override
        protected int getGravity() {
            return Gravity.RIGHT;
        }
    }

    /**
     * Fields left unset stay 0, false or null: no minimum offset, a 0-hour maximum, the default
     * left button text and no preselected time.
     */
    public static final class Builder {
        private Context context;
        private int foMinMinutes;
        private int foMaxHours;
        private Calendar calendar;
        private boolean isFutureFragment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder foMinMinutes(int minMinutesFromNow) {
            this.foMinMinutes = minMinutesFromNow;
            return this;
        }

        public Builder foMaxHours(int maxHoursFromNow) {
            this.foMaxHours = maxHoursFromNow;
            return this;
        }

        public Builder calendar(Calendar calendar) {
            this.calendar = calendar;
            return this;
        }

        public Builder isFutureFragment(boolean isFutureFragment) {
            this.isFutureFragment = isFutureFragment;
            return this;
        }

        public PickTimeDialog build() {
            return new PickTimeDialog(this);
        }
    }
}
