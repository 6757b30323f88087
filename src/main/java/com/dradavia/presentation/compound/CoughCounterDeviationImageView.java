/*
 * Shows a signed percentage change as a tinted arrow icon. setDeviation takes the color and
 * rotation from the sign, then looks up the absolute value in the three static ranges to pick a
 * small, medium or large arrow, and falls back to a dash in the neutral color. The three colors
 * come from styled attributes read once in the constructor, each defaulting to the same gray.
 * applyIcon sets rotation, tint and drawable together.
 */
package com.dradavia.presentation.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.range.FloatRange;

import com.coughtracker.R;

import app.account2.ImageResources;

import app.display.Checks;

import compat.ContextColorUtils;

public final class CoughCounterDeviationImageView extends AppCompatImageView {

    public int negativeColor;
    public int neutralColor;
    public int positiveColor;
    // Bounds of the absolute percentage change for each arrow icon
    public static final FloatRange smallDeviationRange = new FloatRange(2.1F, 38.3F);
    /**
     * Next to each other, the ranges share the 38.3 and 68.3 bounds. setDeviation tests them from
     * smallest to largest, so a value on a shared bound goes to the first range whose contains
     * accepts it.
     */
    public static final FloatRange mediumDeviationRange = new FloatRange(38.3F, 68.3F);
    public static final FloatRange largeDeviationRange = new FloatRange(68.3F, Float.MAX_VALUE);

    public CoughCounterDeviationImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");
        int defaultColor = ContextColorUtils.getColor(context, R.color.lightSlateGray);
        this.neutralColor = defaultColor;
        this.positiveColor = defaultColor;
        this.negativeColor = defaultColor;
        // Indices 0, 1 and 2 read below are positions in ImageResources.imageIds, used as the
        // negative, positive and neutral colors. An attribute that is not set keeps the gray
        // default.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ImageResources.imageIds, 0, 0);
        Checks.checkNotNullExpressionValue(attributes, "context.theme.obtainStyl\u2026,\n            0\n        )");
        this.neutralColor = attributes.getColor(2, defaultColor);
        this.positiveColor = attributes.getColor(1, defaultColor);
        this.negativeColor = attributes.getColor(0, defaultColor);
        // Recycle returns the TypedArray to the framework pool, so it must come after the last
        // read.
        attributes.recycle();
    }

    public final void applyIcon(int icon, float rotation, int color) {
        setRotation(rotation);
        // SRC_IN keeps the drawable's shape (its alpha) and replaces its colors with the given
        // one.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setImageResource(icon);
    }

    // Shows an arrow up for growth, down (rotated) otherwise, or a dash when the change is too small
    public final void setDeviation(float deviation) {
        // Zero counts as non-positive, so it gets the negative color and a downward turn. Example:
        // -45 gives negativeColor and rotation 180, and since 45 lies between 38.3 and 68.3 it
        // shows the medium arrow pointing down.
        int color = deviation > 0.0f ? this.positiveColor : this.negativeColor;
        float rotation = deviation > 0.0f ? 0.0f : 180.0f;
        float absDeviation = Math.abs(deviation);
        if (smallDeviationRange.contains(absDeviation)) {
            applyIcon(R.drawable.ic_arrow_top_white_8dp, rotation, color);
        } else if (mediumDeviationRange.contains(absDeviation)) {
            applyIcon(R.drawable.ic_medium_difference, rotation, color);
        } else if (largeDeviationRange.contains(absDeviation)) {
            applyIcon(R.drawable.ic_high_difference, rotation, color);
        } else {
            // The dash ignores the sign: it resets rotation to 0 and uses the neutral color, so an
            // earlier rotated arrow does not leave the dash turned.
            applyIcon(R.drawable.ic_dash_white_12dp, 0.0f, this.neutralColor);
        }
    }
}
