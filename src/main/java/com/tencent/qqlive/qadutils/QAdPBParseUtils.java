package com.tencent.qqlive.qadutils;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.tencent.qqlive.protocol.pb.Any;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBParseUtils;

/** Null-safe reads of PB (Wire) values and decoding of Any payloads. */
public class QAdPBParseUtils {
    private static final String TAG = "QAdPBParseUtils";

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }

    public static boolean toBoolean(boolean value) {
        return value;
    }

    public static int toInt(Integer value) {
        return value != null ? value : 0;
    }

    public static long toLong(Long value) {
        return value != null ? value : 0L;
    }

    public static <T extends Message> T parseAnyData(Class<T> tcls, Any anyData) {
        return PBParseUtils.parseAnyData(tcls, anyData);
    }

    /** The message with no field set, as an Any without a value stands for. */
    public static <T> T getDeclaredData(Class<T> tcls) {
        try {
            ProtoAdapter<T> adapter = ProtoAdapter.get(tcls);
            return adapter.decode(new byte[0]);
        } catch (Throwable e) {
            QAdLog.e(TAG, e);
            return null;
        }
    }
}
