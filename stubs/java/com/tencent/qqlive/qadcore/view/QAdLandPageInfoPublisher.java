package com.tencent.qqlive.qadcore.view;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (the ad SDK's landing-page info publisher, missing from the tree): a closed landing page's load and stay times go to each registered callback. */
public class QAdLandPageInfoPublisher {
    private static final List<ILandPageInfoCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public interface ILandPageInfoCallback {
        void onPublishLandPage(LandPageInfo landPageInfo);
    }

    public static class LandPageInfo {
        public final long loadDuration;
        public final long stayDuration;

        public LandPageInfo(long loadDuration, long stayDuration) {
            this.loadDuration = loadDuration;
            this.stayDuration = stayDuration;
        }
    }

    public static void register(ILandPageInfoCallback callback) {
        if (callback != null && !CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregister(ILandPageInfoCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static void notifyAllListeners(LandPageInfo info) {
        for (ILandPageInfoCallback callback : CALLBACKS) {
            callback.onPublishLandPage(info);
        }
    }
}
