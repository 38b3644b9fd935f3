package com.tencent.dorlevel.av.listener;


public interface OnAudioStateChangedListener extends OnAVStateChangedListener {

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
