/*
 * Item decoration that adds 90 dp of empty space below the last adapter item and leaves every
 * other item's offsets unchanged.
 */
package app.trigger;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingPx;

    public LastItemSpacingDecoration() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts 90 dp to pixels using the system display density, so a density of 2.0 gives 180
        // px.
        this.spacingPx = (int) (90 * metrics.density);
    }

    // Adds extra bottom space below the last item only
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isLast = true;
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        // A view without a holder gets -1. That matches the last index only when the item count is
        // zero, and in that case the view still receives the spacing.
        int position = childViewHolder != null ? childViewHolder.getAdapterPosition() : -1;
        if (position != state.getItemCount() - 1) {
            isLast = false;
        }
        if (isLast) {
            outRect.bottom = spacingPx;
        }
    }
}
