package daterange;

/**
 * Marks the object that hears a tap on the dimmed area around the date range picker (HomeFragment).
 */
public interface DimClickListener {
}
