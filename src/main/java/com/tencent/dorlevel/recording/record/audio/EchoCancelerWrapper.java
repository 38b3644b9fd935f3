package com.tencent.dorlevel.recording.record.audio;

import android.media.audiofx.AcousticEchoCanceler;

import com.tencent.dorlevel.utils.LogUtil;

public class EchoCancelerWrapper {
    private AcousticEchoCanceler canceler = null;

    /**
     * Catches Throwable so that a device or platform without echo-canceller support reports false
     * instead of crashing the caller.
     */
    public static boolean isSupported() {
        boolean result = false;
        try {
            result = AcousticEchoCanceler.isAvailable();
        } catch (Throwable throwable) {
            LogUtil.INSTANCE.error("AcousticEchoCancelerUtils", "isDeviceSupport error", throwable);
        }
        return result;
    }

    /**
     * Creates an AcousticEchoCanceler instance for the given audio session,
     * then enables acoustic echo cancellation.
     *
     * @param audioSessionId The audio session ID.
     * @return true if AcousticEchoCanceler was successfully created and enabled. Otherwise, return false.
     */
    public boolean createAndEnable(int audioSessionId) {
        // A canceler is created only once per wrapper; a second call returns false even if the
        // existing one is enabled.
        if (null == canceler) {
            // create() may return null for an unsupported session, which leaves the wrapper
            // without a canceler.
            canceler = AcousticEchoCanceler.create(audioSessionId);
            if (null != canceler) {
                canceler.setEnabled(true);
                // Returns the state the effect actually reports, not the requested one.
                return canceler.getEnabled();
            }
        }
        return false;
    }

    /**
     * Enables or disables acoustic echo cancellation.
     * Note: Before calling this function, AcousticEchoCanceler must have been created using create functions.
     *
     * @param enable true to enable acoustic echo cancellation. false to disable acoustic echo cancellation.
     * @return true Enable/Disable operation was successful. Otherwise, return false.
     */
    public boolean setCancelerEnabled(boolean enable) {
        if (null == canceler) {
            return false;
        }
        // getEnabled() is read back because setEnabled may not take effect.
        canceler.setEnabled(enable);
        return canceler.getEnabled();
    }
}
