package app.timeformat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dialog.TimeFormat;

/**
 * Formats an hour slot's bounds.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * The time plus offsetHours, in the format's 24-hour or 12-hour pattern.
     */
    public static String formatTime(TimeFormat format, boolean is24Hour, long time, int offsetHours) {
        String pattern = is24Hour ? format.pattern.hour24Format : format.pattern.hour12Format;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time + TimeUnit.HOURS.toMillis(offsetHours)));
    }
}
