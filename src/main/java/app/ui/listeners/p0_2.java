package app.ui.listeners;

import android.view.View;

import app.help.TutorialViewHolder;

/**
 * Row clicks. Kind 15 is a help-center tutorial row: its adapter position goes to the row's click
 * callback.
 */
public final class p0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public p0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TutorialViewHolder holder = (TutorialViewHolder) this.target;
        holder.onItemClick.invoke(holder.c());
    }
}
