/*
 * Checkbox listener for a trigger row. On a user press it updates the row's typeface and passes
 * the holder's adapter position and the new checked state to the callback.
 */
package app.trigger;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;
import ui3.LambdaDispatcher;

public final class TriggerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TriggerViewHolder viewHolder;
    public final Function2 onTriggerCheckedClick;

    public TriggerCheckedListener(TriggerViewHolder viewHolder, LambdaDispatcher onTriggerCheckedClick) {
        this.viewHolder = viewHolder;
        this.onTriggerCheckedClick = onTriggerCheckedClick;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TriggerViewHolder holder = this.viewHolder;
        Function2 callback = this.onTriggerCheckedClick;
        // Only react to changes made by the user pressing the button
        if (buttonView.isPressed()) {
            // Binding calls setChecked without a press, so rebinding a row never feeds back into
            // the callback.
            holder.updateTypeface(isChecked);
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or its
            // data is stale.
            callback.invoke(holder.getAdapterPosition(), isChecked);
        }

    }
}
