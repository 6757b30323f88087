package pickerlisteners;

/**
 * Marks the owner (DateRangePicker) of a manual date range picker, which hands it the picked range.
 */
public interface ManualDateSelectedListener {
}
