/*
 * Draws one removable chip for a TriggerGroup: the constructor copies the group's padding, text
 * size, colors, typeface and remove icon onto a text view, onSizeChanged rebuilds a rounded
 * outline path and bounds from the new size, and onDraw fills the background and strokes that path
 * under the text. A touch released over the right-hand icon hands this view and its text to the
 * group's remove listener. Corner radius and border width are reread from the group on each resize
 * or draw, while colors are fixed at construction.
 */
package ui.trigger;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.coughtracker.R;
import com.dradavia.triggergroup.TriggerGroup;

import renlevik.ProviderFactory;

import app.display.Checks;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import fonts.Logger2;

import util.Paths;

public final class TriggerView extends AppCompatTextView {
    /**
     * Index of the right-hand slot in the array from getCompoundDrawables (left, top, right,
     * bottom), where the constructor puts the remove icon.
     */
    public final int drawableIndex = 2;
    /**
     * Both paints are forced in the constructor through getValue, so they exist from construction
     * on.
     */
    public final Lazy backgroundPaintLazy;
    public final Lazy borderPaintLazy;
    public final Path borderPath;
    public final RectF contentBounds;
    public final TriggerGroup group;
    public final RectF strokeBounds;
    public final RectF viewBounds;

    private final Paint getMBackgroundPaint() {
        return (Paint) this.backgroundPaintLazy.getValue();
    }

    private final Paint getMBorderPaint() {
        return (Paint) this.borderPaintLazy.getValue();
    }

    @Override
    public boolean getDefaultEditable() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Checks.checkNotNullParameter(canvas, "canvas");
        // Background goes first, the border path over it, and super last so the text and icon stay
        // on top.
        RectF rectF = this.viewBounds;
        float cornerRadius = this.group.cornerRadius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, getMBackgroundPaint());
        canvas.drawPath(this.borderPath, getMBorderPaint());
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        TriggerGroup group = this.group;
        float strokeWidth = group.borderWidth;
        int left = (int) strokeWidth;
        int top = (int) strokeWidth;
        // Worked example with borderWidth 2, width 100, height 40: left 2, top 2, right 98, bottom
        // 38, so the inner box sits one stroke width inside each edge.
        int right = (int) (width + left - strokeWidth * 2);
        int bottom = (int) (height + top - strokeWidth * 2);
        RectF rectF = this.viewBounds;
        // viewBounds must be updated before the path is rebuilt, since both the round rect here
        // and onDraw read it.
        rectF.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        Path path = this.borderPath;
        // Reset drops the previous size's outline so segments don't pile up across resizes.
        path.reset();
        float f = group.cornerRadius;
        path.addRoundRect(rectF, f, f, Path.Direction.CCW);
        // Straight edges stop half of the inner height short of each corner
        int inset = (int) ((bottom - top) / 2.0f);
        float edgeLeft = left + inset;
        float topY = top;
        path.moveTo(edgeLeft, topY);
        float edgeRight = right - inset;
        path.lineTo(edgeRight, topY);
        float bottomY = bottom;
        path.moveTo(edgeLeft, bottomY);
        path.lineTo(edgeRight, bottomY);
        float leftX = left;
        float edgeTop = top + inset;
        path.moveTo(leftX, edgeTop);
        float edgeBottom = bottom - inset;
        path.lineTo(leftX, edgeBottom);
        float rightX = right;
        path.moveTo(rightX, edgeTop);
        path.lineTo(rightX, edgeBottom);
        // With the example, contentBounds becomes (2, 20, 98, 20) and strokeBounds (20, 2, 80,
        // 38).
        this.contentBounds.set(leftX, edgeTop, rightX, edgeBottom);
        this.strokeBounds.set(edgeLeft, topY, edgeRight, bottomY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Checks.checkNotNullParameter(event, "event");
        Drawable removeDrawable = getCompoundDrawables()[this.drawableIndex];
        // The view-relative x is compared with the right edge minus the icon width, and the event
        // still reaches super either way.
        if (event.getAction() == MotionEvent.ACTION_UP && removeDrawable != null && event.getX() >= ((float) getWidth()) - ((float) removeDrawable.getBounds().width())) {
            // A null listener makes the tap a no-op; otherwise it receives this view and its
            // current text.
            Function2 textAction = this.group.removeListener;
            if (textAction != null) {
                textAction.invoke(this, getText().toString());
            }
        }
        return super.onTouchEvent(event);
    }

    public TriggerView(TriggerGroup group, Context context, String text) {
        super(context, null, R.attr.triggerGroupStyle);
        Checks.checkNotNullParameter(text, "text");
        this.group = group;
        this.borderPaintLazy = Paths.lazy(ProviderFactory.PAINT_ALT);
        ((Paint) this.borderPaintLazy.getValue()).setStyle(Paint.Style.STROKE);
        ((Paint) this.borderPaintLazy.getValue()).setStrokeWidth(this.group.borderWidth);
        this.backgroundPaintLazy = Paths.lazy(ProviderFactory.PAINT);
        ((Paint) this.backgroundPaintLazy.getValue()).setStyle(Paint.Style.FILL);
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int horizontalPadding = group.chipPaddingHorizontal;
        int verticalPadding = group.chipPaddingVertical;
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        Drawable drawable = group.removeIcon;
        if (drawable != null) {
            // 8 dp turned into pixels with the system density, for example 16 px at density 2.0.
            setCompoundDrawablePadding((int) (8 * Resources.getSystem().getDisplayMetrics().density));
            setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        }
        setText(text);
        // Unit 0 is pixels, so the group's textSize is used as a raw pixel size.
        setTextSize(0, group.textSize);
        // The border is stroked in the group's textColor while the text itself uses activeColor.
        getMBorderPaint().setColor(group.textColor);
        getMBackgroundPaint().setColor(group.backgroundColor);
        setTextColor(group.activeColor);
        setTypeface(Logger2.createTypeface(group.itemResId, getContext()));
        // The geometry objects are allocated once here and refilled by onSizeChanged, so a resize
        // creates no new rects or path.
        this.contentBounds = new RectF();
        this.strokeBounds = new RectF();
        this.borderPath = new Path();
        this.viewBounds = new RectF();
    }
}
