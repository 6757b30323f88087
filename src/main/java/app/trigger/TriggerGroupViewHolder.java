/*
 * Holder for both kinds of grouped-list row. The three-argument constructor sets up a trigger
 * group row with an adapter-chosen background color and a remove listener, and sets viewType to 1.
 * The two-argument constructor marks a header row with viewType 0.
 */
package app.trigger;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.listeners.TriggerRemoveListener;
import com.coughtracker.R;
import com.dradavia.triggergroup.TriggerGroup;
import kotlin.jvm.functions.Function2;

public final class TriggerGroupViewHolder extends BaseViewHolder {
    public final int viewType;


    public TriggerGroupViewHolder(TriggerListAdapter triggerListAdapter, View itemView, Function2 onTriggerRemoveClick) {
        super(itemView);
        this.viewType = 1;
        // A highlighted adapter gives resolutionBlue and any other gives colorPrimaryDark. The
        // color is resolved once, when the holder is created.
        int color = triggerListAdapter.highlighted ? R.color.resolutionBlue : R.color.colorPrimaryDark;
        View groupView = itemView;
        ((TriggerGroup) groupView.findViewById(R.id.triggerGroup)).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
        ((TriggerGroup) groupView.findViewById(R.id.triggerGroup)).setOnTriggerRemoveListener(
                new TriggerRemoveListener(onTriggerRemoveClick, triggerListAdapter, this));
    }

    public TriggerGroupViewHolder(TriggerListAdapter triggerListAdapter, View itemView) {
        super(itemView);
        this.viewType = 0;
    }
}
