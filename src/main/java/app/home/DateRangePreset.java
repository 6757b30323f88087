/*
 * Three preset date ranges: the previous day, week and month.
 */
package app.home;

public enum DateRangePreset {
    PREV_DAY,
    PREV_WEEK,
    PREV_MONTH;

    DateRangePreset() {
    }
}
