/*
 * Keeps the row's root view in a final field for subclasses while also passing it to the base
 * holder.
 */
package app.playback;

import android.view.View;

import x3.r1_2;

public abstract class PlaybackViewHolderBase extends r1_2 {

    public final View itemView;

    public PlaybackViewHolderBase(View view) {
        super(view);
        this.itemView = view;
    }
}
