/*
 * Base for events whose only parameter is enabled; subclasses supply just the event name and the
 * flag.
 */
package analytics2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class BooleanToggleEvent extends AnalyticsEvent {
 public BooleanToggleEvent(String str, boolean z) {
  super(str, AnalyticsEvent.defaultSinks, MapsKt.mapOf(new Pair("enabled", z)));
 }
}
