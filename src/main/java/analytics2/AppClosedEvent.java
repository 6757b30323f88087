/*
 * App-closed event whose single parameter, background_tracking, carries the given flag to the
 * default sinks.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppClosedEvent extends AnalyticsEvent {
 public AppClosedEvent(boolean z) {
  super("app_closed", AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("background_tracking", z)));
 }
}
