/*
 * Appends each map entry to a caller-supplied list as a "key=value" line, with the value left
 * undecoded.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.mtt.log.util.EntryConsumer;

import java.util.List;
import java.util.Map;

final class PlainEntryWriter implements EntryConsumer {
    final List lines;

    PlainEntryWriter(List param) {
        this.lines = param;
    }

    @Override
    public void accept(Map.Entry param) {
        // A null value is concatenated as the text "null".
        this.lines.add(((String) param.getKey()) + "=" + (String) param.getValue());
    }
}
