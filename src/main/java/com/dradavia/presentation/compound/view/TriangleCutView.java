/*
 * A View whose ShapeAppearanceModel and MaterialShapeDrawable are each built on first read through
 * a static accessor and then reused. The constructor only registers the two lazy builders and a
 * window-insets listener, so neither object exists until one of the getters runs.
 */
package com.dradavia.presentation.compound.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.j_2;

import app.core.AppLazyActionRunner;
import app.core.TriangleShapeFactory;

import app.display.Checks;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.Lazy;

import utils.Paths;

import androidx.core.view.ViewCompat;

public final class TriangleCutView extends View {

    public final Lazy triangleShapeAppearance;
    public final Lazy shapeDrawable;

    public TriangleCutView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkNotNullParameter(context, "context");

        this.triangleShapeAppearance = Paths.lazy(new TriangleShapeFactory(this, 29));
        this.shapeDrawable = Paths.lazy(new AppLazyActionRunner(19, this, context));
        ViewCompat.setOnApplyWindowInsetsListener(this, new j_2(this, this, 18));
        return;
    }

    /**
     * These static entry points let code outside the class reach the private lazy getters. Every
     * call after the first returns the instance built on the first call.
     */
    public static final ShapeAppearanceModel triangleShapeAppearanceModelOf(
        TriangleCutView view
    ) {
        return view.getTriangleShapeAppearanceModel();
    }

    public static final MaterialShapeDrawable shapeDrawableOf(
            TriangleCutView view
    ) {
        return view.getShapeDrawable();
    }

    private final MaterialShapeDrawable getShapeDrawable() {
        return (MaterialShapeDrawable) this.shapeDrawable.getValue();
    }

    private final ShapeAppearanceModel getTriangleShapeAppearanceModel() {
        return (ShapeAppearanceModel) this.triangleShapeAppearance.getValue();
    }
}
