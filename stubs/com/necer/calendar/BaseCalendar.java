package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.LocalDate;
import org.joda.time.Months;

import unnamed.CalendarChangedListener;
import unnamed.CalendarClickListener;
import unnamed.CalendarDateUtils;
import unnamed.CalendarUtils;

/**
 * Stand-in for NCalendar's BaseCalendar (com.necer.ncalendar, not served by Maven Central): a pager
 * of months from February 1901 to December 2099, each a grid of six weeks from Sunday with the
 * lunar label under the day. It keeps one selected day, tells its listeners when the month or the
 * day changes and when a day is tapped, and flags jumps it makes itself in isClickJump.
 */
public class BaseCalendar extends ViewPager {
    public static final LocalDate FIRST_MONTH = new LocalDate(1901, 2, 1);
    public static final int MONTH_COUNT = Months.monthsBetween(FIRST_MONTH, new LocalDate(2099, 12, 1)).getMonths() + 1;

    /** True while a page change comes from a jump of the calendar, not from a swipe. */
    public boolean isClickJump;
    public LocalDate selectedDate = new LocalDate();
    public boolean defaultSelectFirst;
    public CalendarChangedListener onCalendarChangedListener;
    public CalendarClickListener onCalendarClickListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTH_COUNT;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView view = new MonthView(getContext(), FIRST_MONTH.plusMonths(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(indexOf(selectedDate), false);
        CalendarDateUtils.setSelectedDate(selectedDate);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate month = FIRST_MONTH.plusMonths(position);
                if (indexOf(selectedDate) != position) {
                    int day = Math.min(selectedDate.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
                    select(defaultSelectFirst ? month : month.withDayOfMonth(day));
                }
            }
        });
    }

    public static int indexOf(LocalDate date) {
        return Months.monthsBetween(FIRST_MONTH, date.withDayOfMonth(1)).getMonths();
    }

    /** When true, a swipe to another month selects its first day; else the same day of month. */
    public void setDefaultSelectFitst(boolean defaultSelectFirst) {
        this.defaultSelectFirst = defaultSelectFirst;
    }

    /** The listener hears of the current selection once the screen is built (posted). */
    public void setOnCalendarChangedListener(CalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        post(this::notifyChanged);
    }

    public void setOnCalendarClickListener(CalendarClickListener listener) {
        this.onCalendarClickListener = listener;
    }

    /** Shows and selects a day written "yyyy-M-d". */
    public void jumpDate(String date) {
        String[] parts = date.split("-");
        jumpTo(new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
    }

    public void toToday() {
        jumpTo(new LocalDate());
    }

    private void jumpTo(LocalDate date) {
        int index = indexOf(date);
        selectedDate = date;
        if (index != getCurrentItem()) {
            isClickJump = true;
            setCurrentItem(index, false);
        }
        select(date);
    }

    private void select(LocalDate date) {
        selectedDate = date;
        CalendarDateUtils.setSelectedDate(date);
        notifyChanged();
        updateCalendarPainter();
    }

    private void notifyChanged() {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate);
        }
    }

    /** Redraws the months, e.g. after holiday data arrived. */
    public void updateCalendarPainter() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /** One month: six weeks from the Sunday on or before its first day. */
    public class MonthView extends View {
        public final LocalDate month;
        public final LocalDate firstCell;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = getResources().getDisplayMetrics().density;

        public MonthView(Context context, LocalDate month) {
            super(context);
            this.month = month;
            this.firstCell = month.minusDays(month.getDayOfWeek() % 7);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        public LocalDate dateAt(float x, float y) {
            int column = (int) Math.min(6, Math.max(0, x * 7 / Math.max(1, getWidth())));
            int row = (int) Math.min(5, Math.max(0, y * 6 / Math.max(1, getHeight())));
            return firstCell.plusDays(row * 7 + column);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize((int) (6 * 52 * density), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / 6f;
            LocalDate today = new LocalDate();
            for (int i = 0; i < 42; i++) {
                LocalDate date = firstCell.plusDays(i);
                float cx = (i % 7 + 0.5f) * cellWidth;
                float top = (i / 7) * cellHeight;
                boolean inMonth = date.getMonthOfYear() == month.getMonthOfYear();
                if (date.equals(selectedDate) && inMonth) {
                    paint.setColor(Color.parseColor("#FFE9B68C"));
                    canvas.drawCircle(cx, top + cellHeight / 2, Math.min(cellWidth, cellHeight) * 0.45f, paint);
                }
                int color = !inMonth ? Color.LTGRAY : date.equals(today) ? Color.parseColor("#FFD0021B") : Color.parseColor("#FF333333");
                paint.setColor(color);
                paint.setTextSize(17 * density);
                canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, top + cellHeight * 0.48f, paint);
                paint.setTextSize(10 * density);
                String term = CalendarUtils.getJieQi(date.toDate());
                canvas.drawText(term.isEmpty() ? CalendarUtils.getDayLabel(date.toDate()) : term, cx, top + cellHeight * 0.82f, paint);
            }
        }

        /** A tap selects the day; a day of the month before or after also turns to its month. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                LocalDate date = dateAt(event.getX(), event.getY());
                if (onCalendarClickListener != null) {
                    onCalendarClickListener.onCalendarClick(date);
                }
                if (date.getMonthOfYear() == month.getMonthOfYear()) {
                    select(date);
                } else {
                    jumpTo(date);
                }
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
