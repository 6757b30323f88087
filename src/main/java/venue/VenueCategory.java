package venue;

/**
 * A venue's category as its string value (parcelled as that string).
 */
public final class VenueCategory {
    public final String value;

    private VenueCategory(String value) {
        this.value = value;
    }

    /**
     * Null for a null value.
     */
    public static VenueCategory fromValue(String value) {
        return value == null ? null : new VenueCategory(value);
    }
}
