/*
 * Sends an event to each sink in that event's own list, in list order, on the calling thread. The
 * constructor stores the application context for FirebaseSink, which its lazy Firebase instance
 * relies on.
 */
package analytics2;

import android.content.Context;

import java.util.Iterator;

public final class AnalyticsTracker {
 public static void dispatch(AnalyticsEvent analyticsEvent) {
  // A sink that throws ends the loop, so the sinks after it miss that event.
  Iterator it = analyticsEvent.sinks.iterator();
  while (it.hasNext()) {
   ((EventSink) it.next()).handle(analyticsEvent);
  }
 }

 // The callers' other names for dispatch.
 public static void track(AnalyticsEvent analyticsEvent) {
  dispatch(analyticsEvent);
 }

 public static void send(AnalyticsEvent analyticsEvent) {
  dispatch(analyticsEvent);
 }

 public AnalyticsTracker(Context context) {
  FirebaseSink firebaseSink = FirebaseSink.INSTANCE;
  Context applicationContext = context.getApplicationContext();
  // This is a static field, so creating another tracker replaces the context for every later
  // event.
  FirebaseSink.appContext = applicationContext;
 }
}
