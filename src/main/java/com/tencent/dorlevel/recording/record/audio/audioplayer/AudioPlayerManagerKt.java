/*
 * Tests whether a buffer of sample bytes is flat at the lowest byte value.
 */
package com.tencent.dorlevel.recording.record.audio.audioplayer;

import org.jetbrains.annotations.NotNull;

public final class AudioPlayerManagerKt {
    // True when every sample byte is at its minimum value
    public static final boolean isMin(@NotNull byte[] receiver) {
        byte[] bytes = receiver;
        int length = receiver.length;

        // An empty array has no mismatching byte, so it yields true.
        for(int index = 0; index < length; ++index) {
            byte it = bytes[index];
            if (it != Byte.MIN_VALUE) {
                return false;
            }
        }

        return true;
    }
}
