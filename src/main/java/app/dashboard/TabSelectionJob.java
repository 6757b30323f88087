/*
 * Coroutine body that, when run, writes one of two tab singletons to the view model's stepsFlow:
 * ChartTabItem.INSTANCE when isFirstTab is true, otherwise ReportTabItem.INSTANCE.
 */
package app.dashboard;

import kotlin.Unit;

public final class TabSelectionJob extends pm.h_2 implements kotlin.jvm.functions.Function2 {
    public final boolean isFirstTab;
    public final HomeViewModel viewModel;

    public TabSelectionJob(HomeViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean isFirstTab) {
        super(2, continuation);
        this.isFirstTab = isFirstTab;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TabSelectionJob(this.viewModel, continuation, this.isFirstTab);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance through create and runs its body at once with Unit, so
        // each call writes stepsFlow again.
        return ((TabSelectionJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        n6.i_2.V0(s);
        // The cast only widens ReportTabItem to TabItem so that both sides of the conditional
        // share one type.
        TabItem tab = this.isFirstTab ? ChartTabItem.INSTANCE : ((TabItem) ReportTabItem.INSTANCE);
        this.viewModel.stepsFlow.setValue(tab);
        return Unit.INSTANCE;
    }
}
