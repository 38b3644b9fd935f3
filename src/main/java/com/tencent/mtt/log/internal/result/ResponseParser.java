/*
 * Extracts the code and the message from result strings shaped like "rspCode=<int>&rspMsg=<text>",
 * as HttpUploadTask builds them.
 */
package com.tencent.mtt.log.internal.result;

import android.text.TextUtils;

public class ResponseParser {
    public static int parseRspCode(String str) {
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Takes the text between the two markers and drops the prefix; e.g.
                // "rspCode=200&rspMsg=ok" yields 200. A missing marker or a non-numeric code
                // throws and leaves 0.
                i = Integer.parseInt(str.substring(str.indexOf("rspCode="), str.indexOf("&rspMsg=")).substring("rspCode=".length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public static String parseRspMsg(String str) {
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        try {
            // Returns everything after the first "&rspMsg="; without the marker, indexOf gives -1,
            // substring throws, and "" is returned.
            return str.substring(str.indexOf("&rspMsg=")).substring("&rspMsg=".length());
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
}
