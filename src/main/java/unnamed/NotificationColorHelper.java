/*
 * Works out the text colors the system uses for a notification's title and content by building a
 * sample notification, inflating its content view and reading colors from the TextViews inside.
 * resolveColors picks one of two strategies by context type and stores the title color, the
 * content color and whether text is light. The getters resolve lazily whenever their stored color
 * is still 0, so 0 doubles as the unresolved marker. getInstance keeps a lazily created instance
 * built on MainApp's context.
 */
package unnamed;

import android.annotation.SuppressLint;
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

import com.jaldatec.module.weather.app.MainApp;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public class NotificationColorHelper {
    //方案一，通过布局id加载通知布局并查找TextView
    //方案二，通过Notification.contentView或者Notification.Builder.createContentView
    //然后通过findTextColors
    public static final String CHANNEL_ID = "normal"; // 提醒通知
    public static NotificationColorHelper instance;
    public final String titleKey = "title";
    public final String contentKey = "content";
    public Context context;
    public int titleColor = 0;
    public int contentColor = 0;
    public boolean lightText = false;//是否需要浅色
    public NotificationColorHelper(Context context) {
        this.context = context;
    }

    public static NotificationColorHelper getInstance() {
        if (instance == null) {
            instance = new NotificationColorHelper(MainApp.getContext());
        }
        return instance;
    }

    public void resolveColors() {
        int colors[];
        // An AppCompatActivity context takes the layout-inflation path; any other context applies
        // the RemoteViews directly.
        if (context instanceof AppCompatActivity) {
            colors = resolveColorsFromRemoteViews();
        } else {
            colors = resolveColorsFromNotification();
        }
        titleColor = colors[0];
        contentColor = colors[1];

        // lightText is left unchanged when no title color was found.
        if (titleColor != 0) {
            lightText = !isColorSimilar(Color.BLACK, titleColor);
        }
    }

    /**
     * 加载通知布局，按文本大小推断标题与内容的文本Color
     */
    private int[] resolveColorsFromRemoteViews() {
        // No title or text is set here, so views are told apart by text size rather than by
        // content.
        Notification notification = createNotificationBuilder(CHANNEL_ID).build();
        int[] colors = new int[]{0, 0};
        RemoteViews rv = notification.contentView;
        if (rv == null) {
            return colors;
        }
        int id = rv.getLayoutId();
        ViewGroup localView = (ViewGroup) LayoutInflater.from(context).inflate(id, null);

        // android.R.id.title is tried first; the size search below decides the title only if this
        // gave no color.
        TextView titleTv = (TextView) localView.findViewById(android.R.id.title);
        if (titleTv != null) {
            colors[0] = titleTv.getCurrentTextColor();
        }
        List<TextView> textViewList = new ArrayList<>();
        collectTextViews(localView, textViewList);
        if (textViewList.isEmpty()) {
            return colors;
        }

        // Float extremes are seeded from int limits; strict comparisons keep the first TextView of
        // a tied size, and a single TextView serves as both title and content.
        float maxSize = Integer.MIN_VALUE;
        float minSize = Integer.MAX_VALUE;
        int maxTextId = 0;
        int minTextId = 0;
        int i = 0;
        for (TextView tv : textViewList) {
            float size = tv.getTextSize();
            if (colors[0] == 0) {
                if (size > maxSize) {
                    maxSize = size;
                    maxTextId = i;
                }
            }

            if (size < minSize) {
                minSize = size;
                minTextId = i;
            }

            i++;
        }

        if (colors[0] == 0) {
            colors[0] = textViewList.get(maxTextId).getCurrentTextColor();
        }
        // The smallest text is taken as the content, even when it is the same view chosen as the
        // title.
        colors[1] = textViewList.get(minTextId).getCurrentTextColor();
        return colors;
    }

    private void collectTextViews(View view, List<TextView> textViewList) {
        if (view == null || textViewList == null) {
            return;
        }

        if (view instanceof TextView) {
            textViewList.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                collectTextViews(vg.getChildAt(i), textViewList);
            }
        }
    }

    private int[] resolveColorsFromNotification() {
        NotificationCompat.Builder builder = createNotificationBuilder(CHANNEL_ID);
        // The literal title and content strings are set as text so findTextColors can recognise
        // the two views by exact match.
        builder.setContentTitle(titleKey);
        builder.setContentText(contentKey);
        Notification notification = builder.build();

        int[] colors = new int[]{0, 0};
        RemoteViews rv;
        // From API 24 the content view is generated by the platform builder rather than read from
        // the notification's contentView field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rv = new Notification.Builder(context)
                    .setContentTitle(titleKey)
                    .setContentText(contentKey)
                    .createContentView();
        } else {
            rv = notification.contentView;
        }
        if (rv == null) {
            return colors;
        }
        // apply inflates the RemoteViews into real views; the FrameLayout only serves as the
        // parent for inflation.
        ViewGroup localView = (ViewGroup) rv.apply(context, new FrameLayout(context));
        TextView titleTv = localView.findViewById(android.R.id.title);
        if (titleTv != null) {
            colors[0] = titleTv.getCurrentTextColor();
        }

        findTextColors(localView, colors);
        // If only one color was found, it is copied into the other slot, so both stay 0 only when
        // neither view matched.
        if (colors[0] != 0 && colors[1] == 0) { //可能只有一个文本
            colors[1] = colors[0];
        } else if (colors[0] == 0 && colors[1] != 0) {
            colors[0] = colors[1];
        }
        return colors;
    }

    /**
     * 找到标题与内容的文本Color
     *
     * @param view
     * @param colors length为2
     */
    private void findTextColors(View view, int[] colors) {
        // colors must have exactly two slots; a slot is filled only while it is still 0, so the
        // first matching view wins.
        if (view == null || colors == null || colors.length != 2) {
            return;
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (colors[0] == 0 && titleKey.equals(text)) {
                colors[0] = textView.getCurrentTextColor();
            } else if (colors[1] == 0 && contentKey.equals(text)) {
                colors[1] = textView.getCurrentTextColor();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                findTextColors(vg.getChildAt(i), colors);
                // This return only ends the current level, but each parent makes the same check
                // after its child call, so the whole walk stops once both colors are set.
                if (colors[0] != 0 && colors[1] != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Compares colors as opaque RGB points by straight-line distance under 180. Black against
     * white gives about 441.7, not similar; black against 0x404040 gives about 110.9, similar, so
     * a title that dark keeps lightText false.
     */
    private boolean isColorSimilar(int firstColor, int secondColor) {
        int tolerance = 180;
        int firstRed = Color.red(firstColor | 0xff000000);
        int firstGreen = Color.green(firstColor | 0xff000000);
        int firstBlue = Color.blue(firstColor | 0xff000000);
        int secondRed = Color.red(secondColor | 0xff000000);
        int secondGreen = Color.green(secondColor | 0xff000000);
        int secondBlue = Color.blue(secondColor | 0xff000000);
        double distance = Math.sqrt((firstRed - secondRed) * (firstRed - secondRed)
                + (firstGreen - secondGreen) * (firstGreen - secondGreen)
                + (firstBlue - secondBlue) * (firstBlue - secondBlue));
        return distance < tolerance;
    }

    public NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder;
        // The channel-id constructor is used from API 26; the channel itself is not created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }


    public int getTitleColor() {
        if (titleColor == 0) {
            resolveColors();
        }
        return titleColor;
    }

    public int getContentColor() {
        if (contentColor == 0) {
            resolveColors();
        }
        return contentColor;
    }

    public boolean isLightText() {
        // Checks titleColor rather than lightText, because lightText is only derived from a
        // nonzero title color in resolveColors.
        if (titleColor == 0) {
            resolveColors();
        }
        return lightText;
    }
}
