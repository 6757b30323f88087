package entries;

/**
 * One stored entry: the raw value that mapping.StateMapper turns back into a state.
 */
public final class StateEntry {
    public final Object value;

    public StateEntry(Object value) {
        this.value = value;
    }
}
