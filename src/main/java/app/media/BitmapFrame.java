/*
 * Immutable pairing of a Bitmap with its integer index, both fixed at construction.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapFrame {
    public final Bitmap bitmap;
    public final int index;

    public BitmapFrame(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.index = i;
    }
}
