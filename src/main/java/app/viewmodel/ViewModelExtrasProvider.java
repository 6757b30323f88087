/*
 * Supplies the CreationExtras used when a ViewModel is built. They come from whatever
 * ViewModelStoreOwner TypeUtils yields for the held Lazy. invoke is the Function0 entry point and
 * always forwards to extras. extras checks whether that owner also implements
 * HasDefaultViewModelProviderFactory. If it does, the owner's default creation extras are
 * returned; otherwise the result is CreationExtras.Empty. Both methods switch on the constructor's
 * index, but every branch, default included, runs identical steps, so the index never changes the
 * result.
 */
package app.viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.compose.TypeUtils;

/**
 * Zero-argument function that supplies CreationExtras taken from the owner held in a
 * Lazy. One class serves several call sites, told apart by index.
 */
public final class ViewModelExtrasProvider extends Lambda implements Function0 {

    /**
     * Checked in both extras and invoke. Each of the seventeen branches in each switch, cases 0 to
     * 15 plus default, behaves the same for any value, including negative ones.
     */
    public final int index;

    /**
     * Passed to TypeUtils on every call, so the owner is looked up again each time and not cached
     * here.
     */
    public final Lazy owner;

    public ViewModelExtrasProvider(final Lazy owner, final int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Returns either the owner's default creation extras or CreationExtras.Empty, and never null
     * unless the owner's own getDefaultViewModelCreationExtras returns null.
     */
    public final CreationExtras extras() {
        final int index = this.index;
        // Declared before the switch and set only when the instanceof check passes. Because every
        // case returns, no branch can see a value left by another.
        HasDefaultViewModelProviderFactory factory = null;
        final Lazy owner = this.owner;
        switch (index) {

            case 0: {
                // TypeUtils is handed the Lazy itself, and the owner it yields decides which
                // extras are returned.
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                // instanceof is false for null, so a null owner falls through to
                // CreationExtras.Empty without a NullPointerException.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    // For example, an owner that implements HasDefaultViewModelProviderFactory
                    // gets its own defaults back here, so a ViewModel built from them sees the
                    // extras that owner supplies.
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    // Used for an owner with no default factory. For example, a plain
                    // ViewModelStoreOwner yields this empty set, and a ViewModel built from it
                    // gets no default extras.
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            // Index 1 repeats case 0 step for step, so it also returns the owner's defaults or
            // Empty.
            case 1: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 2: {
                // As in case 0, the owner is fetched again on every call, so a change in what
                // TypeUtils yields shows up on the next call.
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 3: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 4: {
                // The same resolve-then-check sequence as case 0, so index 4 gives the same extras
                // as any other index for the same owner.
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 5: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 6: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                // A null or non-factory owner again ends in CreationExtras.Empty in this branch.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 7: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 8: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                // The extras object is read fresh from the owner on each call and not stored in
                // this instance.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 9: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 10: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 11: {
                // Index 11 follows case 0 exactly, so a null owner yields Empty and a factory
                // owner yields its defaults.
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 12: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 13: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                // Case 13 runs the same lookup as the earlier cases, so it adds no behaviour of
                // its own.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 14: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            case 15: {
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                // Index 15 is the highest explicit case and still runs the case 0 steps.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }

            default: {
                // Reached for indexes above 15 and for negative ones, and it gives the same result
                // as every numbered case.
                final ViewModelStoreOwner viewModelStoreOwner = TypeUtils.viewModelStoreOwner(owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factory = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
                }
                CreationExtras creationExtras;
                if (factory != null) {
                    creationExtras = factory.getDefaultViewModelCreationExtras();
                }
                else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls extras, so the Object returned is always the CreationExtras that
        // extras computes for the current owner.
        switch (this.index) {
            case 0:
                return extras();
            case 1:
                return extras();
            case 2:
                return extras();
            case 3:
                return extras();
            case 4:
                return extras();
            case 5:
                return extras();
            case 6:
                return extras();
            case 7:
                return extras();
            case 8:
                return extras();
            case 9:
                return extras();
            case 10:
                return extras();
            case 11:
                return extras();
            case 12:
                return extras();
            case 13:
                return extras();
            case 14:
                return extras();
            case 15:
                return extras();
            default:
                // Indexes outside 0 to 15 also reach extras, so no index value makes invoke throw
                // on its own.
                return extras();
        }
    }
}
