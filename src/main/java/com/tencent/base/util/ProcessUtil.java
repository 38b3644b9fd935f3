/*
 * Finds this process's name by matching its pid among ActivityManager's running processes, then
 * compares it with the application's process name or looks for a ":service" part. Both the name
 * and the main-process result are cached in volatile statics once a lookup succeeds.
 */
package com.tencent.base.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

/**
 * 检查是主进程还是service进程
 */
public class ProcessUtil
{
    private static volatile Boolean mainProcessFlag = null;
    private static Object mainLock = new Object();

    public static boolean isMainProcess(Context context){
        // Lock-free fast path; the volatile field makes a cached result visible to other threads.
        if(mainProcessFlag != null){
            return mainProcessFlag;
        }
        synchronized (mainLock) {
            if(context == null){
                // A null context or unknown name returns false without caching, so a later call
                // can try again.
                return false;
            }
            String processName = getProcessName(context);
            if(processName == null){
                return false;
            }
            mainProcessFlag = processName.equals(context
                        .getApplicationInfo().processName);
            return mainProcessFlag;
        }
    }

    private static volatile String processNameCache = null;
    private static Object processNameLock = new Object();
    
    public static String getProcessName(Context context)
    {
    	if(processNameCache != null){
    		return processNameCache;
    	}
    	synchronized (processNameLock) {
    		// A null lookup leaves the cache empty, so the next call queries again.
    		processNameCache = queryProcessName(context);
    		return processNameCache;
		}
    }
    private static String queryProcessName(Context context){
        if (context == null){
        	return null;
        }
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> runningAppProcesses = am
                        .getRunningAppProcesses();
            if (runningAppProcesses != null && runningAppProcesses.size() > 0)
            {
                for (RunningAppProcessInfo procInfo : runningAppProcesses)
                {
                    if (procInfo != null && procInfo.pid == myPid)
                    {
                        return procInfo.processName;
                    }
                }
            }
        }
        catch (Exception e)
        {
                e.printStackTrace();
        }
        return null;
    }

    static public boolean isServiceProcess(Context context) {
        String processName = getProcessName(context);
        // Substring match: "app:service" and "app:service2" both count, while the main process
        // "app" does not.
        return (processName != null && processName.contains(":service"));
    }
}
