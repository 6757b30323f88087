/*
 * Coroutine body that adds one trigger to, or removes it from, the view model's event collection
 * and sets the trigger's isChecked to match. It then publishes a TriggerUpdateData holding the new
 * count to showDatePickerEvent. A count of 5 or more sets the view model's shouldShowLimitBanner
 * and reports the limit as reached. A count below 5 clears that flag and reports it as not
 * reached.
 */
package app.dashboard;

import androidx.lifecycle.MutableLiveData;
import app.trigger.TriggerUiModel;
import kotlin.Unit;

public final class ToggleTriggerJob extends pm.h_2 implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final HomeViewModel viewModel;
    public final TriggerUiModel trigger;

    public ToggleTriggerJob(boolean selected, HomeViewModel viewModel, TriggerUiModel trigger, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.selected = selected;
        this.viewModel = viewModel;
        this.trigger = trigger;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToggleTriggerJob(this.selected, this.viewModel, this.trigger, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToggleTriggerJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object s) {
        n6.i_2.V0(s);
        boolean item = this.selected;
        TriggerUiModel triggerModel = this.trigger;
        HomeViewModel targetModel = this.viewModel;
        if (item) {
            targetModel.getEvents().add(triggerModel);
        } else {
            targetModel.getEvents().remove(triggerModel);
        }
        // isChecked is set after the add or remove, to the requested state, whether or not the
        // collection actually changed.
        triggerModel.isChecked = item;
        // The count is taken after the change. With 4 selected, selecting one more gives 5 and
        // publishes (5, true). Deselecting from 5 gives 4 and publishes (4, false).
        boolean isLimitReached = targetModel.getEventsCount() >= 5;
        MutableLiveData targetLiveData = targetModel.getShowDatePickerEvent();
        TriggerUpdateData targetLiveDataValue;
        if (isLimitReached) {
            targetModel.shouldShowLimitBanner = true;
            targetLiveDataValue = new TriggerUpdateData(targetModel.getEventsCount(), true);
        } else {
            boolean freeUserHasLimitReached = targetModel.getEventsCount() >= 5;
            // Here the count is below 5, so the banner flag is cleared if it was set. Either way
            // the published value carries the count and false.
            if (!freeUserHasLimitReached && targetModel.shouldShowLimitBanner) {
                targetModel.shouldShowLimitBanner = false;
                targetLiveDataValue = new TriggerUpdateData(targetModel.getEventsCount(), false);
            } else {
                targetLiveDataValue = new TriggerUpdateData(targetModel.getEventsCount(), false);
            }
        }
        // MutableLiveData.setValue must be called on the main thread, so this body has to run
        // there.
        targetLiveData.setValue(targetLiveDataValue);
        return Unit.INSTANCE;
    }
}
