/*
 * Singleton that keeps crash-recovery state in two map files in the app's file directories: a
 * config file holding thresholds and the last seen API level, and a tag file recording that the
 * app should enter safe mode. Construction reads the ENABLE pref and runs init only when not
 * blocked; init loads the config, which may wipe data directories after an API level change, then
 * checks the tag file, then carries out any pending data clears. enterSafeMode writes a tag in the
 * main or service process and kills the app's processes so the next start can read it. In other
 * processes it only notifies listeners. The static context, tagStore and configStore are shared by
 * all of these steps.
 */
package com.tencent.safemode;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.base.AppContext;
import com.tencent.base.util.ProcessUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.safemode.CrashSceneHolder.CrashScene;
import com.tencent.wns.ticket.db.WnsDbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SafeModeManager {

    private static final String CLEAR_APP_DATA = "clear-app-data";
    private static final String CLEAR_APP_BIZ_DATA = "clear-app-biz-data";
    /**
     * Pref that lifts the debuggable-build block in isSafeModeBlocked, so safe mode also runs on
     * debuggable builds.
     */
    private static final String ENABLE = "ENABLE";
    /**
     * Config keys for the restart limits; both getters return 0 when blocked.
     */
    public static final String RESTART_DURATION_THRESHOLD = "RestartDurationThreShold";
    public static final String RESTART_MAX_TIMES = "RestartMaxTimes";
    public static final String SAFE_MODE_CONFIG = "SAFE_MODE_CONFIG.safe";
    /**
     * Config key for how long a tag stays valid; the default is 12 * 3600 * 1000 = 43,200,000 ms,
     * which is 12 hours.
     */
    public static final String EXPIRE_MS = "TagFileExpireTime";
    /**
     * Pref written by enterSafeMode: false when the tag comes from the service process, true
     * otherwise.
     */
    public static final String SHOULD_START_WNS = "SHOULD_START_WNS";

    public static final String SAFE_MODE_TAG_NEW = "SAFE_MODE_TAG_NEW.safe";
    public static final String API_KEY = "api-level";
    public static final String ANDROID_ID = "deviceID";
    public static final String VERSION_NAME_KEY = "qua";
    public static final String ENTER_TAG = "enterTag"; // must be true , enter safe mode
    public static final String PROCESS_NAME = "processName"; // process name
    public static final String RECORD_TIME = "recordTime"; // time of record
    public static final String SCENE = "scene"; // CrashScene value
    /**
     * Rewritten as "map" on every config load; a stored "bundle" value alone is enough to run the
     * API-level wipe check.
     */
    public static final String PERSIST_TYPE_KEY = "persist-type";
    public static final String PERSIST_TYPE_VAL = "map";
    /**
     * Config key for the API level at which a full wipe happens; the default is 20.
     */
    public static final String CLEAR_API_KEY = "ApiLevelDelete";

    /**
     * Read once when the class loads; if it is null, isSafeModeBlocked always reports blocked and
     * init never runs.
     */
    private static Context context = AppContext.getContext();
    private static volatile SafeModeManager instance;

    public int mode = 0x0;
    private boolean safeModeEnabled = false;

    private List<SafeModeListener> listeners = Collections.synchronizedList(new ArrayList<SafeModeListener>());
    private static String cachedString= null;
    /**
     * Filled lazily by getAndroidId; if Settings returns null, it stays null and is queried again
     * on the next call.
     */
    static public String androidId = null;

    /**
     * Debuggable flag, computed on the first blocked check in which safe mode is not enabled, then
     * reused.
     */
    private Boolean rdmOrDebug = null;

    public static final String DISPLAY_TAG = "displayTag";

    private long restartTime = -1;
    private boolean inSafeMode = false;
    private long startTime = System.currentTimeMillis();
    /**
     * These empty defaults give the getters and enterSafeMode a non-null store even when init is
     * skipped; loadConfig and checkTagFile replace them with file-backed stores.
     */
    private SafeModeMapFile tagStore = new SafeModeMapFile();
    private SafeModeMapFile configStore = new SafeModeMapFile();
    /**
     * Directories wiped both by the API-level upgrade check and by a pending business-data clear.
     */
    private static final String[] dataDirs = new String[] { "tk_file", WnsDbHelper.DB_NAME, "lib" };

    private Integer cachedApiLevel = null;
    /**
     * An empty value means not yet loaded; a null versionName is not kept, so the package lookup
     * repeats.
     */
    private static String cachedVersionName = "";

    /**
     * safeModeEnabled must be read before isSafeModeBlocked, because an enabled pref skips the
     * debuggable check; any Throwable is logged so getInstance never throws.
     */
    private SafeModeManager() {
        try {
            if (context != null) {
                safeModeEnabled = SafeModePrefs.getBoolean(ENABLE, false);
            }

            if (!isSafeModeBlocked()) {
                init();
            }
        } catch (Throwable e) {
            SafeModeLog.log(16, SafeModeManager.class.getSimpleName(), "", e);
        }
    }

    /**
     * Double-checked locking on a volatile field; the first caller runs init on its own thread,
     * including any file wipes.
     */
    public static SafeModeManager getInstance() {
        if (instance == null) {
            synchronized (SafeModeManager.class) {
                if (instance == null) {
                    instance = new SafeModeManager();
                }
            }
        }

        return instance;
    }

    /**
     * loadConfig must come first so configStore holds the expiry value that checkTagFile reads;
     * clears run last, after the tag has been examined.
     */
    private void init() {
        loadConfig();
        checkTagFile();

        clearAppData();
    }

    /**
     * Saves the current SDK level each time, so a wipe fires once when the device's API level
     * first reaches the threshold.
     */
    private void loadConfig() {

        File file = getInternalFile(SAFE_MODE_CONFIG);
        String path = file == null ? null : file.getPath();
        configStore = new SafeModeMapFile(path);

        int savedApi = configStore.getInt(API_KEY, -1);
        String persistType = configStore.getString(PERSIST_TYPE_KEY, PERSIST_TYPE_VAL);
        // On a first run, savedApi is -1 and the type defaults to "map", so no wipe is considered.
        if (savedApi != -1 || persistType.equals("bundle")) {
            int cfgApi = configStore.getInt(CLEAR_API_KEY, 20);

            // Example: savedApi 19, cfgApi 20, SDK 23 gives 19 < 20 and 20 <= 23, so everything is
            // wiped; the next load has saved 23 and skips the wipe.
            if (savedApi < cfgApi && cfgApi <= Build.VERSION.SDK_INT) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("cleaning all app data cfgApi=").append(cfgApi).append(" savedApi=").append(savedApi).append(", cfgType=").append(persistType);
                StringOptimizer.recycleStringBuilder(sb);
                String message = sb.toString();
                SafeModeLog.log(4, SafeModeManager.class.getSimpleName(), message, null);
                SafeModeFileCleaner.clearAll(context, dataDirs);
            }
        }

        configStore.putInt(API_KEY, Build.VERSION.SDK_INT);
        configStore.putString(PERSIST_TYPE_KEY, PERSIST_TYPE_VAL);
        configStore.save();
    }

    /**
     * Runs the stored tag through a chain of checks (device id, version name, age, then process),
     * and any failure empties and saves the tag store.
     */
    private void checkTagFile() {
        File file = resolveFile(SAFE_MODE_TAG_NEW);
        if (file != null) {
            tagStore = new SafeModeMapFile(file.getPath());
            if (!tagStore.isEmpty()) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                // describeTags returns "" while logging is off, which is the usual case here
                // because logging is only switched on later in this method.
                sb.append("tag: ").append(describeTags());
                StringOptimizer.recycleStringBuilder(sb);
                String message = sb.toString();
                SafeModeLog.log(1, SafeModeManager.class.getSimpleName(), message, null);

                // A tag with no device id is discarded; a mismatch only counts when the current id
                // can be read, so a null current id passes this check.
                String tagDeviceID = tagStore.getString(ANDROID_ID, "");
                if (TextUtils.isEmpty(tagDeviceID)) {
                    SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                            "no device id , clear tag file", null);
                    tagStore.clear().save();
                } else if (getAndroidId() != null && !getAndroidId().equals(tagDeviceID)) {
                    SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                            " device id not match, clear tag file", null);
                    tagStore.clear().save();
                } else {
                    String tagQua = tagStore.getString(VERSION_NAME_KEY, "");
                    if (TextUtils.isEmpty(tagQua)) {
                        SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                                "no qua , clear tag file", null);
                        tagStore.clear().save();
                    } else if (getVersionName(context) != null && !getVersionName(context).equals(tagQua)) {
                        SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                                "qua not match , clear tag file", null);
                        tagStore.clear().save();
                    } else {
                        // A recordTime of 0 always counts as expired; example with the 12 h
                        // default: recorded at 10:00 and checked at 23:00 is 13 h old, so the tag
                        // is cleared.
                        long recordTime = tagStore.getLong(RECORD_TIME, 0);
                        long expired = configStore.getLong(EXPIRE_MS, 12 * 3600 * 1000);

                        boolean notExpired = (recordTime != 0 && System.currentTimeMillis() - recordTime < expired);

                        if (!notExpired) {
                            SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                                    "tag file expired, clear tag file", null);
                            tagStore.clear().save();
                        } else {
                            // Logging is switched on only for a valid tag that has the enter flag
                            // set; messages logged earlier in this process are dropped unless it
                            // was already on.
                            if (isEnterTagSet()) {
                                SafeModeLog.initLog(context);
                            }
                            SafeModeLog.log(8, SafeModeManager.class.getSimpleName(),
                                    "valid tag file loaded", null);
                            if (isEnterTagSet()) {
                                String processName = tagStore.getString(PROCESS_NAME, "");
                                // A tag written by a different process name resets SafeModePrefs
                                // rather than clearing the tag.
                                if (!processName.equals(ProcessUtil.getProcessName(context))) {
                                    handleProcessMismatch();
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // No usable directory was found, so the tag store has no backing file.
            tagStore = new SafeModeMapFile();
        }
    }

    private void handleProcessMismatch() {
        SafeModePrefs.resetPrefs();
    }

    private String getAndroidId() {
        if (androidId != null) {
            return androidId;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Returns false if the application info cannot be read.
     */
    private boolean isDebuggable() {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {

        }

        return debuggable;
    }

    /**
     * No context means blocked; an enabled pref means not blocked; otherwise blocked exactly when
     * the app is debuggable, cached in rdmOrDebug after the first check.
     */
    private boolean isSafeModeBlocked() {
        boolean blocked = false;
        if (context == null) {
            blocked = true;
        } else {
            if (safeModeEnabled) {
                SafeModeLog.log(2, SafeModeManager.class.getSimpleName(), "assertMe,safe mode opened", null);
                blocked = false;
            } else {
                if (rdmOrDebug == null) {
                    boolean enabled = isDebuggable();
                    
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("assertMe=").append(enabled);
                    StringOptimizer.recycleStringBuilder(sb);
                    String message = sb.toString();
                    
                    SafeModeLog.log(4, SafeModeManager.class.getSimpleName(), message, null);
                    rdmOrDebug = Boolean.valueOf(enabled);
                    
                    sb = StringOptimizer.obtainStringBuilder();
                    sb.append("assertMe,is rdm or debug =");
                    sb.append(rdmOrDebug);
                    StringOptimizer.recycleStringBuilder(sb);
                    message = sb.toString();
                    
                    SafeModeLog.log(2, SafeModeManager.class.getSimpleName(), message, null);
                }

                blocked = (rdmOrDebug.booleanValue());
            }
        }

        return blocked;
    }

    /**
     * Returns "RDM_T" without caching it when there is no context or the package is not found, so
     * a later call tries again.
     */
    public static String getVersionName(Context context) {

        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        if (context == null) {
            return "RDM_T";
        }

        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            cachedVersionName = pkgInfo.versionName;
            return cachedVersionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "RDM_T";
        }
    }

    /**
     * bit is stored as displayTag, and scene's enum name is stored; for example, bit 5 is logged
     * as "101". Once blocked, or after inSafeMode is set, the call does nothing.
     */
    public void enterSafeMode(int bit, CrashScene scene) {
        try {
            if (isSafeModeBlocked()){
            	return;
            }

            if (inSafeMode) {
                SafeModeLog.log(8, SafeModeManager.class.getSimpleName(), "is in safe mode, can not enter safemode again", null);
                return;
            }

            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(ProcessUtil.getProcessName(context)).append(" begins write enter tag,DisplayBit=")
                        .append(Integer.toBinaryString(bit)).append(",scene=").append(scene);
                StringOptimizer.recycleStringBuilder(sb);
                String message = sb.toString();
                SafeModeLog.log(8, SafeModeManager.class.getSimpleName(), message, null);
            }

            // Only the main or service process writes the tag; the save must finish before
            // killAllProcesses, because that call ends this process.
            if (ProcessUtil.isMainProcess(context) || isServiceProcess()) {
                tagStore.putBoolean(ENTER_TAG, true);
                tagStore.putLong(DISPLAY_TAG, bit);
                tagStore.putString(SCENE, scene.name());
                tagStore.putString(PROCESS_NAME, ProcessUtil.getProcessName(context));
                String id = getAndroidId();
                if (id != null) {
                    tagStore.putString(ANDROID_ID, id);
                }
                String qua = getVersionName(context);
                if (qua != null) {
                    tagStore.putString(VERSION_NAME_KEY, qua);
                }
                tagStore.putLong(RECORD_TIME, System.currentTimeMillis());
                tagStore.save();

                // The service process records false and every other process that reaches here
                // records true, before the processes are killed.
                if (isServiceProcess()) {
                    SafeModePrefs.putBoolean(SHOULD_START_WNS, false).commit();

                } else {
                    SafeModePrefs.putBoolean(SHOULD_START_WNS, true).commit();
                }

                killAllProcesses();
            } else {
                // Other processes leave the tag untouched and only fire the listeners, skipping
                // null entries.
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("trigger tag , process=").append(ProcessUtil.getProcessName(context));
                StringOptimizer.recycleStringBuilder(sb);
                String message = sb.toString();
                SafeModeLog.log(8, SafeModeManager.class.getSimpleName(), message, null);
                for (SafeModeListener listener : listeners) {
                    if (listener != null) {
                        listener.onSafeModeTrigger();
                    }
                }
            }
        } catch (Throwable e) {
            SafeModeLog.log(16, SafeModeManager.class.getSimpleName(), "", e);
        }
    }

    /**
     * Kills the other processes of the same uid first and its own process last, because killing
     * itself ends the loop.
     */
    private void killAllProcesses() {
        SafeModeLog.log(4, SafeModeManager.class.getSimpleName(), "killing all process", null);
        int myPID = android.os.Process.myPid();

        Collection<ActivityManager.RunningAppProcessInfo> processes = getRunningProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (myPID != p.pid) {
                    android.os.Process.killProcess(p.pid);
                }
            }
        }

        android.os.Process.killProcess(myPID);
    }

    /**
     * Removes entries in place from the list returned by ActivityManager, keeping only non-null
     * entries with this app's uid; returns null when there is no ActivityManager or no list.
     */
    private Collection<ActivityManager.RunningAppProcessInfo> getRunningProcesses() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Collection<ActivityManager.RunningAppProcessInfo> processes = null;
        if (am != null) {
            processes = am.getRunningAppProcesses();

            final int myUID = android.os.Process.myUid();
            if (processes != null) {
                // keep only the processes of this app's uid
                for (Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator(); i.hasNext();) {
                    ActivityManager.RunningAppProcessInfo proc = i.next();
                    if (proc == null || proc.uid != myUID) {
                        i.remove();
                    }
                }
            }
        }

        return processes;
    }

    /**
     * A plain substring test, so any process name containing ":service", for example
     * "pkg:service2", counts.
     */
    public boolean isServiceProcess() {

        String processName = ProcessUtil.getProcessName(context);

        return (processName != null && processName.contains(":service"));
    }

    /**
     * Falls back to external storage only when the internal directory is unusable, not when the
     * file itself is missing; the returned file may not exist yet.
     */
    private File resolveFile(String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }

        File f = null;
        f = getInternalFile(target);
        {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("internal path=").append(f == null ? null : f.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(sb);
            String message = sb.toString();
            SafeModeLog.log(4, SafeModeManager.class.getSimpleName(), message, null);
        }
        if (f == null) {
            f = getExternalFile(target);
            
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("external path=").append(f == null ? null : f.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(sb);
            String message = sb.toString();
            SafeModeLog.log(4, SafeModeManager.class.getSimpleName(), message, null);
        }

        return f;
    }

    /**
     * The files directory must exist and be both readable and writable, or null is returned.
     */
    private File getInternalFile(String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }

        File dir = context.getFilesDir();
        if (dir != null && dir.exists() && dir.canWrite() && dir.canRead()) {
            return new File(dir, target);
        } else {
            return null;
        }
    }

    /**
     * Needs only an existing external files directory; readability and writability are not
     * checked.
     */
    private File getExternalFile(String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }

        File dir = context.getExternalFilesDir(null);
        if (dir != null && dir.exists()) {
            return new File(dir, target);
        } else {
            return null;
        }
    }

    /**
     * Builds a string of the form "enterTag=true  ,displayTag=5  ,scene=..." from the tag store,
     * and returns "" whenever logging is off.
     */
    private String describeTags() {
        if (tagStore == null || !SafeModeLog.enabled) {
            return "";
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        
        sb.append(ENTER_TAG + "=" + tagStore.getBoolean(ENTER_TAG, false) + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String enterTag = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(DISPLAY_TAG + "=" + tagStore.getLong(DISPLAY_TAG, 0) + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String displayTag = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(SCENE + "=" + tagStore.getString(SCENE, "") + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String scene = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(PROCESS_NAME + "=" + tagStore.getString(PROCESS_NAME, "") + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String processName = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(ANDROID_ID + "=" + tagStore.getString(ANDROID_ID, "") + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String deviceId = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(VERSION_NAME_KEY + "=" + tagStore.getString(VERSION_NAME_KEY, "") + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String qua = sb.toString();
        
        sb = StringOptimizer.obtainStringBuilder();
        sb.append(RECORD_TIME + "=" + tagStore.getLong(RECORD_TIME, 0) + "  ,");
        StringOptimizer.recycleStringBuilder(sb);
        final String recordTime = sb.toString();
        
        return enterTag + displayTag + scene + processName + deviceId + qua + recordTime;
    }

    public static Context getContext() {
        return context;
    }

    public long getRestartThreshold() {
        if (isSafeModeBlocked()) {
            return 0;
        }

        // The default is 0 when the config has no value; blocked instances also return 0.
        return configStore.getLong(RESTART_DURATION_THRESHOLD, 0);
    }

    public long getMaxRestartTimes() {
        if (isSafeModeBlocked()) {
            return 0;
        }

        // The default is 100 when the config has no value; a blocked instance returns 0.
        return configStore.getLong(RESTART_MAX_TIMES, 100);
    }

    private boolean isEnterTagSet() {
        return tagStore.getBoolean(ENTER_TAG, false);
    }

    /**
     * Each pending flag is reset after its clear, so each request runs once; the business clear
     * wipes every entry in dataDirs, while the app-data clear wipes only "lib".
     */
    private void clearAppData() {

        if (SafeModePrefs.getBoolean(CLEAR_APP_BIZ_DATA, false)) {
            SafeModeFileCleaner.clearAll(context, dataDirs);
            clearBizData(false);
        }

        if (SafeModePrefs.getBoolean(CLEAR_APP_DATA, false)) {
            SafeModeFileCleaner.clearAll(context, "lib");
            setClearFlag(false, true);
        }
    }

    /**
     * true schedules a business-data clear for the next init; false cancels one.
     */
    public void clearBizData(boolean mark) {
        setClearFlag(mark, false);
    }

    /**
     * clearAll selects the key: true means CLEAR_APP_DATA and false means CLEAR_APP_BIZ_DATA; flag
     * is the value stored under it.
     */
    public void setClearFlag(boolean flag, boolean clearAll) {

        String key = clearAll ? CLEAR_APP_DATA : CLEAR_APP_BIZ_DATA;
        SafeModePrefs.putBoolean(key, flag).commit();
    }

}
