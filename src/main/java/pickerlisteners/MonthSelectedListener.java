package pickerlisteners;

/**
 * Marks the owner (DateRangePicker) of a month picker, which hands it the picked range.
 */
public interface MonthSelectedListener {
}
