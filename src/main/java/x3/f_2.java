// An androidx.recyclerview.widget.AsyncListDiffer whose current list is also the field f;
// b() is submitList with a commit callback.
package x3;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class f_2 extends AsyncListDiffer {
    public List f;

    public f_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback diffCallback) {
        super(adapter, diffCallback);
        this.f = getCurrentList();
        addListListener((previousList, currentList) -> this.f = currentList);
    }

    public final void b(List list, Runnable commitCallback) {
        submitList(list, commitCallback);
    }
}
