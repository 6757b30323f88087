package app.click;

import android.view.View;

import app.trigger.TimeRangeViewHolder;
import app.trigger.TriggerTimeItem;

/**
 * Click listeners merged into one class; kind 5: a time slot row hands its range to the row's
 * callback.
 */
public final class ClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object first;
    private final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
            default:
                ((TimeRangeViewHolder) first).onItemClick.invoke(((TriggerTimeItem) second).selectedDateRange);
        }
    }
}
