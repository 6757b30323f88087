/*
 * Disposable that undoes one registration, chosen by kind, using the source and value stored at
 * construction.
 */
package app.compose2;

import android.content.Context;

import android.content.ComponentCallbacks;

import app.flow.Disposable;

public final class DisposableAction implements Disposable {
    public final int kind;
    public final Object source;
    public final Object value;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.value = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.value;
        Object obj2 = this.source;
        // kind 0 detaches a consumer from its manager, any other kind unregisters component callbacks
        switch (i) {
            // Here source must be a BringIntoViewManager and value the ParentLocalConsumer it
            // holds; a wrong type fails with ClassCastException.
            case 0:
                ParentLocalConsumer parentLocalConsumer = (ParentLocalConsumer) obj;
                ((BringIntoViewManager) obj2).handlers.remove(parentLocalConsumer);
                return;
            // Here source is a Context and value the ComponentCallbacks; removal goes through the
            // application context, so the callbacks must have been registered there.
            default:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) obj);
                return;
        }
    }
}
