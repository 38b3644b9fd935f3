/*
 * Collects up to 20 timestamped, typed text records and joins them into one string. Each
 * RecordItem encodes its text once, when it is built. RecordList concatenates the items' own
 * serialized forms and guards the list with its monitor, so adding and serializing can run on
 * different threads.
 */
package com.tencent.download.task.store.report;

import android.text.TextUtils;

import com.tencent.download.common.util.ChunkChecker;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;

public final class RecordList {

    public static final class RecordItem {

        private long timestamp;
        private int type;
        private String content;

        public RecordItem(long timestamp, int type, String content) {
            this.timestamp = timestamp;
            this.type = type;
            // Null or empty content becomes an empty field rather than being passed to the
            // encoder.
            if (TextUtils.isEmpty(content)) {
                this.content = "";
            } else {
                this.content = ChunkChecker.encode(content);
            }
        }

        public final String serialize() {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            // Produces timestamp,type,content, so (1000, 2, empty) gives 1000,2, with a trailing
            // empty field.
            stringBuilder.append(this.timestamp).append(",").append(this.type).append(",").append(this.content);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            return stringBuilder.toString();
        }
    }

    private List<RecordItem> items;

    public RecordList() {
        this.items = new ArrayList();
    }

    public final String serialize() {
        String str;
        synchronized (this.items) {
            if (this.items.size() == 0) {
                str = "";
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (RecordItem recordItem : this.items) {
                    stringBuilder.append(recordItem.serialize());
                    // Every item, the last included, is followed by a semicolon, so two items give
                    // a,b,c;d,e,f;.
                    stringBuilder.append(";");
                }
                str = stringBuilder.toString();
            }
        }
        return str;
    }

    public final void addItem(RecordItem recordItem) {
        synchronized (this.items) {
            // Items past the twentieth are dropped silently, which caps the serialized size.
            if (this.items.size() < 20) {
                this.items.add(recordItem);
            }
        }
    }
}
