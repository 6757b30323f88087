/*
 * Tells an optional listener whether the attached adapter is empty. setAdapter moves the single
 * emptyObserver from the old adapter to the new one and then calls updateEmptyState, so the
 * listener hears the state of each newly attached adapter.
 */
package com.dradavia.presentation.compound.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.display.Checks;

import kotlin.jvm.functions.Function1;

import recycler.AdapterDataObserver;

public final class EmptyRecyclerView extends RecyclerView {

    public Function1 emptyListener;

    public final AdapterDataObserver emptyObserver = new recycler.AdapterDataObserver(this, 3);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
    }

    public final void updateEmptyState() {
        Function1 listener = this.emptyListener;
        if (listener != null) {
            RecyclerView.Adapter adapter = this.getAdapter();
            // A missing adapter counts as not empty: no adapter gives false, an adapter with 0
            // items gives true, and one with 3 items gives false.
            listener.invoke(adapter != null && adapter.getItemCount() == 0);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter has to drop the shared observer first, or it would keep this view's
        // observer after being replaced.
        RecyclerView.Adapter old = this.getAdapter();
        if (old != null) {
            AdapterDataObserver observer = this.emptyObserver;
            old.unregisterAdapterDataObserver(observer);
        }

        super.setAdapter(adapter);
        adapter = this.getAdapter();
        if (adapter != null) {
            AdapterDataObserver observer = this.emptyObserver;
            adapter.registerAdapterDataObserver(observer);
        }
        this.updateEmptyState();
    }

    public final void setEmptyListener(Function1 listener) {
        Checks.checkNotNullParameter(listener, "onEmptyListener");
        this.emptyListener = listener;
    }

    public static final int DEFAULT_STYLE = 0;
}
