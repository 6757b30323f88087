// Stand-in for the UXCam SDK (not served here; records no sessions): keeps the configuration,
// user identity and events sent to it in memory, where a test can read them.
package com.uxcam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.uxcam.datamodel.UXConfig;

public class UXCam {
    private static final List<String> events = new ArrayList<>();
    private static volatile UXConfig config;
    private static volatile String userIdentity;

    public static void startWithConfiguration(UXConfig configuration) {
        config = configuration;
    }

    public static void logEvent(String eventName, JSONObject properties) {
        synchronized (events) {
            events.add(properties == null ? eventName : eventName + " " + properties);
        }
    }

    public static void setUserIdentity(String identity) {
        userIdentity = identity;
    }

    public static List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static String getUserIdentity() {
        return userIdentity;
    }

    public static UXConfig getConfiguration() {
        return config;
    }
}
