package sl;

/**
 * A key of net.renvanix.Attributes; keys match by identity, and the name is only for reading.
 */
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
