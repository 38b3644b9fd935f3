/*
 * Gate in front of WnsLog that drops every message until initLog turns logging on, and only the
 * main or service process can turn it on.
 */
package com.tencent.safemode;

import android.content.Context;

import com.tencent.base.util.ProcessUtil;
import com.tencent.wns.log.WnsLog;
import com.tencent.wns.log.WnsLogger;

public class SafeModeLog {

    /**
     * Stays false in any process other than main or service, so SafeModeManager's logging there is
     * discarded.
     */
    public static boolean enabled = false;
    
    public static void log (int priorty, String tag, String message, Throwable t) {
    	if (enabled) {
    		WnsLog.log(priorty, tag, message, t);
    	}
    }
    
    /**
     * Only ever switches logging on; nothing here turns it off again.
     */
    public static void initLog(Context context) {
        if (ProcessUtil.isMainProcess(context)) {
            WnsLogger.info("SafeMode", "initlog");
            enabled = true;
        } else if (ProcessUtil.isServiceProcess(context)) {
            WnsLogger.warn("SafeMode", "initlog");
            enabled = true;
        } 
    }
}
