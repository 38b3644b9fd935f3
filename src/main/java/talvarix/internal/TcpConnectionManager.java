/*
 * Runs one TCP channel for SharkNetwork, sending queued requests one at a time on a dedicated
 * handler thread. Requests from sendRequest enter a priority-sorted sendQueue, and message 1
 * drains it. Ordinary requests are gated by connectionState, which is 2 while a 997 request is in
 * flight, 1 after it succeeds, and 0 after failures or disconnects. In states 0 and 2 requests
 * wait in pendingRequests until the 997 result posts message 4, which requeues them, or message 5,
 * which fails them. Connection, heartbeat, keep-alive and config callbacks mostly feed back
 * through postMessage, which keeps at most one pending message per code, and queueLock guards both
 * request lists.
 */
package talvarix.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Listens to the connection, the heartbeat and keep-alive controllers and the config manager,
 * turning most events into send-handler messages so state changes run in the order the send thread
 * handles them.
 */
public final class TcpConnectionManager implements HeartbeatController.HeartbeatListener, HeartbeatController.HeartbeatConfig, KeepAliveController.KeepAliveHost, TcpConnection.ConnectionListener, ConfigManager.ConfigListener {
    /**
     * Handles the outcome of the 997 request. Success marks the connection ready and releases
     * parked requests. Failure resets the state, fails parked requests and may schedule one retry.
     * Either outcome ends with a broadcast of the result code.
     */
    final class FpCallback extends SendCallback {

        /**
         * Zero for a first attempt. A retry is created with the incremented value, so only a first
         * attempt can schedule a retry.
         */
        private int retryNo;

        private String tag;

        FpCallback(int requestId, int retryNo, String tag) {
            // Packet type 997 means onComplete needs a reply endpoint before it reports success.
            super(10997, 997, requestId);
            this.retryNo = retryNo;
            this.tag = tag;
        }

        @Override
        public final void onFailure(int retCode, int dataRetCode) {
            boolean z = true;
            int code = ErrorMapper.normalize(retCode);
            // A retry needs all four: this is a first attempt, the code is retryable, fewer than 5
            // automatic retries since retryCount was last reset, and a positive failCount. For
            // example, a retryable first failure with retryCount at 4 retries and raises it to 5,
            // after which nothing retries until onData or message 6 resets it.
            boolean retry = this.retryNo <= 0 && ErrorMapper.isRetryable(code) && TcpConnectionManager.this.retryCount < 5 && TcpConnectionManager.this.receiver.failCount.get() > 0;
            // needReconnect forces the next raw or fast-path send to call connect(true), and state
            // 0 makes later ordinary requests park and ask for a new 997 request.
            TcpConnectionManager.this.needReconnect = true;
            TcpConnectionManager.this.connectionState = 0;
            TcpConnectionManager.this.waitingForResult = true;
            TcpConnectionManager.this.network.config.reporter.setResult(997, this.requestId, code);
            EventReporter recorder = TcpConnectionManager.this.network.config.reporter;
            int seq = this.requestId;
            if (retry) {
                z = false;
            }
            // The second argument is false exactly when a retry is about to be scheduled.
            recorder.finish(seq, z);
            // Message 5 fails every parked request with -700000000 plus this code. It is posted
            // whether or not a retry follows, so parked requests never wait on the retry.
            TcpConnectionManager.this.postMessage(5, null, code, 0L);
            if (retry) {
                TcpConnectionManager manager = TcpConnectionManager.this;
                manager.retryCount++;
                // The delay is the keep-alive intervalSec in milliseconds, so 30 becomes 30000 ms.
                // arg1 carries the incremented retryNo, so the retry cannot retry again. Posting
                // code 2 replaces any message 2 already pending.
                manager.postMessage(2, "delay_fp_retry:" + this.tag + ":" + code, ++this.retryNo, ((long) manager.receiver.getConfig().intervalSec) * 1000);
            }
            Context context = TcpConnectionManager.this.context;
            String sdkPackage = TcpConnectionManager.this.network.config.options.sdkPackage;
            String sdkId = TcpConnectionManager.this.network.config.options.sdkId;
            // The broadcast falls back to the endpoint's dataRetCode when the normalized code is
            // 0. That value is -1 when no endpoint was reached.
            if (code != 0) {
                dataRetCode = code;
            }
            TcpConnectionManager.sendFpBroadcast(context, sdkPackage, sdkId, dataRetCode);
        }

        @Override
        public final void onSuccess() {
            TcpConnectionManager.this.needReconnect = false;
            // State 1 lets handleConnectionState pass ordinary requests straight to sending while
            // the socket stays connected.
            TcpConnectionManager.this.connectionState = 1;
            TcpConnectionManager.this.waitingForResult = false;
            TcpConnectionManager.this.network.config.reporter.setResult(997, this.requestId, 0);
            TcpConnectionManager.this.network.config.reporter.finish(this.requestId, true);
            // Message 4 moves parked requests back into sendQueue and restarts the heartbeat.
            TcpConnectionManager.this.postMessage(4, null, 0, 0L);
            Context context = TcpConnectionManager.this.context;
            String sdkPackage = TcpConnectionManager.this.network.config.options.sdkPackage;
            TcpConnectionManager.sendFpBroadcast(context, sdkPackage, TcpConnectionManager.this.network.config.options.sdkId, 0);
        }
    }

    /**
     * Handles the outcome of a 999 request. A first-attempt failure leaves the connection state
     * alone and may retry once; a failure of that retry marks the connection for reconnect.
     */
    final class HeartbeatCallback extends SendCallback {

        private int retryNo;

        private String tag;

        /**
         * Key under which the request id was stored in reporter.pendingCodes. It is removed on
         * both success and failure.
         */
        private byte netType;

        HeartbeatCallback(int requestId, int retryNo, String tag, byte netType) {
            // Packet type 999 makes onComplete treat a zero code as success without looking for a
            // reply body.
            super(10999, 999, requestId);
            this.retryNo = retryNo;
            this.tag = tag;
            this.netType = netType;
        }

        @Override
        public final void onFailure(int retCode, int dataRetCode) {
            boolean z = true;
            if (this.retryNo > 0) {
                SdkLog.log("TcpNetworkManager", "[shark_tcp][shark_hb]hb fail again, mark disconnect not handled for reconnect");
                TcpConnectionManager.this.needReconnect = true;
                TcpConnectionManager.this.connectionState = 0;
            }
            // Uses the same gate as FpCallback, but applies it to the raw retCode rather than a
            // normalized one.
            boolean retry = this.retryNo <= 0 && ErrorMapper.isRetryable(retCode) && TcpConnectionManager.this.retryCount < 5 && TcpConnectionManager.this.receiver.failCount.get() > 0;
            TcpConnectionManager.this.network.config.reporter.setResult(999, this.requestId, retCode);
            EventReporter recorder = TcpConnectionManager.this.network.config.reporter;
            int seq = this.requestId;
            if (retry) {
                z = false;
            }
            recorder.finish(seq, z);
            TcpConnectionManager.this.network.config.reporter.remove(this.netType);
            if (retry) {
                // The retry runs 2 s later through message 8 with retryNo 1, which also gives it
                // the 60 s timeout instead of 30 s.
                TcpConnectionManager.this.postMessage(8, "hb_retry:" + this.tag + ":" + retCode, ++this.retryNo, 2000L);
            }
        }

        @Override
        public final void onSuccess() {
            TcpConnectionManager.this.network.config.reporter.updateResult(999, this.requestId, 62, 0, "5/1");
            TcpConnectionManager.this.network.config.reporter.finish(this.requestId, true);
            TcpConnectionManager.this.network.config.reporter.remove(this.netType);
        }
    }

    /**
     * Turns a SharkNetwork completion into onSuccess or onFailure. Both subclasses write the
     * enclosing manager's shared state.
     */
    abstract class SendCallback implements SharkNetwork.Callback {
        protected int eventCode = 0;
        protected int packetType = 0;
        protected int requestId = 0;

        SendCallback(int eventCode, int packetType, int requestId) {
            this.eventCode = eventCode;
            this.packetType = packetType;
            this.requestId = requestId;
        }

        protected abstract void onSuccess();

        protected abstract void onFailure(int retCode, int dataRetCode);

        @Override
        public final void onComplete(int i, ArrayList<Endpoint> arrayList) {
            if (i != 0) {
                onFailure(i, -1);
            } else if (this.packetType == 999 && i == 0) {
                // A heartbeat needs no reply body
                onSuccess();
            } else if (arrayList == null || arrayList.size() == 0) {
                onFailure(-41002600, -1);
            } else {
                Iterator<Endpoint> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Endpoint next = it.next();
                    if (next != null) {
                        if (next.retCode == 0 && next.dataRetCode == 0) {
                            onSuccess();
                        } else {
                            onFailure(next.retCode, next.dataRetCode);
                        }
                        return;
                    }
                }
                onFailure(-41002600, -1);
            }
        }
    }

    /**
     * Runs on TCP-SendHandlerThread, so sending, 997 and 999 scheduling and closing all happen one
     * message at a time on that thread.
     */
    final class SendHandler extends NamedHandler {
        SendHandler(Looper looper) {
            super(looper, "Tcp-SendHandler");
        }

        @Override
        public final void dispatch(Message message) {
            switch (message.what) {
                // Sends one request per message and re-posts message 1 while the queue is
                // non-empty, so other message codes can run between sends.
                case 1: {
                    SendRequest sendRequest;
                    synchronized (TcpConnectionManager.this.queueLock) {
                        sendRequest = TcpConnectionManager.this.sendQueue.poll();
                    }
                    if (sendRequest != null && sendRequest.request != null) {
                        int result = 0;
                        attempt:
                        {
                            // An expired request is never sent and ends up failing with -40000017
                            // after the offset below.
                            if (sendRequest.request.isExpired()) {
                                result = -17;
                            } else {
                                if (!sendRequest.request.rawMode && !sendRequest.request.fastPath) {
                                    // Ordinary requests depend on the connection state set up by the first packet
                                    if (TcpConnectionManager.this.handleConnectionState(sendRequest)) {
                                        // This unlabelled break leaves the whole switch, so
                                        // nothing is logged and message 1 is not re-posted.
                                        // Requests left in the queue wait for the next message 1.
                                        break;
                                    }
                                } else {
                                    // Raw and fast-path requests skip the state gate and only make
                                    // sure the socket is up, reconnecting hard when needReconnect
                                    // is set.
                                    result = 0;
                                    if (TcpConnectionManager.this.needReconnect) {
                                        TcpConnectionManager.this.needReconnect = false;
                                        result = TcpConnectionManager.this.tcpSender.connect(true);
                                        // After a reconnect, a non-fast-path request resets the
                                        // state to 0 unless a 997 request is in flight, so later
                                        // ordinary requests must go through a new 997 exchange.
                                        if (!sendRequest.request.fastPath && TcpConnectionManager.this.connectionState != 2) {
                                            TcpConnectionManager.this.connectionState = 0;
                                        }
                                    } else if (!TcpConnectionManager.this.tcpSender.isConnected()) {
                                        result = TcpConnectionManager.this.tcpSender.connect(false);
                                        if (!sendRequest.request.fastPath && TcpConnectionManager.this.connectionState != 2) {
                                            TcpConnectionManager.this.connectionState = 0;
                                        }
                                    }
                                }
                                if (result == 0) {
                                    TcpConnectionManager.this.recordRequestEvent(sendRequest.request, 35);
                                    // Builds the wire bytes with the current session token. A null
                                    // result fails as -21.
                                    byte[] data = TcpConnectionManager.this.network.buildRequestData(sendRequest.request, true,
                                            TcpConnectionManager.this.network.session.getToken(), TcpConnectionManager.this.config);
                                    if (data == null) {
                                        result = -21;
                                    } else {
                                        SendGuard guard = sendRequest.guard;
                                        if (guard == null) {
                                            result = TcpConnectionManager.this.tcpSender.send(sendRequest.request, data);
                                        } else {
                                            // A cancelled guard yields -11, and break attempt
                                            // skips the send. -11 is exempt from the offset and
                                            // from failure handling, so the queue keeps draining.
                                            if (guard.isCancelled()) {
                                                result = -11;
                                                break attempt;
                                            }
                                            // The guard moves to state 1 just before the socket
                                            // write and to 2 after it, whatever the result.
                                            guard.setState(1);
                                            result = TcpConnectionManager.this.tcpSender.send(sendRequest.request, data);
                                            guard.setState(2);
                                        }
                                        if (result == 0 && sendRequest.request != null) {
                                            sendRequest.request.sent = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Failure codes are offset into their own range: -21 becomes -40000021,
                        // and a positive send result of 5 becomes -39999995.
                        if (result != 0 && result != -11) {
                            result -= 40000000;
                        }
                        if (result != 0 && result != -11) {
                            TcpConnectionManager.this.network.logEvent(sendRequest.request, 41, result, 0);
                            // One failed send fails this request and then every request still
                            // queued, all with the same code. Message 1 is not re-posted because
                            // the queue is now empty.
                            TcpConnectionManager.this.notifyFailure(sendRequest, result);
                            // Fail everything still queued behind the broken send
                            LinkedList<SendRequest> linkedList = new LinkedList<>();
                            synchronized (TcpConnectionManager.this.queueLock) {
                                while (true) {
                                    SendRequest queued = TcpConnectionManager.this.sendQueue.poll();
                                    if (queued == null) {
                                        break;
                                    }
                                    linkedList.add(queued);
                                }
                            }
                            if (linkedList.size() > 0) {
                                for (SendRequest queued : linkedList) {
                                    SendGuard guard = queued.guard;
                                    if (guard != null) {
                                        guard.setState(2);
                                    }
                                    TcpConnectionManager.this.notifyFailure(queued, result);
                                }
                            }
                            break;
                        }
                        // Reached on success or cancellation. The next request is scheduled only
                        // if the queue still holds one.
                        TcpConnectionManager.this.network.logEvent(sendRequest.request, 41, result, 0);
                        synchronized (TcpConnectionManager.this.queueLock) {
                            if (!TcpConnectionManager.this.sendQueue.isEmpty()) {
                                TcpConnectionManager.this.postMessage(1, null, 0, 0L);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // Cleared first because the scheduled message 2 is now running.
                    // onConnectionBroken checks this flag before scheduling one.
                    TcpConnectionManager.this.fpScheduled = false;
                    int retryNo = message.arg1;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(message.obj);
                    StringOptimizer.recycleStringBuilder(builder);
                    String reason = builder.toString();
                    int arg2 = message.arg2;
                    // Nothing is sent when the state is 1 or 2, so repeated triggers never start a
                    // second 997 request while one is in flight or has succeeded.
                    if (TcpConnectionManager.this.connectionState != 1 && TcpConnectionManager.this.connectionState != 2) {
                        long now = System.currentTimeMillis();
                        // Math.abs also rate-limits when the clock moved backwards. The re-post
                        // waits a full fpMinIntervalMs, not the remainder: with 5000 ms and a
                        // request 2000 ms ago, it runs after 5000 ms.
                        if (Math.abs(now - TcpConnectionManager.this.lastFpTime) < TcpConnectionManager.this.network.config.options.fpMinIntervalMs) {
                            TcpConnectionManager.this.postMessage(2, "delay_too_frequently:".concat(String.valueOf(reason)), retryNo, TcpConnectionManager.this.network.config.options.fpMinIntervalMs);
                            break;
                        }
                        ConfigManager configManager = ConfigManager.getInstance();
                        // A config change less than a second ago delays the request by 1 s, and
                        // the delay repeats until the config has been stable that long.
                        if (configManager.lastChangeTime > 0L && Math.abs(System.currentTimeMillis() - configManager.lastChangeTime) < 1000L) {
                            TcpConnectionManager.this.postMessage(2, "delay_waitfor_stable:".concat(String.valueOf(reason)), retryNo, 1000L);
                            break;
                        }
                        // The time and state 2 are set before enqueuing, so later triggers and
                        // ordinary requests see a 997 request in flight at once.
                        TcpConnectionManager.this.lastFpTime = now;
                        TcpConnectionManager.this.connectionState = 2;
                        ArrayList<ShareItem> items = new ArrayList<>();
                        ShareItem shareItem = new ShareItem();
                        shareItem.cmdId = 997;
                        shareItem.seqNo = IdGenerator.forSequence().next();
                        items.add(shareItem);
                        TcpConnectionManager.this.network.config.reporter.add(shareItem.seqNo, 997, -1L, reason);
                        SharkNetwork.Request2 request = new SharkNetwork.Request2(1024, false, false, true, 0L, items, new FpCallback(shareItem.seqNo, retryNo, reason), 0L);
                        // The 997 request goes through network.enqueueRequest rather than straight
                        // onto sendQueue.
                        TcpConnectionManager.this.network.enqueueRequest(request);
                    }
                    break;
                }
                case 4:
                    TcpConnectionManager.this.resendPendingRequests();
                    break;
                case 5:
                    TcpConnectionManager.this.failPendingRequests(message);
                    break;
                case 6: {
                    // The connection closes only when failCount is not positive. Queued requests
                    // are cleared without any failure notice. sendRequest removes a pending
                    // message 6, so a new request cancels a scheduled close.
                    if (TcpConnectionManager.this.receiver.failCount.get() <= 0) {
                        synchronized (TcpConnectionManager.this.queueLock) {
                            TcpConnectionManager.this.sendQueue.clear();
                        }
                        TcpConnectionManager.this.connectionState = 0;
                        TcpConnectionManager.this.retryCount = 0;
                        TcpConnectionManager.this.receiver.failCount.set(0);
                        TcpConnectionManager.this.pingSender.stop("close_connection");
                        TcpConnectionManager.this.tcpSender.disconnect(false);
                    }
                    break;
                }
                case 7: {
                    String str = (String) message.obj;
                    // Message 7 schedules a 997 request after fpDelaySec seconds, and each one
                    // counts against the limit of 5 in retryCount.
                    if (TcpConnectionManager.this.receiver.failCount.get() > 0 && TcpConnectionManager.this.retryCount < 5) {
                        TcpConnectionManager manager = TcpConnectionManager.this;
                        manager.retryCount++;
                        manager.postMessage(2, str, 0, ((long) manager.receiver.getConfig().fpDelaySec) * 1000);
                    }
                    break;
                }
                case 8: {
                    int retryNo = message.arg1;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(message.obj);
                    StringOptimizer.recycleStringBuilder(builder);
                    String reason = builder.toString();
                    ArrayList<ShareItem> items = new ArrayList<>();
                    ShareItem shareItem = new ShareItem();
                    shareItem.cmdId = 999;
                    shareItem.seqNo = IdGenerator.forSequence().next();
                    items.add(shareItem);
                    byte netType = IdGenerator.getByteGenerator().next();
                    // The first heartbeat attempt times out after 30 s and a retry after 60 s. The
                    // value is also passed to the reporter in milliseconds.
                    long timeoutSec = retryNo <= 0 ? 30 : 60;
                    SharkNetwork.Request2 request = new SharkNetwork.Request2(1024, false, true, false, 0L, items, new HeartbeatCallback(shareItem.seqNo, retryNo, reason, netType), timeoutSec * 1000);
                    request.netType = netType;
                    TcpConnectionManager.this.network.config.reporter.add(shareItem.seqNo, 999, timeoutSec * 1000, reason);
                    EventReporter recorder = TcpConnectionManager.this.network.config.reporter;
                    int requestId = request.requestId;
                    // The request id is stored under its netType key while holding the
                    // pendingCodes lock, and HeartbeatCallback removes it through reporter.remove.
                    synchronized (recorder.pendingCodes) {
                        recorder.pendingCodes.append(netType, requestId);
                    }
                    TcpConnectionManager.this.network.enqueueRequest(request);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Queue entry wrapping a request. priority sets its place in sendQueue, and the optional guard
     * lets a caller cancel it before the write or watch its progress.
     */
    public final class SendRequest {
        public int priority = 0;
        public SendGuard guard = null;
        public SharkNetwork.Request2 request;

        public SendRequest(SharkNetwork.Request2 request) {
            this.request = request;
        }
    }

    public interface ResultListener {
        void onSendFailed(SharkNetwork.Request2 request, int errorCode);
    }

    private HandlerThread sendThread;
    private Handler sendHandler;
    /**
     * Counts automatically scheduled 997 requests, which stop at 5. onData and message 6 reset it
     * to 0.
     */
    int retryCount = 0;
    public long lastFpTime = 0;
    long lastHeartbeatTime = 0;
    private long lastSyncTime = 0;
    Context context = AppContextHolder.getContext();
    /**
     * 0 means a 997 exchange is needed, 2 means one is in flight, and 1 means it succeeded. It is
     * written both on the send thread and from callbacks.
     */
    public byte connectionState = 0;
    public boolean waitingForResult = false;
    boolean needReconnect = false;
    /**
     * True from scheduling a message 2 until the send thread handles it.
     */
    boolean fpScheduled = false;
    IpStackResolver deviceInfo;
    public TcpChannelManager.SendListener listener;
    /**
     * Guards sendQueue and pendingRequests. Every read or write of either list in this class holds
     * it.
     */
    public final Object queueLock = new Object();
    SharkNetwork network;
    /**
     * Ordinary requests parked while the state is 0 or 2. Messages 4 and 5 empty it.
     */
    public LinkedList<SendRequest> pendingRequests = new LinkedList<>();
    HeartbeatController pingSender;

    private ResultListener resultListener;
    public KeepAliveController receiver;
    // Requests with the higher priority weight are sent first
    SortedQueue<SendRequest> sendQueue = new SortedQueue<>(new Comparator<SendRequest>() {
        @Override
        public final int compare(SendRequest first, SendRequest second) {
            // Subtracting first's weight from second's puts the larger weight first. Weights 3 and
            // 1 give 1 - 3 = -2, so the weight-3 request is polled first.
            return PriorityUtil.weight(second.priority) - PriorityUtil.weight(first.priority);
        }
    });
    TcpConnection tcpSender;

    private Handler heartbeatHandler;
    IdentityProvider config;

    /**
     * Creates the connection and both controllers, starts the send thread, and registers a reply
     * handler for command 11101. It also adds itself to ConfigManager's listeners, checking under
     * the manager's lock so it is never added twice.
     */
    public TcpConnectionManager(IdentityProvider identity, IpStackResolver ipStackResolver, TcpChannelManager.SendListener callback, ResultListener resultListener, SharkNetwork sharkNetwork) {
        this.config = identity;
        this.deviceInfo = ipStackResolver;
        this.listener = callback;
        this.resultListener = resultListener;
        this.network = sharkNetwork;
        this.tcpSender = new TcpConnection(this, ipStackResolver, sharkNetwork);
        this.pingSender = new HeartbeatController(this.context, this, this);
        this.receiver = new KeepAliveController(identity, this);
        this.sendThread = ThreadPool.newHandlerThread("TCP-SendHandlerThread", 0);
        this.sendThread.start();
        this.sendHandler = new SendHandler(this.sendThread.getLooper());
        this.heartbeatHandler = new NamedHandler(sharkNetwork.config.getLooper(), "extendConnectAndResetHeartBeat") {
            @Override
            public final void dispatch(Message message) {
                // Message 10 extends the heartbeat if it has started, always extends keep-alive by
                // the timeout in arg1, and records the time scheduleHeartbeat compares against.
                if (message.what == 10) {
                    int timeout = message.arg1;
                    HeartbeatController heartbeatController = TcpConnectionManager.this.pingSender;
                    if (heartbeatController.started) {
                        heartbeatController.handler.post(new HeartbeatController.ExtendTask(heartbeatController));
                    }
                    KeepAliveController keepAliveController = TcpConnectionManager.this.receiver;
                    keepAliveController.handler.post(new KeepAliveController.ExtendTask(keepAliveController, timeout));
                    TcpConnectionManager.this.lastHeartbeatTime = System.currentTimeMillis();
                }
            }
        };
        ReplyHandler packetListener = new ReplyHandler() {
            @Override
            public final ResponseWrapper<Long, Integer, ResponseBody> handleReply(long j, int i, ResponseBody packet) {
                ResponseWrapper<Long, Integer, ResponseBody> result;
                // A null packet gives a null result, so no response is built.
                if (packet == null) {
                    result = null;
                } else {
                    SyncConfig syncConfig = (SyncConfig) packet;
                    result = TcpConnectionManager.this.buildFpResult(j, syncConfig);
                }
                return result;
            }
        };
        sharkNetwork.config.register(11101, new SyncConfig(), packetListener);
        ConfigManager configManager = ConfigManager.getInstance();
        synchronized (configManager.lock) {
            if (!configManager.listeners.contains(this)) {
                configManager.listeners.add(this);
            }
        }
    }

    // Extends the connection at once when the last extension is older than 5s, else coalesces into one delayed extension
    private void scheduleHeartbeat(long j) {
        // The timeout is narrowed to int for arg1. A lastHeartbeatTime of 0 means no extension
        // yet, so early calls take the delayed path; an extension 3 s ago also leads to one
        // message sent 5 s later that replaces older ones.
        Message obtainMessage = this.heartbeatHandler.obtainMessage(10, (int) j, 0);
        if (this.lastHeartbeatTime > 0 && System.currentTimeMillis() - this.lastHeartbeatTime > 5000) {
            this.heartbeatHandler.sendMessage(obtainMessage);
            return;
        }
        this.heartbeatHandler.removeMessages(10);
        this.heartbeatHandler.sendMessageDelayed(obtainMessage, 5000);
    }

    /**
     * Broadcasts the 997 result code with the package and id options. The intent is limited to the
     * app's own package and the holder's permission, and any exception is swallowed so the
     * callback that called it still completes.
     */
    static void sendFpBroadcast(Context context, String sdkPackage, String sdkId, int i) {
        try {
            String action = String.format("action.fp.e:%s", context.getPackageName());
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtra("k.s.p", sdkPackage);
            intent.putExtra("k.s.i", sdkId);
            intent.putExtra("k.rc", i);
            context.sendBroadcast(intent, AppContextHolder.getPermission());
        } catch (Throwable unused) {
        }
    }

    // Moves the requests parked while the first packet was pending back into the send queue
    private void resendPendingRequests() {
        // Takes a copy and clears the list under the lock, then requeues the copy and posts one
        // message 1. After that the heartbeat restarts and the local IP stack is reported, even
        // when nothing was parked.
        LinkedList<SendRequest> pending;
        synchronized (this.queueLock) {
            if (this.pendingRequests != null && this.pendingRequests.size() > 0) {
                pending = (LinkedList<SendRequest>) this.pendingRequests.clone();
                this.pendingRequests.clear();
            } else {
                pending = null;
            }
        }
        if (pending != null && pending.size() > 0) {
            synchronized (this.queueLock) {
                for (SendRequest sendRequest : pending) {
                    if (sendRequest != null) {
                        this.sendQueue.add(sendRequest);
                    }
                }
            }
            postMessage(1, null, 0, 0L);
        }
        this.pingSender.stop("restart_heartbeat");
        HeartbeatController heartbeatController = this.pingSender;
        if (heartbeatController.started) {
            heartbeatController.handler.post(new HeartbeatController.SkipTask(heartbeatController));
        }
        this.deviceInfo.reportLocalIpStack();
    }

    // Fails the requests parked while the first packet was pending
    private void failPendingRequests(Message message) {
        // Each parked request fails with -700000000 plus arg1, so arg1 -5 gives -700000005. Only
        // requests with at least one share item are updated in the reporter and notified; the rest
        // are dropped from the list without notice.
        LinkedList<SendRequest> pending;
        synchronized (this.queueLock) {
            if (this.pendingRequests == null || this.pendingRequests.size() <= 0) {
                return;
            }
            pending = (LinkedList<SendRequest>) this.pendingRequests.clone();
            this.pendingRequests.clear();
        }
        int code = message.arg1;
        for (SendRequest sendRequest : pending) {
            if (sendRequest != null && sendRequest.request != null && sendRequest.request.shareItems != null && sendRequest.request.shareItems.size() > 0) {
                for (ShareItem shareItem : sendRequest.request.shareItems) {
                    if (shareItem != null) {
                        this.network.config.reporter.updateEntry(shareItem.cmdId, shareItem.seqNo, 33, -700000000 + code, null);
                    }
                }
                notifyFailure(sendRequest, -700000000 + code);
            }
        }
    }

    /**
     * Removing earlier messages with the same code first keeps at most one pending message per
     * code, so the latest post decides the delay. Posting code 2 also sets fpScheduled.
     */
    private synchronized void sendDelayedMessage(int i, Object obj, int arg1, long j) {
        this.sendHandler.removeMessages(i);
        if (i == 2) {
            this.fpScheduled = true;
        }
        Message obtain = Message.obtain(this.sendHandler, i, arg1, 0, obj);
        this.sendHandler.sendMessageDelayed(obtain, j);
    }

    /**
     * Stores the received sync config in the keep-alive controller, saves it encrypted under
     * key_s_c when encoding and encryption both succeed, and applies it. The reply echoes the
     * config's seq and extra under code 1101.
     */
    final ResponseWrapper<Long, Integer, ResponseBody> buildFpResult(long j, SyncConfig syncConfig) {
        KeepAliveController keepAliveController = this.receiver;
        if (syncConfig != null) {
            synchronized (keepAliveController) {
                keepAliveController.syncConfig = syncConfig;
                IdentityProvider identity = keepAliveController.identity;
                SyncConfig current = keepAliveController.syncConfig;
                SharkStore store = identity.store;
                // Persist the received sync config
                if (current != null) {
                    byte[] encoded = SecretCodec.encode(current);
                    if (encoded != null) {
                        String stored = store.cipher.encrypt(encoded);
                        if (stored != null) {
                            store.prefs.putString("key_s_c", stored);
                        }
                    }
                }
                keepAliveController.applySyncConfig(keepAliveController.syncConfig);
            }
        }
        JceStructPayload jceStructPayload = new JceStructPayload();
        jceStructPayload.seq = syncConfig.seq;
        jceStructPayload.extra = syncConfig.extra;
        return new ResponseWrapper<>(Long.valueOf(j), Integer.valueOf(1101), jceStructPayload);
    }

    @Override
    public final void onNetworkConnected() {
        onRestartHeartbeat("network_connected");
    }

    @Override
    public final void onError(int i) {
        // Only codes 10 to 12 mark the connection for reconnect, and the next ordinary request
        // then needs a new 997 exchange. Other codes are ignored.
        switch (i) {
            case 10:
            case 11:
            case 12:
                this.needReconnect = true;
                this.connectionState = 0;
                return;
            default:
                return;
        }
    }

    public final void postMessage(int i, Object obj, int arg1, long j) {
        sendDelayedMessage(i, obj, arg1, j);
    }

    @Override
    public final void onConnectionBroken(int i) {
        switch (i) {
            case 10:
            case 11:
            case 12:
                this.needReconnect = true;
                this.connectionState = 0;
                this.pingSender.stop("connect_broken");
                // Besides marking reconnect, a break stops the heartbeat and may schedule a 997
                // request after intervalSec. That needs a positive failCount, no message 2
                // pending, TCP enabled, and fewer than 5 retries.
                if (this.receiver.failCount.get() > 0 && !this.fpScheduled && this.network.config.options.useTcp && this.retryCount < 5) {
                    this.retryCount++;
                    postMessage(2, "delay_fp_for_connect_broken".concat(String.valueOf(i)), 0, ((long) this.receiver.getConfig().intervalSec) * 1000);
                }
                return;
            default:
                return;
        }
    }

    public final void onRestartHeartbeat(String str) {
        this.waitingForResult = false;
        if (this.receiver.failCount.get() > 0 && this.network.config.options.useTcp) {
            // Message 7 runs after 100 ms. Posting it again replaces a pending one, so quick
            // repeated restarts lead to a single 997 schedule.
            postMessage(7, str, 0, 100L);
        }
    }

    public final void sendRequest(SharkNetwork.Request2 request) {
        // With no network, type -1, the request is reported to the listener at once with -40220000
        // and never queued.
        if (NetworkHelper.getNetworkType(AppContextHolder.getContext()) == -1) {
            this.listener.onSendResult(true, -40220000, request);
            return;
        }
        // A new request cancels any pending close (message 6). Requests not marked noReconnect
        // also extend the heartbeat and keep-alive using their timeout.
        this.sendHandler.removeMessages(6);
        recordRequestEvent(request, 30);
        if (!request.noReconnect) {
            scheduleHeartbeat(request.timeoutMillis);
        }
        SendRequest sendRequest = new SendRequest(request);
        synchronized (this.queueLock) {
            this.sendQueue.add(sendRequest);
        }
        postMessage(1, null, 0, 0L);
    }

    public final void recordRequestEvent(SharkNetwork.Request2 request, int i) {
        this.network.config.reporter.reportPacket(i, request, 0, 0);
    }

    final void notifyFailure(SendRequest sendRequest, int i) {
        if (sendRequest != null && this.resultListener != null) {
            this.resultListener.onSendFailed(sendRequest.request, i);
        }
    }

    @Override
    public final void onData(byte[] data) {
        // Any received data resets the 997 retry budget to 0.
        this.retryCount = 0;
        this.listener.onSendResult(true, 0, data, null);
    }

    // Returns true when the request was parked or dropped instead of being sent now
    final boolean handleConnectionState(SendRequest sendRequest) {
        if (this.connectionState == 1) {
            if (this.tcpSender.isConnected()) {
                return false;
            }
            this.connectionState = 0;
            if (sendRequest.request.noReconnect) {
                recordRequestEvent(sendRequest.request, 36);
                return true;
            }
            recordRequestEvent(sendRequest.request, 32);
            synchronized (this.queueLock) {
                this.pendingRequests.add(sendRequest);
            }
            postMessage(2, "conn_broken_didnt_monitored", 0, 0L);
            return true;
        } else if (this.connectionState == 2) {
            if (sendRequest.request.noReconnect) {
                recordRequestEvent(sendRequest.request, 36);
                return true;
            }
            recordRequestEvent(sendRequest.request, 31);
            synchronized (this.queueLock) {
                this.pendingRequests.add(sendRequest);
            }
            return true;
        } else if (this.connectionState != 0) {
            return false;
        } else {
            if (sendRequest.request.noReconnect) {
                recordRequestEvent(sendRequest.request, 36);
                return true;
            }
            recordRequestEvent(sendRequest.request, 32);
            synchronized (this.queueLock) {
                this.pendingRequests.add(sendRequest);
            }
            postMessage(2, "others_depend_on_fp", 0, 0L);
            return true;
        }
    }

    @Override
    public final int getIntervalSeconds() {
        // The heartbeat period comes from the keep-alive config, so applying a new sync config can
        // change it.
        return this.receiver.getConfig().heartbeatSec;
    }

    @Override
    public final AppConfig getSettings() {
        return this.network.config;
    }

    @Override
    public final void onExhausted() {
        // Exhaustion posts message 6, which closes only when failCount is not positive.
        postMessage(6, null, 0, 0L);
    }

    @Override
    public final void onHeartbeat() {
        postMessage(2, "strategy_connect", 0, 0L);
    }

    @Override
    public final void onHeartbeatDue() {
        // Heartbeats are sent only while the state is 1, so none goes out before a 997 exchange
        // succeeds.
        if (this.connectionState == 1) {
            postMessage(8, "onHeartBeat", 0, 0L);
        }
    }

    @Override
    public final void onRetry() {
        // A retry request schedules a 997 request 500 ms later, replacing any pending message 2.
        postMessage(2, "ensure_connect", 0, 500L);
    }

    @Override
    public final void onNetworkDisconnected() {
        this.receiver.failCount.get();
        // A lost network forces a reconnect on the next send and drops a pending message 7, so no
        // delayed 997 request fires while offline.
        this.needReconnect = true;
        this.connectionState = 0;
        this.sendHandler.removeMessages(7);
    }
}
