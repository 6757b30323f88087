/*
 * Common holder type that lets the trigger list adapter bind both header rows and trigger group
 * rows.
 */
package app.trigger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder() {
        super(null);
    }

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

}
