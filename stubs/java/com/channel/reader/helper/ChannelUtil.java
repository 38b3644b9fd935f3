package com.channel.reader.helper;

import android.content.Context;

/**
 * Stand-in for the channel-reader library (not served): it reads the distribution channel that a
 * packaging tool writes into the installed APK. Builds from this tree carry no such channel
 * block, so there is no channel to read: it answers null and AppSettings uses its default.
 */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
