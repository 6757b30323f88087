/*
 * Coroutine body that attaches gesture detectors to a GestureController. invoke uses create to get
 * a fresh instance bound to the given continuation, then runs invokeSuspend on it directly with
 * Unit. invokeSuspend first passes the incoming result to Paths.checkFailure. It then gives the
 * controller's rage-click state an EventRecorder callback if it has none. Last, it stores a
 * GestureDetector and a ScaleGestureDetector on the controller, both using the controller's
 * provider as listener.
 */
package app.media;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.lambda.SuspendBase;
import kotlin.Unit;
import app.support.Paths;

public final class GestureSetup extends SuspendBase implements Function2 {
    public final GestureController controller;
    public final Context context;

    public GestureSetup(GestureController controller, Context callback, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.context = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        GestureController controller = this.controller;
        // The copy keeps the same controller and context but binds the new completion, so each
        // invocation runs on its own instance.
        return new GestureSetup(controller, this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation p22 = (Continuation) p2;
        GestureSetup gestureSetup = (GestureSetup) create((CoroutineScope) p1, p22);
        Unit unit = Unit.INSTANCE;
        gestureSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ScaleGestureDetector scaleDetector;
        Paths.checkFailure(result);
        Context context2 = this.context;
        GestureController controller = this.controller;
        RageClickState rageClickState = controller.rageClickState;
        Recorder listener = controller.provider;
        // Only the first setup installs this callback; a callback that is already set is kept.
        if (rageClickState.callback == null) {
            rageClickState.callback = new EventRecorder(controller, 2);
        }
        try {
            GestureDetector gestureDetector = new GestureDetector(context2, listener);
            controller.gestureController = gestureDetector;
            // The same listener also receives double-tap events, so the provider serves as
            // gesture, double-tap and scale listener.
            gestureDetector.setOnDoubleTapListener(listener);
            // Without a context no scale detector is built, and the field is set to null,
            // replacing any earlier detector.
            if (context2 != null) {
                scaleDetector = new ScaleGestureDetector(context2, listener);
            } else {
                scaleDetector = null;
            }
            controller.scaleGestureDetector = scaleDetector;
        } catch (Exception e) {
            Logger2.forTag("TimelineHandler").getClass();
        }
        return Unit.INSTANCE;
    }
}
