/*
 * Coroutine body, started on the main dispatcher by ScreenshotCoroutine, that copies the view
 * root's drawing cache into the config's canvas at its origin. With no view root it draws nothing
 * and finishes with Unit. Running on the main thread matches Android's rule that views are touched
 * only from the UI thread.
 */
package screenshot;

import android.graphics.Paint;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import n6.i_2;

import pm.h_2;

import view.ViewRootData;

public final class ViewDrawCoroutine extends h_2 implements kotlin.jvm.functions.Function2 {
    public final LegacyScreenshotConfig config;
    public final ScreenshotHelper helper;

    public ViewDrawCoroutine(ScreenshotHelper screenshotHelper, LegacyScreenshotConfig legacyScreenshotConfig, kotlin.coroutines.Continuation e_2Var) {
        super(2, e_2Var);
        this.helper = screenshotHelper;
        this.config = legacyScreenshotConfig;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation e_2Var) {
        return new ViewDrawCoroutine(this.helper, this.config, e_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit, whatever invokeSuspend returns.
        ViewDrawCoroutine viewDrawCoroutine = (ViewDrawCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit n_2Var = Unit.INSTANCE;
        viewDrawCoroutine.invokeSuspend(n_2Var);
        return n_2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i_2.V0(obj);
        // Calling getClass throws if the helper is null, even though the helper is not used after
        // this.
        this.helper.getClass();
        LegacyScreenshotConfig legacyScreenshotConfig = this.config;
        ViewRootData viewRootData = legacyScreenshotConfig.config;
        if (viewRootData != null) {
            View view = viewRootData.view;
            // Caching must be enabled before getDrawingCache so that the view renders into a
            // bitmap, and it is turned off again right after the copy.
            view.setDrawingCacheEnabled(true);
            // Drawn at the canvas's top-left corner with no Paint, so the bitmap is copied with
            // default settings.
            legacyScreenshotConfig.canvas.drawBitmap(view.getDrawingCache(), 0.0f, 0.0f, (Paint) null);
            view.setDrawingCacheEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
