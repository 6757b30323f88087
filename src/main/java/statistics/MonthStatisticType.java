/*
 * Holds the only MonthStatisticType, MONTH; the private constructor blocks further instances.
 */
package statistics;

import app.stats.StatisticType;

public final class MonthStatisticType extends StatisticType {
    public static final MonthStatisticType MONTH = new MonthStatisticType();

    private MonthStatisticType() {
        super("monthly", 2003);
    }
}
