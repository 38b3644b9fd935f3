// Stand-in for the Sonic SDK's engine (library not served). It keeps the runtime and config of
// the one instance; sessions are not pre-created, so each page loads normally.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("createInstance must be called first");
        }
        return instance;
    }

    /**
     * Returns false: this stand-in keeps no pre-created sessions.
     */
    public boolean preCreateSession(String url, SonicSessionConfig sessionConfig) {
        return false;
    }

    /**
     * Returns null: this stand-in opens no sessions, so callers load the page without Sonic.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return null;
    }
}
