/*
 * Holds the suspension state for DependencyResolver.resolve. Alongside result and label, it keeps
 * the locals resolve needs across a suspension point, such as a partly used iterator and the map
 * being filled. invokeSuspend re-enters resolve with this object.
 */
package session;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DependencyContinuation extends ContinuationImpl {
    public final /* synthetic */ DependencyResolver owner;

    public Object result;
    public int label;

    public Map cache;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Dependency dependency;
    public Iterator iterator;
    public Map resultMap;
    public Object previous;

    public DependencyContinuation(final DependencyResolver owner, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label before calling resolve again, leaving the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
