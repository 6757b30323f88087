/*
 * Holder for one trigger checklist row. At creation it attaches a checked-change listener to the
 * row's checkbox once, and it sets the title font to bold when checked and regular otherwise.
 */
package app.trigger;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fonts.FontResources;
import com.coughtracker.R;
import ui3.LambdaDispatcher;

public final class TriggerViewHolder extends RecyclerView.ViewHolder {


    public TriggerViewHolder(View itemView, LambdaDispatcher onTriggerCheckedClick) {
        super(itemView);
        View checkBoxView = itemView.findViewById(R.id.cbTriggerSelected);
        ((CheckBox) checkBoxView).setOnCheckedChangeListener(new TriggerCheckedListener(this, onTriggerCheckedClick));
    }

    public final void updateTypeface(boolean checked) {
        // Called both from binding and from the listener on a press, so the font matches the
        // checked state either way.
        int font = checked ? R.font.poppins_bold : R.font.poppins_regular;
        View itemView = this.itemView;
        View nameView = itemView.findViewById(R.id.tvTriggerName);
        TextView value = (TextView) nameView;
        value.setTypeface(FontResources.loadFont(font, itemView.getContext()));
    }
}
