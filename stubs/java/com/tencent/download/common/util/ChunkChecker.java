// Stand-in for the download SDK's text helper (not in the tree): a value made safe for the SDK's report records,
// whose fields are split by ',' and records by ';' (URL-encoded).
package com.tencent.download.common.util;

import java.net.URLEncoder;

public final class ChunkChecker {
    private ChunkChecker() {
    }

    public static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
