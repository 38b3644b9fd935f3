/*
 * Decides from tag, code, message, detail, extra and params whether an error record is accepted.
 */
package com.tencent.mtt.log.access;

import java.util.Map;

public interface LogSDKErrorCodeFilter {
    boolean accept(String tag, String code, String message, String detail, String extra, Map params);
}
