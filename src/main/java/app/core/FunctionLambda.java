/*
 * A one-argument callback whose kind, fixed at construction, decides what invoke does with its
 * argument and the single captured target. Most kinds act inline in invoke. Kinds 9 and 19 go
 * through onValue, 11, 23 and 26 through onCompletion, and 13 and 18 through onDisposableEffect,
 * and each of those switches on kind again. Some kinds return a result such as an offset, a
 * Boolean, a font value, a disposer or a wrapper, and the others return Unit. Kinds with no
 * branch, such as 2 to 5, 12 and 22, return Unit without touching target.
 */
package app.core;

import android.content.res.Configuration;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.c1_2;
import androidx.compose.ui.platform.u1_2;

import b0.h1_2;

import com.coughtracker.R;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;

import app.flow.j2_2;
import app.flow.o2_2;

import error.ErrorMessageResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import progress.ProgressHandler;

import app.result.ReportDismissed;
import app.result.Result;
import app.result.ResultError;
import app.result.ResultSuccess;

import app.main.MainActivityTask;

import utils.Paths;
import kotlin.ranges.RangesKt;

public final class FunctionLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * This is the only captured object, and each kind casts it to its own type, so kind and target
     * must be supplied as a matching pair.
     */
    public final Object target;

    public FunctionLambda(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 13 wraps target in an EffectDisposer with mode 1, and every other kind, which is 18
     * when reached from invoke, uses mode 2; the effect scope keeps the returned object.
     */
    public final d0.p0_2 onDisposableEffect(d0.q0_2 scope) {
        switch (kind) {
            case 13: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                o2_2 valueState = (o2_2) target;
                return new EffectDisposer(valueState, 1);
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                c1_2 lifecycleOwner = (c1_2) target;
                return new EffectDisposer(lifecycleOwner, 2);
            }
        }
    }

    public final void onValue(Object value) {
        switch (kind) {
            case 9: {
                Intrinsics.checkNotNullParameter(value, "state");
                m0.c0_2 valueHolder = (m0.c0_2) target;
                // A change is recorded only while h is false, and the write into the collection i
                // happens under the lock on f, so i must already be non-null at that point.
                if (!valueHolder.h) {
                    synchronized (valueHolder.f) {
                        m0.b0_2 changes = valueHolder.i;
                        Intrinsics.checkNotNull(changes);
                        changes.c(value);
                    }
                }
                return;
            }
            default: {
                // Every other kind, which is 19 when reached from invoke, ignores the value beyond
                // the null check and sends Unit to the target's m.
                Intrinsics.checkNotNullParameter(value, "it");
                ((jn.i_2) target).m(Unit.INSTANCE);
                return;
            }
        }
    }

    public final void onCompletion(Throwable th) {
        switch (kind) {
            case 11: {
                z0.y_2 holder = (z0.y_2) target;
                // Kind 11 resumes the pending continuation, if there is one, with the throwable,
                // then clears the field so a later completion finds null and does nothing.
                hn.k_2 continuation = holder.c;
                if (continuation != null) {
                    continuation.j(th);
                }
                holder.c = null;
                return;
            }
            case 23: {
                // Kind 23 reports a non-null failure to the store's g, then removes the store's
                // file path from the shared map j under lock k in both the normal and the failed
                // case.
                if (th != null) {
                    ((c3.f0_2) target).g.j(new c3.i_2(th));
                }
                Object lock = c3.f0_2.k;
                c3.f0_2 store = (c3.f0_2) target;
                synchronized (lock) {
                    c3.f0_2.j.remove(store.c().getAbsolutePath());
                }
                return;
            }
            default: {
                // When completion is normal, the future must already be done, or an
                // IllegalArgumentException is thrown.
                if (th == null) {
                    if (!((n4.l_2) target).a.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else {
                    // A cancellation cancels the future with interruption allowed. Any other
                    // failure sets the throwable's cause when it has one, or the throwable itself;
                    // for example, a wrapper whose cause is an IOException sets the IOException.
                    boolean cancelled = th instanceof CancellationException;
                    n4.l_2 future = (n4.l_2) target;
                    if (cancelled) {
                        future.a.cancel(true);
                    } else {
                        y4.j_2 settable = future.a;
                        Throwable rootCause = th.getCause();
                        settable.j(rootCause != null ? rootCause : th);
                    }
                }
                return;
            }
        }
    }

    @Override

    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // Serves as the null fallback when case 10 casts the node it finds.
        o0.k_2 noNode = null;
        switch (kind) {
            case 0: {
                r0.f_2 focusProperties = (r0.f_2) p;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Passes true to b unless the a field of the value held by target equals 1.
                focusProperties.b(!(((x0.a_2) ((x0.c_2) (x0.b_2) target).a.getValue()).a == 1));
                return unit;
            }
            case 1: {
                z0.p_2 change = (z0.p_2) p;
                // The inner switch repeats the outer test on kind, so with kind 1 only its first
                // branch runs.
                switch (kind) {
                    case 1: {
                        Intrinsics.checkNotNullParameter(change, "it");
                        Function2 onChange = (Function2) target;
                        // The change is converted to a position with flag false and handed to the
                        // callback together with that position; change.a() runs only after the
                        // callback returns.
                        long localPosition = hn.a0_2.P0(change, false);
                        onChange.invoke(change, new s0.c_2(localPosition));
                        change.a();
                        return unit;
                    }
                    default:
                        Intrinsics.checkNotNullParameter(change, "it");
                        a2.e_2.u(target);
                        throw null;
                }
            }
            case 6: {
                Intrinsics.checkNotNullParameter((w1.b_2) p, "$this$offset");
                // The float held in the target's state is converted through Paths.dp and packed
                // with 0 as the second component.
                long offset = hn.a0_2.d(Paths.dp(((Number) ((b0.s_2) target).a.d.getValue()).floatValue()), 0);
                return new w1.g_2(offset);
            }
            case 7: {
                long position = ((s0.c_2) p).a;
                ((Function0) target).invoke();
                return unit;
            }
            case 8: {
                float delta = ((Number) p).floatValue();
                h1_2 dragState = (h1_2) target;
                // The delta is added to the unclamped running value, and the result is clamped to
                // the range from j to k, with the part outside the range kept as toConsume; for
                // example, 90 plus 20 with a range of 0 to 100 gives it 110, newValue 100 and
                // toConsume 10.
                float it = ((Number) dragState.f.getValue()).floatValue() + delta;
                float newValue = RangesKt.coerceIn(it, dragState.j, dragState.k);
                float toConsume = it - newValue;
                b0.g0_2 resistance = (b0.g0_2) dragState.l.getValue();
                float overSlop = 0.0F;
                if (resistance != null) {
                    int sign = toConsume < 0.0F ? -1 : toConsume == 0.0F ? 0 : 1;
                    resistance.getClass();
                    if (0.0F != 0.0F) {
                        resistance.getClass();
                        overSlop = (float) Math.sin(RangesKt.coerceIn(toConsume / 0.0F, -1.0F, 1.0F) * 3.1415927F / 2) * (0.0F / 0.0F);
                    }
                }
                Float targetValue = newValue + overSlop;
                // d receives the clamped value plus overSlop, e receives the overflow, and f
                // receives the unclamped sum, so the next delta builds on the unclamped total.
                dragState.d.a(targetValue);
                dragState.e.a(toConsume);
                dragState.f.a(it);
                return unit;
            }
            case 9:
                onValue(p);
                return unit;
            case 10: {
                r0.o_2 destination = (r0.o_2) p;
                Intrinsics.checkNotNullParameter(destination, "destination");
                Boolean found;
                // Reaching the target itself yields false; otherwise, Q with mask 1024 must return
                // an r0.o_2 or an exception is thrown, and the result comes from a_2.y applied to
                // the destination.
                if (Intrinsics.areEqual(destination, (r0.o_2) target)) {
                    found = Boolean.FALSE;
                } else {
                    o0.k_2 node = wm.z_2.Q(destination, 1024);
                    if ((r0.o_2) (node instanceof r0.o_2 ? node : noNode) == null) {
                        throw new IllegalStateException("Focus search landed at the root.".toString());
                    }
                    found = androidx.compose.ui.focus.a_2.y(destination);
                }
                return found;
            }
            case 11:
                onCompletion((Throwable) p);
                return unit;
            case 13:
                return onDisposableEffect((d0.q0_2) p);
            case 14: {
                e1.b_2 childOwner = (e1.b_2) p;
                Intrinsics.checkNotNullParameter(childOwner, "childOwner");
                // Only children whose u() is true contribute, and when a().b is set, t() runs
                // before the lines map is read.
                if (childOwner.u()) {
                    if (childOwner.a().b) {
                        childOwner.t();
                    }
                    HashMap lines = childOwner.a().i;
                    e1.a_2 alignmentLines = (e1.a_2) target;
                    for (Map.Entry entry : (Set<Map.Entry>) lines.entrySet()) {
                        e1.a_2.a(alignmentLines, (c1.a_2) entry.getKey(), ((Number) entry.getValue()).intValue(), childOwner.q());
                    }
                    // Walks the y links from the child's coordinator and merges each coordinator's
                    // lines until it reaches the target's own coordinator; a null link before that
                    // point fails the non-null check.
                    e1.y0_2 coordinator = childOwner.q().y;
                    while (true) {
                        Intrinsics.checkNotNull(coordinator);
                        if (Intrinsics.areEqual(coordinator, alignmentLines.a.q())) {
                            return unit;
                        }
                        for (c1.a_2 line : (Set<c1.a_2>) alignmentLines.b(coordinator).keySet()) {
                            e1.a_2.a(alignmentLines, line, alignmentLines.c(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.y;
                    }
                }
                return unit;
            }
            case 15: {
                o0.j_2 source = (o0.j_2) p;
                Intrinsics.checkNotNullParameter(source, "it");
                ((e0.h_2) target).c(source);
                // Passes the source to the target's c and always reports true.
                return Boolean.TRUE;
            }
            case 16: {
                u1_2 layer = (u1_2) p;
                Intrinsics.checkNotNullParameter(layer, "it");
                androidx.compose.ui.platform.e0_2 delegate = (androidx.compose.ui.platform.e0_2) target;
                int[] ids = androidx.compose.ui.platform.e0_2.G;
                delegate.getClass();
                // Only a layer whose j() is true is registered with the snapshot observer, using
                // the delegate's F and a callback bound to both this delegate and the layer.
                if (layer.j()) {
                    e1.h1_2 snapshotObserver = delegate.d.getSnapshotObserver();
                    androidx.compose.ui.platform.d0_2 invalidationCallback =
                            new androidx.compose.ui.platform.d0_2(delegate, layer);
                    snapshotObserver.a(layer, delegate.F, invalidationCallback);
                }
                return unit;
            }
            case 17: {
                Configuration configuration = (Configuration) p;
                Intrinsics.checkNotNullParameter(configuration, "it");
                m0.t_2 configurationState = (m0.t_2) target;
                d0.r0_2 localConfiguration = androidx.compose.ui.platform.k0_2.a;
                ((j2_2) configurationState).a(configuration);
                return unit;
            }
            case 18:
                return onDisposableEffect((d0.q0_2) p);
            case 19:
                onValue(p);
                return unit;
            case 20: {
                g1.r_2 receiver = (g1.r_2) p;
                Intrinsics.checkNotNullParameter(receiver, "$this$fakeSemanticsNode");
                int role = ((g1.d_2) target).a;
                dn.f_2[] properties = g1.o_2.a;
                // Writes a new g1.d_2 carrying the captured role through the ninth entry of the
                // property table.
                g1.m_2.p.a(receiver, g1.o_2.a[8], new g1.d_2(role));
                return unit;
            }
            case 21: {
                n1.t_2 request = (n1.t_2) p;
                Intrinsics.checkNotNullParameter(request, "it");
                n1.g_2 resolver = (n1.g_2) target;
                int style = request.c;
                int synthesis = request.d;
                Object extras = request.e;
                n1.m_2 fontWeight = request.b;
                Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
                // Rebuilds the request with its first field null and the other fields kept,
                // resolves it, and returns the a field of the result.
                return ((n1.u_2) resolver.a(new n1.t_2(null, fontWeight, style, synthesis, extras))).a;
            }
            case 23:
                onCompletion((Throwable) p);
                return unit;
            case 24: {
                String key = (String) p;
                Intrinsics.checkNotNullParameter(key, "key");
                r3.z_2 routeHolder = (r3.z_2) target;
                // Gathers b from every saved state through j1 into one list, combines it with d
                // and then with the value of k through B1, and returns true only when
                // contains(key) is false.
                ArrayList removed = routeHolder.d;
                Iterable savedStates = (Iterable) ((Map) routeHolder.h.getValue()).values();
                ArrayList list = new ArrayList<>();
                for (r3.w_2 savedState : (Iterable<r3.w_2>) savedStates) {
                    km.p_2.j1(savedState.b, list);
                }
                ArrayList combined = km.q_2.B1(list, removed);
                return !km.q_2.B1((List) routeHolder.k.getValue(), combined).contains(key);
            }
            case 25: {
                r3.n_2 entry = (r3.n_2) p;
                Intrinsics.checkNotNullParameter(entry, "entry");
                t3.j_2 tagsHolder = (t3.j_2) target;
                // Wraps the tags holder and the entry in a t2.o_2 with tag 1.
                return new t2.o_2(1, tagsHolder, entry);
            }
            case 26:
                onCompletion((Throwable) p);
                return unit;
            case 27: {
                IOException error = (IOException) p;
                ((d5.g_2) target).A = true;
                return unit;
            }
            default:
                return unit;
        }
    }
}
