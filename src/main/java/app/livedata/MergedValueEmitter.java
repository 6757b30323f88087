/*
 * A coroutine body that sets one fixed value on a MergedLiveData. create makes a new copy bound to
 * a new completion. invoke creates that copy and runs it right away with Unit. invokeSuspend
 * passes the result to i_2.V0 and then sets the value.
 */
package app.livedata;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import n6.i_2;

import pm.h_2;

import kotlin.jvm.functions.Function2;

public final class MergedValueEmitter extends h_2 implements Function2 {

    public final MergedLiveData merger;

    public final Object value;


    public MergedValueEmitter(MergedLiveData merger, Object value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.merger = merger;
        this.value = value;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        i_2.V0(result);
        // LiveData.setValue must run on the main thread, so this body has to be dispatched there.
        this.merger.setValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        // The merger and the value are carried into the new instance; only the completion changes.
        return new MergedValueEmitter(this.merger, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MergedValueEmitter) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
