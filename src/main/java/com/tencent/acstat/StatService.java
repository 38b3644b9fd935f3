/*
 * Collects analytics events for an Android app and delivers them through StatDispatcher. All the
 * work is queued on a single background Handler thread that init creates lazily through
 * getHandler. Public track and report methods check their input on the caller's thread, then post
 * a Runnable that builds an event (page view, custom key-value, background, addition or session
 * environment) and hands it to send or sentEventList. When the network is down or dispatch fails,
 * events are written as keys into a private SharedPreferences store. commitEvents later resends
 * them in batches of ten, deleting them on success or raising a retry count on failure. Session
 * ids, page timing and foreground state live in static fields shared by all these paths.
 */
package com.tencent.acstat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.acstat.StatMultiAccount.AccountType;
import com.tencent.acstat.common.DeviceInfo;
import com.tencent.acstat.common.StatCommonHelper;
import com.tencent.acstat.common.StatConstants;
import com.tencent.acstat.common.StatLogger;
import com.tencent.acstat.common.StatPreferences;
import com.tencent.acstat.core.NetworkManager;
import com.tencent.acstat.core.StatDispatchCallback;
import com.tencent.acstat.core.StatDispatcher;
import com.tencent.acstat.event.AdditionEvent;
import com.tencent.acstat.event.BackgroundEvent;
import com.tencent.acstat.event.CustomEvent;
import com.tencent.acstat.event.Event;
import com.tencent.acstat.event.PageView;
import com.tencent.acstat.event.SessionEnv;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatService {
    /**
     * Maps a page id to the wall-clock millis when its begin call ran; the matching end call
     * removes the entry to compute the page duration. Handler runnables guard it by synchronizing
     * on the map itself.
     */
    private static Map<String, Long> timedPageEventMap = new ConcurrentHashMap<>();
    /**
     * Set once by init and published through volatile so the double-checked read in getHandler
     * sees a fully built Handler; while it is null every posting method returns early.
     */
    private static volatile Handler handler = null;
    private static volatile int sessionId = 0;
    private static volatile String last_pageId = "";
    private static volatile String lastReferPageId = "";
    private static StatLogger logger = StatCommonHelper.getLogger();
    private static Context appContext = null;
    /**
     * Start of the next day in millis, persisted under _INTER_MTA_NEXT_DAY; once the clock reaches
     * it, getSessionID forces a new session.
     */
    private static volatile long nextDayStartTimestamp = 0;
    private static volatile long lastActivityTimestamp = 0;
    /**
     * Store for undelivered events: each key is an event's toString and the value is a timestamp
     * or a retry count. It is assigned only inside init's setup runnable, so it stays null until
     * that runnable has run.
     */
    private static volatile SharedPreferences storePf = null;
    private static volatile boolean foreground = false;
    private static volatile boolean paused = true;
    /**
     * Millis when the app last came to the foreground; 0 means there is no foreground interval
     * waiting to be reported.
     */
    private static long lastForegroundTs =  0;
    private static volatile Map<AccountType, StatMultiAccount> multiAccount = new ConcurrentHashMap<>();

    public static void addMultiAccount(StatMultiAccount ac) {
        multiAccount.put(ac.getType(), ac);
    }

    public static void clearMultiAccount() {
        multiAccount.clear();
    }

    /**
     * Resends stored events on the handler thread. maxNumber must be -1 or positive to pass
     * validation: -1 passes, while 0 or -5 are rejected. Network availability is checked before
     * posting and again inside the runnable, because it can change while the task waits in the
     * queue.
     */
    public static void commitEvents(Context context, final int maxNumber) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }
        if (StatConfig.isDebugEnable()) {
            logger.i("commitEvents, maxNumber=" + maxNumber);
        }

        final Context ctx = getContext(context);
        if (ctx == null) {
            logger.error("The Context of StatService.commitEvents() can not be null!");
            return;
        }
        if (maxNumber < -1 || maxNumber == 0) {
            logger.error("The maxNumber of StatService.commitEvents() should be -1 or bigger than 0.");
            return;
        }
        if (!NetworkManager.getInstance(ctx).isNetworkAvailable()) {
            return;
        }
        if (getHandler(ctx) == null)
            return;
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (NetworkManager.getInstance(ctx).isNetworkAvailable()) {
                        sendLocalEvent();
                    }
                } catch (Throwable e) {
                    logger.e(e);
                }

            }

        });
    }

    /**
     * Removes each event's toString key from the store after a successful batch send. It is
     * synchronized on the class so it cannot interleave with storeEvents or updateEvents editing
     * the same keys. A null list, or a store not yet created, makes it a no-op.
     */
    static synchronized void deleteEvents(List<?> events) {
        try {
            if (events == null ||
                    storePf == null)
                return;

            logger.d("delete event size:" + events.size());
            Editor editor = storePf.edit();
            for (Object ev : events) {
                editor.remove(ev.toString());
            }
            editor.commit();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    public static Context getContext(Context context) {
        return (context != null ? context : appContext);
    }

    /**
     * Builds one entry per config keyed by its type as a string, adding "v" only when the version
     * is nonzero. Example: sdkCfg type 3 version 5 and userCfg type 1 version 0 give
     * {"3":{"v":5},"1":{}}. If both types are equal, the second put replaces the first.
     */
    static JSONObject getEncodeConfig() {
        JSONObject jsonObj = new JSONObject();

        try {
            JSONObject jsonEle = new JSONObject();
            if (StatConfig.sdkCfg.version != 0)
                jsonEle.put("v", StatConfig.sdkCfg.version);
            jsonObj.put(Integer.toString(StatConfig.sdkCfg.type), jsonEle);

            jsonEle = new JSONObject();
            if (StatConfig.userCfg.version != 0)
                jsonEle.put("v", StatConfig.userCfg.version);
            jsonObj.put(Integer.toString(StatConfig.userCfg.type), jsonEle);
        } catch (JSONException e) {
            logger.e(e);
        }

        return jsonObj;
    }

    /**
     * Lazily starts the service with double-checked locking on StatService.class, the same monitor
     * the static synchronized init uses. If init throws, the service is switched off, so later
     * calls stop at the isEnableStatService check. The result can still be null when init declined
     * to start, for example when the SDK is hibernated, and every caller must handle that.
     */
    public static Handler getHandler(Context ctx) {
        if (handler == null) {
            synchronized (StatService.class) {
                if (handler == null) {
                    try {
                        init(ctx);
                    } catch (Throwable e) {
                        logger.error(e);
                        StatConfig.setEnableStatService(false);
                    }

                }
            }
        }

        return handler;
    }

    public static Map<AccountType, StatMultiAccount> getMultiAccount() {
        return multiAccount;
    }

    /**
     * Returns the current session id and starts a new one, sending a SessionEnv event, in three
     * cases: no session exists yet; createNewIfNull is true and the gap since the last activity
     * reaches sessionTimoutMillis; or the clock passes the stored next-day boundary. Example: with
     * a 30,000 ms timeout, last activity at 1,000 and now 40,000, the gap of 39,000 starts a new
     * session. Every call refreshes lastActivityTimestamp, so calls with false still extend the
     * current session.
     */
    static int getSessionID(Context context, boolean createNewIfNull) {
        long millis = System.currentTimeMillis();
        boolean needNew = false;
        // Loads the persisted boundary on first use, so a session begun before a restart still
        // rolls over at the stored day boundary.
        if (nextDayStartTimestamp == 0) {
            nextDayStartTimestamp = StatPreferences.getLong(appContext, "_INTER_MTA_NEXT_DAY", 0);
        }

        if (createNewIfNull) {
            needNew = (millis - lastActivityTimestamp >= StatConfig.sessionTimoutMillis);
        }

        lastActivityTimestamp = millis;
        if (sessionId == 0) {
            needNew = true;
        } else if (millis >= nextDayStartTimestamp) {
            // The boundary is advanced and persisted before the new session starts, so the
            // rollover happens once per day rather than on every later call.
            nextDayStartTimestamp = StatCommonHelper.getTomorrowStartMilliseconds();
            StatPreferences.putLong(appContext, "_INTER_MTA_NEXT_DAY", nextDayStartTimestamp);
            // 零点检查userType
            StatCommonHelper.getUser(context).setUserType(1);
            DeviceInfo.updateifNeeded(context, StatCommonHelper.getUser(context));
            needNew = true;
        }

        if (needNew) {
            sessionId = StatCommonHelper.getNextSessionID();
            sendNewSessionEnv(context);
        }

        return sessionId;
    }

    /**
     * Records the start time of a page on the handler thread, using a copy of pageName captured
     * for the runnable. The begin is dropped when the number of open pages has reached
     * maxParallelTimmingEvents. It is also dropped when the same id is already open, and the
     * earlier start time is kept.
     */
    public static void inerTrackBeginPage(Context context, String pageName) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }
        final Context ctx = getContext(context);
        if (ctx == null || pageName == null || pageName.length() == 0) {
            logger.error("The Context or pageName of StatService.trackBeginPage() can not be null or empty!");
            return;
        }
        final String pageid = new String(pageName);
        if (getHandler(ctx) == null)
            return;
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    synchronized (timedPageEventMap) {
                        if (timedPageEventMap.size() >= StatConfig.maxParallelTimmingEvents) {
                            logger.error("The number of page events exceeds the maximum value " + Integer.toString(StatConfig.maxParallelTimmingEvents));
                            return;
                        }
                        // last_pageId is updated before the duplicate check, so even a rejected
                        // duplicate becomes the page that inerTrackEndPage compares against when
                        // it warns about mismatched pairs.
                        last_pageId = pageid;
                        if (timedPageEventMap.containsKey(last_pageId)) {
                            logger.e("Duplicate PageID : " + last_pageId + ", onResume() repeated?");
                            return;
                        } else {
                            timedPageEventMap.put(last_pageId, System.currentTimeMillis());
                        }
                    }

                    // Passing true lets a begin after a long idle gap open a new session; end and
                    // other events pass false.
                    getSessionID(ctx, true);
                } catch (Throwable e) {
                    logger.e(e);
                }
            }

        });
    }

    /**
     * Closes a page opened by inerTrackBeginPage and sends a PageView with its duration in whole
     * seconds. Example: a start at 10,000 ms and an end at 10,400 ms give 400 / 1000 = 0, raised
     * to 1; an end at 75,500 ms gives 65. An end with no recorded start is only logged.
     */
    private static void inerTrackEndPage(Context context, String pageName) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }
        final Context ctx = getContext(context);
        if (ctx == null || pageName == null || pageName.length() == 0) {
            logger.error("The Context or pageName of StatService.trackEndPage() can not be null or empty!");
            return;
        }
        final String endPageId = new String(pageName);

        if (getHandler(ctx) == null)
            return;
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    Long durationMills = 0L;
                    synchronized (timedPageEventMap) {
                        durationMills = timedPageEventMap.remove(endPageId);
                    }
                    if (durationMills != null) {
                        Long millis = (System.currentTimeMillis() - durationMills);
                        long duration = millis / 1000;
                        if (0 >= duration)
                            duration = 1;

                        // The referrer is the last page that ended; ending the same page twice in
                        // a row reports "-" instead of naming the page as its own referrer.
                        String referPageId = lastReferPageId;
                        if (referPageId != null && referPageId.equals(endPageId)) {
                            referPageId = "-";
                        }

                        PageView event = new PageView(ctx, referPageId, endPageId, getSessionID(ctx, false), duration);
                        if (!endPageId.equals(last_pageId)) {
                            logger.warn("Invalid invocation since previous onResume on diff page.");
                        }
                        List<Event> list = new ArrayList<Event>();
                        list.add(event);
                        sentEventList(list);
                        // Updated only after a page view has been sent, so the next page view
                        // names this page as its referrer.
                        lastReferPageId = endPageId;
                    } else {
                        logger.e("Starttime for PageID:" + endPageId + " not found, lost onResume()?");
                    }
                } catch (Throwable e) {
                    logger.e(e);
                }
            }

        });
    }

    /**
     * Creates the background HandlerThread and Handler, then posts the setup work onto it. That
     * thread runs posted tasks one at a time and in order, so anything posted after init runs only
     * after storePf and the dispatcher exist. This includes the sendLocalEvent that the
     * commitEvents call inside setup schedules. init returns without starting when the context is
     * null, a handler already exists, or the service is hibernated.
     */
    static synchronized void init(Context context) {
        if (context == null || (handler != null)) {
            return;
        }
        if (!isServiceStatActive(context)) {
            return;
        }
        // Storing the application context keeps the static reference independent of any single
        // Activity's lifetime.
        final Context ctx = (appContext = context.getApplicationContext());
       
        HandlerThread handlerThread = new HandlerThread("mtaStat");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                NetworkManager.getInstance(appContext).registerBroadcast();
                StatCommonHelper.getDiffTime(ctx, true);
                StatDispatcher.getInstance(ctx);
                loadMultiAccount(ctx);
                commitEvents(ctx, -1);

                String procName = StatCommonHelper.getCurProcessName(appContext);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                // A blank process name falls back to "default", giving a store named like
                // ".default.<tag>.stat."; naming the store per process keeps separate processes
                // from sharing one event store.
                if (procName == null || procName.trim().length() == 0) {
                    procName = "default";
                }
                sb.append(procName).append(".")
                        .append(StatConstants.MTA_COOPERATION_TAG)
                        .append(".stat.");
                String spName = sb.toString();
                StringOptimizer.recycleStringBuilder(sb);
                storePf = ctx.getSharedPreferences(
                        (new StringBuilder()).append(".")
                                .append(spName).toString(), Context.MODE_PRIVATE);
                nextDayStartTimestamp = StatCommonHelper.getTomorrowStartMilliseconds();
                logger.debug((new StringBuilder()).append("Init StatService success, sdk ver:")
                        .append("3.4.2")
                        .append(",coop:")
                        .append(StatConstants.MTA_COOPERATION_TAG)
                        .append("spName:")
                        .append(spName).toString());
            }

        });
    }

    static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Compares this SDK's version, converted to a number by getSDKLongVersion, with the stored
     * hibernate value. When the SDK version is less than or equal to that value, the service is
     * disabled. The outcome is written into StatConfig, so every entry point's isEnableStatService
     * check follows it.
     */
    static boolean isServiceStatActive(Context context) {
        boolean actived = true;
        long wakeup = StatPreferences.getLong(context, StatConfig.HIBERNATE, 0);
        long sdkversion = StatCommonHelper.getSDKLongVersion("3.4.2");
        if (sdkversion <= wakeup) {
            actived = false;
            logger.error(new StringBuilder().append("MTA is disable for current version:").append(sdkversion).append(",wakeup version:").append(wakeup).toString());
        }

        StatConfig.setEnableStatService(actived);
        return actived;
    }

    /**
     * Restores the accounts that saveMultiAccount wrote under the same preferences key, replacing
     * the in-memory map with a concurrent copy.
     */
    private static void loadMultiAccount(Context ctx){
        String accountStr = StatPreferences.getString(ctx, ".stat.multi.acc.", "");
        Map<AccountType, StatMultiAccount> loaded = StatCommonHelper.multiAccounStrToMap(accountStr);
        multiAccount = (loaded == null) ? null : new ConcurrentHashMap<>(loaded);
    }

    /**
     * Registers lifecycle callbacks so that each resumed Activity begins a page named by its class
     * name and each paused one ends it. It also measures foreground time starting from the first
     * resume after the app was in the background.
     */
    public static void registerActivityCycle(Application application) {
        logger.i("registerActivityCycle:" + application.getPackageName());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!StatConfig.isEnableStatService()) {
                    return;
                }


                StatService.trackBeginPage(activity.getApplicationContext(), activity.getClass().getName());
                logger.i("add page:" + activity.getClass().getName());

                // Only the first resume after being in the background stamps lastForegroundTs;
                // later resumes leave it alone, so the reported interval covers the whole
                // foreground stay.
                boolean wasBackground = !foreground;
                foreground = true;
                if (wasBackground) {
                    logger.i("app went foreground");
                    lastForegroundTs = System.currentTimeMillis();
                } else {
                    logger.i("still foreground");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityPaused(final Activity activity) {
                if (!StatConfig.isEnableStatService()) {
                    return;
                }

                final Context c = activity.getApplicationContext();
                StatService.trackEndPage(c, activity.getClass().getName());
                logger.i("remove page:" + activity.getClass().getName());

                // check if any activities of our is in foreground
                paused = true;

                final Handler handler = getHandler(c);
                if (handler == null) {
                    return;
                }
                // The check runs 600 ms later on the handler thread. When foreground and paused
                // are both set, it reports the time since lastForegroundTs in whole seconds, at
                // least 1, and resets the foreground state. Example: foreground at 5,000 ms and
                // the check at 125,000 ms report 120 seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (foreground && paused) {
                            logger.i("app went background");
                            // A zero timestamp means the interval has already been reported, so no
                            // BackgroundEvent is sent.
                            if (lastForegroundTs > 0) {
                                long duration = (System.currentTimeMillis() - lastForegroundTs) / 1000;
                                if (0 >= duration) {
                                    duration = 1;
                                }

                                trackBackground(c, duration);
                            }
                            lastForegroundTs = 0;
                            foreground = false;
                        }
                    }
                }, 600);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * A null type clears every account; either way the resulting map is persisted at once on the
     * calling thread.
     */
    public static void removeMultiAccount(Context context, AccountType type){
        if(type != null){
            multiAccount.remove(type);
        }else{
            multiAccount.clear();
        }
        saveMultiAccount(context);
    }

    /**
     * Unlike the other entry points, it calls init directly when appContext is unset and then
     * relies on getHandler; the event itself is sent on the handler thread.
     */
    public static void reportEvent(Context context, final Event event) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }
        if (appContext == null) {
            init(context);
        }
        Context ctx = getContext(context);
        Handler handler = getHandler(ctx);
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    send(event);
                } catch (Throwable e) {
                    logger.e(e);
                }
            }

        });
    }

    public static void reportMultiAccount(Context context, StatMultiAccount ac){
        reportMultiAccount(context, ac, null);
    }

    public static void reportMultiAccount(Context context, StatMultiAccount ac, String targetAppKey){
        if (ac == null) {
            logger.e("account is null in reportAccount.");
            return;
        }
        reportMultiAccount(context, Arrays.asList(new StatMultiAccount[]{ac}), targetAppKey);
    }

    public static void reportMultiAccount(Context context, List<StatMultiAccount> acList){
        reportMultiAccount(context, acList, null);
    }

    /**
     * All overloads end here. On the handler thread, each account is merged into the shared map
     * keyed by its type, so a later account of the same type replaces an earlier one. One
     * AdditionEvent carrying the whole map, not only the new accounts, is then sent, and the map
     * is saved.
     */
    public static void reportMultiAccount(Context context, final List<StatMultiAccount> accountList, final String targetAppKey){
        if (!StatConfig.isEnableStatService()) {
            return;
        }

        final Context ctx = getContext(context);
        if(ctx == null){
            logger.e("context is null in reportAccount.");
            return;
        }

        if(accountList == null){
            logger.e("accountList is null in reportAccount.");
            return;
        } 
        
        final Handler handler = getHandler(ctx);
        if(handler == null){
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                for(StatMultiAccount acc:accountList){
                    multiAccount.put(acc.getType(), acc);
                }
                if (multiAccount == null) {
                    logger.w("multiAccount is null or empty.");
                    return;
                }
                try {
                    AdditionEvent event = new AdditionEvent(ctx, getSessionID(ctx, false), multiAccount);
                    event.setTargetAppKey(targetAppKey);
                    send(event);
                    saveMultiAccount(ctx);
                } catch (Throwable e) {
                    logger.e(e);
                }
            }
        });

    }

    /**
     * Serializes the current map to a JSON array string under the key that loadMultiAccount reads.
     */
    private static void saveMultiAccount(Context ctx){
        JSONArray array = StatCommonHelper.multiAccountMapToJSONArray(multiAccount);
        StatPreferences.putString(ctx, ".stat.multi.acc.", array.toString());
    }

    /**
     * Delivers one event. It falls back to storeEvents when the network is down or the dispatcher
     * reports failure, so sendLocalEvent can retry it later; nothing more happens on success.
     */
    static void send(final Event ev) {
        if (NetworkManager.getInstance(appContext).isNetworkAvailable()) {
            StatDispatcher.getInstance(appContext).send(ev, new StatDispatchCallback() {

                @Override
                public void onDispatchFailure() {
                    storeEvents(Arrays.asList(new Event[]{
                            ev
                    }));
                }

                @Override
                public void onDispatchSuccess() {
                }

            });
        } else {
            storeEvents(Arrays.asList(new Event[]{
                    ev
            }));
        }
    }

    /**
     * Sends stored event strings as one batch. On success their keys are deleted; on failure
     * updateEvents raises their retry counts. A null or empty list returns without contacting the
     * dispatcher.
     */
    static void sendEvents(final List<String> evStrList) {
        if (evStrList == null || evStrList.size() == 0) {
            return;
        }

        StatDispatcher.getInstance(appContext).sendList(evStrList, new StatDispatchCallback() {

            @Override
            public void onDispatchFailure() {
                updateEvents(evStrList);
            }

            @Override
            public void onDispatchSuccess() {
                deleteEvents(evStrList);
            }

        });
    }

    /**
     * Reads every stored key and sends the keys in batches of ten, then sends the remainder; the
     * stored values are not sent. Example: 23 keys go out as 10, 10 and 3; with 20 keys the final
     * call gets an empty list and returns at once.
     */
    static void sendLocalEvent() {
        if (storePf == null)
            return;

        Map<String, ?> map = storePf.getAll();
        if (map != null && map.size() > 0) {
            List<String> evStrList = new ArrayList<String>(10);
            Set<?> entrySet = map.entrySet();
            for (Iterator<?> i = entrySet.iterator(); i.hasNext(); ) {
                Entry<String, ?> entry = (Entry<String, ?>) i.next();
                evStrList.add(entry.getKey());
                if (evStrList.size() == 10) {
                    sendEvents(evStrList);
                    evStrList.clear();
                }
            }
            sendEvents(evStrList);
            evStrList.clear();
        }
    }

    /**
     * Sends the session environment event with the current sessionId and the config versions from
     * getEncodeConfig; getSessionID calls it right after assigning a new id.
     */
    static void sendNewSessionEnv(Context context) {
        Event env = new SessionEnv(context, sessionId, getEncodeConfig());
        send(env);
    }

    /**
     * List counterpart of send: stores the whole list when offline or when the dispatcher reports
     * failure.
     */
    static void sentEventList(final List<Event> list) {
        logger.d("sentEventList size:" + list.size());
        if (NetworkManager.getInstance(appContext).isNetworkAvailable()) {
            StatDispatcher.getInstance(appContext).sendList(list, new StatDispatchCallback() {

                @Override
                public void onDispatchFailure() {
                    storeEvents(list);
                }

                @Override
                public void onDispatchSuccess() {
                }

            });
        } else {
            storeEvents(list);
        }
    }

    /**
     * Prefers the application context and falls back to the given one when that is null; a null
     * argument leaves appContext unchanged.
     */
    public static void setContext(Context context) {
        if (context != null) {
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
        }
    }

    /**
     * Persists each event under its toString with the current time as the value. Events with equal
     * strings share one key, so storing a duplicate only refreshes its timestamp. It does nothing
     * until init's setup has created storePf.
     */
    static synchronized void storeEvents(List<?> events) {
        try {
            if (events == null ||
                    storePf == null)
                return;

            logger.d("store event size:" + events.size());
            Editor editor = storePf.edit();
            for (Object ev : events) {
                editor.putLong(ev.toString(), System.currentTimeMillis());
            }
            editor.commit();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Sends a BackgroundEvent with the foreground duration in seconds, clamped to at least 1, then
     * calls commitEvents so stored events are flushed when the app leaves the foreground.
     */
    private static void trackBackground(Context context, final long duration) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }

        final Context ctx = getContext(context);
        if (ctx == null) {
            logger.error("The Context of StatService.trackBackground() can not be null!");
            return;
        }

        final Handler handler = getHandler(ctx);
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    logger.i("trackBackground duration:" + duration);
                    long duration2 = duration;
                    if (duration2 <= 0) {
                        duration2 = 1;
                    }
                    BackgroundEvent event = new BackgroundEvent(getContext(ctx), getSessionID(ctx, false), duration2);
                    List<Event> list = new ArrayList<Event>();
                    list.add(event);
                    sentEventList(list);

                    commitEvents(ctx, -1);
                } catch (Throwable e) {
                    logger.e(e);
                }

            }
        });
    }

    public static void trackBeginPage(Context context, String pageName) {
        inerTrackBeginPage(context, pageName);
    }

    public static void trackCustomKVEvent(Context context, String event_id,
                                          Properties properties) {
        trackCustomKVEvent(context, event_id, properties, -1, null);
    }

    public static void trackCustomKVEvent(Context context, String event_id,
                                          Properties properties, long duration) {
        trackCustomKVEvent(context, event_id, properties, duration, null);
    }

    /**
     * The main overload the others call; a duration of -1 means no duration is set on the event.
     * The event id is checked on the caller's thread. The key and event are built on the handler
     * thread, using the current session without opening a new one.
     */
    public static void trackCustomKVEvent(Context context, final String event_id,
                                          final Properties properties, final long duration, final String targetAppKey) {
        if (!StatConfig.isEnableStatService()) {
            return;
        }
        final Context ctx = getContext(context);
        if (ctx == null) {
            logger.error("The Context of StatService.trackCustomKVEvent() can not be null!");
            return;
        }
        if (isEmpty(event_id)) {
            logger.error("The event_id of StatService.trackCustomKVEvent() can not be null or empty.");
            return;
        }

        if (getHandler(ctx) == null)
            return;
        handler.post(new Runnable() {

            @Override
            public void run() {
                final CustomEvent.Key key;
                CustomEvent event;

                try {
                    key = new CustomEvent.Key(event_id, null, properties);
                    event = new CustomEvent(ctx, getSessionID(ctx, false), key.id, key.prop);
                    if (duration != -1) {
                        event.setDuration(duration);
                    }
                    event.setTargetAppKey(targetAppKey);

                    List<Event> list = new ArrayList<Event>();
                    list.add(event);
                    sentEventList(list);
                } catch (Throwable e) {
                    logger.e(e);
                }

            }

        });
    }

    public static void trackCustomKVEvent(Context context, String event_id,
                                          Properties properties, String targetAppKey) {
        trackCustomKVEvent(context, event_id, properties, -1, targetAppKey);

    }

    public static void trackEndPage(Context context, String pageName) {
        inerTrackEndPage(context, pageName);
    }

    /**
     * Raises the stored retry count for each event after a failed batch send, and removes the key
     * once the count passes maxSendCount. A value that is not an Integer, such as the Long
     * timestamp written by storeEvents, counts as 1, so the first failure stores 2. Example with
     * maxSendCount 3: counts 1, 2 and 3 become 2, 3 and 4, and a stored 4 fails the n <= 3 test
     * and is removed.
     */
    static synchronized void updateEvents(List<?> events) {
        try {
            if (events == null ||
                    storePf == null)
                return;

            Editor editor = storePf.edit();
            // The editor's changes show only after commit, so one snapshot serves every event.
            Map<String, ?> counts = storePf.getAll();
            for (Object ev : events) {
                final String evKey = ev.toString();
                Object stored = counts.get(evKey);
                int n = (stored instanceof Integer) ? (Integer) stored : 1;
                if (n > 0 && n <= StatConfig.maxSendCount) {
                    n += 1;
                    editor.putInt(evKey, n);
                } else {
                    editor.remove(evKey);
                }
            }

            editor.commit();
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
