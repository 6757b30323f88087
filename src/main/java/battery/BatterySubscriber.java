package battery;

/**
 * Marks the activity whose battery monitor the splash screen watches.
 */
public interface BatterySubscriber {
}
