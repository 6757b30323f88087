package daterange;

/**
 * Marks the object that hears taps on the demo-mode date picker (HomeFragment).
 */
public interface AnonymousPickerClickListener {
}
