// Stand-in for the Amplitude SDK's queued logEvent call: run on the client's log thread, it
// records the event with the client (AmplitudeClient keeps it).
package com.amplitude.api;

import org.json.JSONObject;

public class LogEventRunnable implements Runnable {
    private final AmplitudeClient client;
    private final String eventType;
    private final JSONObject eventProperties;
    private final long timestamp;

    public LogEventRunnable(AmplitudeClient client, String eventType, JSONObject eventProperties,
            JSONObject apiProperties, JSONObject userProperties, JSONObject groups,
            JSONObject groupProperties, long timestamp) {
        this.client = client;
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        client.record(eventType, eventProperties, timestamp);
    }
}
