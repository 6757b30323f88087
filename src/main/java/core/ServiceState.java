package core;

/**
 * Base of the tracking service's states (idle, recording, paused, stopping, stopped, error). The
 * states are published wrapped in a TimedState by CoughTrackingService.
 */
public abstract class ServiceState {
}
