/*
 * Holds one cached writer's composite key string along with the mode flags, level and tag used to
 * build it.
 */
package com.tencent.mtt.log.internal.write;

import android.text.TextUtils;

class WriterKey {
    public volatile String key;
    final public int flags;
    final public int level;
    final public String tag;

    WriterKey(
        String key,
        int flags,
        int level,
        String tag) {
        this.key = key;
        this.flags = flags;
        this.level = level;
        this.tag = tag;
    }

    static String buildKey(final int flags,
                           String levelName, String tag, String category) {
        String key;
        // Bit 1 adds the level name, bit 2 adds "_" and the tag, and bit 4 adds "_" and the
        // category; empty parts are skipped. For example, flags 6 with tag "net" and category "#x"
        // give "_net_#x". Flags 0, or a result with no parts, fall back to "verbose_#ALLTOGETHER".
        if (flags == 0) {
            key = "verbose_#ALLTOGETHER";
        } else {
            final StringBuilder sb = new StringBuilder(48);
            if ((flags & 1) > 0) {
                sb.append(levelName);
            }

            if ((flags & 2) > 0 && !TextUtils.isEmpty(tag)) {
                sb.append("_")
                    .append(tag);
            }

            if ((flags & 4) > 0 && !TextUtils.isEmpty(category)) {
                sb.append("_")
                    .append(category);
            }

            key = sb.toString();
            if (key != null && key.isEmpty()) {
                key = "verbose_#ALLTOGETHER";
            }
        }
        return key;
    }
}
