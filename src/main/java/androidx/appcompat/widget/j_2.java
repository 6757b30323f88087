package androidx.appcompat.widget;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dradavia.presentation.compound.view.TriangleCutView;

/**
 * Window insets listeners merged into one class; kind selects the body. Kind 18: a triangle cut
 * view (target) takes its triangle-shaped drawable as background once it gets its insets.
 */
public final class j_2 implements OnApplyWindowInsetsListener {
    public final Object owner;
    public final Object target;
    public final int kind;

    public j_2(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        TriangleCutView triangleCutView = (TriangleCutView) this.target;
        triangleCutView.setBackground(TriangleCutView.shapeDrawableOf(triangleCutView));
        return insets;
    }
}
