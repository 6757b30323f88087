/*
 * Combines a boolean flag and a TabItem into the tab to show. o receives the two latest values,
 * copies them into a fresh instance and runs invokeSuspend. That method logs both values and
 * returns CoughsTabItem.INSTANCE when the flag is true, and otherwise the current value of the
 * view model's stepsFlow.
 */
package app.dashboard;

import logging.DebugLog;
import kotlin.Unit;

public final class ForbiddenStateCollector extends pm.h_2 implements vm.f_2 {
    public boolean isForbidden;
    public TabItem currentViewType;
    public final HomeViewModel viewModel;

    public ForbiddenStateCollector(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        n6.i_2.V0($result);
        boolean isForbidden = this.isForbidden;
        TabItem currentViewType = this.currentViewType;
        DebugLog.logDebug(HomeViewModel.Companion.getTAG(), "isForbidden = " + isForbidden + ", currentViewType = " + currentViewType, false);
        // The incoming TabItem is only logged; when the flag is false the result comes from
        // stepsFlow, not from currentViewType.
        return isForbidden ? CoughsTabItem.INSTANCE : (TabItem) this.viewModel.stepsFlow.getValue();
    }

    @Override
    public final Object o(Object forbidden, Object viewType, Object continuation) {
        boolean booleanValue = (Boolean) forbidden;
        TabItem tabItem = (TabItem) viewType;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        // Each call gets its own instance, so the values of one pair are never overwritten by the
        // next.
        ForbiddenStateCollector forbiddenStateCollector = new ForbiddenStateCollector(this.viewModel, cont);
        forbiddenStateCollector.isForbidden = booleanValue;
        forbiddenStateCollector.currentViewType = tabItem;
        return forbiddenStateCollector.invokeSuspend(Unit.INSTANCE);
    }
}
