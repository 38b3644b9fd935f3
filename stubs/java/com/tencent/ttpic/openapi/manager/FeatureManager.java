package com.tencent.ttpic.openapi.manager;

/**
 * Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The native features are not present here, so each init reports false (not available).
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean initVideoFaceDetection() {
        return false;
    }

    public static boolean initPicFaceDetection() {
        return false;
    }

    public static boolean init3DGameplay() {
        return false;
    }

    public static boolean initVoiceChanger() {
        return false;
    }

    public static boolean initParticleSystem() {
        return false;
    }
}
