package com.tencent.safemode;

import android.content.Context;

import com.tencent.base.util.ProcessUtil;
import com.tencent.wns.clientlog.WnsLog;
import com.tencent.wns.logger.WnsLogger;
import com.tencent.wns.servicelog.ServiceLog;

public class SafeModeLog {

    /**
     * Stays false until initLog runs in the main or service process, so other processes log
     * nothing.
     */
    public static boolean enabled = false;
    
    public static void log (int priorty, String tag, String message, Throwable t) {
    	if (enabled) {
    		WnsLogger.log(priorty, tag, message, t);
    	}
    }
    
    public static void initLog(Context context) {
        if (ProcessUtil.isMainProcess(context)) {
            WnsLog.i("SafeMode", "initlog");
            enabled = true;
        } else if (ProcessUtil.isServiceProcess(context)) {
            ServiceLog.w("SafeMode", "initlog");
            enabled = true;
        } 
    }
}
