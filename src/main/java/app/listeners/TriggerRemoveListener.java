package app.listeners;

import app.trigger.TriggerGroupViewHolder;
import app.trigger.TriggerListAdapter;
import kotlin.jvm.functions.Function2;
import ui.trigger.TriggerView;

/**
 * A chip's remove icon in a trigger row: hands the chip's text and the row's item to the
 * adapter's remove callback.
 */
public final class TriggerRemoveListener implements Function2<TriggerView, String, Object> {
    public final Function2 onTriggerRemoveClick;
    public final TriggerListAdapter adapter;
    public final TriggerGroupViewHolder holder;

    public TriggerRemoveListener(Function2 onTriggerRemoveClick, TriggerListAdapter adapter, TriggerGroupViewHolder holder) {
        this.onTriggerRemoveClick = onTriggerRemoveClick;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(TriggerView view, String text) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return kotlin.Unit.INSTANCE;
        }
        return onTriggerRemoveClick.invoke(text, adapter.getCurrentList().get(position));
    }
}
