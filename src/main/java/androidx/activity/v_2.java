// The OnBackPressedCallback of activity's addCallback(owner, enabled) { ... }: hands
// handleOnBackPressed on to the block, with the callback as its receiver.
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class v_2 extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public v_2(Function1 onBackPressed, boolean enabled) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
