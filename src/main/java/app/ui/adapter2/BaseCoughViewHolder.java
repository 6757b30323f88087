/*
 * Base row holder for CoughHistoryAdapter: it keeps the adapter and the row's root view, hooks a
 * ClickListener built with this holder and 11 to that root, and leaves finding child views by
 * resource id to subclasses.
 */
package app.ui.adapter2;

import android.view.View;

import java.util.LinkedHashMap;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickListener;

public abstract class BaseCoughViewHolder extends RecyclerView.ViewHolder {
  public final View containerView;

  public final CoughHistoryAdapter adapter;

  public static final int TYPE_DEFAULT = 0;

  public BaseCoughViewHolder(CoughHistoryAdapter adapter, View containerView) {
    super(containerView);
    this.adapter = adapter;
    new LinkedHashMap<>();
    this.containerView = containerView;
    // CoughItemViewHolder removes this listener again for its type 2 rows.
    this.containerView.setOnClickListener(new ClickListener(this, 11));
  }

  public abstract View findChildView(int resId);

  // The holder's position in the adapter (RecyclerView.ViewHolder.getAdapterPosition).
  public final int currentPosition() {
    return getAdapterPosition();
  }
}
