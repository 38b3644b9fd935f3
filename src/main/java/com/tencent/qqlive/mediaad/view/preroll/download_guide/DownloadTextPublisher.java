/*
 * Broadcasts a button icon and text to every registered callback through one static ListenerMgr
 * that all controllers share. DownloadGuideController registers on construction, caches what it
 * receives and updates its button; calling clear drops every registration at once.
 */
package com.tencent.qqlive.mediaad.view.preroll.download_guide;

import androidx.annotation.DrawableRes;

import com.tencent.qqlive.utils.ListenerMgr;

/**
 * 外投的文案变化通知
 */
public class DownloadTextPublisher {

    /**
     * Holds one icon resource id and one button text.
     */
    public static class TextInfo {

        @DrawableRes
        private int iconResId;
        private String text;

        public TextInfo(@DrawableRes int iconResId, String text) {
            this.iconResId = iconResId;
            this.text = text;
        }

        @DrawableRes
        public int getIconResId() {
            return iconResId;
        }

        public String getText() {
            return text;
        }
    }

    public interface ITextChangedCallback {
        void onPublishText(TextInfo textInfo);
    }

    private static ListenerMgr<ITextChangedCallback> sListenerMgr = new ListenerMgr<>();

    public static void register(ITextChangedCallback callback) {
        sListenerMgr.register(callback);
    }

    public static void unregister(ITextChangedCallback callback) {
        sListenerMgr.unregister(callback);
    }

    /**
     * Sends the same TextInfo to each registered listener and skips null entries.
     */
    public static void notifyAllListeners(final TextInfo textInfo) {
        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ITextChangedCallback>() {
            @Override
            public void onNotify(ITextChangedCallback listener) {
                if (listener != null) {
                    listener.onPublishText(textInfo);
                }
            }
        });
    }

    public static void clear() {
        sListenerMgr.clear();
    }
}
