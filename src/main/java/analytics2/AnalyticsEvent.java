package analytics2;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Base for every tracked event; params is null for events that carry no properties.
 */
public abstract class AnalyticsEvent {
 public final String name;
 public final List sinks;
 public final Map params;
 // Sinks every event is sent to unless a subclass passes its own list.
 public static final List defaultSinks = CollectionsKt.listOf(new EventSink[]{FirebaseSink.INSTANCE, AmplitudeSink.INSTANCE, UxCamSink.INSTANCE});

 public AnalyticsEvent(String str, List list, Map map) {
  this.name = str;
  this.sinks = list;
  this.params = map;
 }
}
