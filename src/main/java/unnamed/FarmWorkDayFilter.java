/*
 * Trims a list of farm-work days so it starts at today's entry and keeps at most 15 entries; when
 * no entry falls on today, the list is only capped, not shifted.
 */
package unnamed;

import com.service.agriculture.bean.FarmWorkDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FarmWorkDayFilter {

    @NotNull
    public static List<FarmWorkDay> filterFromToday(List<FarmWorkDay> data) {
        List<FarmWorkDay> farmWorkTenDay = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return farmWorkTenDay;
        }
        int findIndex = -1;
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            FarmWorkDay day = data.get(i);
            // day.date is read as epoch milliseconds and compared to the current day; the first
            // matching entry wins.
            boolean inDay = DateUtils3.isSameDay(new Date(), new Date(day.date));
            if (inDay) {
                findIndex = i;
                break;
            }
        }
        if (findIndex >= 0 && findIndex < size) {
            data = data.subList(findIndex, size);
        } else if (findIndex >= 0) {
            return farmWorkTenDay;
        }

        final int oneMonthSize = 15;
        // The results are subList views of the input, so later changes to it show through.
        // Example: 20 days with today at index 3 give 17, cut to the first 15.
        return data.size() > oneMonthSize ? data.subList(0, oneMonthSize) : data;
    }
}
