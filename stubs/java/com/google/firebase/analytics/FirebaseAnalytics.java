// Stand-in for Firebase Analytics (not served here): keeps the events and the user id sent to it,
// in memory for the process, where a test can read them (getLoggedEvents, getUserId).
package com.google.firebase.analytics;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<String> events = new ArrayList<>();
    private volatile String userId;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(params == null ? name : name + " " + params);
        }
    }

    public void setUserId(String id) {
        userId = id;
    }

    public List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String getUserId() {
        return userId;
    }
}
