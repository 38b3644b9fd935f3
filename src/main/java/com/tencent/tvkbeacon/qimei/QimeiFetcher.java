/*
 * Obtains the qimei identifier from a server and keeps it in QimeiInfoCache. A lazily created
 * singleton builds three pieces: a query task that sends a request through UploadManager, a state
 * listener that reruns that task while uploads are enabled and no qimei is known, and a response
 * listener for key 103 that decodes replies through handleResponse. requestQimei schedules the
 * periodic query as task 112 and registers the state listener. A non-empty reply cancels task 112
 * and records through StackChangeNotice that the query was made.
 */
package com.tencent.tvkbeacon.qimei;

import android.content.Context;

import com.tencent.tvkbeacon.core.config.ConfigManager;
import com.tencent.tvkbeacon.core.info.BaseInfo;
import com.tencent.tvkbeacon.core.net.ResponseListener;
import com.tencent.tvkbeacon.core.net.UploadManager;
import com.tencent.tvkbeacon.core.protocol.ProtocolInputStream;
import com.tencent.tvkbeacon.core.task.StateNotifier;
import com.tencent.tvkbeacon.core.task.TaskManager;
import com.tencent.tvkbeacon.core.util.BeaconLogger;
import com.tencent.tvkbeacon.core.util.TextUtil;

public final class QimeiFetcher {
    private static QimeiFetcher instance;

    // qimei为空时触发查询任务的监听
    private final StateNotifier.Listener listener;
    /**
     * Starts at 1 and is not changed in this class; getState returns it as is.
     */
    private int state = 1;
    private Runnable queryTask;
    // 异步返回qimei的回调
    private QimeiCallback callback;
    private Context context;

    private QimeiFetcher(Context context) {
        // Sends one query request per run. It is shared by the periodic task 112 and the state
        // listener, so each trigger issues a separate request.
        this.queryTask = new Runnable() {
            @Override
            public final void run() {
                BeaconLogger.info("[qimei] start query qimei");
                UploadManager.getInstance(context).send(new BaseAdapterPlugin(
                        context, BaseInfo.getInstance(context).getAppKey()));
            }
        };

        // Registered with StateNotifier only while no qimei is known. Each state change retries
        // the query if uploads are enabled and the qimei is still empty.
        this.listener = new StateNotifier.Listener() {
            @Override
            public final void onChange() {
                // 上报可用且qimei为空时，执行查询任务
                if (UploadManager.getInstance(context).isEnabled()
                        && TextUtil.isEmpty(getQimei())) {
                    TaskManager.getInstance().execute(queryTask);
                }
            }
        };
        this.context = context;
        // 将自身注册到provider，方便对外提供服务
        QimeiProvider.getInstance().setFetcher(this);
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public final void onResponse(int key,
                                       byte[] data, boolean iscache) {
                // Only replies for key 103 are handled; any other key is logged and dropped.
                if (key != 103) {
                    BeaconLogger.warn("[qimei] qimei req unmatch key: %d", key);
                } else {
                    boolean result = data != null && data.length > 0;
                    BeaconLogger.info("[qimei] query qimei finish, result: " + result);
                    if (result) {
                        BeaconLogger.debug("[qimei] process CMD_RESPONSE_GEN_QIMEI");
                        handleResponse(data);
                        // A non-empty payload counts as the answer: the periodic query task 112 is
                        // cancelled and the query is recorded through StackChangeNotice.
                        TaskManager.getInstance().cancel(112, false);
                        StackChangeNotice.markQueried(context);
                    }
                }
            }
        };
        UploadManager.getInstance(context).registerListener(
                103, responseListener);
    }

    /**
     * Synchronized, so only one instance is built; the Context from the first call is kept and
     * later contexts are ignored.
     */
    public static synchronized QimeiFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new QimeiFetcher(context);
        }
        return instance;
    }

    /**
     * 实际 qimei获取入口
     * qimei采集开关状态决定请求状态
     * 请求 qimei
     */
    public final void requestQimei() {
        boolean needQuery = true;
        try {
            ConfigManager.getInstance(context);
            // 未读取开关值
            String value = null;
            // value stays null here, so isInhibit is false and needQuery is decided only by
            // StackChangeNotice.isQueryLimited.
            boolean isInhibit = "n".equalsIgnoreCase(value);
            boolean isUsed = !isInhibit;
            needQuery = isUsed && !StackChangeNotice.isQueryLimited(context);

            // With no cached qimei, the query limit is overridden and a query is forced.
            if ("".equals(QimeiInfoCache.getInstance(context).getQimeiCopy())) {
                needQuery = true;
            }
            BeaconLogger.info("[module] QIMEI query module > %S", needQuery);
            if (needQuery) {
                ConfigManager.getInstance(context);
                if (UploadManager.getInstance(context).isEnabled()) {
                    // Runs the query at once (delay 0) and then repeats it with period 60 * 1000
                    // until a reply cancels task 112.
                    TaskManager.getInstance()
                            .schedule(112, this.queryTask, 0L, 60 * 1000);
                }
            }
        } catch (Exception e) {
            // An exception above skips the scheduling, but the listener registration below still
            // runs.
            BeaconLogger.error("[qimei] save GEN_QIMEI flag failed! ");
        }

        // Registered whatever needQuery was, so a later state change can still start a query while
        // no qimei is known.
        if (TextUtil.isEmpty(getQimei())) {
            StateNotifier.getInstance().register(this.context, this.listener);
        }

    }

    /**
     * 获取状态
     */
    public final int getState() {
        ConfigManager.getInstance(context);
        return state;
    }

    /**
     * 返回 qimei
     */
    public final String getQimei() {
        // Reads the in-memory value, which QimeiInfoCache loaded from storage when it was created
        // and which handleResponse replaces.
        return QimeiInfoCache.getInstance(context).getQimei();
    }

    /**
     * 处理响应报文
     *
     * @param pResponsePkgData 原始数据
     */
    public final void handleResponse(byte[] pResponsePkgData) {
        // Null or empty data is ignored, and the cached qimei stays unchanged.
        if (pResponsePkgData == null || pResponsePkgData.length == 0) {
            return;
        }
        try {
            ProtocolInputStream stream = new ProtocolInputStream(pResponsePkgData);
            QimeiPacket qimeiPacket = new QimeiPacket();
            qimeiPacket.readFrom(stream);

            // An empty decoded qimei leaves the cache, the stored copy and the callback untouched.
            if (!TextUtil.isEmpty(qimeiPacket.qimei)) {
                // A set callback fires only once. It is then cleared and the state listener is
                // removed, so state changes no longer trigger queries.
                if (callback != null) {
                    BeaconLogger.debug(
                            "[qimei] Async return qimei: %s", qimeiPacket.qimei);
                    callback.onQimeiReceived(qimeiPacket.qimei);
                    callback = null;
                    StateNotifier.getInstance();
                    StateNotifier.unregister(listener);
                }
                // Both the in-memory cache and the copy held by StackChangeNotice are updated. The
                // cache is a static singleton, so it lasts only as long as the process.
                QimeiInfoCache.getInstance(context).setQimei(qimeiPacket.qimei);
                StackChangeNotice.saveQimei(context, qimeiPacket.qimei);
            }

            BeaconLogger.detail(
                    "[qimei] update Qimei:%s  imei:%s  imsi:%s  aid:%s  mac:%s by server.",
                    qimeiPacket.qimei, qimeiPacket.imei, qimeiPacket.imsi, qimeiPacket.aid,
                    qimeiPacket.mac);
        } catch (Throwable e) {
            // A decoding failure is logged and swallowed. The response listener that called this
            // method still cancels task 112.
            BeaconLogger.logThrowable(e);
        }
    }
}
