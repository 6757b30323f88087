package app.statistics;

import app.stats.StatisticType;

import statistics.DayStatisticType;

/** The statistic kind used when a push message names an unknown one. */
public final class StatisticDefaults {
    public static final StatisticType defaultType = DayStatisticType.DAY;

    private StatisticDefaults() {
    }
}
