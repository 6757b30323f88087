/*
 * Holds a tutorial row view and its click function. The constructor sets a p0_2 listener built
 * from this holder on the whole row view, so a tap anywhere on the row reaches that listener.
 */
package app.help;

import android.view.View;

import home.AppDispatchLambda;

import kotlin.jvm.functions.Function1;

import x3.r1_2;

import app.ui.listeners.p0_2;

public final class TutorialViewHolder extends r1_2 {

    public static final int itemType = 0;

    public final Function1 onItemClick;


    public TutorialViewHolder(View itemView, AppDispatchLambda onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        itemView.setOnClickListener(new p0_2(this, 15));
    }


}
