package schema;

/**
 * Describes a stored format by its name.
 */
public final class Descriptor {
    public final String name;

    public Descriptor(String name) {
        this.name = name;
    }
}
