package com.tencent.qapmsdk;

/**
 * Stand-in for the QAPM performance-monitoring SDK (not served): the members the app calls.
 * Properties are kept in memory; scenes are not measured.
 */
public final class QAPM {
    private static final java.util.Map<Integer, Object> PROPERTIES = new java.util.concurrent.ConcurrentHashMap<>();

    private QAPM() {
    }

    public static boolean setProperty(int key, Object value) {
        if (value == null) {
            PROPERTIES.remove(key);
        } else {
            PROPERTIES.put(key, value);
        }
        return true;
    }

    public static void beginScene(String scene, int mode) {
    }

    public static void endScene(String scene, int mode) {
    }
}
