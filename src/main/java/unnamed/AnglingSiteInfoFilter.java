/*
 * Trims a dated list so that it starts at the entry falling on today. Each entry's date is checked
 * with DateUtils5.isSameDay. When no entry is today, the input list comes back unchanged, and null
 * or empty input gives a new empty list.
 */
package unnamed;

import com.service.angling.bean.AnglingSiteItemBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnglingSiteInfoFilter {
    @NotNull
    public static List<AnglingSiteItemBean.Info> sliceFromNextDate(List<AnglingSiteItemBean.Info> infos) {
        ArrayList<AnglingSiteItemBean.Info> result = new ArrayList<>();
        if (infos == null || infos.size() == 0) {
            return result;
        }
        int now = -1;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            Date info = new Date(infos.get(i).getDate());
            if (DateUtils5.isSameDay(new Date(), info)) {
                now = i;
                break;
            }
        }
        if (now >= 0 && now < size) {   // 检验合法性
            // This is a subList view over the caller's list: with five entries and today at index
            // 2, entries 2 to 4 are returned.
            return infos.subList(now, size);
        } else if (now != -1) {
            return result;
        } else {
            return infos;   // -1 返回原来的
        }

    }
}
