package com.tencent.dorlevel.av.listener;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0012\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/av/listener/OnAudioStateChangedListener;", "Lcom/tencent/dorlevel/av/listener/OnAVStateChangedListener;", "onFftDataCapture", "", "fft", "", "samplingRate", "", "app_release"})
public interface OnAudioStateChangedListener extends OnAVStateChangedListener {

    @Metadata(mv = {1, 1, 15})
    public static final class DefaultImpls {
        public static void onReceiveFirstIFrame(OnAudioStateChangedListener listener) {
            OnAVStateChangedListener.DefaultImpls.onReceiveFirstIFrame(listener);
        }

        public static void onReplay(OnAudioStateChangedListener listener) {
            OnAVStateChangedListener.DefaultImpls.onReplay(listener);
        }
    }

    void onFftDataCapture(byte[] fft, int samplingRate);
}
