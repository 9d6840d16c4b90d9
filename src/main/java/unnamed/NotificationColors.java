/*
 * Finds the text colours the system uses for a notification's title and content by building a
 * sample notification and reading colours from its views. The getters fill the cache lazily
 * through refreshColors, treating 0 as "not found", so a failed lookup is retried on the next
 * call. If the context is an AppCompatActivity, the notification's layout id is inflated and text
 * views are chosen by id or text size. Otherwise the content RemoteViews are applied, and the
 * views showing the marker texts are matched. lightTheme is derived from the title colour's
 * distance to black.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.module.main.weather.app.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取title和content的颜色
 */
public class NotificationColors {

    /**
     * Created on the first getInstance call with MainApp.getContext() and kept for the process
     * lifetime.
     */
    public static NotificationColors instance;
    public Context context;
    public static final String CHANNEL_ID = "normal";

    /**
     * Marker texts set as the sample notification's title and content, so
     * findTitleAndContentColors can recognise those views by their text.
     */
    public final String titleKey = "title", contentKey = "content";
    /**
     * 0 marks a colour as not yet found. A detected fully transparent black would also read as 0
     * and trigger another refresh.
     */
    public int titleColor = 0, contentColor = 0;
    // 标题文字是否为浅色
    public boolean lightTheme = false;

    public NotificationColors(Context context) {
        this.context = context;
    }

    public static NotificationColors getInstance() {
        if (instance == null) {
            instance = new NotificationColors(MainApp.getContext());
        }
        return instance;
    }

    public int getTitleColor() {
        if (titleColor == 0) {
            refreshColors();
        }
        return titleColor;
    }

    public int getContentColor() {
        if (contentColor == 0) {
            refreshColors();
        }
        return contentColor;
    }

    /**
     * 标题文字是否为浅色
     */
    public boolean isLightTheme() {
        // Tests titleColor rather than lightTheme, because lightTheme is only computed once a
        // non-zero title colour exists.
        if (titleColor == 0) {
            refreshColors();
        }
        return lightTheme;
    }

    /**
     * 刷新title和content的颜色
     */
    public void refreshColors() {
        int[] colors;
        if (context instanceof AppCompatActivity) {
            colors = getDefaultColors();
        } else {
            colors = getNotificationColors();
        }
        titleColor = colors[0];
        contentColor = colors[1];
        // 标题颜色与黑色不相近即为浅色文字
        if (titleColor != 0) {
            lightTheme = !isSimilarColor(0xff000000, titleColor);
        }
    }

    private int[] getDefaultColors() {
        Notification notification = createBuilder(CHANNEL_ID).build();
        int[] colors = new int[]{0, 0};

        // Without a content view there is no layout to inspect, so both colours stay 0.
        if (notification.contentView == null) {
            return colors;
        }

        int layoutId = notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        TextView title = viewGroup.findViewById(android.R.id.title);
        if (title != null) {
            colors[0] = title.getCurrentTextColor();
        }

        List<TextView> textViews = new ArrayList<>();
        collectTextViews(viewGroup, textViews);
        if (textViews.isEmpty()) {
            return colors;
        }

        // The largest text size stands in for the title only when no android.R.id.title view was
        // found. The smallest size is always taken as the content. Because the comparisons are
        // strict, the first view wins a tie.
        int maxTitleIndex = 0, minContentIndex = 0;
        float largestSize = -Integer.MAX_VALUE, smallestSize = Integer.MAX_VALUE, textSize;
        // 找出最大的 TextSize 和最小的 TextSize
        for (int i = 0; i < textViews.size(); i++) {
            TextView view = textViews.get(i);
            textSize = view.getTextSize();
            if (colors[0] == 0 && textSize > largestSize) {
                largestSize = textSize;
                maxTitleIndex = i;
            }
            if (textSize < smallestSize) {
                smallestSize = textSize;
                minContentIndex = i;
            }
        }

        // 可能没有布局没有 id 为 android.R.id.title 的 TextView
        if (colors[0] == 0) {
            colors[0] = textViews.get(maxTitleIndex).getCurrentTextColor();
        }

        colors[1] = textViews.get(minContentIndex).getCurrentTextColor();
        return colors;
    }

    /**
     * 获取视图中所有的 TextView
     */
    private void collectTextViews(View view, List<TextView> textViews) {
        // Depth-first in child order, so the list order follows the layout order that the index
        // scan below relies on.
        if (view == null || textViews == null) {
            return;
        }

        if (view instanceof TextView) {
            textViews.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                collectTextViews(viewGroup.getChildAt(i), textViews);
            }
        }
    }

    private int[] getNotificationColors() {
        NotificationCompat.Builder builder = createBuilder(CHANNEL_ID);
        builder.setContentTitle(titleKey);
        builder.setContentText(contentKey);
        Notification notification = builder.build();
        int[] colors = new int[]{0, 0};

        RemoteViews remoteViews;
        // On API 24 and up, the content view comes from a new platform builder, which is given
        // the same title and content keys as the compat notification used below API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            remoteViews = new Notification.Builder(context)
                    .setContentTitle(titleKey)
                    .setContentText(contentKey)
                    .createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        if (remoteViews == null) {
            return colors;
        }

        // apply builds a real view tree, with the FrameLayout as parent for layout params. The
        // cast assumes the root view is a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) remoteViews.apply(context, new FrameLayout(context));
        // id 为 android.R.id.title 的颜色
        TextView title = viewGroup.findViewById(android.R.id.title);
        if (title != null) {
            colors[0] = title.getCurrentTextColor();
        }

        // Text matching only fills slots still 0, so a colour found by id keeps priority.
        findTitleAndContentColors(viewGroup, colors);
        // 存在为0的，使用相同的颜色
        if (colors[0] != 0 && colors[1] == 0) {
            colors[1] = colors[0];
        } else if (colors[0] == 0 && colors[1] != 0) {
            colors[0] = colors[1];
        }
        return colors;
    }

    /**
     * 两种颜色是否比较相似
     */
    private boolean isSimilarColor(int color1, int color2) {
        // 百分百透明度
        int srcColor = 0xff000000 | color1;
        int destColor = 0xff000000 | color2;

        // Compares squared Euclidean RGB distance against 180² = 32400. Example: black against
        // 0xFF333333 gives 3×51² = 7803, which is below the limit, so the two count as similar.
        int d = 180;
        int distance = (Color.red(srcColor) - Color.red(destColor)) * (Color.red(srcColor) - Color.red(destColor))
                + (Color.green(srcColor) - Color.green(destColor)) * (Color.green(srcColor) - Color.green(destColor))
                + (Color.blue(srcColor) - Color.blue(destColor)) * (Color.blue(srcColor) - Color.blue(destColor));
        if (distance < d * d)
            return true;
        else return false;
    }

    /**
     * 查找包含 title 或者 content 文本的 TextView
     */
    private void findTitleAndContentColors(View view, int[] colors) {
        // Needs exactly the two slots [title, content].
        if (view == null || colors == null || colors.length != 2) {
            return;
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String content = textView.getText().toString();

            // The else-if lets one view fill at most one slot.
            if (colors[0] == 0 && titleKey.equals(content)) {
                colors[0] = textView.getCurrentTextColor();
            } else if (colors[1] == 0 && contentKey.equals(content)) {
                colors[1] = textView.getCurrentTextColor();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                findTitleAndContentColors(viewGroup.getChildAt(i), colors);
                // Stops walking siblings once both colours are known. Deeper calls return early
                // too, because each caller checks after every child.
                if (colors[0] != 0 && colors[1] != 0) {
                    return;
                }
            }
        }
    }

    /**
     * The channel-id constructor is used from API 26, where channels exist. The notification is
     * only built, never posted, so the channel need not be registered.
     */
    public NotificationCompat.Builder createBuilder(String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new NotificationCompat.Builder(context, channelId);
        } else {
            return new NotificationCompat.Builder(context);
        }
    }

}
