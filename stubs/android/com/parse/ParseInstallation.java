package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Parse's ParseInstallation (the Parse push service is not served): this device's
 * installation and the values stored on it, such as its "deviceToken".
 */
public class ParseInstallation {
    private static final ParseInstallation CURRENT = new ParseInstallation();
    /**
     * Kept in memory only; the real installation is saved to the server.
     */
    private final Map<String, Object> values = new HashMap<>();

    public static ParseInstallation getCurrentInstallation() {
        return CURRENT;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
