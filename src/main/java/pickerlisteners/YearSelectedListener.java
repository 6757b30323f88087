package pickerlisteners;

/**
 * Marks the owner (DateRangePicker) of a year picker, which hands it the picked range.
 */
public interface YearSelectedListener {
}
