/*
 * Adapts LogWriter.close to ValueConsumer, so that stopLog can close cached writers through
 * CollectionUtils.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.util.ValueConsumer;

final class WriterCloseCallback implements ValueConsumer {

    // 关闭 writer
    public void close(LogWriter writer) {
        writer.close();
    }

    @Override
    public void accept(Object param) {
        close((LogWriter) param);
    }


}
