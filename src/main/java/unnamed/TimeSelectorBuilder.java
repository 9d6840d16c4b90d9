/*
 * The builder's setters store settings in its fields, and a TimeSelector reads them when build
 * constructs it, so most setters only affect selectors built afterwards. The change listener and
 * the wrap flag are read again on every wheel turn, and the decor view is read again by show.
 * Every wheel writes its field into one Calendar held by the builder, and a year or month change
 * also clamps the day and resizes the day wheel. Nothing appears until show adds the inflated view
 * to the decor view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.pelvivel.jk.weabxzl.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The time selector: one wheel (a NumberPicker) per shown field of year, month, day, hour, minute,
 * second, in the layout given to setLayoutRes (its LinearLayout "timepicker" holds them), shown in
 * the decor view. Each turn of a wheel tells the change listener the selected time. The wheels keep
 * the platform's looks: the colour, spacing and height settings are taken and not applied.
 */
public class TimeSelectorBuilder {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    public interface CustomListener {
        void customLayout(View view);
    }

    /**
     * Index i of the type array switches on the wheel for FIELDS[i], so this order fixes which
     * flag means which field and also the left-to-right order of the wheels.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private OnTimeSelectChangeListener changeListener;
    private CustomListener customListener;
    private ViewGroup decorView;
    /**
     * By default only the year, month and day wheels are built; a shorter array given to setType
     * leaves the missing fields off.
     */
    private boolean[] type = {true, true, true, false, false, false};
    private int layoutRes = R.layout.alarm_pickerview_time;
    /**
     * Whether the wheels wrap from their maximum back to their minimum; it is read again each time
     * the day wheel's range is reset.
     */
    private boolean cyclic;
    /**
     * The time being edited, shared by all wheels of every selector this builder builds; it starts
     * at the current time unless setDate replaces it.
     */
    private final Calendar date = Calendar.getInstance();

    public TimeSelectorBuilder(Context context, OnTimeSelectListener listener) {
        // shown in a decor view, the wheels have no confirm button: the change listener follows them
        this.context = context;
    }

    public TimeSelectorBuilder setDialog(boolean dialog) {
        return this;
    }

    public TimeSelectorBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimeSelectorBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimeSelectorBuilder setBgColor(int color) {
        return this;
    }

    public TimeSelectorBuilder setTitleBgColor(int color) {
        return this;
    }

    public TimeSelectorBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimeSelectorBuilder setTextColorOut(int color) {
        return this;
    }

    public TimeSelectorBuilder setDividerColor(int color) {
        return this;
    }

    public TimeSelectorBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimeSelectorBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimeSelectorBuilder setAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimeSelectorBuilder setCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimeSelectorBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    public TimeSelectorBuilder setItemHeight(int height) {
        return this;
    }

    public TimeSelectorBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimeSelectorBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public TimeSelectorBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /** The time the wheels open on. */
    public TimeSelectorBuilder setDate(Calendar calendar) {
        // Only the instant is copied, so later changes to the caller's Calendar do not reach the
        // wheels.
        date.setTime(calendar.getTime());
        return this;
    }

    public TimeSelector build() {
        // Each call inflates a new view with its own wheels, all writing into the builder's one
        // date.
        return new TimeSelector();
    }

    /** The built selector. */
    public class TimeSelector {
        private final View view;
        private NumberPicker dayWheel;

        TimeSelector() {
            // The decor view serves only as the parent for layout params and is not attached here;
            // show adds the view to it.
            view = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
            LinearLayout wheels = view.findViewById(R.id.timepicker);
            for (int i = 0; i < FIELDS.length; i++) {
                // Each wheel gets zero width and weight 1, so the wheels that are shown split the
                // row equally.
                if (i < type.length && type[i]) {
                    wheels.addView(wheel(FIELDS[i]), new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            // Runs after the wheels are added, so the custom callback sees the complete layout.
            if (customListener != null) {
                customListener.customLayout(view);
            }
        }

        private NumberPicker wheel(int field) {
            NumberPicker picker = new NumberPicker(context);
            // Years are limited to 1900–2100. Other fields take the calendar's actual range for
            // the date now held, so months run 0 to 11 and the day wheel in February of a non-leap
            // year runs 1 to 28.
            picker.setMinValue(field == Calendar.YEAR ? 1900 : date.getActualMinimum(field));
            picker.setMaxValue(field == Calendar.YEAR ? 2100 : date.getActualMaximum(field));
            // Set after the minimum and maximum, because NumberPicker clamps the value into its
            // current range.
            picker.setValue(date.get(field));
            picker.setWrapSelectorWheel(cyclic);
            if (field == Calendar.DAY_OF_MONTH) {
                // Kept so a year or month change can reset the day wheel's range; it stays null
                // when the day field is not shown.
                dayWheel = picker;
            }
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    // The day is parked at 1 before the year or month changes so the lenient
                    // Calendar cannot roll over. Going from 31 January to February directly would
                    // land in March. Here the day becomes min(31, 28) = 28, which gives 28
                    // February.
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(field, newValue);
                    date.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (dayWheel != null) {
                        // Only the day wheel's maximum follows the new month; its minimum stays as
                        // built, and wrapping is applied again after the range change.
                        dayWheel.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
                        dayWheel.setValue(date.get(Calendar.DAY_OF_MONTH));
                        dayWheel.setWrapSelectorWheel(cyclic);
                    }
                } else {
                    // A day, hour, minute or second is set directly; the day wheel's maximum
                    // already matches the month held.
                    date.set(field, newValue);
                }
                if (changeListener != null) {
                    // A new Date is reported on every value change of any wheel.
                    changeListener.onTimeSelectChanged(date.getTime());
                }
            });
            return picker;
        }

        /** Shows the wheels in the decor view. */
        public void show(boolean animation) {
            // Adding only when the view has no parent keeps a repeated show from adding a second
            // copy; with no decor view set, nothing is shown.
            if (view.getParent() == null && decorView != null) {
                decorView.addView(view);
            }
        }
    }
}
