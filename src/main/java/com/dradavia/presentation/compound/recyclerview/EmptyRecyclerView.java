package com.dradavia.presentation.compound.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.display.Checks;

import functions.EmptyStateListener;

import recycler.AdapterDataObserver;
import recycler.RecyclerAdapter;

public final class EmptyRecyclerView extends RecyclerView {

    public EmptyStateListener emptyListener;

    public final AdapterDataObserver emptyObserver = new AdapterDataObserver(this, 3);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
    }

    public final void updateEmptyState() {
        EmptyStateListener listener = this.emptyListener;
        if (listener != null) {
            RecyclerAdapter adapter = this.getAdapter();
            listener.invoke(adapter != null && adapter.getItemCount() == 0);
        }
    }

    @Override
    public void setAdapter(RecyclerAdapter adapter) {
        RecyclerAdapter old = this.getAdapter();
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

    public final void setEmptyListener(EmptyStateListener listener) {
        Checks.checkNotNullParameter(listener, "onEmptyListener");
        this.emptyListener = listener;
    }

    public static final int DEFAULT_STYLE = 0;
}
