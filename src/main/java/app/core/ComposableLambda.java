/*
 * Holds three captured objects and a saved flag value, and renders one of five composable branches
 * chosen by kind. invoke converts its second argument to an int and passes it, together with the
 * composer, to render. Each branch casts content, state and onAction to its own types, so a kind
 * paired with the wrong payload fails with ClassCastException when it renders.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.x1_2;

import app.flow.m1_2;
import app.flow.o2_2;

import e1.e1_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sb.c1_2;

public final class ComposableLambda extends Lambda implements Function2 {
    /**
     * Chooses the branch in render; any value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    public final Object content;
    public final Object onAction;
    public final Object state;
    /**
     * Holds the value given as changed to the constructor; branches 0, 2 and default OR in bit 1
     * before forwarding it, while branch 3 shifts it instead.
     */
    public final int flags;

    public ComposableLambda(int changed, int kind, Object content, Object state, Object onAction) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.onAction = onAction;
        this.flags = changed;
    }

    public final void render(d0.i_2 composer, int changed) {
        switch (kind) {
            case 0:
                pk.p_2.r((v.m_2) content, (m0.t_2) state, (Map) onAction, composer, c1_2.c0(flags | 1));
                return;
            case 1:
                // The body is skipped only when changed masked with 0xb equals exactly 2 and
                // composer.r() is true; for example, changed 6 gives 6 & 0xb = 2, so only
                // composer.e() runs.
                if (((changed & 0xb) ^ 2) == 0 && composer.r()) {
                    composer.e();
                } else {
                    // The current value of the state in content is unwrapped and passed through
                    // b0.g_2.a.b to make the single array entry; the inner body is built from
                    // state, onAction, flags and tag 1.
                    c1_2.a(new m1_2[]{b0.g_2.a.b(t0.l_2.c(((t0.l_2) ((o2_2) content).getValue()).a))},
                            hn.a0_2.H(composer, -819891299, new b0.b_2((w.x_2) state, (vm.f_2) onAction, flags, 1)),
                            composer, 56);
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(composer, "nc");
                ((k0.c_2) content).b(state, onAction, composer, flags | 1);
                return;
            }
            case 3:
                // This is the same test as in branch 1, written without the XOR.
                if ((changed & 0xb) == 2 && composer.r()) {
                    composer.e();
                } else {
                    // flags is shifted left by three, masked with 0x380, and 0x48 is ORed in; for
                    // example, flags 16 gives 0x80, and the final value is 0xC8.
                    a1_2.a((AndroidComposeView) content, (androidx.compose.ui.platform.r0_2) state, (Function2) onAction,
                            composer, flags << 3 & 0x380 | 0x48);
                }
                return;
            default:
                a1_2.a((e1_2) content, (x1_2) state, (Function2) onAction, composer, c1_2.c0(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object p, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                render((d0.i_2) p, ((Number) changed).intValue());
                return unit;
            case 1:
                render((d0.i_2) p, ((Number) changed).intValue());
                return unit;
            case 2:
                render((d0.i_2) p, ((Number) changed).intValue());
                return unit;
            case 3:
                render((d0.i_2) p, ((Number) changed).intValue());
                return unit;
            default:
                render((d0.i_2) p, ((Number) changed).intValue());
                return unit;
        }
    }
}
