/*
 * Layout node wrapping a plain Android View whose children come from a SuspendSequence driven by
 * ViewChildrenCoroutine, built once in the constructor and returned by children() on every call.
 */
package app.compose;

import android.view.View;

import app.display.Checks;

import sequencebuilders.SuspendSequence;

import kotlin.sequences.Sequence;

public final class ViewLayoutInfo extends LayoutInfo {
    public final View view;
    public final SuspendSequence childFlow;
    
    
    public ViewLayoutInfo(View view) {
        super();
        Checks.checkNotNullParameter(view, "view");
        this.view = view;
        
        SuspendSequence children = new SuspendSequence(new ViewChildrenCoroutine(view, null), 2);
        this.childFlow = children;
    }
    
    @Override
    public final Sequence children() {
        return this.childFlow;
    }
    
    @Override
    public final String toString() {
        String className = ViewLayoutInfo.class.getSimpleName();
        String viewClassName = this.view.getClass().getSimpleName();
        // Uses simple class names only, so a FrameLayout view prints as
        // ViewLayoutInfo(FrameLayout).
        return className + '(' + viewClassName + ')';
    }
}
