/*
 * Holder for one time-range row that keeps the click callback given by its adapter. ITEM_TYPE is
 * fixed at 0.
 */
package app.trigger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class TimeRangeViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE;
    public final Function1 onItemClick;

    static {
        ITEM_TYPE = 0;
    }

    public TimeRangeViewHolder(View itemView, Function1 onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }

}
