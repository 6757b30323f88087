/*
 * Shows a list of pairs whose second element is an Event, one row per pair, with each event's
 * timestamp written as a time of day inside a localized mask. f looks up the pair at the given
 * position, formats its timestamp with the holder's own formatter and puts the text into the row's
 * tvDebugItemTime view. g inflates debug_item into a new DebugTimeViewHolder, and a reports the
 * size of the same list.
 */
package app.debug2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;

import event.Event;

import java.util.Date;
import java.util.LinkedList;

import kotlin.Pair;

import x3.r1_2;
import x3.s0_2;
import kotlin.jvm.internal.Intrinsics;

public final class DebugAdapter extends s0_2 {

    /**
     * Kept as the caller's own list, not a copy, so items the caller adds show up here and are
     * counted by a.
     */
    public final LinkedList items;


    public DebugAdapter(LinkedList items) {
        this.items = items;
    }


    @Override
    public final void f(r1_2 viewHolder, int position) {
        DebugTimeViewHolder holder = (DebugTimeViewHolder) viewHolder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // Only the second element is read, and it must be an Event or the cast throws.
        Pair entry = (Pair) item;
        View itemView = holder.a;
        TextView timeView = (TextView) itemView.findViewById(R.id.tvDebugItemTime);
        // If the row has no time view, the row is left as it is.
        if (timeView != null) {
            // A timestamp at 14:05:09 local time becomes "14:05:09", which is then placed into the
            // mask string.
            CharSequence text = (CharSequence) itemView.getContext().getString(R.string.debug_screen_time_mask, new Object[]{holder.timeFormat.format(new Date(((Event) entry.getSecond()).timestamp))});
            timeView.setText(text);
        }

    }

    @Override
    public final r1_2 g(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ebug_item, parent, false)");
        return new DebugTimeViewHolder(view);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

}
