/*
 * A no-argument function object that builds a value chosen by kind. Only kind 28 is handled: it
 * makes a new ScrollGestureListener over target on each call, and any other kind throws
 * IllegalStateException.
 */
package gestures;

import com.dradavia.presentation.compound.newchart.CoughsChartView;

import coughchart.ScrollGestureListener;
import kotlin.jvm.functions.Function0;

/** Lazy initializers of the chart views, selected by kind (28: the coughs chart's scroll listener). */
public final class ScrollGestureFactory implements Function0<Object> {
    public final Object target;
    public final int kind;

    public ScrollGestureFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                // A target that is not a CoughsChartView throws ClassCastException here.
                return new ScrollGestureListener((CoughsChartView) target);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
