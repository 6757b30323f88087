package analytics2;

import app.stats.StatisticType;
import statistics.DayStatisticType;
import statistics.MonthStatisticType;
import statistics.WeekStatisticType;

/**
 * Reads the statistic_type of a statistic push message.
 */
public final class StatisticTypeParser {
    private StatisticTypeParser() {
    }

    /**
     * Returns null for a value that names no statistic type.
     */
    public static StatisticType parse(String value) {
        StatisticType[] types = {DayStatisticType.DAY, WeekStatisticType.WEEK, MonthStatisticType.MONTH};
        for (StatisticType type : types) {
            if (type.key.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
