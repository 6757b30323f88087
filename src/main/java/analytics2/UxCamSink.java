/*
 * Logs an event with UXCam on the calling thread. A non-empty parameter map becomes a JSON object,
 * while a null or empty map is sent as null properties.
 */
package analytics2;

import com.uxcam.UXCam;

import java.util.Map;

import org.json.JSONObject;

public final class UxCamSink extends EventSink {
 public static final UxCamSink INSTANCE = new UxCamSink();

 @Override
 public final void handle(AnalyticsEvent analyticsEvent) {
  Map map = analyticsEvent.params;
  JSONObject jSONObject = null;
  if (map != null) {
   if (!(!map.isEmpty())) {
    map = null;
   }
   if (map != null) {
    jSONObject = new JSONObject(map);
   }
  }
  // The name is passed as is, with no blank check like the one in the Amplitude sink.
  UXCam.logEvent(analyticsEvent.name, jSONObject);
 }
}
