// Hands on to androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (the coroutine scope of a lifecycle owner).
package scope;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Both methods return the scope tied to the owner's lifecycle, so coroutines launched in it are
 * cancelled when the owner is destroyed.
 */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Same result as getLifecycleScope, under a shorter name.
     */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
