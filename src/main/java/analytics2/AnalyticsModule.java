package analytics2;

/**
 * Module of the application component for the analytics and notification bindings.
 */
public final class AnalyticsModule {
}
