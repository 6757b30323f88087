package daterange;

/**
 * Marks the object that hears the period type chosen in the type selector (DateRangePicker).
 */
public interface DateRangeTypeListener {
}
