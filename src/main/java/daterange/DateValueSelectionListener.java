package daterange;

/**
 * Marks the object that hears the value chosen in a date value switcher.
 */
public interface DateValueSelectionListener {
}
