/*
 * Forwards one analytics event to Amplitude. handle turns the event's parameters into a JSON
 * object, checks that the event name is not blank and that the client is set up, then queues a log
 * runnable on the client's log thread, stamped with the time taken at dispatch. The client is
 * created lazily on first use and shared by every call, both through handle and through
 * getAmplitudeClient.
 */
package analytics2;

import android.util.Log;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.LogEventRunnable;
import com.amplitude.api.Utils;
import renlevik.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;

import org.json.JSONObject;

public final class AmplitudeSink extends EventSink {
    public static final AmplitudeSink INSTANCE = new AmplitudeSink();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * client.
     */
    public static final Lazy amplitudeClientLazy = LazyKt.lazy(ProviderFactory.ANALYTICS_USER);

    /**
     * The Amplitude client, created on first use.
     */
    public final AmplitudeClient getAmplitudeClient() {
        return (AmplitudeClient) amplitudeClientLazy.getValue();
    }

    @Override
    public final void handle(AnalyticsEvent analyticsEvent) {
        Object value = amplitudeClientLazy.getValue();
        AmplitudeClient amplitudeClient = (AmplitudeClient) value;
        String str = analyticsEvent.name;
        JSONObject jSONObject = null;
        Map map = analyticsEvent.params;
        // An empty parameter map is sent as no properties at all.
        if (map != null) {
            if (!(!map.isEmpty())) {
                map = null;
            }
            if (map != null) {
                jSONObject = new JSONObject(map);
            }
        }
        // The timestamp is taken now, on the caller's thread, so the event keeps its dispatch time
        // however late the log thread runs it.
        long currentTimeMillis = System.currentTimeMillis();
        boolean canLog;
        if (Utils.isEmptyString(str)) {
            Log.e("e6.l", "Argument eventType cannot be null or blank in logEvent()");
            canLog = false;
        } else {
            canLog = amplitudeClient.contextAndApiKeySet("logEvent()");
        }
        // If either check failed, the event is dropped and nothing is queued.
        if (canLog) {
            JSONObject properties = jSONObject != null ? Utils.cloneJSONObject(jSONObject) : jSONObject;
            amplitudeClient.runOnLogThread(new LogEventRunnable(amplitudeClient, str, properties, null, null, null, null, currentTimeMillis));
        }
    }
}
