package app.transaction;

/**
 * Small numeric helpers: a float's step of a generated hashCode, and a comparison.
 */
public final class f_2 {
    private f_2() {
    }

    public static int c(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static <T extends Comparable<T>> int a(T first, T second) {
        return first.compareTo(second);
    }
}
