/*
 * Formats each string item as a log record tagged "Properties" through LogWriterManager and
 * appends it to a shared StringBuilder.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.ItemConsumer;

final class PropertiesAppender implements ItemConsumer {
    final StringBuilder builder;

    PropertiesAppender(StringBuilder param) {
        this.builder = param;
    }

    @Override
    public void accept(Object param) {
        appendProperty((String) param);
    }

    public void appendProperty(String param) {
        // The builder grows by one formatted record per accepted item, in call order.
        this.builder.append(LogWriterManager.formatLogRecord(6, "Properties", param));
    }
}
