/*
 * Adapts LogWriter.flush to ValueConsumer, so that runWithFlush can ask cached writers to flush
 * through CollectionUtils.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.util.ValueConsumer;

final class WriterFlushCallback implements ValueConsumer {

    // 通知 writer flush
    public void flush(LogWriter writer) {
        writer.flush();
    }

    @Override
    public void accept(Object param) {
        flush((LogWriter) param);
    }
}
