// Stand-in for the Amplitude SDK's helpers that the app calls: blank-string check, JSON copy.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static JSONObject cloneJSONObject(JSONObject obj) {
        if (obj == null) return null;
        try {
            return new JSONObject(obj.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
