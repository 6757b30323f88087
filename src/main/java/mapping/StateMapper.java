package mapping;

/**
 * Turns a stored entry value back into its state: a state is stored as itself, so the value is
 * the state.
 */
public final class StateMapper {
    private StateMapper() {
    }

    public static Object fromValue(Object value) {
        return value;
    }
}
