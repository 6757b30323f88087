/*
 * Coroutine body that keeps the CoroutineScope it is invoked with and, from that scope, starts a
 * ViewDrawCoroutine for the same helper and config on the main dispatcher. invoke builds a fresh
 * instance through create for each call and runs it with Unit.
 */
package screenshot;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import k6.j_2;


import n6.i_2;

import pm.h_2;
import kotlinx.coroutines.Dispatchers;

public final class ScreenshotCoroutine extends h_2 implements kotlin.jvm.functions.Function2 {
    public final LegacyScreenshotConfig config;
    /**
     * Set only by create, and invokeSuspend casts it, so invokeSuspend must run on an instance
     * that create produced.
     */
    public Object scope;
    public final ScreenshotHelper helper;

    public ScreenshotCoroutine(ScreenshotHelper screenshotHelper, LegacyScreenshotConfig legacyScreenshotConfig, kotlin.coroutines.Continuation e_2Var) {
        super(2, e_2Var);
        this.helper = screenshotHelper;
        this.config = legacyScreenshotConfig;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation e_2Var) {
        ScreenshotCoroutine screenshotCoroutine = new ScreenshotCoroutine(this.helper, this.config, e_2Var);
        // The receiver scope is stored on the new instance and not on this one.
        screenshotCoroutine.scope = obj;
        return screenshotCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((ScreenshotCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i_2.V0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Runs the view draw on dispatcher Dispatchers.getMain(); the launch result is returned directly.
        return j_2.L(coroutineScope, Dispatchers.getMain(), 0, new ViewDrawCoroutine(this.helper, this.config, null), 2);
    }
}
