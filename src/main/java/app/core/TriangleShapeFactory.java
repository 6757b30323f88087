package app.core;

import com.coughtracker.R;
import com.dradavia.presentation.compound.view.TriangleCutView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;

import kotlin.jvm.functions.Function0;

/**
 * Shape factories merged into one class; kind selects the shape. Kind 29: a triangle cut view's
 * shape, its bottom edge cut by a triangle.
 */
public final class TriangleShapeFactory implements Function0<Object> {
    public final Object target;
    public final int kind;

    public TriangleShapeFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TriangleCutView view = (TriangleCutView) this.target;
        float size = view.getResources().getDimension(R.dimen.md_half_dimen);
        return ShapeAppearanceModel.builder().setBottomEdge(new TriangleEdgeTreatment(size, true)).build();
    }
}
