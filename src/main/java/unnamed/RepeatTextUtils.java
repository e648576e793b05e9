package unnamed;

import android.content.Context;

import java.text.DateFormatSymbols;

public class RepeatTextUtils {

    /**
     * The short names of the days set in a seven-character 0/1 mask, Sunday first.
     */
    public static String getRepeatText(Context context, String repeatTime) {
        String[] days = DateFormatSymbols.getInstance(context.getResources().getConfiguration().locale).getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < repeatTime.length(); i++) {
            if (repeatTime.charAt(i) == '1') {
                text.append(text.length() > 0 ? " " : "").append(days[i + 1]);
            }
        }
        return text.toString();
    }
}
