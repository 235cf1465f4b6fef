package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (the service can't be had here). It keeps the defaults; fetch-and-activate takes
 * the values that its stand-in server holds, none until a test's own call puts one in {@link #server}.
 */
public class n {

    public static final Map<String, Object> server = new HashMap<>();
    private static final n instance = new n();
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();

    public static n e() {
        return instance;
    }

    public void r(s settings) {
    }

    public void t(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public j c() {
        active = new HashMap<>(server);
        return new j();
    }

    public boolean d(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return Boolean.parseBoolean(String.valueOf(value));
    }
}
