/*
 * Vertical card with a title TextView above a content TextView and a rounded rectangle painted
 * behind both. Pixel sizes come from dp values multiplied by the display density. onDraw fills the
 * padded area with 16dp corners using the paint that setColor changes. The remaining setters pass
 * straight to one of the two text views, and setTitle(null) removes the title from the layout.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.widget.LinearLayout;
import android.widget.TextView;

import i2.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class TitledCardView extends LinearLayout {
    public final TextView contentView;
    public final int[] locationOnScreen;
    public final Paint paint;
    public final RectF roundRect;
    public final TextView titleView;

    public TitledCardView(Context context) {
        super(context);
        // At density 2.0, the 24, 16 and 8 dp values below become 48, 32 and 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.locationOnScreen = new int[2];
        // A LinearLayout skips onDraw by default, and the rounded background would never be
        // painted without this call.
        setWillNotDraw(false);
        // 1 is LinearLayout.VERTICAL, so the title sits above the content.
        setOrientation(1);
        this.roundRect = new RectF();
        // Flag 1 turns on anti-aliasing. Until setColor is called, the rectangle uses Paint's
        // default color, which is black.
        Paint paint = new Paint(1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
        int dp2px = (int) (24 * density);
        int dp2px2 = (int) (16 * density);
        TextView textView = new TextView(context);
        textView.setPadding(dp2px, dp2px2, dp2px, (int) (8 * density));
        // Unit 1 is dip, so the title ignores the user's font scale, while the content's unit 2
        // (sp) follows it.
        textView.setTextSize(1, 20.0f);
        // -16777216 is 0xFF000000, which is opaque black.
        textView.setTextColor(-16777216);
        // -2 is WRAP_CONTENT for both width and height.
        addView(textView, new LinearLayout.LayoutParams(-2, -2));
        this.titleView = textView;
        TextView textView2 = new TextView(context);
        textView2.setTextColor(-16777216);
        textView2.setTextSize(2, 16.0f);
        textView2.setPadding(dp2px, 0, dp2px, dp2px2);
        addView(textView2, new LinearLayout.LayoutParams(-2, -2));
        this.contentView = textView2;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        getLocationOnScreen(this.locationOnScreen);
        RectF rectF = this.roundRect;
        // The rectangle sits inside the padding, and with zero padding it covers the whole view.
        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The corner radius is 16dp; at density 3.0 it is 48 px.
        float corner = 16 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rectF, corner, corner, this.paint);
    }

    public final void setColor(int i) {
        this.paint.setColor(i);
        // invalidate makes onDraw run again so the new color is shown.
        invalidate();
    }

    public final void setContentColorText(int i) {
        // The int goes through j_2.getColor with the context before it is applied, unlike
        // setColor, which uses its int directly.
        this.contentView.setTextColor(j_2.getColor(getContext(), i));
    }

    public final void setContentSpan(Spannable span) {
        this.contentView.setText(span);
    }

    public final void setContentText(String text) {
        this.contentView.setText(text);
    }

    public final void setContentTextSize(float f) {
        // Unit 2 is sp, so the size follows the user's font scale.
        this.contentView.setTextSize(2, f);
    }

    public final void setContentTypeFace(Typeface typeface) {
        this.contentView.setTypeface(typeface);
    }

    public final void setTitle(String str) {
        TextView textView = this.titleView;
        // null removes the title view. Later non-null calls set text on the detached view, which
        // stays out of the layout.
        if (str == null) {
            removeView(textView);
        } else {
            textView.setText(str);
        }
    }

    public final void setTitleColorText(int i) {
        this.titleView.setTextColor(j_2.getColor(getContext(), i));
    }

    public final void setTitleTextSize(float f) {
        // Unit 2 is sp, while the constructor set the title's initial size in dip.
        this.titleView.setTextSize(2, f);
    }

    public final void setTitleTypeFace(Typeface typeface) {
        this.titleView.setTypeface(typeface);
    }
}
