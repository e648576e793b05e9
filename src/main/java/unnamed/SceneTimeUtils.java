package unnamed;

import android.content.Context;

import com.tuya.smart.scene.R;

import java.util.Locale;
import java.util.TimeZone;

public class SceneTimeUtils {

    /**
     * "HH:mm" strings sort in time order: an end before the start is on the next day.
     */
    public static String getDayOffsetText(Context context, String start, String end) {
        return context.getString(end.compareTo(start) < 0 ? R.string.scene_next_day : R.string.scene_today);
    }

    /**
     * The zone's standard offset, e.g. "GMT+08:00" for Asia/Shanghai.
     */
    public static String getTimeZoneText(String zoneId) {
        int minutes = TimeZone.getTimeZone(zoneId).getRawOffset() / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
