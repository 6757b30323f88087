/*
 * Holds three maps given at construction, along with a static instance slot that this class never
 * assigns and a shared DEFAULT companion.
 */
package app.ui.listeners;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {

    public static ConfigRegistry instance;
    public static final SharedCompanion DEFAULT = new SharedCompanion(6, 0);
    public final Map firstMap;
    public final Map secondMap;
    public final Map thirdMap;

    // The three string arguments are accepted but not stored.
    public ConfigRegistry(HashMap hashMap, HashMap hashMap2, HashMap hashMap3, String cabin_class, String detail, String traffic) {
        this.firstMap = hashMap;
        this.secondMap = hashMap2;
        this.thirdMap = hashMap3;
    }
}
