/*
 * Runs a foreground daemon service that, on each external start, works out a start scene from the
 * intent, starts a separate service component once per instance, and handles push-activation
 * requests. A push request for scene 2 goes as message 0 to a main-looper handler. The handler
 * checks the current servant and either answers at once through sendQqBroadcast, or waits for a
 * local push-received broadcast (message 1) against a timeout (message 2). The handler and
 * handleStartIntent share lastPushUin and the single pending timeout message. Daemon mode and the
 * wait-for-detect flow are switched by config flags.
 */
package com.tencent.wns.export;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.protocol.packet.UniPacket;
import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.WnsConfig;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.ServiceManager2;
import com.wns.daemon.log.DaemonLog;
import com.wns.daemon.service.ForegroundDaemonService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmptyService extends ForegroundDaemonService {
    /**
     * Only these push types survive parsePushActData; entries with any other "pushtype" are logged
     * and dropped.
     */
    private static final List<Integer> pushActTypes = Arrays.asList(new Integer[]{
            Integer.valueOf(1),
            Integer.valueOf(2),
            Integer.valueOf(4)
    });
    /**
     * Read once at class load. The wait before a push counts as missing is delay times count, so
     * the defaults give 1500 × 6 = 9000 ms.
     */
    private static final long pushActiveCheckDelay = ConfigManager.getInstance().getLong("PushActiveCheckDelay", 1500);
    private static final int pushActiveCheckTimes = (int) ConfigManager.getInstance().getLong("PushActiveCheckTimes", 6);
    /**
     * Set by handleStartIntent for each scene-2 start with a usable uin. Message 1 answers 0 only
     * when the received broadcast's uin equals it, and 3001 otherwise.
     */
    private static long lastPushUin = 0;
    /**
     * Messages are handled one at a time on the main looper: what 0 is a push request, 1 a push
     * receipt, 2 a wait timeout. Case 0 removes any earlier timeout before queuing its own, so at
     * most one timeout is pending.
     */
    private static final Handler pushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj: (uin, push json); arg2 > 0: notify net detection first
                    boolean handled = false;
                    // Every branch that sets handled also sets ret. A request left unhandled never
                    // uses this value and is answered later by message 1 or message 2.
                    int ret = 3005;
                    Pair pair = (Pair) msg.obj;
                    long uin = ((Long) pair.first).longValue();
                    // Records whether the request carried non-empty push data. It decides the
                    // +10000 shift on the immediate reply and is carried into the timeout message
                    // through arg1.
                    boolean valid = !TextUtils.isEmpty((CharSequence) pair.second);
                    AbstractBizServant servant = ServiceManager2.instance.getServant();
                    // The checks run in order and the first failure fixes the code: no servant
                    // 3008, a different uin 3001, a guest 3003, push turned off 3004.
                    if (servant == null) {
                        WnsLogger.warn("EmptyService", "not login");
                        handled = true;
                        ret = 3008;
                    } else if (servant.getUin() != uin) {
                        handled = true;
                        ret = 3001;
                    } else if (servant.isGuest()) {
                        handled = true;
                        ret = 3003;
                    } else if (!servant.isPushEnable()) {
                        handled = true;
                        ret = 3004;
                    } else {
                        // handleStartIntent sets arg2 to 1. The flag is cleared once the actAction
                        // local broadcast has been sent.
                        if (msg.arg2 > 0) {
                            WnsLogger.warn("EmptyService", "notify detect net");
                            msg.arg2 = 0;
                            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent(WnsConfig.PushActions.actAction));
                        }
                        // With PushActiveShow at 1 and data present, the payload is delivered
                        // directly and this branch always answers at once.
                        if (pair.second != null && ConfigManager.getInstance().getLong("PushActiveShow", 0) == 1) {
                            handled = true;
                            List<Pair<byte[], Long>> list = EmptyService.parsePushActData((String) pair.second);
                            // An empty list covers blank, unparsable, or all-unknown-type JSON.
                            // The data in msg.obj is replaced with null and the reply is 3006.
                            if (list == null || list.isEmpty()) {
                                WnsLogger.warn("EmptyService", "ivalid push json string＝" + ((String) pair.second));
                                msg.obj = new Pair(pair.first, null);
                                ret = 3006;
                            } else {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("showing ").append(list.size()).append(" act pushes");
                                StringOptimizer.recycleStringBuilder(builder);
                                WnsLogger.warn("EmptyService", builder.toString());
                                EmptyService.reportPushActive("wns.push.act.data.count", uin, list.size());
                                // A true result from the servant gives 0, and false gives 3007.
                                // For example, two valid entries report two
                                // "wns.push.act.data.count" records and then the reply is 0 or
                                // 10000.
                                ret = servant.onPushWithTime(list, (byte) 2) ? 0 : 3007;
                            }
                        } else if (EmptyService.isPushActiveUseDetectEnabled()) {
                            WnsLogger.warn("EmptyService", "Settings.PUSH_ACT_SHOW closed,or null push json=" + ((String) pair.second) + ",use net detect open , waiting for push");
                        } else {
                            WnsLogger.warn("EmptyService", "reject this push act, json = " + ((String) pair.second));
                            handled = true;
                            ret = 3009;
                        }
                    }
                    // For an unhandled request, any pending timeout is replaced, so only the
                    // latest request is timed. The new timeout carries the uin in obj and the
                    // valid flag in arg1. With the defaults it fires 9000 ms later unless message
                    // 1 removes it first.
                    if (!handled) {
                        StringBuilder delayBuilder = StringOptimizer.obtainStringBuilder().append("delay ").append(EmptyService.pushActiveCheckDelay * ((long) EmptyService.pushActiveCheckTimes)).append("s to wait push,uin=").append(uin);
                        StringOptimizer.recycleStringBuilder(delayBuilder);
                        WnsLogger.warn("EmptyService", delayBuilder.toString());
                        if (EmptyService.pushHandler.hasMessages(2)) {
                            WnsLogger.warn("EmptyService", "remove a pending timeout msg");
                            EmptyService.pushHandler.removeMessages(2);
                        }
                        Message timeoutMsg = EmptyService.pushHandler.obtainMessage(2, Long.valueOf(uin));
                        timeoutMsg.arg1 = valid ? 1 : 0;
                        EmptyService.pushHandler.sendMessageDelayed(timeoutMsg, ((long) EmptyService.pushActiveCheckTimes) * EmptyService.pushActiveCheckDelay);
                        return;
                    }
                    // Immediate reply. For example, a guest request with data is answered 3003 +
                    // 10000 = 13003.
                    EmptyService.sendQqBroadcastWithShift(uin, ret, valid);
                    return;
                case 1:
                    // Acts only while a timeout is pending. Removing it means each request gets a
                    // single reply, from the receipt or from the timeout. This reply is never
                    // shifted.
                    if (EmptyService.pushHandler.hasMessages(2)) {
                        EmptyService.pushHandler.removeMessages(2);
                        long pushUin = Long.valueOf(msg.obj.toString()).longValue();
                        EmptyService.sendQqBroadcast(pushUin, pushUin == EmptyService.lastPushUin ? 0 : 3001);
                        // arg1 holds the broadcast's push count, and one record is reported per
                        // push.
                        EmptyService.reportPushActive("wns.push.act.count", pushUin, msg.arg1);
                        return;
                    }
                    WnsLogger.warn("EmptyService", "has no pending push act");
                    return;
                case 2:
                    // The uin comes back through obj's string form. The reply is 3005, or 13005
                    // when the timed request had push data.
                    long uin2 = Long.parseLong(msg.obj.toString());
                    StringBuilder timeoutBuilder = StringOptimizer.obtainStringBuilder().append("wait for push timeout uin=").append(uin2);
                    StringOptimizer.recycleStringBuilder(timeoutBuilder);
                    WnsLogger.warn("EmptyService", timeoutBuilder.toString());
                    EmptyService.sendQqBroadcastWithShift(uin2, 3005, msg.arg1 == 1);
                    return;
                default:
                    // An unknown what falls through to the default Handler handling and is then
                    // logged.
                    super.handleMessage(msg);
                    StringBuilder unknownBuilder = StringOptimizer.obtainStringBuilder().append("unknown msg ").append(msg);
                    StringOptimizer.recycleStringBuilder(unknownBuilder);
                    WnsLogger.warn("EmptyService", unknownBuilder.toString());
                    return;
            }
        }
    };
    private boolean wnsStarted = false;
    /**
     * Registered in onCreate only when PushActiveUseDetect is 1, and unregistered in onDestroy. It
     * checks the flag and the action again for each intent, because the flag is reread on every
     * call. Missing extras give uin 0 and count 0. Each accepted broadcast posts message 1.
     */
    private final static BroadcastReceiver pushActReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConfigManager.getInstance().getLong("PushActiveUseDetect", 0) == 1 && intent != null && WnsConfig.PushActions.recvAction.equalsIgnoreCase(intent.getAction())) {
                long uin = intent.getLongExtra("param_uin", 0);
                int pushCount = intent.getIntExtra("param_push_count", 0);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("recv localbroadcast push uin = ").append(uin).append(",pushCount=").append(pushCount);
                StringOptimizer.recycleStringBuilder(builder);
                WnsLogger.warn("EmptyService", builder.toString());
                EmptyService.pushHandler.obtainMessage(1, pushCount, 0, Long.valueOf(uin)).sendToTarget();
            }
        }
    };
    /**
     * Seeded with the current time and used only for the sampling in reportStartSource.
     */
    private Random random = new Random(System.currentTimeMillis());

    /**
     * Turns a JSON array of push objects into pairs of an encoded packet and its addTime. Each
     * object needs an int "pushtype" listed in pushActTypes and a long "addTime". Every key of the
     * object, those two included, goes into a utf-8 UniPacket. Any exception, such as a non-array
     * string or a missing field, drops the whole batch and returns the empty list, so one bad
     * entry loses every entry. For example, [{"pushtype":3,"addTime":1}] yields an empty list.
     */
    private static List<Pair<byte[], Long>> parsePushActData(String json) {
        List<Pair<byte[], Long>> list;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("parsePushActData=").append(json);
        StringOptimizer.recycleStringBuilder(builder);
        WnsLogger.warn("EmptyService", builder.toString());
        if (TextUtils.isEmpty(json)) {
            return Collections.EMPTY_LIST;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<Pair<byte[], Long>> result = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!(jsonObject == null)) {
                    int pushType = jsonObject.getInt("pushtype");
                    if (pushActTypes.contains(Integer.valueOf(pushType))) {
                        long addTime = jsonObject.getLong("addTime");
                        Iterator keys = jsonObject.keys();
                        if (!(keys == null || !keys.hasNext())) {
                            UniPacket uniPacket = new UniPacket();
                            uniPacket.setEncodeName("utf-8");
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                uniPacket.put(key, jsonObject.get(key));
                            }
                            result.add(new Pair(uniPacket.encode(), Long.valueOf(addTime)));
                        }
                    } else {
                        StringBuilder typeBuilder = StringOptimizer.obtainStringBuilder().append("unknown push act type ").append(pushType);
                        StringOptimizer.recycleStringBuilder(typeBuilder);
                        WnsLogger.warn("EmptyService", typeBuilder.toString());
                    }
                }
            }
            list = result;
            return list;
        } catch (Throwable t) {
            list = Collections.EMPTY_LIST;
            WnsLogger.verbose("EmptyService", "", t);
        }
        return list;
    }

    /**
     * Reports one record per unit of count, so a count of zero reports nothing.
     */
    private static void reportPushActive(String key, long uin, int count) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("report push active ").append(key).append(", count=").append(count).append(",uin=").append(uin);
        StringOptimizer.recycleStringBuilder(builder);
        WnsLogger.warn("EmptyService", builder.toString());
        for (int n = 0; n < count; n++) {
            AccessCollector.getInstance().reportRecord(key, uin, 0, 0);
        }
    }

    /**
     * Every reply in this class passes through here. The code is recorded under "wns.push.broad",
     * then sent as the "param_ret" extra, with "param_uin", on a broadcast limited to one package.
     */
    private static void sendQqBroadcast(long uin, int ret) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send broadcast to notify qq uin = ").append(uin).append(", ret=").append(ret);
        StringOptimizer.recycleStringBuilder(builder);
        WnsLogger.warn("EmptyService", builder.toString());
        AccessCollector.getInstance().reportRecord("wns.push.broad", uin, ret, 0);
        Intent intent = new Intent();
        intent.setAction("com.tencent.mobileqq.qzone.ACTION_CALL_QZONE_WNS");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra("param_uin", uin);
        intent.putExtra("param_ret", ret);
        AppContext.sendBroadcast(intent);
        StringBuilder endBuilder = StringOptimizer.obtainStringBuilder().append("send broadcast to notify qq uin = ").append(uin).append(", ret=").append(ret).append(",end");
        StringOptimizer.recycleStringBuilder(endBuilder);
        WnsLogger.warn("EmptyService", endBuilder.toString());
    }

    private static void sendQqBroadcastWithShift(long uin, int ret, boolean shiftRet) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("send broadcast to notify qq uin = ").append(uin).append(", ret=").append(ret).append(", shiftRet=").append(shiftRet);
        StringOptimizer.recycleStringBuilder(builder);
        WnsLogger.warn("EmptyService", builder.toString());
        // A shifted result is offset by 10000
        sendQqBroadcast(uin, shiftRet ? ret + 10000 : ret);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (isDaemonEnabled()) {
                WnsLogger.warn("EmptyService", "starting daemon");
                super.onStartCommand(intent, flags, startId);
            } else {
                WnsLogger.warn("EmptyService", "stopping foreground");
                stopForeground(true);
            }
            if (!isForeStartIntent(intent)) {
                handleStartIntent(intent);
            } else {
                WnsLogger.warn("EmptyService", "internal start");
            }
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
        return 0;
    }

    @Override
    public void onCreate() {
        try {
            if (isPushActiveUseDetectEnabled()) {
                LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(pushActReceiver, new IntentFilter(WnsConfig.PushActions.recvAction));
            }
            if (isDaemonEnabled()) {
                // Maps levels up by one step into WnsLogger: info goes to warn, debug to info, and
                // error to verbose.
                DaemonLog.setPrinter(new DaemonLog.LogPrinter() {
                    @Override
                    public void info(String tag, String msg) {
                        WnsLogger.warn(tag, msg);
                    }

                    @Override
                    public void debug(String tag, String msg) {
                        WnsLogger.info(tag, msg);
                    }

                    @Override
                    public void error(String tag, String msg, Throwable tr) {
                        WnsLogger.verbose(tag, msg, tr);
                    }
                });
                super.onCreate();
            }
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int getWakeInterval() {
        return 15;
    }

    @Override
    public int getCheckInterval() {
        return 50;
    }

    @Override
    public int getRetryInterval() {
        return 0;
    }

    @Override
    protected String getNotifyTitle() {
        return "QQ空间";
    }

    @Override
    protected String getNotifyContent() {
        return "QQ空间已启动";
    }

    @Override
    protected int getNotifySmallIcon() {
        return AppContext.getRuntime().getSmallIconResId();
    }

    @Override
    public void onDestroy() {
        try {
            // The receiver is unregistered whether or not onCreate registered it. Any exception
            // from either call is logged rather than thrown.
            super.onDestroy();
            LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(pushActReceiver);
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This and the lifecycle wrappers below pass calls to the superclass but log its
        // exceptions instead of letting them escape.
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            super.onLowMemory();
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            super.onTrimMemory(level);
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public void onRebind(Intent intent) {
        try {
            super.onRebind(intent);
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            super.onStart(intent, startId);
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", "", t);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * The scene is -1 for a null intent and 1 when extras or a known key are missing.
     * "param_scene" takes priority over "start_source". The report runs outside the try, so it
     * still happens after a failure, using the started state captured before any change.
     */
    private void handleStartIntent(Intent intent) {
        int scene = -1;
        boolean wasStarted = this.wnsStarted;
        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    WnsLogger.warn("EmptyService", "intent has no extra");
                    scene = 1;
                } else if (extras.containsKey("param_scene")) {
                    WnsLogger.warn("EmptyService", "scene from param_scene");
                    scene = intent.getIntExtra("param_scene", 1);
                } else if (extras.containsKey("start_source")) {
                    WnsLogger.warn("EmptyService", "scene from start_source");
                    scene = intent.getIntExtra("start_source", 1);
                } else {
                    WnsLogger.warn("EmptyService", "scene from no key");
                    scene = 1;
                }
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("start scene = ").append(scene).append(", started＝").append(this.wnsStarted);
            StringOptimizer.recycleStringBuilder(builder);
            WnsLogger.warn("EmptyService", builder.toString());
            if (scene == 2) {
                // Scene 2 implies a non-null intent, because a null intent leaves the scene at -1.
                long uin = intent.getLongExtra("param_uin", -1);
                StringBuilder uinBuilder = StringOptimizer.obtainStringBuilder().append("qq push start uin=").append(uin);
                StringOptimizer.recycleStringBuilder(uinBuilder);
                WnsLogger.warn("EmptyService", uinBuilder.toString());
                // A missing uin (-1) or one below 10000 is ignored and gets no reply at all.
                if (uin >= 10000L) {
                    lastPushUin = uin;
                    Message pushMsg = pushHandler.obtainMessage(0, new Pair(Long.valueOf(uin), intent.getStringExtra("param_push_data")));
                    // arg1 is the check count plus one. arg2 of 1 makes case 0 send the
                    // net-detection broadcast before it uses the data.
                    pushMsg.arg1 = pushActiveCheckTimes + 1;
                    pushMsg.arg2 = 1;
                    pushHandler.sendMessage(pushMsg);
                }
            }
            // The flag is per service instance and is set only after startService returns. If the
            // start throws, it stays false and the next start tries again.
            if (!this.wnsStarted) {
                WnsLogger.warn("EmptyService", "starting wns");
                Intent wnsIntent = new Intent();
                wnsIntent.setComponent(new ComponentName(AppContext.getContext(), "com.tencent.wns.service.WnsMain"));
                wnsIntent.putExtra("start_source", scene);
                AppContext.startService(wnsIntent);
                this.wnsStarted = true;
            }
        } catch (Throwable t) {
            WnsLogger.verbose("EmptyService", " ", t);
        }
        reportStartSource(scene, wasStarted);
    }

    private void reportStartSource(int scene, boolean started) {
        // Sampled report; 10000 is added when WNS was already started
        int samples = (int) ConfigManager.getInstance().getLong("AccReportSamples", 20);
        // About one start in samples is reported, 1 in 20 by default. For example, scene 2 while
        // already started is recorded as 10002.
        if (this.random.nextInt() % samples == 0) {
            AccessCollector.getInstance().reportRecord("wns.start.source.all", 0, started ? scene + 10000 : scene, 0);
        }
    }

    @Override
    public String getDaemonName() {
        return "daemon";
    }

    /**
     * Read from the settings store, unlike the other flags, which come from ConfigManager
     * directly.
     */
    public static boolean isDaemonEnabled() {
        return ConfigManager.getInstance().getSettingsStore().getLong("StartDaemon2", 0) == 1;
    }

    /**
     * Reread on every call, so case 0 and the receiver follow changes at once, while registration
     * depends on the value seen in onCreate.
     */
    public static boolean isPushActiveUseDetectEnabled() {
        return ConfigManager.getInstance().getLong("PushActiveUseDetect", 0) == 1;
    }
}
