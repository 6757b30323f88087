/*
 * A zero-argument function that returns the ViewModelStore of whatever p_2.x returns for the Lazy
 * owner. Every kind value, including values outside 1 to 15, takes the same path in viewModelStore
 * and in invoke, so kind never changes the result. invoke simply delegates to viewModelStore.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import app.compose.p_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Nothing is cached in this object, so each call goes through p_2.x with owner again.
     */
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner, int kind) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public ViewModelStore viewModelStore() {
        switch (kind) {
            // default is written first, but Java still checks the numbered cases first. Any kind
            // outside 1 to 15, for example 0 or -1, lands here and makes the same call.
            default: return p_2.x(owner).getViewModelStore();
            case 1: return p_2.x(owner).getViewModelStore();
            case 2: return p_2.x(owner).getViewModelStore();
            case 3: return p_2.x(owner).getViewModelStore();
            case 4: return p_2.x(owner).getViewModelStore();
            case 5: return p_2.x(owner).getViewModelStore();
            case 6: return p_2.x(owner).getViewModelStore();
            case 7: return p_2.x(owner).getViewModelStore();
            case 8: return p_2.x(owner).getViewModelStore();
            case 9: return p_2.x(owner).getViewModelStore();
            case 10: return p_2.x(owner).getViewModelStore();
            case 11: return p_2.x(owner).getViewModelStore();
            case 12: return p_2.x(owner).getViewModelStore();
            case 13: return p_2.x(owner).getViewModelStore();
            case 14: return p_2.x(owner).getViewModelStore();
            case 15: return p_2.x(owner).getViewModelStore();
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // The store is returned as Object to fit Function0's erased invoke signature.
            default: return this.viewModelStore();
            case 1: return this.viewModelStore();
            case 2: return this.viewModelStore();
            case 3: return this.viewModelStore();
            case 4: return this.viewModelStore();
            case 5: return this.viewModelStore();
            case 6: return this.viewModelStore();
            case 7: return this.viewModelStore();
            case 8: return this.viewModelStore();
            case 9: return this.viewModelStore();
            case 10: return this.viewModelStore();
            case 11: return this.viewModelStore();
            case 12: return this.viewModelStore();
            case 13: return this.viewModelStore();
            case 14: return this.viewModelStore();
            case 15: return this.viewModelStore();
        }
    }
}
