package app.compose;

import app.display.Checks;

import functionrefs.MethodReference;

import kotlin.jvm.functions.Function1;

/**
 * Function object bound to TypeUtils.toScannableView, for use wherever a Function1 is
 * expected. INSTANCE is the shared copy.
 */
public final class ScannableViewMapper extends MethodReference implements Function1 {
    public static final ScannableViewMapper INSTANCE = new ScannableViewMapper();
    
    public ScannableViewMapper() {
        super(1, TypeUtils.class, "toScannableView", "toScannableView(Lcom/uxcam/screenaction/compose/ComposeLayoutInfo;)Lcom/uxcam/screenaction/compose/ScannableView;", 1);
    }
    
    @Override
    public final Object invoke(Object value) {
        ComposeLayoutInfo info = (ComposeLayoutInfo) value;
        // A null argument fails here rather than inside toScannableView.
        Checks.checkNotNullParameter(info, "p0");
        return TypeUtils.toScannableView(info);
    }
}
