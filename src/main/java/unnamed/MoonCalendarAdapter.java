/*
 * Grid adapter for a month calendar of 42 consecutive days. Each cell shows its date and, for a
 * limited run of days starting today, a moon-phase image. fillDays builds the days array from
 * currentMonth. getView uses countMarkedBefore to count each cell's distance from today, decides
 * whether the cell is shown at full alpha with a moon or dimmed to 40%, and highlights today.
 * Clicking a shown cell reports that distance in days to the DateSelectListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;
import com.weather.moon.phase.utils.ImageUtil;
import com.weather.moon.phase.view.CalendarMoonView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MoonCalendarAdapter extends BaseAdapter {
	public Context context;
	/**
	 * Filled by fillDays; its length, 42 after construction, is the item count.
	 */
	public GregorianCalendar[] days;
	/**
	 * Defaults to 100 until setMinItemSize runs.
	 */
	public int itemSize = 100;
	public GregorianCalendar currentMonth;
	public boolean hasSelection;
	public DateSelectListener listener;
	/**
	 * Overwritten on every getView call, so it only holds the count of the last cell bound.
	 */
	public int markCount=0;

	public MoonCalendarAdapter(Context context, GregorianCalendar monthToDisplay) {
		currentMonth = monthToDisplay;
		this.context = context;
		// Moves the caller's calendar to day 1, since currentMonth is the same object; fillDays
		// relies on this to read the month's first weekday.
		monthToDisplay.set(Calendar.DATE, 1);
		refresh();
	}

	public void refresh() {
		fillDays(currentMonth);
	}

	public void fillDays(GregorianCalendar monthToDisplay) {
		currentMonth = monthToDisplay;
		int monthBeginningCell = monthToDisplay.get(Calendar.DAY_OF_WEEK);

		GregorianCalendar calendar;

		days = new GregorianCalendar[42];
		int firstDayInWeek = currentMonth.getFirstDayOfWeek();
		for (int i = 0; i < 42; i++) {
			// Cell 0 is the first weekday on or before the 1st. Example: a month starting on
			// Wednesday (DAY_OF_WEEK 4) with Sunday first (1) gives dayAdd -3, the Sunday before.
			// With Monday first (2) and a Sunday start (1), the extra -7 gives -6, the previous
			// Monday.
			int dayAdd = i-monthBeginningCell+firstDayInWeek;
			if ( monthBeginningCell < firstDayInWeek) {
				dayAdd -= 7;
			}
			// Each cell gets its own clone, so adding days moves neither the month nor the other
			// cells.
			calendar = (GregorianCalendar) currentMonth.clone();
			calendar.add(Calendar.DATE, dayAdd);
			days[i] = calendar;
		}
	}


	public void setMinItemSize(int minPixelSize) {
		// The minimum is raised to 40 dp when smaller. At density 2 that is 80 px, so
		// setMinItemSize(100) keeps 100 and setMinItemSize(60) gives 80.
		itemSize = (int) dpToPx(40f, context);
		itemSize = Math.max(itemSize, minPixelSize);
	}

	public static float dpToPx(float dp, Context context){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return days.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	public void setListener(DateSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		GregorianCalendar dateTime = days[position];
		View view = convertView;
		// A recycled view keeps the tag, alpha, background and listener of its last date, so every
		// branch below resets them.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.calendar_item, null);
		}

		CalendarMoonView moon = (CalendarMoonView) view.findViewById(R.id.moon);
		TextView tvDate = (TextView) view.findViewById(R.id.date);
		int day = dateTime.get(Calendar.DATE);
		GregorianCalendar todayCal = new GregorianCalendar();
		todayCal.setTimeInMillis(System.currentTimeMillis());
		// Months from today's month to the cell's; December is followed by January of the next year
		int monthsAhead = (dateTime.get(Calendar.YEAR) - todayCal.get(Calendar.YEAR)) * 12
				+ dateTime.get(Calendar.MONTH) - todayCal.get(Calendar.MONTH);
		boolean isThisMonth = (monthsAhead == 0);
		boolean isNextMonth = (monthsAhead == 1);
		// markCount counts the marked days from today to this cell, whichever month is shown, so the
		// 15 limit covers today and the 14 days after it.
		markCount = countMarkedBefore(position, todayCal);
		// Example: with today the 10th, the 12th of this month gets count 2, is marked, and
		// markCount becomes 3. Days before today get count 0 but fail the date test.
		boolean hit = (
				day >= todayCal.get(Calendar.DATE)
						&& isThisMonth
						&& markCount < 15);
		boolean nextMonth=(isNextMonth&&markCount < 15);
		if(hit||nextMonth){ markCount++;}
		view.setTag(markCount);
		Log.e("moonCalen", "index="+markCount);
		// Only today's cell, when marked, gets the rounded background; every other cell has it
		// cleared because views are reused.
		if(DateUtils.isToday(dateTime.getTime().getTime())&&hit){
			// NoSuchMethodError covers platforms without setBackground, which arrived in API 16,
			// by falling back to setBackgroundDrawable.
			try {
				view.setBackground(context.getResources().getDrawable(R.drawable.fillet_4_bg_20whilte));
			} catch (NoSuchMethodError e) {
				view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fillet_4_bg_20whilte));
			}
		}else {
			try {
				view.setBackground(null);
			} catch (NoSuchMethodError e) {
				view.setBackgroundDrawable(null);
			}

		}
		int paddingLeft=view.getPaddingLeft();
		int paddingRight=view.getPaddingRight();
		int paddingBottom=view.getPaddingBottom();
		view.setPadding(paddingLeft,view.getPaddingTop(),paddingRight,paddingBottom);

		// Below API 11 there is no setAlpha, so a zero-length animation held by fillAfter sets the
		// alpha instead.
		if (Build.VERSION.SDK_INT < 11) {
			AlphaAnimation alphaAnimation;
			if(hit || nextMonth) {
				moon.setVisibility(View.VISIBLE);
				alphaAnimation = new AlphaAnimation(0.4f, 1.0f);
			} else {
				moon.setVisibility(View.GONE);
				alphaAnimation = new AlphaAnimation(1f, 0.4f);
			}
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			view.startAnimation(alphaAnimation);
		} else {
			view.setAlpha( (hit || nextMonth) ? 1.0f : 0.4f);
		}
		ImageView mb = (CalendarMoonView) view.findViewById(R.id.moon);

		tvDate.setText(day + "");

		// The phase index picks the asset file; unmarked cells get no image and no click listener.
		int index = MoonPhaseCalculator.getPhase(dateTime.getTime());
		if (hit||nextMonth) {
			mb.setImageBitmap(ImageUtil.INSTANCE.getImageFromAssetsFile(context,"moon/mb"+index+".webp"));
			final View tagView = view;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != getListener(MoonCalendarAdapter.this)) {
						// The tag holds the 1-based count set above, so subtracting one gives the
						// days from today, 0 for today itself.
						getListener(MoonCalendarAdapter.this).onDateSelected((int)tagView.getTag()-1);
						Log.e("moonCalen", "get index="+tagView.getTag());
					}
				}
			});
		} else {
			mb.setImageBitmap(null);
			view.setOnClickListener(null);
		}

		return view;
	}

	private int countMarkedBefore(int position, GregorianCalendar todayCal) {
		// Marked days run on from today without a gap (the rest of this month, then next month),
		// so the marked days before a cell are the days from today to it.
		int count = 0;
		GregorianCalendar day = (GregorianCalendar) todayCal.clone();
		// Steps one day at a time from today until it reaches the cell's date, stopping at 15, so
		// cells 15 or more days away all give 15. Cells on or before today return 0 at once.
		while (count < 15 && day.before(days[position]) && !MoonUtils.isSameDay(day, days[position])) {
			day.add(Calendar.DATE, 1);
			count++;
		}
		return count;
	}

	public static DateSelectListener getListener(MoonCalendarAdapter moonCalendarAdapter) {
		return moonCalendarAdapter.listener;
	}
}
