/*
 * Collects each map entry into a caller-supplied list as a "key=value" line, URL-decoding the
 * value through StringUtils2 first.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.mtt.log.util.EntryConsumer;
import com.tencent.mtt.log.util.StringUtils2;

import java.util.List;
import java.util.Map;

final class EncodedEntryWriter implements EntryConsumer {
    final List lines;

    EncodedEntryWriter(List param) {
        this.lines = param;
    }

    @Override
    public void accept(Map.Entry param) {
        // Key and value are cast to String, so a non-String entry throws ClassCastException; the
        // list is filled in place.
        this.lines.add(((String) param.getKey()) + "=" + StringUtils2.urlDecode((String) param.getValue()));
    }
}
