/*
 * Performs the player's heavier start-up work off the caller's thread; the OdkPlayer constructor
 * queues it on the player's job queue. It opens a per-process SharedPreferences file into
 * player.prefs and initializes the storage, network, user, config and statistics singletons. It
 * then registers the player's network listener, picks a random session id and queues an initial
 * Observer2 payload for sending. OdkPlayer methods that read prefs depend on this task having run
 * first, and any failure is logged and reported rather than thrown.
 */
package com.tencent.odk.player.event;

import android.content.Context;

import com.tencent.odk.player.sdk.event.builder.Observer2;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.config.store.DeviceInfo2;
import com.tencent.config.store.SystemConfig;
import com.tencent.config.store.UserRepository;
import com.tencent.event.storage.task.SqliteEventDao;
import com.tencent.event.storage.task.StatStore;
import com.tencent.net.util.JobExecutor;
import com.tencent.net.util.OdkLog;
import com.tencent.core.StatService;
import com.tencent.statistics.report.StatisticsManager;

import java.util.Random;

class DelayedInitTask implements Runnable {
    final OdkPlayer player;

    DelayedInitTask(OdkPlayer player) {
        this.player = player;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            String processName = DeviceInfo2.queryProcessName(OdkPlayer.appContext);
            OdkPlayer odkPlayer = this.player;
            Context context = OdkPlayer.appContext;
            // The preferences file is named after the current process name, so each process of the
            // app keeps a separate file.
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append(processName);
            obtainStringBuilder.append("");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            // Mode 0 is Context.MODE_PRIVATE.
            odkPlayer.prefs = context.getSharedPreferences(obtainStringBuilder.toString(), 0);
            SqliteEventDao.getInstance(OdkPlayer.appContext);
            // On first use this call constructs the monitor, which takes an initial network
            // reading and registers for connectivity changes.
            NetworkMonitor2 instance = NetworkMonitor2.getInstance(OdkPlayer.appContext);
            UserRepository.init(OdkPlayer.appContext);
            SystemConfig.loadConfig(OdkPlayer.appContext);
            DeviceInfo2.initMacAddress(OdkPlayer.appContext);
            StatStore.getInstance(OdkPlayer.appContext);
            // The listener is added after the monitor is built, so the constructor's first reading
            // notifies nobody; only later transitions to connected reach it.
            instance.addListener(this.player.networkListener);
            StatisticsManager.getInstance(OdkPlayer.appContext);
            StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder2.append("odk player init completed, appkey is ");
            obtainStringBuilder2.append(UserRepository.getAppKey(OdkPlayer.appContext));
            obtainStringBuilder2.append(" channel is ");
            obtainStringBuilder2.append(UserRepository.getInstallChannel(OdkPlayer.appContext));
            obtainStringBuilder2.append(" , sdk version is ");
            obtainStringBuilder2.append("4.2.7");
            StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
            OdkLog.logInfo(obtainStringBuilder2.toString());
            long currentTimeMillis = System.currentTimeMillis();
            // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the session id is never
            // negative; because the seed is the current time, two inits in the same millisecond
            // would get the same id.
            OdkPlayer.sessionId = (long) new Random(currentTimeMillis).nextInt(Integer.MAX_VALUE);
            // The session id has to be assigned before Observer2 is built, because the builder
            // receives it.
            JobExecutor.executeHandleDataJob(new EventSender(OdkPlayer.appContext, new Observer2(OdkPlayer.appContext, OdkPlayer.sessionId).build(), this.player.handler));
        } catch (Throwable th) {
            OdkLog.logErrorThrowable("init", th);
            Context context2 = OdkPlayer.appContext;
            StringBuilder obtainStringBuilder3 = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder3.append("delayed init ");
            obtainStringBuilder3.append(th.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder3);
            StatService.reportException(context2, obtainStringBuilder3.toString(), th, 1001);
        }
    }
}
