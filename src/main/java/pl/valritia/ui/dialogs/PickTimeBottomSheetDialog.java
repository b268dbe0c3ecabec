/*
 * Shows a bottom-sheet picker with three wheels (day, hour and minute) for choosing a time between
 * a minimum and a maximum offset from now, with all times in the Polish time zone, and reports the
 * choice to a PickTimeListener. The Builder supplies the bounds and flags. The private constructor
 * inflates the layout, binds the views, and then confViews builds the day list and fills the
 * wheels. When the day or hour wheel moves, updateHours and updateMinutes rebuild the hour and
 * minute adapters for the row that is now selected: the first concrete day, the optional "now"
 * row, the last day or a middle day, keeping the previous value where it is still listed. Every
 * wheel change also refreshes the summary text, and OK turns the three selections into a Calendar,
 * or null for "now".
 */
package pl.valritia.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import pl.valritia.R;
import pl.valritia.databinding.ViewPickTimeBinding;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.datetimepicker.DateTimeHolder;
import pl.valritia.ui.views.datetimepicker.DayOfWeekContainer;
import pl.valritia.ui.views.datetimepicker.NumberContainer;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.TextUtils;

import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;

public class PickTimeBottomSheetDialog extends BottomSheetDialog {

    /**
     * Minutes are offered in steps of 5, so a full minute wheel lists 0, 5, …, 55; MAX_MINUTES is
     * the last of these.
     */
    private static final int MINUTES_DELTA = 5;
    private static final int MAX_MINUTES = 60 - MINUTES_DELTA;

    /**
     * Latest allowed instant (now + maxHoursFromNow); its hour and minute cap the wheels on the
     * last day. It is computed once in confViews, so it does not advance while the dialog stays
     * open.
     */
    private Calendar maxPossibleDay = null;
    /**
     * Earliest allowed instant (now + minMinutesFromNow), also fixed at construction; its minute,
     * rounded up to a step, is where the first concrete day starts.
     */
    private Calendar minPossibleDate = null;
    /**
     * These initial values are always replaced by the Builder's, which stay 0 when its setters are
     * not called.
     */
    private int minMinutesFromNow = 60;
    private int maxHoursFromNow = 168;
    /**
     * When true, index 0 of daysArray is a "now" row built with a null date, and every concrete
     * day moves one index up.
     */
    private boolean includeNow;
    /**
     * Used only when no Calendar is preset: it selects the first concrete day instead of the "now"
     * row.
     */
    private boolean selectFirstDate;
    private WheelView minutes;
    private WheelView hour;
    private WheelView dayOfWeek;
    private PickTimeListener listener;
    private TimeMinutNumericAdapter minAdapter;
    private TimeHourNumericAdapter hourAdapter;
    /**
     * Rows of the day wheel, in the same order as its adapter; the wheel's current item indexes
     * straight into this list.
     */
    private List<DayOfWeekContainer> daysArray;
    private String forNow;
    private String today;
    private ButtonRb okButton;
    private TextView tvDate;
    /**
     * Hour of curr plus minMinutesFromNow, before minute rounding; getStartHour adds one when the
     * rounded minute passes 55.
     */
    private int minHour;
    private TextView tvLabel;
    private View mPickTimeBtnok;
    private View mPickTimeBtncancel;

    private ViewPickTimeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final TimeZone timeZone = TimeZone.getDefault();
        // hasSameRules compares offsets and daylight-saving rules, not zone IDs, so a device zone
        // that behaves like the Polish one gets no warning; otherwise the device zone ID is
        // inserted into the warning text.
        if (!DateUtils.POLISH_TIMEZONE.hasSameRules(timeZone)) {
            final String message = String.format(
                    getContext().getString(R.string.rides_timezone),
                    timeZone.getID()
            );
            new FullScreenAlert.Builder(getContext())
                    .desc(message)
                    .okLabel(R.string.common_ok)
                    .build()
                    .show();
        }

    }

    private void onCancelClicked() {
        if (listener != null) {
            listener.onCancelClicked();
        }
        this.hide();
    }

    /**
     * The selection is read only when a listener is set, and it is null for the "now" row. Both
     * buttons hide rather than dismiss, so the same instance and its wheels can be shown again.
     */
    private void onOkClicked() {
        if (listener != null) {
            Calendar value = getSelectedDateTime();
            listener.onOkClicked(value);
        }
        this.hide();
    }

    /**
     * Takes a string resource id; it works right after build(), because the constructor has
     * already bound okButton.
     */
    public void setOkLabel(int label) {
        okButton.setText(label);
    }

    /**
     * The builder values must be copied before init, because confViews reads minMinutesFromNow,
     * maxHoursFromNow and includeNow.
     */
    private PickTimeBottomSheetDialog(Builder builder) {
        super(builder.context, R.style.SheetDialog);
        minMinutesFromNow = builder.minMinutesFromNow;
        maxHoursFromNow = builder.maxHoursFromNow;
        includeNow = builder.includeNow;
        selectFirstDate = builder.selectFirstDate;
        init(builder.calendar);
    }

    /**
     * bindView must run before confViews, which uses the wheels and the "now" and "today" strings
     * that bindView fills in.
     */
    private void init(Calendar selected) {
        binding = ViewPickTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindView();
        confViews(selected);
    }

    /**
     * true shows the edit-time header, false the planning header.
     */
    public void setEdit(boolean edit) {
        if (edit) {
            tvLabel.setText(R.string.search_address_fo_edittime);
        } else {
            tvLabel.setText(R.string.rides_plan);
        }
    }

    /**
     * Every "now" in this class is taken in the Polish zone, so day boundaries and hours follow
     * that zone rather than the device's.
     */
    private Calendar getNow() {
        return Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
    }

    private void confViews(Calendar selected) {
        // The back key and outside taps do not close the sheet; only OK and Cancel do.
        setCancelable(false);
        maxPossibleDay = getNow();
        maxPossibleDay.add(Calendar.HOUR_OF_DAY, maxHoursFromNow);
        minPossibleDate = getNow();
        minPossibleDate.add(Calendar.MINUTE, minMinutesFromNow);

        // The first concrete day gets the "today" label only while the earliest allowed time,
        // rounded up to the minute step, still falls on the current weekday; otherwise it is the
        // next day.
        Calendar firstSlot = (Calendar) minPossibleDate.clone();
        // For example, minPossibleDate at 23:57 gives item 12, so the minute is set to 60, which a
        // lenient Calendar rolls to 00:00 the next day; equalsDay is then false and the list
        // starts tomorrow.
        firstSlot.set(MINUTE, getCurrentMinutesItem(MINUTES_DELTA) * MINUTES_DELTA);
        boolean equalsDay = firstSlot.get(Calendar.DAY_OF_WEEK) == getNow().get(Calendar.DAY_OF_WEEK);
        initDaysOfWeeks(equalsDay);
        // curr is captured once and shared by every wheel listener below, so the start hour stays
        // tied to the moment the dialog was built.
        final Calendar curr = getNow();

        minHour = getMinHour(curr);

        // Hours are rebuilt before minutes because the minute range depends on which hour item is
        // current (the first hour of the first day, the last hour of the last day).
        OnWheelChangedListener listenerAddress = (wheel, oldValue, newValue) -> {
            updateHours(curr);
            updateMinutes(curr);
        };
        // The adapter needs an array; it keeps the order of daysArray, so a wheel index reads the
        // same row in both.
        DayOfWeekContainer[] dayOfWeekArray = new DayOfWeekContainer[daysArray.size()];
        daysArray.toArray(dayOfWeekArray);
        DaysOfWeekArrayAdapter daysOfWeeks = new DaysOfWeekArrayAdapter(getContext(), dayOfWeekArray);
        dayOfWeek.setViewAdapter(daysOfWeeks);
        dayOfWeek.setCurrentItem(0);
        dayOfWeek.addChangingListener(listenerAddress);
        dayOfWeek.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);

        // Moving the hour changes only which minutes are allowed, so only the minute wheel is
        // rebuilt.
        OnWheelChangedListener hourChangeListener = (wheel, oldValue, newValue) -> {
            updateMinutes(curr);
        };
        hour.addChangingListener(hourChangeListener);
        // Both wheels are filled for day index 0 before setDate moves them to a preset or default
        // position.
        updateHours(curr);
        updateMinutes(curr);
        hour.setCurrentItem(0);
        setDate(selected);

        setContentDescriptions();
        updateTime();
    }

    /**
     * These listeners are added after the rebuilding ones; each refreshes the summary text and
     * sets the new value as the wheel's content description.
     */
    private void setContentDescriptions() {
        dayOfWeek.addChangingListener((wheel, oldValue, newValue) -> {
            updateTime();
            dayOfWeek.setContentDescription(String.valueOf(daysArray.get(newValue).getName()));
        });
        hour.addChangingListener((wheel, oldValue, newValue) -> {
            updateTime();
            hour.setContentDescription(String.valueOf(hourAdapter.getValue(newValue).getValue()));
        });
        minutes.addChangingListener((wheel, oldValue, newValue) -> {
            updateTime();
            minutes.setContentDescription(String.valueOf(minAdapter.getValue(newValue).getValue()));
        });
    }

    /**
     * Combines the chosen row's date with the chosen hour and minute, zeroing seconds and
     * milliseconds. It returns null when the row has no date, when the hour or minute index falls
     * outside its adapter, or when the row's name equals the "now" string.
     */
    private Calendar getSelectedDateTime() {
        DayOfWeekContainer dayOfWeek = daysArray.get(this.dayOfWeek.getCurrentItem());

        NumberContainer hour = hourAdapter.getValue(this.hour.getCurrentItem());
        NumberContainer minutes = minAdapter.getValue(this.minutes.getCurrentItem());
        Calendar selected = null;
        if (dayOfWeek != null && dayOfWeek.getDate() != null) {
            if (hour != null && minutes != null) {
                if (dayOfWeek.getName().equals(getContext().getString(R.string.fo_now))) {
                    return null;
                }

                selected = getNow();
                // The row's Date carries the time of day at which the list was built; the next
                // lines overwrite it, so a row made at 10:37:12 with 18 and 05 selected gives
                // 18:05:00.000 on that day.
                selected.setTime(dayOfWeek.getDate());
                selected.set(HOUR_OF_DAY, hour.getValue());
                selected.set(MINUTE, minutes.getValue());
                selected.set(SECOND, 0);
                selected.set(Calendar.MILLISECOND, 0);
            }
        }
        return selected;
    }

    /**
     * Shows the day name followed by the formatted time, or the day name alone when
     * getSelectedDateTime gives null, as it does for the "now" row.
     */
    private void updateTime() {
        String dayName = daysArray.get(dayOfWeek.getCurrentItem()).toString();
        Calendar date = getSelectedDateTime();
        String updatedDate;
        if (date != null) {
            updatedDate = String.format("%s, %s", dayName, TextUtils.time(date));
            tvDate.setText(updatedDate);
        } else {
            tvDate.setText(dayName);
        }
    }

    /**
     * On the first concrete day the hours run from getStartHour to 23, keeping the previous hour
     * if it is still listed and otherwise taking the first. The "now" row gets one placeholder,
     * and the last day runs from 0 to maxPossibleDay's hour. With a single concrete day and no
     * "now" row, that day is both first and last, and the first-day case wins because it is tested
     * first.
     */
    private void updateHours(Calendar curr) {
        if (isFirstFoDay()) {
            Integer currentHour = currentHour();
            int startHour = getStartHour(curr);
            hourAdapter = new TimeHourNumericAdapter(getContext(), getItems(startHour, 23, 1));
            hour.setViewAdapter(hourAdapter);
            boolean setHour = setHour(currentHour);
            if (!setHour) {
                hour.setCurrentItem(0);
            }
        } else if (dayOfWeek.getCurrentItem() == 0 && includeNow) {
            initAdaptersHourWhenForNow();
        } else if (dayOfWeek.getCurrentItem() == (daysArray.size() - 1)) {
            initHoursWhenLastDay();
        } else {
            initRegularAdapters();
        }
    }

    /**
     * The first dated row is index 0 without the "now" row and index 1 with it.
     */
    private boolean isFirstFoDay() {
        return (dayOfWeek.getCurrentItem() == 0
                && !includeNow)
                || (dayOfWeek.getCurrentItem() == 1
                && includeNow);
    }

    /**
     * Reads the current hour and minute before swapping adapters and selects them again in the
     * full ranges. A missing value, or a minute that is not on a 5-minute step, is not selected.
     */
    private void initRegularAdapters() {
        if (shouldInitRegularWheels()) {
            DateTimeHolder dateTimeHolder = currentDateTime();
            minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA), true);
            hourAdapter = new TimeHourNumericAdapter(getContext(), getItems(0, 23, 1), true);
            hour.setViewAdapter(hourAdapter);
            minutes.setViewAdapter(minAdapter);
            hour.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
            minutes.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
            setMinutes(dateTimeHolder.getMin());
            setHour(dateTimeHolder.getHour());
        }
    }

    /**
     * Full-range adapters are rebuilt only if one is missing or was built for a restricted day.
     * Moving between two middle days therefore keeps both wheels as they are, and the second call,
     * from updateMinutes after updateHours, does nothing.
     */
    private boolean shouldInitRegularWheels() {
        return this.minAdapter == null || hourAdapter == null || !minAdapter.isRegular() || !hourAdapter.isRegular();
    }

    /**
     * Rounding the earliest minute up to a step can pass 55, which moves the first hour forward.
     * For example, 14:57 gives item 12, 12 × 5 = 60 > 55, so the hours start at 15, and 23:57
     * starts them at 0 of the next day.
     */
    private int getStartHour(Calendar curr) {
        int minutesItem = getCurrentMinutesItem(MINUTES_DELTA);
        boolean isMinuteOver = minutesItem * MINUTES_DELTA > MAX_MINUTES;
        return (minHour + (isMinuteOver ? 1 : 0)) % 24;
    }

    /**
     * Selects the row whose date has the same day of year, then looks up the hour and minute in
     * the adapters in place at that moment; a date outside the list leaves the day wheel
     * unchanged. With null, selectFirstDate picks the first concrete day, otherwise includeNow
     * picks the "now" row, and with neither flag the day wheel stays where it is.
     */
    public void setDate(Calendar date) {
        if (date != null) {
            int day = date.get(DAY_OF_YEAR);
            int hour = date.get(HOUR_OF_DAY);
            int minutes = date.get(MINUTE);

            Calendar cal;
            for (int i = 0; i < daysArray.size(); i++) {
                cal = getNow();
                if(daysArray.get(i).getDate() != null) {
                    cal.setTime(daysArray.get(i).getDate());
                    if (cal.get(DAY_OF_YEAR) == day) {
                        dayOfWeek.setCurrentItem(i);
                        break;
                    }
                }
            }
            setHour(hour);
            setMinutes(minutes);

        } else {
            if(selectFirstDate){
                if(includeNow){
                    dayOfWeek.setCurrentItem(1);
                }else{
                    dayOfWeek.setCurrentItem(0);
                }
            }else if (includeNow) {
                dayOfWeek.setCurrentItem(0);
            }
        }
    }


        /**
         * Searches by value, not by index. It moves the wheel and returns true when the hour is
         * found, and returns false for null or an hour not in the current adapter, leaving the
         * fallback to the caller.
         */
        private boolean setHour(Integer currHour) {
            if (currHour != null) {
                for (int i = 0; i < hourAdapter.items.length; i++) {
                    NumberContainer val = hourAdapter.getValue(i);
                    if (val != null && val.getValue() == currHour) {
                        hour.setCurrentItem(i);
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Same lookup for minutes; for example, 17 is never found, because the lists hold only
         * multiples of 5.
         */
        private boolean setMinutes(Integer min) {
            if (min != null) {
                for (int i = 0; i < minAdapter.items.length; i++) {
                    NumberContainer val = minAdapter.getValue(i);
                    if (val != null && min.equals(val.getValue())) {
                        minutes.setCurrentItem(i);
                        return true;
                    }
                }
            }
            return false;
        }


        /**
         * Builds the day list: an optional "now" row with a null date, then today, then
         * maxHoursFromNow / 24 further days. For example, 168 gives 7 more days (8 concrete, 9
         * with "now"), and 30 gives 1 more. When the earliest allowed time falls on the next day,
         * the list starts at that day and ends on the same day as otherwise.
         */
        private void initDaysOfWeeks(boolean onlyToday) {

            daysArray = new ArrayList<>();
            Calendar curer = getNow();
            if (!onlyToday) {
                curer.add(DAY_OF_YEAR, 1);
            }
            if (includeNow) {
                daysArray.add(new DayOfWeekContainer(forNow, null));
            }
            String name = onlyToday ? today : DateUtils.getDayOfWeekName(curer.get(DAY_OF_WEEK), getContext().getResources());
            daysArray.add(new DayOfWeekContainer(name, curer.getTime()));
            // With fewer than 24 hours and a list starting tomorrow, this gives -1 and the loop
            // adds nothing.
            int days = maxHoursFromNow / 24 - (onlyToday ? 0 : 1);
            for (int i = 0; i < days; i++) {
                curer.add(DAY_OF_YEAR, 1);
                daysArray.add(new DayOfWeekContainer(DateUtils.getDayOfWeekName(curer.get(DAY_OF_WEEK), getContext().getResources()), curer.getTime()));
            }
        }

        /**
         * For example, 22:40 plus 60 minutes gives 23; the date may roll over, but only the hour
         * is kept.
         */
        private int getMinHour(Calendar curr) {
            Calendar nowPlusMinFrom = getNow();
            nowPlusMinFrom.setTime(curr.getTime());
            nowPlusMinFrom.add(Calendar.MINUTE, minMinutesFromNow);

            return nowPlusMinFrom.get(HOUR_OF_DAY);

        }

        /**
         * Ceiling of minPossibleDate's minute divided by delta, that is, the first step not before
         * it: 30 gives 6, 31 gives 7, and 57 gives 12, one past the last index, 11.
         */
        private int getCurrentMinutesItem(int delta) {
            int minutes = minPossibleDate.get(MINUTE);
            int plus = minutes % delta > 0 ? 1 : 0;
            return plus + (minutes / delta);
        }


        private void bindView() {

            dayOfWeek = binding.dayOfWeek;
            minutes = binding.minutes;
            hour = binding.hour;

            tvDate = binding.pickTimeTvDate;
            tvLabel = binding.pickTimeTvLabel;
            okButton = binding.pickTimeBtnOk;

            forNow = getContext().getString(R.string.fo_now);
            today = getContext().getString(R.string.today);

            binding.pickTimeBtnCancel.setOnClickListener(view -> onCancelClicked());

            binding.pickTimeBtnOk.setOnClickListener(view -> onOkClicked());

        }

        /**
         * Tests the same four cases as updateHours in the same order, and must run after it so
         * that the hour adapter already fits the current day.
         */
        void updateMinutes(Calendar curr) {
            if (isFirstFoDay()) {
                initAdaptersWhenFirstDay(curr);
            } else if (dayOfWeek.getCurrentItem() == 0 && includeNow) {
                initAdaptersMinWhenForNow();
            } else if (dayOfWeek.getCurrentItem() == (daysArray.size() - 1)) {
                initAdaptersWhenLastDay();
            } else {
                initRegularAdapters();
            }

        }

        /**
         * A single empty entry keeps the minute wheel filled while the "now" row is chosen; that
         * row is built with a null date, so it yields no time.
         */
        private void initAdaptersMinWhenForNow() {
            //set empty adapter when NOW
            NumberContainer e = new NumberContainer();
            minAdapter = new TimeMinutNumericAdapter(getContext(), new NumberContainer[]{e});
            minutes.setViewAdapter(minAdapter);
        }

        /**
         * Hour-wheel counterpart, used by updateHours for the "now" row.
         */
        private void initAdaptersHourWhenForNow() {
            //set empty adapter when NOW
            NumberContainer e = new NumberContainer();
            hourAdapter = new TimeHourNumericAdapter(getContext(), new NumberContainer[]{e});
            hour.setViewAdapter(hourAdapter);
        }

        /**
         * If rounding passed MAX_MINUTES, the start hour was already moved forward and the full
         * range up to MAX_MINUTES applies. Otherwise only the first listed hour starts at the
         * rounded minute. The previous minute is kept if still listed, else the first item is
         * selected.
         */
        private void initAdaptersWhenFirstDay(Calendar curr) {
            int minute = getCurrentMinutesItem(MINUTES_DELTA);
            int startMinutes = minute * MINUTES_DELTA;
            Integer currentMinutes = currentMinutes();
            if (startMinutes > MAX_MINUTES) {
                minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
                minutes.setViewAdapter(minAdapter);

            } else if (hour.getCurrentItem() == 0) {
                // For example, an earliest time of 14:12 gives item 3, so the first hour lists 15,
                // 20, …, 55, and later hours list 0 to 55.
                minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(startMinutes, MAX_MINUTES, MINUTES_DELTA));
                minutes.setViewAdapter(minAdapter);
                minutes.setCurrentItem(0);
            } else {
                minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
                minutes.setViewAdapter(minAdapter);

            }
            if (!setMinutes(currentMinutes)) {
                minutes.setCurrentItem(0, true);
            }
        }

        /**
         * Builds the inclusive range start, start + difference, … up to max, each shown with two
         * digits (5 as 05); (40, 55, 5) gives 40, 45, 50, 55, and a start above max gives an empty
         * array.
         */
        private NumberContainer[] getItems(int startMinutes, int max, int difference) {

            List<NumberContainer> number = new ArrayList<>();
            int curr = startMinutes;
            while (curr <= max) {
                if (curr <= max) {
                    number.add(new NumberContainer(curr, "%1$02d"));
                }
                curr += difference;
            }
            return number.toArray(new NumberContainer[number.size()]);
        }

        private void initAdaptersWhenLastDay() {
            Integer currentMinutes = currentMinutes();
            if (hour.getCurrentItem() == (hourAdapter.getItemsCount() - 1)) {
                // For example, maxPossibleDay at 18:43 lists 0 to 40 for hour 18, and 18:03 lists
                // only 0.
                minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(0, maxPossibleDay.get(MINUTE), MINUTES_DELTA));
                minutes.setViewAdapter(minAdapter);
            } else {
                minAdapter = new TimeMinutNumericAdapter(getContext(), getItems(0, MAX_MINUTES, MINUTES_DELTA));
                minutes.setViewAdapter(minAdapter);
            }
            if (!setMinutes(currentMinutes)) {
                // When the previous minute is not listed, the latest allowed minute is selected.
                minutes.setCurrentItem(minAdapter.getItemsCount() - 1, true);
            }
        }

        /**
         * Keeps the previous hour if it is listed, otherwise selects the last, latest hour. It
         * rebuilds the minutes for the last day itself only when the previous hour was kept.
         */
        private void initHoursWhenLastDay() {
            Integer currentHour = currentHour();
            hourAdapter = new TimeHourNumericAdapter(getContext(), getItems(0, maxPossibleDay.get(HOUR_OF_DAY), 1));
            hour.setViewAdapter(hourAdapter);
            if (!setHour(currentHour)) {
                hour.setCurrentItem(hourAdapter.getItemsCount() - 1);
            } else {
                initAdaptersWhenLastDay();
            }
        }

        /**
         * Reads the value from the adapter still in place, before a new one replaces it; returns
         * null when there is no adapter or the index lies outside it.
         */
        private Integer currentHour() {
            if (hourAdapter != null) {
                NumberContainer value = hourAdapter.getValue(hour.getCurrentItem());
                if (value != null) {
                    return value.getValue();
                }
            }
            return null;

        }

        private Integer currentMinutes() {
            if (minAdapter != null) {
                NumberContainer value = minAdapter.getValue(minutes.getCurrentItem());
                if (value != null) {
                    return value.getValue();
                }
            }
            return null;

        }


        /**
         * Fills both values only when both wheels have one; otherwise both stay null, and
         * initRegularAdapters selects neither.
         */
        private DateTimeHolder currentDateTime() {
            Integer hour = null;
            Integer min = null;
            if (hourAdapter != null && minAdapter != null) {
                NumberContainer value = hourAdapter.getValue(this.hour.getCurrentItem());
                NumberContainer valueMin = minAdapter.getValue(minutes.getCurrentItem());
                if (value != null && valueMin != null) {
                    hour = value.getValue();
                    min = valueMin.getValue();
                }
            }
            DateTimeHolder holder = new DateTimeHolder();
            holder.setHour(hour);
            holder.setMin(min);
            return holder;
        }

        public void setListener(PickTimeListener listener) {
            this.listener = listener;
        }

        /**
         * onOkClicked receives a Polish-zone Calendar, or null for "now"; onCancelClicked is
         * called before the dialog hides.
         */
        public interface PickTimeListener {
            void onCancelClicked();

            void onOkClicked(Calendar value);
        }

        /**
         * Keeps its own reference to items so values can be read by index. regular is true only
         * for the full 0–55 list built by initRegularAdapters, which lets shouldInitRegularWheels
         * skip rebuilding.
         */
        private class TimeMinutNumericAdapter extends ArrayWheelAdapter<NumberContainer> {

            private NumberContainer[] items;
            private boolean regular;

            public TimeMinutNumericAdapter(Context context, NumberContainer[] items, boolean regular) {
                this(context, items);
                this.regular = regular;
            }


            public TimeMinutNumericAdapter(Context context, NumberContainer[] items) {
                super(context, items);
                this.items = items;
                setTextSize(PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
            }

            @Override
            protected void configureTextView(TextView view) {
                PickerDialogHelperKt.configureText(view);
                view.setGravity(Gravity.START);
            }


            /**
             * Returns null for any index outside the array instead of throwing, which the lookup
             * helpers rely on after an adapter swap.
             */
            public NumberContainer getValue(int index) {
                return items != null && index >= 0 && index < items.length ? items[index] : null;
            }

            @Override
            protected void setPadding(TextView view) {
                int padding = PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.offset_xdefault);
                view.setPadding(0, padding, 0, padding);
            }

            public boolean isRegular() {
                return regular;
            }
        }

        /**
         * Same as the minute adapter, for hours, with centred text.
         */
        private class TimeHourNumericAdapter extends ArrayWheelAdapter<NumberContainer> {

            private NumberContainer[] items;
            private boolean regular;

            public TimeHourNumericAdapter(Context context, NumberContainer[] items, boolean regular) {
                this(context, items);
                this.regular = regular;
            }

            public TimeHourNumericAdapter(Context context, NumberContainer[] items) {
                super(context, items);
                this.items = items;
                setTextSize(PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
            }

            @Override
            protected void configureTextView(TextView view) {
                PickerDialogHelperKt.configureText(view);
                view.setGravity(Gravity.CENTER);
            }

            public NumberContainer getValue(int index) {
                return items != null && index >= 0 && index < items.length ? items[index] : null;
            }

            @Override
            protected void setPadding(TextView view) {
                int padding = PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.offset_xdefault);
                view.setPadding(0, padding, 0, padding);
            }

            public boolean isRegular() {
                return regular;
            }
        }

        /**
         * Day-wheel adapter; its text is aligned to the end, with padding on the right only.
         */
        private class DaysOfWeekArrayAdapter extends ArrayWheelAdapter<DayOfWeekContainer> {

            public DaysOfWeekArrayAdapter(Context context, DayOfWeekContainer[] items) {
                super(context, items);
                setTextSize(PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.font_large));
            }

            @Override
            protected void configureTextView(TextView view) {
                PickerDialogHelperKt.configureText(view);
                view.setGravity(Gravity.END);
            }

            @Override
            protected void setPadding(TextView view) {
                int padding = PickTimeBottomSheetDialog.this.getContext().getResources().getDimensionPixelSize(R.dimen.offset_xdefault);
                view.setPadding(0, padding, padding, padding);
            }


            @Override
            protected int getGravity() {
                return Gravity.RIGHT;
            }
        }


        //Builder pattern

        public static final class Builder {
            /**
             * Unset values stay 0, false or null and are copied as they are; with maxHoursFromNow
             * at 0 the day list holds only the first concrete day.
             */
            private int minMinutesFromNow;
            private int maxHoursFromNow;
            private boolean includeNow;
            private boolean selectFirstDate;
            private Calendar calendar;
            private Context context;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * The dialog is laid out and filled right here, so every setter must be called before
             * build().
             */
            public PickTimeBottomSheetDialog build() {
                return new PickTimeBottomSheetDialog(this);
            }

            public Builder selectFirstDate(boolean selectFirstDate) {
                this.selectFirstDate = selectFirstDate;
                return this;
            }

            public Builder setCalendar(Calendar calendar) {
                this.calendar = calendar;
                return this;
            }

            public Builder setIncludeNow(boolean includeNow) {
                this.includeNow = includeNow;
                return this;
            }

            public Builder setMaxHoursFromNow(int maxHoursFromNow) {
                this.maxHoursFromNow = maxHoursFromNow;
                return this;
            }

            public Builder setMinMinutesFromNow(int minMinutesFromNow) {
                this.minMinutesFromNow = minMinutesFromNow;
                return this;
            }

        }
    }
