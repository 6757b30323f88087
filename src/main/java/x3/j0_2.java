// A RecyclerView ListAdapter under the code's name: c is its AsyncListDiffer, n() its getItem.
package x3;

import androidx.recyclerview.widget.DiffUtil;

public abstract class j0_2 extends s0_2 {
    public final f_2 c;

    public j0_2(DiffUtil.ItemCallback diffCallback) {
        this.c = new f_2(this, diffCallback);
    }

    @Override
    public int a() {
        return c.f.size();
    }

    public final void o(java.util.List list) {
        c.b(list, null);
    }

    public final Object n(int position) {
        return c.f.get(position);
    }
}
