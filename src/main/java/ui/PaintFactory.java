/*
 * Function0 that builds one of two Paints from settings on its NoConnectionException owner.
 * Variant 0 gives a white, round-capped, fill-and-stroke paint using the owner's strokeWidth.
 * Every other variant gives an anti-aliased paint carrying the owner's xfermode. A new Paint is
 * built on each call.
 */
package ui;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final NoConnectionException owner;

    public PaintFactory(NoConnectionException owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    public final Paint createPaint() {
        int i = this.variant;
        NoConnectionException noConnectionException = this.owner;
        switch (i) {
            case 0:
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // -1 is 0xFFFFFFFF, which is opaque white.
                paint.setColor(-1);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(noConnectionException.strokeWidth);
                paint.setAntiAlias(true);
                return paint;
            default:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                Paint paint2 = new Paint(1);
                paint2.setXfermode(noConnectionException.xfermode);
                paint2.setAntiAlias(true);
                return paint2;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call createPaint, which does the real variant switch.
        switch (this.variant) {
            case 0:
                return createPaint();
            default:
                return createPaint();
        }
    }
}
