package k6;

import logging.DebugLog;

/** Debug logging under its owner's name; hands on to DebugLog. */
public final class o_2 {
    private o_2() {
    }

    public static void F(Object owner, String message) {
        DebugLog.log(owner, message);
    }
}
