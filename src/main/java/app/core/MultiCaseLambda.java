/*
 * A one-argument callback that captures up to three objects, owner, extra and target, and
 * dispatches on kind. invoke handles a semantics setup (kind 2), navigation (kind 6) and lifecycle
 * wiring (kind 7) inline. Kinds 0 and 1 build disposable-effect results through
 * onDisposableEffect. Every other kind treats the argument as a completion cause and runs
 * onCompletion, whose own switch handles channel draining, observer removal, pre-draw listener
 * removal or undelivered elements. Each branch casts the captured objects to its own types, so the
 * constructor arguments must match the kind.
 */
package app.core;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;
import androidx.lifecycle.h2_2;

import com.coughtracker.R;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;

import app.flow.j2_2;

import dialog.AlertDialogBuilder;
import dialog.PositiveButton;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welcome.WelcomeLoginResultHandler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class MultiCaseLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object owner;

    public MultiCaseLambda(Object owner, Object extra, Object target, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.target = target;
    }

    /**
     * This constructor is a shortcut for kind 1 with no extra: owner is the state checked by
     * Request.isRequested, and target is the state that check may clear.
     */
    public MultiCaseLambda(m0.t_2 stateHolder, m0.t_2 handleOnBackPressed) {
        super(1);
        this.kind = 1;
        this.extra = null;
        this.owner = stateHolder;
        this.target = handleOnBackPressed;
    }

    public final d0.p0_2 onDisposableEffect(d0.q0_2 scope) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                m0.t_2 stateHolder = (m0.t_2) owner;
                Map observers = (Map) extra;
                v.m_2 collectScope = (v.m_2) target;
                // Kind 0 passes the state, the observer map and the collect scope to a
                // FlowEffectResult, which the effect keeps as its result.
                return new FlowEffectResult(stateHolder, observers, collectScope);
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // When the owner state reports a request, the target state is set to null first;
                // the mode 0 disposer is returned in either case.
                if (Request.isRequested((m0.t_2) owner)) {
                    m0.t_2 handleOnBackPressed = (m0.t_2) target;
                    a2.e_2.u(extra);
                    ((j2_2) handleOnBackPressed).a(null);
                }
                m0.t_2 handleOnBackPressed = (m0.t_2) target;
                return new EffectDisposer(handleOnBackPressed, 0);
            }
        }
    }

    public final void onCompletion(Throwable th) {
        switch (kind) {
            case 4: {
                ((Function1) owner).invoke(th);
                w4.i_2 channelHolder = (w4.i_2) extra;
                ((jn.i_2) channelHolder.c).g(th);
                Unit res;
                do {
                    Object element = ((jn.i_2) channelHolder.c).l();
                    if (element instanceof jn.k_2) {
                        element = null;
                    }
                    if (element == null) {
                        res = null;
                    } else {
                        ((Function2) target).invoke(element, th);
                        res = Unit.INSTANCE;
                    }
                } while (res != null);
                return;
            }
            case 5: {
                hn.x_2 dispatcher = (hn.x_2) owner;
                kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // When the dispatcher's D0 is true, an h2_2 built from the lifecycle and observer
                // is posted through B0 with an empty context; otherwise, the observer is removed
                // directly on the calling thread.
                if (dispatcher.D0()) {
                    dispatcher.B0(context,
                            new h2_2((androidx.lifecycle.Lifecycle) extra,
                                    (WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1) target, 1));
                } else {
                    ((androidx.lifecycle.Lifecycle) extra)
                            .removeObserver((WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1) target);
                }
                return;
            }
            case 8: {
                l5.e_2 observer = (l5.e_2) owner;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) extra;
                l5.h_2 preDrawListener = (l5.h_2) target;
                observer.getClass();
                // A ViewTreeObserver that is no longer alive throws on use, so a fresh one is
                // taken from the view in observer.a before the listener is removed.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = observer.a.getViewTreeObserver();
                }
                viewTreeObserver.removeOnPreDrawListener(preDrawListener);
                return;
            }
            case 10:
                if (owner != jn.g_2.l) {
                    Function1 onUndeliveredElement = ((jn.e_2) extra).b;
                    a2.e_2.u(target);
                    throw null;
                }
                return;
            default: {
                Function1 onUndeliveredElement = (Function1) owner;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) target;
                // extra is passed to the callback through k6.j_2.l, and any non-null result is
                // reported to the exception handling of the given coroutine context.
                androidx.fragment.app.z_2 undelivered = k6.j_2.l(onUndeliveredElement, extra, null);
                if (undelivered != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, undelivered);
                }
                return;
            }
        }
    }

    @Override

    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return onDisposableEffect((d0.q0_2) p);
            case 1:
                return onDisposableEffect((d0.q0_2) p);
            case 2: {
                g1.r_2 receiver = (g1.r_2) p;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                String str = (String) owner;
                dn.f_2[] properties = g1.o_2.a;
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                g1.m_2.d.a(receiver, g1.o_2.a[2], str);
                b0.s_2 drawerHolder = (b0.s_2) extra;
                // The string property is always set, but the action under key m is added only
                // while the drawer state is Open, and it is bound to the drawer and scope through
                // ActionLambda kind 3.
                if ((b0.t_2) drawerHolder.a.b() == b0.t_2.Open) {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) target;
                    ActionLambda actionLambda = new ActionLambda(3, drawerHolder, coroutineScope);
                    g1.q_2 actionKey = g1.e_2.m;
                    g1.a_2 accessibilityAction = new g1.a_2(null, actionLambda);
                    ((g1.f_2) receiver).h(actionKey, accessibilityAction);
                }
                return unit;
            }
            case 4:
                onCompletion((Throwable) p);
                return unit;
            case 5:
                onCompletion((Throwable) p);
                return unit;
            case 6: {
                r3.n_2 backStackEntry = (r3.n_2) p;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                r3.n_2 navigatedEntry = null;
                // An entry whose destination is not a c0_2 yields null. Otherwise, the navigator
                // maps the destination: a null result drops the entry, the same destination keeps
                // the original entry, and a different one creates a new entry from
                // newDestination.d applied to the entry's arguments.
                r3.c0_2 destination = backStackEntry.b;
                if (!(destination instanceof r3.c0_2)) {
                    destination = null;
                }
                if (destination != null) {
                    r3.v0_2 navigator = (r3.v0_2) owner;
                    Bundle arguments = backStackEntry.a();
                    r3.k0_2 navOptions = (r3.k0_2) extra;
                    a2.e_2.u(target);
                    r3.c0_2 newDestination = navigator.c(destination, arguments, navOptions);
                    if (newDestination != null) {
                        navigatedEntry = Intrinsics.areEqual(newDestination, destination)
                                ? backStackEntry
                                : navigator.b().b(newDestination, newDestination.d(backStackEntry.a()));
                    }
                }
                return navigatedEntry;
            }
            case 7:
                // This branch acts only for a non-null owner and a child fragment whose tag is not
                // already in m(). The observer that h produces for target is added only once the
                // view lifecycle is at least CREATED.
                if ((androidx.lifecycle.LifecycleOwner) p != null) {
                    t3.j_2 tagsHolder = (t3.j_2) owner;
                    Set existing = tagsHolder.m();
                    Fragment childFragment = (Fragment) extra;
                    if (!CollectionsKt.contains(existing, childFragment.getTag())) {
                        androidx.lifecycle.Lifecycle lifecycle = childFragment.getViewLifecycleOwner().getLifecycle();
                        if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
                            lifecycle.addObserver((androidx.lifecycle.LifecycleObserver) tagsHolder.h.invoke((r3.n_2) target));
                        }
                    }
                }
                return unit;
            case 8:
                onCompletion((Throwable) p);
                return unit;
            case 10:
                onCompletion((Throwable) p);
                return unit;
            default:
                onCompletion((Throwable) p);
                return unit;
        }
    }
}
