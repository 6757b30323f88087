package daterange;

/**
 * Marks the object that receives the range picked in the date range picker (HomeFragment).
 */
public interface DateRangeSelectedListener {
}
