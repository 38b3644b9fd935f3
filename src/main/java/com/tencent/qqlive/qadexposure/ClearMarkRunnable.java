/*
 * Delayed task that hands its stored channel ID to a listener held only weakly, so a queued task
 * never keeps the listener alive.
 */
package com.tencent.qqlive.qadexposure;

import java.lang.ref.WeakReference;

class ClearMarkRunnable implements Runnable {
    private String mChannelID;
    private WeakReference<ClearMarkRunnableListener> mListenerRef;

    public interface ClearMarkRunnableListener {
        void onClearMark(String channelID);
    }

    public ClearMarkRunnable(String channelID, ClearMarkRunnableListener listener) {
        mChannelID = channelID;
        mListenerRef = new WeakReference<>(listener);
    }

    @Override
    public void run() {
        ClearMarkRunnableListener listener = null;
        if (mListenerRef != null) {
            listener = mListenerRef.get();
        }
        // A listener that has already been collected makes run do nothing.
        if (listener != null) {
            listener.onClearMark(mChannelID);
        }
    }
}
