/*
 * One-argument callback whose behaviour is chosen by a branch number fixed at construction; it
 * writes its result into a MediatorLiveData. Branches 0 and 1 keep TriggerUiModel items whose
 * timestamps fall in [start, end) of a date range. Branches 2 and 3 keep those in [start, end] of
 * a SelectedPlaybackListData range. Branch 4 and any other value group the incoming list through
 * HomeViewModel.groupEventsByHour. Branches 0 and 3 receive the list and read the range from the
 * view model. Branches 1 and 2 receive the range or data and read the list from triggerState.
 */
package app.dashboard;

import androidx.lifecycle.MediatorLiveData;
import app.daterange.DateRangeDataModel;
import app.trigger.TriggerUiModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TriggerFilterLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int branch;
    public final MediatorLiveData resultLiveData;
    public final HomeViewModel viewModel;

    public TriggerFilterLambda(MediatorLiveData resultLiveData, HomeViewModel viewModel, int branch) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.branch = branch;
        this.resultLiveData = resultLiveData;
        this.viewModel = viewModel;
    }

    /**
     * This constructor differs from the first only in the order of its first two parameters; it
     * sets the same three fields.
     */
    public TriggerFilterLambda(HomeViewModel viewModel, MediatorLiveData resultLiveData, int branch) {
        super(1);
        this.branch = branch;
        this.viewModel = viewModel;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // emptyList is the fallback for branches 1 and 2 when triggerState has no value yet, and
        // Unit is returned from every branch.
        Iterable emptyList = CollectionsKt.emptyList();
        Object unit = Unit.INSTANCE;

        switch (this.branch) {
            case 0:
                onItemsChanged((List) obj);
                return unit;
            case 1: {
                DateRangeDataModel dateRange = (DateRangeDataModel) obj;
                // A null range skips the update, leaving the result's previous value in place.
                if (dateRange != null) {
                    Iterable triggers = (List) this.viewModel.triggerState.getValue();
                    // If there is no trigger state yet, the loop falls back to an empty list.
                    if (triggers == null) triggers = emptyList;
                    ArrayList filteredTriggers = new ArrayList();

                    for (Object triggerObj : triggers) {
                        long timestamp = ((TriggerUiModel) triggerObj).timestamp;
                        // The end is exclusive here. With start 100 and end 200, timestamps 100
                        // and 199 pass and 200 does not.
                        if (timestamp >= dateRange.startDate && timestamp < dateRange.endDate) {
                            filteredTriggers.add(triggerObj);
                        }
                    }
                    // A new list is set on each call, even when it is empty, so observers get a
                    // value whenever a non-null range arrives.
                    this.resultLiveData.setValue(filteredTriggers);
                }
                return unit;
            }
            case 2: {
                SelectedPlaybackListData danceListData = (SelectedPlaybackListData) obj;
                // Nothing is published unless both the data object and its range are non-null.
                if (danceListData != null) {
                    DateRangeDataModel dateRange = danceListData.dateRange;
                    if (dateRange != null) {
                        List trigger = (List) viewModel.triggerState.getValue();
                        if (trigger == null) trigger = (List) emptyList;
                        List filteredTriggers = new ArrayList();

                        for (Object obj2 : trigger) {
                            TriggerUiModel trigger2 = (TriggerUiModel) obj2;
                            long timestamp = trigger2.timestamp;
                            // Unlike branch 1, the end is inclusive here: with start 100 and end
                            // 200, timestamp 200 passes.
                            if (timestamp >= dateRange.startDate && timestamp <= dateRange.endDate) {
                                filteredTriggers.add(obj2);
                            }
                        }
                        this.resultLiveData.setValue(filteredTriggers);
                    }
                }
                return unit;
            }
            // Branches 0, 3, 4 and any other value pass the incoming list to onItemsChanged. A
            // non-list argument fails at this cast.
            case 3:
                onItemsChanged((List) obj);
                return unit;
            case 4:
                onItemsChanged((List) obj);
                return unit;
            default:
                onItemsChanged((List) obj);
                return unit;
        }
    }

    /**
     * Handles the branches that receive a list. Branches 0 and 3 read the current range from the
     * view model, while branch 4 and the default group the list directly. Called directly with
     * branch 1 or 2, it falls into the default grouping.
     */
    public final void onItemsChanged(List events) {
        switch (this.branch) {
            case 0: {
                // Branch 0 publishes nothing until eventsTrigger holds a range, and then uses the
                // end-exclusive test.
                DateRangeDataModel mutableLiveDataValue0 = (DateRangeDataModel) this.viewModel.eventsTrigger.getValue();
                if (mutableLiveDataValue0 != null) {
                    // Here a null list throws, whereas the triggerState reads in invoke fall back
                    // to an empty list.
                    Intrinsics.checkNotNullExpressionValue(events, "it");
                    ArrayList filteredEvents = new ArrayList();
                    for (Object event : events) {
                        TriggerUiModel triggerUiModel = (TriggerUiModel) event;
                        long timestamp = triggerUiModel.timestamp;
                        if (timestamp >= mutableLiveDataValue0.startDate && timestamp < mutableLiveDataValue0.endDate) {
                            filteredEvents.add(event);
                        }
                    }
                    this.resultLiveData.setValue(filteredEvents);
                }
                return;
            }
            case 3: {
                // Branch 3 takes its range from refreshTrigger's current data and uses the
                // inclusive end, as branch 2 does.
                SelectedPlaybackListData danceListData = (SelectedPlaybackListData) this.viewModel.refreshTrigger.getValue();
                if (danceListData != null) {
                    DateRangeDataModel dateRangeDataModel = danceListData.dateRange;
                    if (dateRangeDataModel != null) {
                        Intrinsics.checkNotNullExpressionValue(events, "it");
                        ArrayList resultList = new ArrayList();
                        for (Object event : events) {
                            TriggerUiModel trigger = (TriggerUiModel) event;
                            long timestamp = trigger.timestamp;
                            if (timestamp >= dateRangeDataModel.startDate && timestamp <= dateRangeDataModel.endDate) {
                                resultList.add(event);
                            }
                        }
                        this.resultLiveData.setValue(resultList);
                    }
                }
                return;
            }
            case 4:
                Intrinsics.checkNotNullExpressionValue(events, "it");
                // Branch 4 and the default behave the same way: the whole list, with no date
                // filtering, goes to groupEventsByHour and its return value is published.
                this.resultLiveData.setValue(HomeViewModel.groupEventsByHour(this.viewModel, events));
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(events, "it");
                this.resultLiveData.setValue(HomeViewModel.groupEventsByHour(this.viewModel, events));
                return;
        }
    }
}
