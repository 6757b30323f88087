/*
 * Builds one CoughListItem for a single hour slot. It keeps the events and triggers whose
 * timestamps fall inside $range and maps the period type of $viewType to a small code. It then
 * finds where the slot's start time sits in $allHours and classifies that hour by its neighbours.
 * create copies every captured value into a new instance, and invoke runs that copy, so each run
 * works from the same inputs.
 */
package app.dashboard;

import app.cough.list.CoughListItem;
import app.daterange.DateRangeDataModel;
import daterange.PeriodAll;
import daterange.PeriodType;
import daterange.PeriodYear;
import app.display.Checks;
import app.trigger.TriggerUiModel;
import event.Event;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class HourlyForecastLoader extends pm.h_2 implements kotlin.jvm.functions.Function2 {
    public final DateRangeDataModel $range;
    public final List $this_with;
    public final List $allHours;
    public final List $triggersList;
    public final DateRangeDataModel $viewType;
    public final HomeViewModel viewModel;

    public HourlyForecastLoader(DateRangeDataModel range, List list, HomeViewModel viewModel, DateRangeDataModel dateRangeDataModel, List list2, List list3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$range = range;
        this.$this_with = list;
        this.viewModel = viewModel;
        this.$viewType = dateRangeDataModel;
        this.$allHours = list2;
        this.$triggersList = list3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HourlyForecastLoader(this.$range, this.$this_with, this.viewModel, this.$viewType, this.$allHours, this.$triggersList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HourlyForecastLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        n6.i_2.V0($result);
        DateRangeDataModel range = this.$range;
        // The item's first value is the range start, not the current day.
        long today = range.startDate;
        ArrayList displayedItems = new ArrayList<>();
        for (Object element : this.$this_with) {
            long timestamp = ((Event) element).timestamp;
            // Both bounds are inclusive here, unlike the half-open window LocalCacheLoader uses
            // for peak files.
            if (range.startDate <= timestamp && timestamp <= range.endDate) {
                displayedItems.add(element);
            }
        }
        PeriodType periodType = this.$viewType.dateRangeType;
        // PeriodAll gives 1, PeriodYear gives 3, and every other period type gives 2.
        int dayPeriodType = periodType instanceof PeriodAll ? 1 : periodType instanceof PeriodYear ? 3 : 2;
        // Only the time of day of the range start is matched, so its date plays no part in the
        // lookup.
        LocalTime timeToCheck = Checks.toLocalTime(range.startDate);
        List allHours = this.$allHours;
        Iterator hoursIterator = allHours.iterator();
        int index = 0;
        // Linear search for the first hour equal to timeToCheck; index ends at -1 when none
        // matches.
        while (true) {
            if (!hoursIterator.hasNext()) {
                index = -1;
                break;
            }
            if (Checks.areEqual(timeToCheck, (LocalTime) hoursIterator.next())) {
                break;
            }
            index++;
        }
        // Classifies the hour by the gaps to its neighbouring hours in the list
        int barkingEpisodeType;
        // Codes: 1 for a first hour whose next hour is at most one later, or a middle hour with
        // previous gap over one and next gap one. 2 when both gaps are one; 3 when only the
        // previous gap is one; 4 for no one-hour neighbour, including a single-entry list; 5 when
        // absent or otherwise. Example with hours 8, 9, 10, 13: 8 gives 1, 9 gives 2, 10 gives 3,
        // 13 gives 4.
        if (index != -1) {
            int nextIndex = index + 1;
            LocalTime nextHour = (LocalTime) CollectionsKt.getOrNull(allHours, nextIndex);
            if (nextHour == null || index != 0 || allHours.size() <= 1 || nextHour.getHour() - timeToCheck.getHour() <= 1) {
                if (index != 0 || allHours.size() <= 1) {
                    if (index == 0 && allHours.size() == 1) {
                        barkingEpisodeType = 4;
                    } else {
                        // Reached only for index 1 or higher, so index - 1 is a valid position.
                        LocalTime previousTime = (LocalTime) allHours.get(index - 1);
                        int previousDiff = timeToCheck.getHour() - previousTime.getHour();
                        if (index == n6.i_2.a0(allHours) && previousDiff > 1) {
                            barkingEpisodeType = 4;
                        } else if (index != n6.i_2.a0(allHours) || previousDiff != 1) {
                            int nextDiff = ((LocalTime) allHours.get(nextIndex)).getHour() - timeToCheck.getHour();
                            if (previousDiff == 1 && nextDiff == 1) {
                                barkingEpisodeType = 2;
                            } else if (previousDiff > 1 && nextDiff == 1) {
                                barkingEpisodeType = 1;
                            } else if (previousDiff > 1 && nextDiff > 1) {
                                barkingEpisodeType = 4;
                            } else if (previousDiff != 1 || nextDiff <= 1) {
                                barkingEpisodeType = 5;
                            } else {
                                barkingEpisodeType = 3;
                            }
                        } else {
                            barkingEpisodeType = 3;
                        }
                    }
                } else {
                    barkingEpisodeType = 1;
                }
            } else {
                barkingEpisodeType = 4;
            }
        } else {
            barkingEpisodeType = 5;
        }
        // Triggers use the same inclusive window as events.
        ArrayList triggers = new ArrayList<>();
        for (Object element : this.$triggersList) {
            long timestamp = ((TriggerUiModel) element).timestamp;
            if (timestamp >= range.startDate && timestamp <= range.endDate) {
                triggers.add(element);
            }
        }
        return new CoughListItem(today, displayedItems, dayPeriodType, barkingEpisodeType, triggers, this.$range);
    }
}
