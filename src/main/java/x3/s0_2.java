// A RecyclerView.Adapter under the code's name: hands getItemCount, getItemViewType,
// onBindViewHolder and onCreateViewHolder on to a(), c(), f() and g().
package x3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each of the four framework callbacks below is final and only forwards to a short-named method,
 * so subclasses implement a(), f() and g() and may override c() instead of the RecyclerView
 * methods.
 */
public abstract class s0_2 extends RecyclerView.Adapter<r1_2> {
    public abstract int a();

    /**
     * Returning 0 for every position gives the adapter a single view type unless a subclass
     * overrides this.
     */
    public int c(int position) {
        return 0;
    }

    public abstract void f(r1_2 holder, int position);

    public abstract r1_2 g(RecyclerView parent, int viewType);

    public final void d(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(r1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final r1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if any parent other than a RecyclerView is passed in.
        return g((RecyclerView) parent, viewType);
    }
}
