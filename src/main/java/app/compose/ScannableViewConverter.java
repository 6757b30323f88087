/*
 * Adapts TypeUtils.toScannableView into a Function1 object: invoke casts its argument to
 * ComposeLayoutInfo, checks it for null and returns the converted result.
 */
package app.compose;

import app.display.Checks;

import functionrefs.MethodReference;

import kotlin.jvm.functions.Function1;

/**
 * Function object bound to TypeUtils.toScannableView. INSTANCE is the shared copy, usable where a
 * Function1 is expected.
 */
public final class ScannableViewConverter extends MethodReference implements Function1 {
    public static final ScannableViewConverter INSTANCE = new ScannableViewConverter();
    
    public ScannableViewConverter() {
        // Records arity 1, the owner class, the method name and its JVM signature for the
        // MethodReference base.
        super(1, TypeUtils.class, "toScannableView", "toScannableView(Lcom/uxcam/screenaction/compose/ComposeLayoutInfo;)Lcom/uxcam/screenaction/compose/ScannableView;", 1);
    }
    
    @Override
    public final Object invoke(Object value) {
        // An argument that is not a ComposeLayoutInfo fails here with ClassCastException, before
        // the null check.
        ComposeLayoutInfo info = (ComposeLayoutInfo) value;
        Checks.checkNotNullParameter(info, "p0");
        return TypeUtils.toScannableView(info);
    }
}
