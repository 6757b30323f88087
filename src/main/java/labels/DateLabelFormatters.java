package labels;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/** The marker's date text of one chart period (its start; the next period's start is unused): a day of a week, of a month, a month of a year. */
public final class DateLabelFormatters {
    public static final Function2<Calendar, Calendar, String> WEEK = pattern("EEE, MMM d");
    public static final Function2<Calendar, Calendar, String> MONTH = pattern("MMM d");
    public static final Function2<Calendar, Calendar, String> YEAR = pattern("MMMM yyyy");

    private DateLabelFormatters() {
    }

    private static Function2<Calendar, Calendar, String> pattern(String pattern) {
        return (date, next) -> new SimpleDateFormat(pattern, Locale.getDefault()).format(date.getTime());
    }
}
