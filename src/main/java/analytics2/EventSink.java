/*
 * Contract that every analytics sink implements: handle receives one event and forwards it.
 */
package analytics2;

public abstract class EventSink {
 public abstract void handle(AnalyticsEvent analyticsEvent);
}
