/*
 * Static helpers for the music player. They format durations as clock strings, read and cycle the
 * play mode with its icon and label, cache screen size and density for pixel conversions, and test
 * the current time against a time range. The order of the play-mode list is shared state:
 * getCurrentPlayMode reads its indices from the "music_play_mode_index" preference and
 * switchPlayMode writes them there. Screen width, height and density are cached in static fields
 * on first use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.pelvivel.jk.weabxzl.R;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MusicUtils {
    /**
     * Millisecond units for formatMillis; MILLIS_PER_HOUR comes to 3600000.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;


    public static final int SECONDS_PER_SECOND = 1;
    public static final int SECONDS_PER_MINUTE = 60 * SECONDS_PER_SECOND;
    public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;

    /**
     * 毫秒转换
     */
    public static String formatMillis(long time) {
        // Hours appear only when non-zero, while minutes and seconds are always two digits.
        // 3725000 ms gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 65000 ms gives "01:05".
        // Hours of 10 or more are written unpadded.
        StringBuilder ms = new StringBuilder();
        int hr = (int) (time / MILLIS_PER_HOUR);
        int min = (int) (time % MILLIS_PER_HOUR / MILLIS_PER_MINUTE);
        int sec = (int) (time % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;

        if (hr != 0) {
            if (hr < 10) {
                ms.append("0").append(hr).append(":");
            } else {
                ms.append(hr).append(":");
            }
        }


        if (min == 0) {
            ms.append("00:");
        } else if (min < 10) {
            ms.append("0").append(min).append(":");
        } else {
            ms.append(min).append(":");
        }

        if (sec == 0) {
            ms.append("00");
        } else if (sec < 10) {
            ms.append("0").append(sec);
        } else {
            ms.append(sec);
        }

        return ms.toString();
    }


    /**
     * 秒转换
     */
    public static String formatSeconds(long seconds) {
        // Same layout as formatMillis but from seconds: 3725 gives "01:02:05" and 59 gives
        // "00:59".
        StringBuilder ms = new StringBuilder();
        int hr = (int) (seconds / SECONDS_PER_HOUR);
        int min = (int) (seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE);
        int sec = (int) (seconds % SECONDS_PER_MINUTE) / SECONDS_PER_SECOND;

        if (hr != 0) {
            if (hr < 10) {
                ms.append("0").append(hr).append(":");
            } else {
                ms.append(hr).append(":");
            }
        }


        if (min == 0) {
            ms.append("00:");
        } else if (min < 10) {
            ms.append("0").append(min).append(":");
        } else {
            ms.append(min).append(":");
        }

        if (sec == 0) {
            ms.append("00");
        } else if (sec < 10) {
            ms.append("0").append(sec);
        } else {
            ms.append(sec);
        }

        return ms.toString();
    }


    /**
     * Shared list filled lazily; its order defines the indices saved in preferences, so reordering
     * it changes which mode a stored index selects.
     */
    public static List<XmPlayListControl.PlayMode> playModes = new ArrayList<>();

    /**
     * 播放模式
     */
    public static XmPlayListControl.PlayMode getCurrentPlayMode() {
        // A stored index outside 0 to 2, or any other failure, falls back to list loop.
        try {
            //获取全局playMode
            int playModeIndex = PreferenceHelper.getInstance().getInt("music_play_mode_index", 0);
            List<XmPlayListControl.PlayMode> playModes = getPlayModes();
            //根据index获取PlayMode
            return playModes.get(playModeIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP;
        }
    }

    public static List<XmPlayListControl.PlayMode> getPlayModes() {
        // Fills the list only while it is empty, so the three modes are added once: 0 list loop, 1
        // single loop, 2 random.
        if (playModes.size() == 0) {
            playModes.add(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
            playModes.add(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP);
            playModes.add(XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM);
        }
        return playModes;
    }

    public static int screenWidth;

    public static int getScreenWidth(Context context) {
        // Zero means not yet read; once cached, later calls return the first value and ignore
        // their context.
        if (screenWidth == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
        }
        return screenWidth;
    }

    public static int screenHeight;

    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Shared by pxToDp and dpToPx and read from the first context passed to either.
     */
    public static float density;


    public static int pxToDp(Context context, int pxValue) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Rounds to the nearest dp: 55 px at density 2.75 gives 20 + 0.5, which the cast turns
        // into 20.
        return (int) (pxValue / density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // 10 dp at density 2.75 gives 27.5 + 0.5, which the cast turns into 28.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isBlank(String text) {
        // The text "null" also counts as blank after trimming, so " null " returns true.
        return text == null || text.trim().equals("") || text.trim().equals("null");
    }




    /**
     * Result codes returned by compareWithTimeRange.
     */
    private static int MODE_VALID = 0;
    private static int MODE_FAILED = -1;
    private static int MODE_EXCEPTION = -2;
    private static int MODE_INVALID = 1;

    /**
     * Judge where current time was in range.
     *
     * @param timeRange time range, eg: HH:mm-HH:mm, dd:HH:mm-dd:HH:mm or yy:MM:dd:HH:mm-yy:MM:dd:HH:mm
     * @return MODE_FAILED (-1) when the range has ended, MODE_VALID (0) when the current time is inside it,
     * MODE_INVALID (1) when it has not started yet, MODE_EXCEPTION (-2) on malformed input.
     * @throws IllegalArgumentException throw exception only when debug mode is true.
     */
    public static int compareWithTimeRange(String timeRange) throws IllegalArgumentException {

        // Input needs at least one "-" and one ":"; otherwise debug builds throw and all other
        // builds return MODE_EXCEPTION.
        if (TextUtils.isEmpty(timeRange)
                || !timeRange.contains("-")
                || !timeRange.contains(":")) {
            if (ConstantsOpenSdk.isDebug)
                throw new IllegalArgumentException("Illegal Argument arg:" + timeRange);
            return MODE_EXCEPTION;
        }
        String[] split = timeRange.split("-");
        // The number of fields before "-" picks the format: 2 for HH:mm, 3 for dd:HH:mm, 5 for
        // yy:MM:dd:HH:mm. Any other count leaves dateFormat null and returns MODE_EXCEPTION
        // without throwing.
        boolean isHHmm = split[0].split(":").length == 2;
        boolean isddhhmm = split[0].split(":").length == 3;
        boolean isyymmddhhmm = split[0].split(":").length == 5;
        SimpleDateFormat dateFormat = null;
        if (isddhhmm) {
            dateFormat = new SimpleDateFormat("dd:HH:mm", Locale.getDefault());
        } else if (isyymmddhhmm) {
            dateFormat = new SimpleDateFormat("yy:MM:dd:HH:mm", Locale.getDefault());
        } else if (isHHmm) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        }
        if (dateFormat != null) {
            // The current time is formatted and reparsed with the same pattern, so only that
            // pattern's fields are compared; for HH:mm, all three values fall on one reference
            // day.
            String currDate = dateFormat.format(new Date(System.currentTimeMillis()));
            try {
                long currMillis = dateFormat.parse(currDate).getTime();
                long startMillis = dateFormat.parse(split[0]).getTime();
                // An end containing "00:00" is read as the end of that day: "22:00-00:00" ends at
                // 23:59, and "05:08:00-06:00:00" ends at 06:23:59.
                if (split[1].contains("00:00") && isddhhmm)
                    split[1] = split[1].split(":")[0]
                            + ":23:59";
                else if (split[1].contains("00:00")&&isyymmddhhmm){
                    split[1] = split[1].split(":")[0]
                            + ":" +split[1].split(":")[1]+
                            ":"+split[1].split(":")[2]+
                            ":23:59";
                }
                else if (split[1].contains("00:00") && isHHmm)
                    split[1] = "23:59";

                long endMillis = dateFormat.parse(split[1]).getTime();

                // The start is inclusive and the end exclusive. At 14:30, "08:00-12:00" returns
                // MODE_FAILED, "08:00-18:00" returns MODE_VALID and "15:00-18:00" returns
                // MODE_INVALID.
                if (currMillis >= endMillis) {
                    return MODE_FAILED;
                } else if (currMillis >= startMillis
                        && currMillis < endMillis) {
                    return MODE_VALID;
                } else {
                    return MODE_INVALID;
                }
            } catch (ParseException e) {
                // Unparseable fields are handled like malformed input: debug builds throw, all
                // other builds return MODE_EXCEPTION.
                e.printStackTrace();
                if (ConstantsOpenSdk.isDebug)
                    throw new IllegalArgumentException("Illegal Argument arg:" + timeRange);
                return MODE_EXCEPTION;
            }
        }
        return MODE_EXCEPTION;
    }

    /**
     * 获取播放模式的icon
     */
    public static int getPlayModeIcon(XmPlayListControl.PlayMode playMode) {
        // List loop and any other unmatched mode get the all-loop icon.
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                return R.mipmap.music_button_circle_one;
            case PLAY_MODEL_RANDOM:
                return R.mipmap.music_button_random;
            case PLAY_MODEL_LIST_LOOP:
            default:
                return R.mipmap.music_button_circle_all;
        }
    }

    /**
     * 获得播放模式的文字
     */
    public static String getPlayModeLabel(XmPlayListControl.PlayMode playMode) {
        // List loop and any other unmatched mode get the list-loop label.
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                return "单曲循环";
            case PLAY_MODEL_RANDOM:
                return "随机播放";
            case PLAY_MODEL_LIST_LOOP:
            default:
                return "列表循环";
        }
    }

    /**
     * 切换播放模式
     */
    public static String switchPlayMode(XmPlayerManager playerManager, ImageView iv) {
        //当前模式
        List<XmPlayListControl.PlayMode> playModes = getPlayModes();
        XmPlayListControl.PlayMode currPlayMode = playerManager.getPlayMode();
        // Advances to the next mode in list order and wraps around. Single loop (1) goes to random
        // (2), and random goes back to list loop (0). A mode missing from the list gives -1, which
        // also advances to 0.
        int index = playModes.indexOf(currPlayMode);
        if (index == playModes.size() - 1) {
            index = 0;
        } else {
            index++;
        }

        // The icon, the player and the saved index are all updated from the same new mode, and the
        // method returns that mode's label for display.
        XmPlayListControl.PlayMode playModeNew = playModes.get(index);
        int playModeIcon = getPlayModeIcon(playModeNew);
        iv.setImageResource(playModeIcon);

        //设置给播放器
        playerManager.setPlayMode(playModeNew);

        //记录到全局
        PreferenceHelper.getInstance().putInt("music_play_mode_index", index);
        return getPlayModeLabel(playModeNew);
    }
}
