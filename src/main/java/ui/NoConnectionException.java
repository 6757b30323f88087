package ui;

import android.graphics.Xfermode;

/**
 * The owner PaintFactory builds its paints for (under the name the factory gives it): the stroke
 * width of its outline paint and the xfermode of its cut-out paint.
 */
public abstract class NoConnectionException {
    public float strokeWidth;
    public Xfermode xfermode;
}
