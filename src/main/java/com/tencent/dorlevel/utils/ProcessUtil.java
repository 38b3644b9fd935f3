package com.tencent.dorlevel.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessUtil {
    private static final int EMPTY_ID = 0;
    private static final String TAG = "ProcessUtil";
    private static volatile Boolean sMainProcess;
    private static volatile String sProcessName;
    public static final ProcessUtil INSTANCE = new ProcessUtil();
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    private static final Object sNameLock = new Object();
    private static final Object sMainLock = new Object();

    private ProcessUtil() {
    }

    public static final String myProcessName(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        Object obj = sNameLock;
        synchronized (obj) {
            if (!TextUtils.isEmpty(sProcessName)) {
                String str = sProcessName;
                return str;
            }
            sProcessName = INSTANCE.obtainProcessName(context);
            String str = sProcessName;
            return str;
        }
    }

    public static final boolean isMainProcess(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean booleanValue;
        if (sMainProcess != null) {
            Boolean bool = sMainProcess;
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            booleanValue = bool.booleanValue();
            return booleanValue;
        }
        Object obj = sMainLock;
        synchronized (obj) {
            if (sMainProcess != null) {
                Boolean bool = sMainProcess;
                if (bool == null) {
                    Intrinsics.throwNpe();
                }
                booleanValue = bool.booleanValue();
                return booleanValue;
            }
            String myProcessName = myProcessName(context);
            if (TextUtils.isEmpty(sProcessName)) {
                return false;
            }
            sMainProcess = Boolean.valueOf(TextUtils.equals((CharSequence) myProcessName, context.getApplicationInfo().processName));
            Boolean bool = sMainProcess;
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            booleanValue = bool.booleanValue();
            return booleanValue;
        }
    }

    public static final void killSelf() {
        Process.killProcess(Process.myPid());
    }

    public static final void killAll(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int[] pids = EMPTY_INT_ARRAY;
        killAll(context, Arrays.copyOf(pids, pids.length));
    }

    public static final void killAll(Context context, int... excludePid) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(excludePid, "excludePid");
        int myPid = Process.myPid();
        List list = INSTANCE.collectSelfRunningProcessInfo(context);
        Set collectUniqueSet = INSTANCE.collectUniqueSet(excludePid);
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                if ((collectUniqueSet == null || !collectUniqueSet.contains(Integer.valueOf(runningAppProcessInfo.pid))) && myPid != runningAppProcessInfo.pid) {
                    Process.killProcess(runningAppProcessInfo.pid);
                }
            }
        }
        if (collectUniqueSet == null || !collectUniqueSet.contains(Integer.valueOf(myPid))) {
            Process.killProcess(myPid);
        }
    }

    public static final void killAll(Context context, String... excludeName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(excludeName, "excludeName");
        int myPid = Process.myPid();
        String str = null;
        List list = INSTANCE.collectSelfRunningProcessInfo(context);
        Set collectUniqueSet = INSTANCE.collectUniqueSet((Object[]) excludeName);
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                if (myPid == runningAppProcessInfo.pid) {
                    str = runningAppProcessInfo.processName;
                } else if (collectUniqueSet == null || !collectUniqueSet.contains(runningAppProcessInfo.processName)) {
                    Process.killProcess(runningAppProcessInfo.pid);
                }
            }
        }
        if (str == null || collectUniqueSet == null || !collectUniqueSet.contains(str)) {
            Process.killProcess(myPid);
        }
    }

    public static final boolean isForeground(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        List<ActivityManager.RunningAppProcessInfo> collectSelfRunningProcessInfo = INSTANCE.collectSelfRunningProcessInfo(context);
        if (collectSelfRunningProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : collectSelfRunningProcessInfo) {
                int importance = runningAppProcessInfo.importance;
                // 100: foreground, 325: top sleeping, 125: foreground service
                if (importance == 100 || importance == 325 || importance == 125) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isUIForeground(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        List<ActivityManager.RunningAppProcessInfo> collectSelfRunningProcessInfo = INSTANCE.collectSelfRunningProcessInfo(context);
        if (collectSelfRunningProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : collectSelfRunningProcessInfo) {
                int importance = runningAppProcessInfo.importance;
                if (importance == 100 || importance == 325) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isServiceForeground(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        List<ActivityManager.RunningAppProcessInfo> collectSelfRunningProcessInfo = INSTANCE.collectSelfRunningProcessInfo(context);
        if (collectSelfRunningProcessInfo != null) {
            Iterator it = collectSelfRunningProcessInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((ActivityManager.RunningAppProcessInfo) it.next()).importance == 125) {
                    return true;
                }
            }
        }
        return false;
    }

    private final List<ActivityManager.RunningAppProcessInfo> collectSelfRunningProcessInfo(Context context) {
        PackageInfo packageInfo = PackageUtil.getPackageInfo(context);
        return collectRunningProcessInfo(context, Process.myUid(), (packageInfo == null || TextUtils.isEmpty(packageInfo.sharedUserId)) ? null : context.getPackageName(), EMPTY_ID);
    }

    private final List<ActivityManager.RunningAppProcessInfo> collectRunningProcessInfo(Context context, int uid, String pkgName, int pid) {
        ActivityManager activityManager = (ActivityManager) ContextUtil.getSystemService(context, "activity");
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (!(runningAppProcesses == null || (uid == EMPTY_ID && pid == EMPTY_ID && TextUtils.isEmpty(pkgName)))) {
                Iterator it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                    if (uid != EMPTY_ID && runningAppProcessInfo.uid != uid) {
                        it.remove();
                    } else if (pid != EMPTY_ID && runningAppProcessInfo.pid != pid) {
                        it.remove();
                    } else if (!(TextUtils.isEmpty(pkgName) || runningAppProcessInfo.pkgList == null || Arrays.asList(runningAppProcessInfo.pkgList).contains(pkgName))) {
                        it.remove();
                    }
                }
            }
            return runningAppProcesses != null ? runningAppProcesses : new ArrayList();
        }
        return new ArrayList();
    }

    private final <V> Set<V> collectUniqueSet(V[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        Set<V> hashSet = new HashSet<>(values.length);
        Collections.addAll(hashSet, Arrays.copyOf(values, values.length));
        return hashSet;
    }

    private final Set<Integer> collectUniqueSet(int[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        Set<Integer> hashSet = new HashSet<>(values.length);
        for (int value : values) {
            hashSet.add(Integer.valueOf(value));
        }
        return hashSet;
    }

    private final String obtainProcessName(Context context) {
        String failureMessage = "obtainProcessName failed.";
        BufferedReader reader = null;
        try {
            final int myPid = Process.myPid();
            if (myPid <= 0) {
                return "";
            }
            if (context != null) {
                List<ActivityManager.RunningAppProcessInfo> collectSelfRunningProcessInfo = collectSelfRunningProcessInfo(context);
                if (collectSelfRunningProcessInfo != null) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
                    Iterator it = collectSelfRunningProcessInfo.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((ActivityManager.RunningAppProcessInfo) next).pid == myPid) {
                            runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) next;
                            break;
                        }
                    }
                    if (runningAppProcessInfo != null) {
                        String processName = runningAppProcessInfo.processName;
                        Intrinsics.checkExpressionValueIsNotNull((Object) processName, "process.processName");
                        return processName;
                    }
                }
            }
            reader = new BufferedReader((Reader) new FileReader(new File("/proc/" + myPid + "/cmdline")));
            String readLine = reader.readLine();
            if (readLine == null) {
                return "";
            }
            // Trim control and whitespace characters from both ends of the command line.
            boolean startFound = false;
            int length = readLine.length() - 1;
            int i = 0;
            while (i <= length) {
                boolean isBlank = readLine.charAt(!startFound ? i : length) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    length--;
                }
            }
            return readLine.subSequence(i, length + 1).toString();
        } catch (Throwable throwable) {
            LogUtil.INSTANCE.w(TAG, failureMessage, throwable);
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    LogUtil.INSTANCE.w(TAG, "close file reader failed.", e);
                }
            }
        }
    }
}
