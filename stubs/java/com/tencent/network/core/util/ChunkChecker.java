// Stand-in for the download SDK's network core (not in the tree): a report value made safe for the report's
// key=value form (URL-encoded).
package com.tencent.network.core.util;

import java.net.URLEncoder;

public final class ChunkChecker {
    private ChunkChecker() {
    }

    public static String escapeValue(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
