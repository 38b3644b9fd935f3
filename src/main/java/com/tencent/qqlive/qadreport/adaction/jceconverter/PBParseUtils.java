/*
 * Decodes the bytes of a protobuf Any into a given Wire message class by fetching that class's
 * static ADAPTER through reflection.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.log.Log;
import com.tencent.qqlive.protocol.pb.Any;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;

import java.lang.reflect.Field;

public class PBParseUtils {
    private static final String TAG = "PBParseUtils";

    /**
     * A null class or Any gives null, and an Any without a value is handed to
     * QAdPBParseUtils.getDeclaredData. Any exception in lookup or decoding is logged. Debug builds
     * then throw a RuntimeException naming the class, while release builds return null.
     */
    public static <T extends Message> T parseAnyData(Class<T> tcls, Any anyData) {
        try {
            if (tcls == null || anyData == null) {
                return null;
            }

            if (anyData.value == null) { // 对于any无数值作特殊处理
                return QAdPBParseUtils.getDeclaredData(tcls);
            }

            ProtoAdapter<T> adapter = null;

            // getField finds only public fields, and the argument to field.get is ignored for a
            // static field.
            Field field = tcls.getField("ADAPTER");

            Object o = field.get(tcls);

            adapter = (ProtoAdapter<T>) o;

            return adapter.decode(anyData.value);
        }
        catch (NoSuchFieldException e) {
            Log.e(TAG, e);
        }
        catch (IllegalAccessException e) {
            Log.e(TAG, e);
        }
        catch (Throwable e) {
            Log.e(TAG, e);
        }

        if (QADUtilsConfig.isDebug()) {
            // 解析出现异常 在测试期间抛异常上来
            StringBuilder toastStr = StringOptimizer.obtainStringBuilder().append("parseAnyData exception cls:").append(tcls.getName());
            StringOptimizer.recycleStringBuilder(toastStr);
            String msg = toastStr.toString();
            throw new RuntimeException(msg);
        }
        return null;
    }
}
