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

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\0\n\u0002\u0010$\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\"\u0010\t\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\n\u0018\u00010\b2\u0006\u0010\u000b\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082T\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00040\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/tencent/dorlevel/push/liveupdate/LiveUpdateParser;", "", "()V", "FLAG_EXTENSION_RESERVE", "", "TAG", "", "longFlagList", "", "parseCmdMap", "", "cmdSeqStream", "app_release"})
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
