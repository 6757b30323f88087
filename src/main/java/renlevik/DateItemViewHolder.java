/*
 * Holds one inflated date item view for DateSwitcherAdapter and looks up its title view once,
 * keeping it in a map keyed by view id so later binds skip findViewById.
 */
package renlevik;

import android.view.View;

import com.coughtracker.R;

import java.util.LinkedHashMap;

import x3.r1_2;

public final class DateItemViewHolder extends r1_2 {
    public final DateSwitcherAdapter adapter;
    public final View itemView;
    public final LinkedHashMap viewCache;

    public DateItemViewHolder(DateSwitcherAdapter dateSwitcherAdapter, View view) {
        super(view);
        this.adapter = dateSwitcherAdapter;
        this.viewCache = new LinkedHashMap();
        this.itemView = view;
    }

    // The cache only ever holds the title view, whatever id is passed.
    public final View findTitleView(int id) {
        View view;
        View itemView = this.itemView;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer key = Integer.valueOf(R.id.tvRenleVikTitle);
        // A hit returns at once. On a miss the title is searched for in itemView and stored only
        // when found, so a missing title is searched for again on every call and yields null.
        View cached = (View) linkedHashMap.get(key);
        if (cached != null) {
            return cached;
        }
        if (itemView != null) {
            view = itemView.findViewById(R.id.tvRenleVikTitle);
        } else {
            view = null;
        }
        if (view == null) {
            return null;
        }
        linkedHashMap.put(key, view);
        return view;
    }
}
