package app.injection;

/**
 * Hash-code steps of the generated equals/hashCode of data classes: the value's hash added to
 * the running hash, times the factor.
 */
public final class k0_2 {
    private k0_2() {
    }

    public static int j(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int i(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
