/*
 * Converts system and app broadcasts into VolumeReceiverListener callbacks. Two app-defined
 * actions track whether the app is in the foreground. Only while it is in the foreground are
 * noisy-audio, headset-plug and music-volume broadcasts forwarded to the listener. Any exception
 * during handling is swallowed in onReceive.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.annotation.NonNull;

public class VolumeReceiver extends BroadcastReceiver {
    private static final String TAG = "VolumeReceiver";
    private VolumeReceiverListener mVolumeReceiverListener;
    /**
     * Set to false by the first headset-plug broadcast handled in the foreground; that broadcast
     * is dropped, and only later ones reach the listener.
     */
    private boolean isInitReceive = true;

    /** App是否处于前台 */
    private boolean isForeground = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (null != intent) {
                // Null intents are ignored.
                safeOnReceive(intent);
            }
        } catch (Throwable e) {
            //不做任何处理，防止注册此广播的Receiver接不到广播
        }
    }

    private void safeOnReceive(@NonNull Intent intent) {
            //前后台切换
            String intentAction = intent.getAction();
            // The foreground and background actions are checked first, so they update the state
            // whatever the current foreground value is.
            if ("app_on_switch_background".equals(intentAction)) {
                isForeground = false;
            } else if ("app_on_switch_foreground".equals(intentAction)) {
                isForeground = true;
            }
            else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intentAction) && isForeground) {
                if(null != mVolumeReceiverListener) {
                    mVolumeReceiverListener.onAudioBecomingNoisy();
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intentAction) && isForeground) {
                //耳机状态改变
                if(isInitReceive){
                    isInitReceive = false;
                } else {
                    // The state is -1 when the extra is missing.
                    int state = intent.getIntExtra("state",-1);
                    if(null != mVolumeReceiverListener)
                    {
                        mVolumeReceiverListener.onHeadsetPlug(state);
                    }
                }

            } else if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC && isForeground) {
                //其他应用播放音乐
                int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                if(null != mVolumeReceiverListener){
                    mVolumeReceiverListener.onOtherMusicStream(volume);
                }
            }
    }


    public void setVolumeReceiverListener(VolumeReceiverListener listener) {
        mVolumeReceiverListener = listener;
    }

    public interface VolumeReceiverListener {
        void onAudioBecomingNoisy();
        void onHeadsetPlug(int state);
        void onOtherMusicStream(int valueChangeStream);
    }
}
