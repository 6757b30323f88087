/*
 * Backs a ViewPager2 with a fixed list of prebuilt fragments. The page count is the list size, and
 * each position returns the fragment at that index.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListPagerAdapter extends FragmentStateAdapter {
    public final List items;

    public ListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList fragmentArrayList) {
        super(fragmentManager, lifecycle);
        this.items = fragmentArrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // Returns the stored instance rather than creating one; a position outside the list makes
        // the list throw IndexOutOfBoundsException.
        return (androidx.fragment.app.Fragment) this.items.get(position);
    }
}
