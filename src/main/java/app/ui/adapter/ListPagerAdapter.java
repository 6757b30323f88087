package app.ui.adapter;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.i0_2;
import androidx.viewpager2.adapter.e_2;

import java.util.ArrayList;
import java.util.List;

public final class ListPagerAdapter extends e_2 {
    public final List items;

    public ListPagerAdapter(y0_2 fragmentManager, i0_2 lifecycle, ArrayList fragmentArrayList) {
        super(fragmentManager, lifecycle);
        // The list is kept by reference, so later changes to it change the page count.
        this.items = fragmentArrayList;
    }

    @Override
    public final int a() {
        return this.items.size();
    }
}
