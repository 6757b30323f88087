/*
 * Holds the only DayStatisticType, DAY; the private constructor prevents any other instance.
 */
package statistics;

import app.stats.StatisticType;

public final class DayStatisticType extends StatisticType {
    public static final DayStatisticType DAY = new DayStatisticType();

    private DayStatisticType() {
        super("daily", 2001);
    }
}
