package com.tencent.dorlevel.push.liveupdate;

import android.util.Base64;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.extensions.NumberExtensionsKt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public final class LiveUpdateParser {
    private static final long FLAG_EXTENSION_RESERVE = Long.MIN_VALUE;
    private static final String TAG = "LiveUpdateParser";
    public static final LiveUpdateParser INSTANCE = new LiveUpdateParser();
    private static final List<Long> longFlagList;

    static {
        // single-bit flags for bits 0..62; bit 63 is reserved as the extension marker
        List<Long> flags = new ArrayList<>(63);
        for (int bit = 0; bit <= 62; bit++) {
            flags.add(1L << bit);
        }
        longFlagList = flags;
    }

    private LiveUpdateParser() {
    }

    public final List<Map<Long, Long>> parseCmdMap(String cmdSeqStream) {
        DataInputStream stream = null;
        try {
            byte[] bytes = Base64.decode(cmdSeqStream.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            stream = new DataInputStream(new ByteArrayInputStream(bytes));
            // a set reserve bit means another flag long follows
            List<Long> flagLongs = new ArrayList<>();
            long readLong;
            do {
                readLong = stream.readLong();
                flagLongs.add(readLong);
            } while (NumberExtensionsKt.hasFlag(readLong, FLAG_EXTENSION_RESERVE));
            List<Map<Long, Long>> result = new ArrayList<>();
            int index = 0;
            for (long flags : flagLongs) {
                List<Long> setFlags = new ArrayList<>();
                for (long flag : longFlagList) {
                    if (NumberExtensionsKt.hasFlag(flags, flag)) {
                        setFlags.add(flag);
                    }
                }
                // each set flag is followed by its unsigned int value, in ascending flag order
                HashMap<Long, Long> map = new HashMap<>();
                for (long flag : setFlags) {
                    int readInt = stream.readInt();
                    map.put(flag, NumberExtensionsKt.toUnsignedInt(readInt));
                }
                result.add(index, map);
                index++;
            }
            return result;
        } catch (IOException e) {
            LogUtil.INSTANCE.e(TAG, "[live-update] parse cmd string failed: " + e.getMessage());
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
