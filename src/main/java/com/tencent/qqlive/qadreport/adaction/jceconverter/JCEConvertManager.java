/*
 * Eagerly created singleton that turns Wire protobuf messages into JCE structs, using the
 * converter that JCEConvertConfig registers for the message.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter;

import com.qq.taf.jce.JceStruct;
import com.squareup.wire.Message;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadreport.adaction.jceconverter.converter.JCEConvertConfig;

/**
 * 按JCEConvertConfig中注册的转换器将PB对象转换为JCE对象
 */
public class JCEConvertManager {
    private static final JCEConvertManager sInstance = new JCEConvertManager();

    public static JCEConvertManager get() {
        return sInstance;
    }

    private JCEConvertManager() {

    }

    /**
     * Null input gives null. In debug builds, a message with no registered converter (id -1)
     * throws UnsupportedOperationException naming its class. The cast to TO is unchecked, so a
     * converter returning another JceStruct type fails only at the caller's assignment.
     */
    public <TO extends JceStruct, FROM extends Message>
    TO convert(FROM from) {
        if (from == null) {
            return null;
        }

        int id = JCEConvertConfig.getConverterId(from);
        if (id == -1 && QADUtilsConfig.isDebug()) {
            StringBuilder toastStr = StringOptimizer.obtainStringBuilder().append("can't not convert class, class name=").append(from.getClass().getName());
            StringOptimizer.recycleStringBuilder(toastStr);
            String msg = toastStr.toString();
            throw new UnsupportedOperationException(msg);
        }

        @SuppressWarnings("unchecked")
        TO to = (TO) JCEConvertConfig.getConverter(id).convert(from);
        return to;
    }
}
