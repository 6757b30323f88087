// Stand-in for the Amplitude Android SDK's client (not served here): after initialize(context,
// apiKey) it keeps the events, user id and device id sent to it in memory, where a test can read
// them; before that, contextAndApiKeySet() refuses, as the SDK does. Work runs on one log thread.
package com.amplitude.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AmplitudeClient {
    private final ExecutorService logThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amplitude-log");
        t.setDaemon(true);
        return t;
    });
    private final List<String> events = new ArrayList<>();
    private volatile Context context;
    private volatile String apiKey;
    private volatile String userId;
    private volatile String deviceId;

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    public synchronized boolean contextAndApiKeySet(String methodName) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            Log.e("AmplitudeClient", "context and apiKey must be set before calling " + methodName);
            return false;
        }
        return true;
    }

    public void runOnLogThread(Runnable r) {
        logThread.execute(r);
    }

    public AmplitudeClient setUserId(String userId, boolean startNewSession) {
        if (contextAndApiKeySet("setUserId()")) this.userId = userId;
        return this;
    }

    public AmplitudeClient setDeviceId(String deviceId) {
        if (contextAndApiKeySet("setDeviceId()") && !Utils.isEmptyString(deviceId)) this.deviceId = deviceId;
        return this;
    }

    void record(String eventType, JSONObject eventProperties, long timestamp) {
        synchronized (events) {
            events.add(eventType + " " + (eventProperties == null ? "{}" : eventProperties.toString()) + " @" + timestamp);
        }
    }

    public List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
