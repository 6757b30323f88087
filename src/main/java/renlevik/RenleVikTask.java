/*
 * Runs one of three posted steps for the date switcher, chosen by mode. Mode 0 waits for the
 * pager's next pre-draw by registering a PreDrawTask, which later posts mode 1. Mode 1 calls
 * RenleVik.selectPage. Any other mode, posted as 2 by DatePageChangeListener, moves the isSelected
 * highlight in the adapter's current list to the given position. Each mode fetches the switcher's
 * pager or adapter only when it runs, so a switcher without a pager makes mode 0 do nothing.
 */
package renlevik;

import androidx.viewpager2.widget.ViewPager2;

import com.dradavia.presentation.compound.renlevik.RenleVik;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import x3.f_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OneShotPreDrawListener;

public final class RenleVikTask implements Runnable {
    public final int mode;
    public final RenleVik switcher;
    public final int position;

    public RenleVikTask(RenleVik renleVik, int position, int mode) {
        this.mode = mode;
        this.switcher = renleVik;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        RenleVik renleVik = this.switcher;
        switch (mode) {
            case 0:
                int preDrawMode = 1;
                int initialPosition = RenleVik.INITIAL_POSITION;
                // Throws if the switcher is null, before the pager is touched.
                Intrinsics.checkNotNullParameter(renleVik, "this$0");
                ViewPager2 viewPager2 = (ViewPager2) renleVik.getPager();
                if (viewPager2 != null) {
                    OneShotPreDrawListener.add(viewPager2, new PreDrawTask(viewPager2, renleVik, position, preDrawMode));
                    return;
                }
                return;
            case 1:
                RenleVik.selectPage(renleVik, position);
                return;
            default:
                Intrinsics.checkNotNullParameter(renleVik, "this$0");
                DateSwitcherAdapter adapter = RenleVik.adapterOf(renleVik);
                f_2 differ = adapter.c;
                boolean positionInRange;
                // Positions from 0 up to the list size are recorded in pendingPosition; anything
                // else, such as -1 or 7 in a list of 5, records -1.
                if (position >= 0) {
                    Collection collection = differ.f;
                    Intrinsics.checkNotNullExpressionValue(collection, "currentList");
                    if (position <= collection.size()) {
                        positionInRange = true;
                    } else {
                        positionInRange = false;
                    }
                } else {
                    positionInRange = false;
                }
                adapter.pendingPosition = !positionInRange ? -1 : position;
                List list = differ.f;
                Intrinsics.checkNotNullExpressionValue(list, "currentList");
                // Finds the first item flagged isSelected by a linear scan, giving -1 when no item
                // is flagged.
                Iterator it = list.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        selectedIndex = -1;
                        break;
                    } else if (((DateRangeUiModel) it.next()).isSelected) {
                        break;
                    } else {
                        selectedIndex++;
                    }
                }
                boolean selectedInRange;
                if (selectedIndex >= 0) {
                    Collection collection2 = differ.f;
                    Intrinsics.checkNotNullExpressionValue(collection2, "currentList");
                    if (selectedIndex <= collection2.size()) {
                        selectedInRange = true;
                    } else {
                        selectedInRange = false;
                    }
                } else {
                    selectedInRange = false;
                }
                // The old highlight is cleared even when the new position is out of range, so an
                // invalid position leaves nothing selected.
                if (selectedInRange) {
                    ((DateRangeUiModel) differ.f.get(selectedIndex)).isSelected = false;
                    // isSelected is not part of DateRangeUiModel equality, so the change is passed
                    // on explicitly by calling d with the index.
                    adapter.d(selectedIndex);
                }
                int pendingPosition = adapter.pendingPosition;
                if (pendingPosition >= 0) {
                    List list2 = differ.f;
                    Intrinsics.checkNotNullExpressionValue(list2, "currentList");
                    // Example: in a list of 5 with item 1 selected and position 3, item 1 is
                    // cleared and item 3 is flagged, and each change is followed by a call to d.
                    if (pendingPosition < list2.size()) {
                        ((DateRangeUiModel) differ.f.get(adapter.pendingPosition)).isSelected = true;
                        adapter.d(adapter.pendingPosition);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
