/*
 * Holds the only WeekStatisticType, WEEK; no other instance exists, as the constructor is private.
 */
package statistics;

import app.stats.StatisticType;

public final class WeekStatisticType extends StatisticType {
    public static final WeekStatisticType WEEK = new WeekStatisticType();

    private WeekStatisticType() {
        super("weekly", 2002);
    }
}
