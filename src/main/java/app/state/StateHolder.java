/*
 * StateSource backed by observable mutable state that starts as a StateImpl built from the given
 * int.
 */
package app.state;

import app.flow.MutableState;
import app.util.Layouts;

public final class StateHolder implements StateSource {
    public final MutableState state;

    public StateHolder(int i) {
        this.state = Layouts.mutableStateOf(new StateImpl(i));
    }
}
