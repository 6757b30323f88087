/*
 * Row holder that remembers its row kind (0 day, 1 hour, 2 month, as read by
 * CoughHistoryAdapter.onBindViewHolder) and finds child views by resource id, caching each view it
 * finds. All three branches of findChildView run the same lookup.
 */
package app.ui.adapter2;

import android.view.View;

import java.util.LinkedHashMap;

public final class CoughItemViewHolder extends BaseCoughViewHolder {
  public final int viewType;
  /**
   * Keyed by resource id; the entries stay valid because containerView is fixed for the holder's
   * whole life.
   */
  public final LinkedHashMap<Integer, View> cachedViews;

  public CoughItemViewHolder(CoughHistoryAdapter adapter, View itemView, int viewType) {
    super(adapter, itemView);
    this.viewType = viewType;
    this.cachedViews = new LinkedHashMap();
    switch (viewType) {
      // Month rows get no click handler: this clears the one the base constructor set on
      // containerView.
      case 2:
        containerView.setOnClickListener(null);
    }
  }

  @Override
  public final View findChildView(int resId) {
    switch (viewType) {
      case (TYPE_DEFAULT):
        {
          // A hit comes from the map, and a miss searches containerView once and stores what it
          // finds. An id that is not found is never stored, so it is searched again on every call
          // and null is returned.
          View view = (View) cachedViews.get(resId);
          if (view == null) {
            if (containerView == null) {
              return null;
            }

            view = containerView.findViewById(resId);
            if (view == null) {
              return null;
            }

            cachedViews.put(resId, view);
          }

          return view;
        }
      case 1:
        {
          View view = (View) cachedViews.get(resId);
          if (view == null) {
            if (containerView == null) {
              return null;
            }

            view = containerView.findViewById(resId);
            if (view == null) {
              return null;
            }

            cachedViews.put(resId, view);
          }

          return view;
        }
      default:
        {
          View view = (View) cachedViews.get(resId);
          if (view == null) {
            if (containerView == null) {
              return null;
            }

            view = containerView.findViewById(resId);
            if (view == null) {
              return null;
            }

            cachedViews.put(resId, view);
          }

          return view;
        }
    }
  }
}
