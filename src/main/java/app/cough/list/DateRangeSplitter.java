/*
 * Splits the start/end span inherited from TimeRange into consecutive DateRangeDataModel
 * sub-ranges, chosen by type. Type 0 gives 24 one-hour ranges from the truncated start, tagged
 * PeriodAll. Type 1 gives one whole-day range per calendar from buildDayCalendars, tagged
 * PeriodWeek. Any other type gives ranges tagged PeriodMonth, one per value of an IntRange running
 * from the calendar's current field value to that field's actual maximum. Each call builds and
 * returns a fresh list.
 */
package app.cough.list;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lists.ListSizes;

import daterange.PeriodMonth;
import daterange.PeriodWeek;
import app.daterange.DateRangeDataModel;
import daterange.PeriodAll;

import app.display.Checks;

public final class DateRangeSplitter extends TimeRange {
    public final int type;

    public DateRangeSplitter(int type, long time, long start, long end) {
        super(start, end);
        this.type = type;
    }

    public final List buildRanges() {
        switch (this.type) {
            case 0:
                Calendar newCalendar = Checks.newCalendar();
                newCalendar.setTimeInMillis(this.start);
                // Truncating first makes the hour ranges start at the truncated point, whatever
                // time of day start held.
                Checks.truncateToDay(newCalendar);
                IntProgression hours = new IntRange(0, 23);
                ArrayList hourRanges = new ArrayList(ListSizes.sizeOrDefault(hours));
                IntIterator hourIterator = hours.iterator();
                while (hourIterator.hasNext()) {
                    hourIterator.nextInt();
                    // The start is read before the roll below, so each range begins at the
                    // calendar's current position and the roll only sets up the next pass. The
                    // loop value itself is discarded; the IntRange fixes the count at 24.
                    long timeInMillis = newCalendar.getTimeInMillis();
                    newCalendar.roll(11, true);
                    // Each range ends one second short of a full hour: a start of 00:00:00.000
                    // gives an end of 00:59:59.000.
                    DateRangeDataModel dateRangeDataModel = new DateRangeDataModel(PeriodAll.INSTANCE, timeInMillis, (timeInMillis + TimeUnit.HOURS.toMillis(1)) - 1000);
                    hourRanges.add(dateRangeDataModel);
                }

                return hourRanges;
            case 1:
                List<Calendar> dayCalendars = Checks.buildDayCalendars(this.start, this.end);
                ArrayList dayRanges = new ArrayList(ListSizes.sizeOrDefault(dayCalendars));
                for (Calendar calendar : dayCalendars) {
                    PeriodWeek period = PeriodWeek.INSTANCE;
                    // Each calendar is truncated, its time is read as the day start, and it is
                    // then moved to the end of the day. This gives an inclusive range and changes
                    // the calendar in place.
                    Checks.truncateToDay(calendar);
                    long dayStart = calendar.getTimeInMillis();
                    Checks.setEndOfDay(calendar);
                    DateRangeDataModel dayRange = new DateRangeDataModel(period, dayStart, calendar.getTimeInMillis());
                    dayRanges.add(dayRange);
                }

                return dayRanges;
            default:
                Calendar calendarFor = Checks.calendarFor(this.start);
                Checks.addToField(calendarFor, 6);
                Checks.truncateToDay(calendarFor);
                int actualMaximum = calendarFor.getActualMaximum(2);
                IntProgression months = new IntRange(calendarFor.get(2), actualMaximum);
                ArrayList monthRanges = new ArrayList(ListSizes.sizeOrDefault(months));
                IntIterator monthIterator = months.iterator();
                while (monthIterator.hasNext()) {
                    monthIterator.nextInt();
                    // Each pass adjusts and re-truncates the shared calendar, so each range's
                    // start follows from where the previous pass's roll left it.
                    Checks.addToField(calendarFor, 5);
                    Checks.truncateToDay(calendarFor);
                    long monthStart = calendarFor.getTimeInMillis();
                    // move the calendar to the last day of the month
                    int field = (new int[]{5})[0];
                    int value = 7;
                    if (field == 7) {
                        if (calendarFor.getFirstDayOfWeek() == 2) {
                            value = 1;
                        }
                    } else {
                        value = calendarFor.getActualMaximum(field);
                    }
                    calendarFor.set(field, value);
                    Checks.setEndOfDay(calendarFor);
                    long monthEnd = calendarFor.getTimeInMillis();
                    // The end was read before this roll, so the range keeps the point set by
                    // setEndOfDay rather than the rolled position.
                    calendarFor.roll(2, true);
                    DateRangeDataModel monthRange = new DateRangeDataModel(PeriodMonth.INSTANCE, monthStart, monthEnd);
                    monthRanges.add(monthRange);
                }

                return monthRanges;
        }
    }
}
