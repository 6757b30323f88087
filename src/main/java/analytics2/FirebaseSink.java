/*
 * Forwards an analytics event to Firebase Analytics by copying its parameter map into a Bundle and
 * logging that Bundle under the event name. The Firebase instance is built lazily on first use and
 * then shared. appContext is a static field that the AnalyticsTracker constructor fills, so that
 * constructor needs to run before the first event reaches this sink.
 */
package analytics2;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import renlevik.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class FirebaseSink extends EventSink {
 public static Context appContext;
 public static final FirebaseSink INSTANCE = new FirebaseSink();
 public static final Lazy firebaseAnalyticsLazy = LazyKt.lazy(ProviderFactory.FIREBASE_ANALYTICS);

 /**
  * The Firebase Analytics instance, created on first use (appContext must be set).
  */
 public final FirebaseAnalytics getFirebaseAnalytics() {
  return (FirebaseAnalytics) firebaseAnalyticsLazy.getValue();
 }

 @Override
 public final void handle(AnalyticsEvent analyticsEvent) {
  FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) firebaseAnalyticsLazy.getValue();
  Map map = analyticsEvent.params;
  // Null params give a null bundle, but an empty map still gives an empty bundle; the Amplitude
  // and UXCam sinks send nothing for an empty map.
  Bundle bundle = null;
  if (map != null) {
   ArrayList arrayList = new ArrayList(map.size());
   for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
    arrayList.add(new Pair(entry.getKey(), entry.getValue()));
   }
   Pair[] pairs = (Pair[]) arrayList.toArray(new Pair[0]);
   // bundleOf throws for value types a Bundle cannot hold. For example, AppClosedEvent(true)
   // yields a bundle with background_tracking = true.
   bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
  }
  firebaseAnalytics.logEvent(analyticsEvent.name, bundle);
 }
}
