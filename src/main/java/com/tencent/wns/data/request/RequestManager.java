/*
 * Tracks outgoing requests by sequence number, and routes each decoded downstream packet either
 * back to its waiting request or to a push handler. send encodes a request with the current
 * session hash and, if it is send-enabled, stores it in the in-flight map. onRecv feeds raw bytes
 * to one shared PacketDecoder and passes the result to handleResponse. onTlvRecv decrypts, and may
 * decompress, the chunks for the request whose sequence number the decoder last reported. The
 * timeout, fail and drop paths take entries out of the in-flight map before they notify the
 * requests, and the fail and drop paths also clear the extra-request map.
 */
package com.tencent.wns.data.request;

import android.text.TextUtils;

import com.qq.jce.wup.UniPacket;
import com.tencent.base.AppContext;
import com.tencent.base.codec.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.data.push.BusinessPushHandler;
import com.tencent.wns.data.push.GroupPushHandler;
import com.tencent.wns.data.push.LogUploadHandler;
import com.tencent.wns.data.push.PushDispatcher;
import com.tencent.wns.debug.DecodedPacket;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.service.SessionOptions;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.util.DeviceInfo2;
import com.tencent.wns.util.PacketDecoder;
import com.tencent.wns.util.compression.Compressor;
import com.tencent.wns.util.compression.CompressorFactory;
import com.tencent.wns.util.crypto.Cryptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestManager {
    /**
     * In-flight requests keyed by getSeqNo(); responses, TLV chunks, timeouts and acks all find
     * their request here by sequence number.
     */
    private ConcurrentHashMap<Integer, Request2> send;
    /**
     * Secondary requests keyed by getSeqNo(); the fail and drop paths empty this map too, so a
     * request that sits in both maps is notified only once.
     */
    private ConcurrentHashMap<Integer, Request2> extraRequests;
    /**
     * Push dispatchers keyed either by a command prefix (such as "GroupPush") or, for "wns"
     * commands, by the full command; see the lookup in handleResponse.
     */
    private ConcurrentHashMap<String, PushDispatcher> pushHandlers;
    private RequestOperations sink;
    /**
     * Holds stream state between calls: onTlvRecv reads its sequence number and cryptor, which the
     * last bytes fed through onRecv set.
     */
    private PacketDecoder decoder;
    private final String appDlUrlKey;
    private final String pushAttachKey;
    private boolean sessionIdEnabled;
    /**
     * Hash sent with every encoded request; it is reset to 0 on disable and on codes 1053 and
     * 1065, and onRecv overwrites it from each decoded packet.
     */
    private long sessionId;

    public RequestManager(RequestOperations sink) {
        this.send = new ConcurrentHashMap();
        this.extraRequests = new ConcurrentHashMap();
        this.pushHandlers = new ConcurrentHashMap();
        this.sink = null;
        this.decoder = new PacketDecoder();
        this.sessionIdEnabled = false;
        this.sessionId = 0;
        this.appDlUrlKey = "app_dl_url";
        this.pushAttachKey = "PUSH_ATTACH";
        this.pushHandlers.put("GroupPush", GroupPushHandler.getInstance());
        this.pushHandlers.put("wns.PushAudioChatSignal", GroupPushHandler.getInstance());
        this.pushHandlers.put("wns.logupload", LogUploadHandler.getInstance());
        this.pushHandlers.put("wns.push", BusinessPushHandler.getInstance());

        // The sink may be null; every use of it below is guarded.
        this.sink = sink;
    }

    /**
     * Builds a hash from the Base64 token key (or a fixed two-byte fallback when there is no key),
     * the device info and the device id. The int hashCode is widened to long, so the result always
     * fits in 32 bits.
     */
    private long computeSessionId(Request2 request) {
        QmfTokenInfo tokenInfo = request.buildTokenInfo();
        byte data[] = tokenInfo != null && tokenInfo.getKey() != null ? tokenInfo.getKey() : new byte[] { 1, 1 };
        String deviceId = Request2.getDeviceId();
        StringBuilder blob = StringOptimizer.obtainStringBuilder();
        blob.append(Base64Codec.encode(data)).append(DeviceInfo2.getInstance().getDeviceInfo(false)).append(deviceId);
        StringOptimizer.recycleStringBuilder(blob);
        return blob.toString().hashCode();
    }

    /**
     * Returns the encoded bytes, or null when the request is null or encoding fails. Only requests
     * that encoded and are send-enabled become trackable for responses and timeouts.
     */
    public byte[] send(Request2 request) {
        byte requestBuff[] = null;
        if (request != null) {
            // sync tells the encoder whether the session hash is new; it stays true when session
            // ids are disabled or the command is ping.
            boolean sync = true;

            if (request.getCommand().equals("wns.ping")) {
                WnsLogger.warn("RequestManager", "ping has no sessionid");
            } else if (this.sessionIdEnabled) {
                // When the hash is unchanged from the last send, sync is false; when it changes,
                // the stored id is replaced first, so encode sees the new value.
                long sessionId = computeSessionId(request);

                if (sessionId != this.sessionId) {
                    this.sessionId = sessionId;
                } else {
                    sync = false;
                }
            }

            // Ping requests and the disabled case still pass this.sessionId, which is 0 after a
            // disable or a reset.
            requestBuff = request.encode(this.sessionId, sync);

            if (requestBuff == null) {
                WnsLogger.verbose("RequestManager", "sendBuf is NULL handle Request fail");
            } else if (request.isSendEnabled()) {
                this.send.put(request.getSeqNo(), request);
            }
        }

        return requestBuff;
    }

    /**
     * pending keeps the request tracked for more data; reportable controls push reporting. A
     * response whose command does not match its tracked request is treated as a push.
     */
    public void handleResponse(long uin, boolean pending, boolean reportable, QmfDownstream qmfDownstream, long timeRecv) {
        if (qmfDownstream != null) {
            WnsLogger.warn(
                "RequestManager",
                String.format("[Session No:%d] ", (this.sink != null ? this.sink.getSequence() : 0))
                + String.format("[S:%d] ", qmfDownstream.Seq) + String.format("[C:%s] ", qmfDownstream.ServiceCmd)
                + "handleResponse [WnsCode = " + qmfDownstream.WnsCode + "]");

            // The lookup happens before the removal, so a final response still reaches its
            // request. A request found under a mismatched command is also removed here when
            // pending is false.
            Request2 request = this.send.get(qmfDownstream.Seq);

            if (!pending) {
                this.send.remove(qmfDownstream.Seq);
            }

            // An empty ServiceCmd counts as a match, so server replies with no command still reach
            // the request found by sequence number.
            if ((request != null)
                && (request.getCommand().equalsIgnoreCase(qmfDownstream.ServiceCmd) || TextUtils.isEmpty(qmfDownstream.ServiceCmd))) {
                request.setStatEnabled(pending);
                request.setNetworkTime(timeRecv);
                request.setReportTime(System.currentTimeMillis());

                if (!pending) {
                    request.setRecvTime(System.currentTimeMillis());
                }

                // The download URL is optional, read from the Extra packet only when it is
                // present; a null WnsErrorMsg falls back to a built-in message.
                if (qmfDownstream.WnsCode == 1915) {
                    UniPacket unipacket = new UniPacket();
                    unipacket.decode(qmfDownstream.Extra);
                    String appDlUrl = null;

                    if ((!unipacket.isEmpty()) && unipacket.containsKey("app_dl_url")) {
                        appDlUrl = (String) unipacket.get("app_dl_url");
                    }

                    String wnsErrorMsg = qmfDownstream.WnsErrorMsg != null ? qmfDownstream.WnsErrorMsg
                        : "对不起，您的QQ号码没有获得内测资格，请下载外网正式版使用。";
                    ForegroundMonitor.getInstance().reportError(qmfDownstream.WnsCode, wnsErrorMsg, appDlUrl);
                }

                // Code 1053 clears the session hash, so the next send recomputes it with sync
                // true. The request is handed to the sink and is not dispatched to its caller.
                if (qmfDownstream.WnsCode == 1053) {
                    WnsLogger.verbose("RequestManager", "handleResponse WnsCode == Error.WNS_CODE_ACC_INVALID_SESSIONHASH");
                    setSessionId(0L);

                    if (this.sink != null) {
                        this.sink.isSameRequest(request);
                    }
                } else {
                    // Code 1062 passes the code to the sink's setTimeout; 1065 clears the session
                    // hash and the ticket for this uin. In both cases the response is still
                    // dispatched below.
                    if (qmfDownstream.WnsCode == 1062) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("handleResponse WnsCode == ").append(qmfDownstream.WnsCode).append(", reconnect");
                        StringOptimizer.recycleStringBuilder(sb);

                        WnsLogger.error("RequestManager", sb.toString());
                        if (this.sink != null) {
                            this.sink.setTimeout(qmfDownstream.WnsCode);
                        }
                    } else if (qmfDownstream.WnsCode == 1065) {
                        setSessionId(0L);
                        TicketManager.clearTicket(uin);
                    }

                    // Responses reach the caller through ForegroundMonitor with tag 0; onTlvRecv
                    // uses tag 1 for chunk data.
                    if (request.isSendEnabled()) {
                        request.setTraceUinOverride(uin);
                        request.setDownstream(qmfDownstream);
                        ForegroundMonitor.getInstance().dispatch(request, 0);
                    }
                }
            } else {
                String serviceCmd = qmfDownstream.ServiceCmd;

                if ((serviceCmd != null) && (serviceCmd.length() > 0)) {
                    // The prefix is the text before the first dot, or the whole command if there
                    // is no dot: "GroupPush.Msg" gives "GroupPush", while "wns.push" gives "wns".
                    String pushHead = serviceCmd.indexOf('.') < 0 ? serviceCmd : serviceCmd.substring(0, serviceCmd.indexOf('.'));
                    PushDispatcher pushDispatcher = null;

                    // wns.* pushes are registered by full command, others by command prefix
                    if (!"wns".equals(pushHead)) {
                        pushDispatcher = this.pushHandlers.get(pushHead);
                    } else {
                        pushDispatcher = this.pushHandlers.get(serviceCmd);
                    }

                    // Pushes are handled only if an account exists for this uin or for 999;
                    // otherwise they are only logged.
                    if (pushDispatcher != null) {
                        if ((SessionOptions.ServiceManager2.findAccount(uin) != null)
                            || (SessionOptions.ServiceManager2.findAccount(999L) != null)) {
                            WnsLogger.error("RequestManager", "is push message coming");
                            int wakelockHandlePush = -1;

                            // GroupPush is dispatched asynchronously under a wake lock, acquired
                            // only when the app is not inactive; otherwise the id stays -1 and
                            // that id is what gets released in the callback.
                            if (pushHead.equals("GroupPush")) {
                                if (!AppRuntimeState.isInactive()) {
                                    wakelockHandlePush = WakeLockManager.getInstance().acquireWakeLock(AppContext.getContext(),
                                        ConfigManager.getInstance().getSettingsStore().getLong("WakeLockHandlePushLife", 1000L));
                                }

                                final int finalwakeLockId = wakelockHandlePush;

                                pushDispatcher.dispatchAsync(qmfDownstream, new PushDispatcher.DoneCallback() {
                                    @Override
                                    public void onDone() {
                                        if (reportable) {
                                            reportPush(qmfDownstream);
                                        }

                                        WakeLockManager.getInstance().releaseWakeLock(finalwakeLockId);
                                    }
                                });
                            } else {
                                // Other dispatchers run inline, and the push is reported only when
                                // the handler says it handled it.
                                boolean pushHandled = pushDispatcher.handlePush2(qmfDownstream);

                                if (pushHandled && reportable) {
                                    reportPush(qmfDownstream);
                                }
                            }
                        } else {
                            StringBuilder sb = StringOptimizer.obtainStringBuilder();
                            sb.append("receive others push ,uin=").append(uin);
                            StringOptimizer.recycleStringBuilder(sb);

                            WnsLogger.verbose("RequestManager", sb.toString());
                        }
                    } else {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append(" got a unknown message1: cmd=").append(qmfDownstream.ServiceCmd).append(", seqNo=").append(qmfDownstream.Seq);
                        StringOptimizer.recycleStringBuilder(sb);

                        WnsLogger.verbose("RequestManager", sb.toString());
                    }
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(" got a unknown message2: cmd=").append(qmfDownstream.ServiceCmd).append(", seqNo=").append(qmfDownstream.Seq);
                    StringOptimizer.recycleStringBuilder(sb);

                    WnsLogger.verbose("RequestManager", sb.toString());
                }
            }
        } else {
            WnsLogger.error("RequestManager", "handleResponse : null QmfDownstream.");
        }
    }

    /**
     * Records the push with an optional attachment read from Extra; the time is in whole seconds,
     * so 5,250 ms is recorded as 5.
     */
    private void reportPush(QmfDownstream downstream) {
        UniPacket unipacket = new UniPacket();
        unipacket.decode(downstream.Extra);
        String attach = null;

        if ((!unipacket.isEmpty()) && unipacket.containsKey("PUSH_ATTACH")) {
            attach = (String) unipacket.get("PUSH_ATTACH");
        }

        long reportTime = System.currentTimeMillis();
        ForegroundMonitor.getInstance().recordPush(downstream.Uin, downstream.ServiceCmd, downstream.Seq, reportTime / 1000L,
            attach);
    }

    /**
     * Removing first means a response that arrives later finds no request and goes down the push
     * path.
     */
    public void timeoutRequest(int requestNo) {
        Request2 req = this.send.remove(requestNo);

        if (req != null) {
            req.onFailed(515, "read time out");
        }
    }

    /**
     * Extends the deadline at most once, because needCache is set and checked. With RequestTimeout
     * 60000, the delay is 30000; a request with timeout 60000 and 45000 ms elapsed has 15000 left,
     * so 15000 is added, which leaves 30000.
     */
    public void extendTimeout(int requestNo) {
        Request2 req = this.send.get(requestNo);

        if ((req != null) && !req.isNeedCache()) {
            // The elapsed milliseconds are narrowed to int before they are compared with the
            // timeout.
            int time = (int) (System.currentTimeMillis() - req.getStartTime());
            int timeout = req.getTimeout();
            long timeoutDelay = ConfigManager.getInstance().getSettingsStore().getLong("RequestTimeout") / 2L;

            if (timeout - time < timeoutDelay) {
                req.addTimeout(timeoutDelay - (timeout - time));
                req.setNeedCache(true);
            }
        }
    }

    /**
     * The caller's flag is honored only when the EnableSessionId setting equals 1. Any other value
     * forces session ids off and resets the hash to 0.
     */
    public void setSessionIdEnabled(boolean sessionIdEnabled) {
        if (ConfigManager.getInstance().getSettingsStore().getLong("EnableSessionId", 0L) == 1L) {
            this.sessionIdEnabled = sessionIdEnabled;
        } else {
            this.sessionIdEnabled = false;
        }

        if (!this.sessionIdEnabled) {
            setSessionId(0L);
        }
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns true only when the decoder yields a real downstream. A synthesized 601 error, a ping
     * reply, or an IOException returns false.
     */
    public boolean onRecv(byte buf[]) {
        boolean isRecved = false;

        if (buf != null) {
            this.decoder.feed(buf);

            QmfDownstream qmfDownstream;

            try {
                long timeRecv = System.currentTimeMillis();
                qmfDownstream = this.decoder.getDownstream();

                // No downstream and no ping pending means the packet could not be decoded, so a
                // 601 error is delivered to the request that matches the decoder's sequence
                // number.
                if (qmfDownstream == null) {
                    if (!this.decoder.isPingPending()) {
                        qmfDownstream = new QmfDownstream();
                        qmfDownstream.Seq = this.decoder.getSeq();
                        qmfDownstream.WnsCode = 601;
                        qmfDownstream.WnsErrorMsg = ErrorMessages.getMessage(601);
                        handleResponse(this.decoder.getUin(), this.decoder.isPending(), this.decoder.isReportable(), qmfDownstream, timeRecv);
                    } else {
                        // A pending ping has no response to deliver; the loop drops the first
                        // tracked ping entry it finds, then stops.
                        for (Iterator it = this.send.keySet().iterator(); it.hasNext();) {
                            Integer scmId = (Integer) it.next();
                            Request2 req = this.send.get(scmId);

                            if ((req != null) && (req.getCommand() == "wns.ping")) {
                                this.send.remove(scmId);
                                break;
                            }
                        }
                    }
                } else {
                    // The server's session id replaces the local one before the response is
                    // handled.
                    setSessionId(this.decoder.getSessionId());

                    if (this.decoder.isFlushRequired()) {
                        ForegroundMonitor.getInstance().flush();
                    }

                    handleResponse(this.decoder.getUin(), this.decoder.isPending(), this.decoder.isReportable(), qmfDownstream, timeRecv);

                    // An overload flag from the decoder is passed to the sink as code 621, after
                    // the response has been handled.
                    if ((this.decoder.isOverload()) && (this.sink != null)) {
                        this.sink.setTimeout(621);
                    }
                    isRecved = true;
                }
            } catch (IOException e) {
                WnsLogger.info("RequestManager", "OnRecv IOException");
            }
        }

        return isRecved;
    }

    /**
     * Gets its request from the decoder's current sequence number, so it relies on onRecv having
     * fed that packet's header first. A finished chunk removes the request and stamps its receive
     * time before decoding.
     */
    public boolean onTlvRecv(boolean compressed, boolean finished, int tlvLen, byte buf[]) {
        Request2 request = this.send.get(this.decoder.getSeq());

        if (request == null) {
            WnsLogger.verbose("RequestManager", "onTlvRecv request == null");
            return false;
        }

        if (finished) {
            this.send.remove(this.decoder.getSeq());
            request.setRecvTime(System.currentTimeMillis());
        }

        if (request.isSendEnabled()) {
            // The status is the chunk length plus 9; a 100-byte chunk sets 109.
            request.setStatus(2 + buf.length + 3 + 4);
            Cryptor wrapper = this.decoder.getCryptor();

            // A missing cryptor or compressor returns false without notifying the request or
            // removing it.
            if (wrapper == null) {
                WnsLogger.verbose("RequestManager", "onTlvRecv createCryptor fail");
                return false;
            }

            // Decrypt, decompress and length failures each remove the request and report codes
            // 554, 555 and 556, in that order of checks.
            byte decryptBuf[] = wrapper.decrypt(buf);

            if (decryptBuf == null) {
                this.send.remove(this.decoder.getSeq());
                request.onFinish(Integer.valueOf(554));
                request.notifyError(554, "onTlvRecv decrypt fail!");
                return false;
            }

            DecodedPacket packet;

            if ((decryptBuf != null) && compressed) {
                Compressor compression = CompressorFactory.create(CompressorFactory.CompressionType.ZIP);

                if (compression == null) {
                    WnsLogger.verbose("RequestManager", "onTlvRecv createCompression fail");
                    return false;
                }

                byte uncompressedBuf[] = compression.decompress(decryptBuf);

                if (uncompressedBuf == null) {
                    this.send.remove(this.decoder.getSeq());
                    request.onFinish(Integer.valueOf(555));
                    request.notifyError(555, "onTlvRecv decompress fail uncompressBuf = null!");
                    return false;
                }

                // tlvLen is the expected size after decompression; any difference rejects the
                // chunk even if decompression succeeded.
                if (tlvLen != uncompressedBuf.length) {
                    this.send.remove(this.decoder.getSeq());
                    request.onFinish(Integer.valueOf(556));
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("onTlvRecv decompress fail uncompressLen[").append(tlvLen).append("]  != uncompressBuf.length");
                    sb.append("[").append(uncompressedBuf.length).append("]");
                    StringOptimizer.recycleStringBuilder(sb);

                    request.notifyError(556, sb.toString());

                    return false;
                }

                packet = new DecodedPacket(request, finished, uncompressedBuf);
            } else {
                packet = new DecodedPacket(request, finished, decryptBuf);
            }

            // The data is dispatched with tag 1, wrapped with the finished flag so the receiver
            // can tell the last chunk. A request that is not send-enabled still returns true.
            request.flushStat();
            ForegroundMonitor.getInstance().dispatch(packet, 1);
        }

        return true;
    }

    public int getRequestCount() {
        return this.send.size();
    }

    /**
     * Collects and removes expired requests first, then notifies them with 515 outside the map
     * iteration. Returns how many timed out, so with 3 expired of 5 tracked it returns 3 and
     * leaves 2.
     */
    public int checkTimeouts() {
        ConcurrentLinkedQueue remainQueue = new ConcurrentLinkedQueue();
        Iterator it = this.send.keySet().iterator();

        while (it.hasNext()) {
            int seq = ((Integer) it.next()).intValue();
            Request2 request = this.send.get(Integer.valueOf(seq));

            if ((request != null) && request.isTimeout()) {
                this.send.remove(Integer.valueOf(seq));
                remainQueue.add(request);
            }
        }

        int timeoutCount = 0;

        for (Iterator timeoutIter = remainQueue.iterator(); timeoutIter.hasNext();) {
            Request2 timeoutRequest = (Request2) timeoutIter.next();

            if (timeoutRequest != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("Request read time out command = ").append(timeoutRequest.getCommand()).append(" seqNo = ")
                    .append(timeoutRequest.getSeqNo());
                StringOptimizer.recycleStringBuilder(sb);

                WnsLogger.verbose("RequestManager", sb.toString());

                timeoutRequest.onFinish(Integer.valueOf(515));
                timeoutRequest.notifyError(515, "read time out");
                timeoutCount++;
            }
        }

        remainQueue.clear();

        return timeoutCount;
    }

    /**
     * Drains the in-flight map, taking each request out of the extra map as well, then fails what
     * is left in the extra map. Every request gets onFailed with the given code and message.
     */
    public void failAllRequests(int errorCode, String customMessage) {
        ConcurrentLinkedQueue remainQueue = new ConcurrentLinkedQueue();
        Iterator it = this.send.keySet().iterator();

        while (it.hasNext()) {
            Integer id = (Integer) it.next();

            if (id != null) {
                Request2 req = this.send.remove(id);

                if (req != null) {
                    remainQueue.add(req);
                    this.removeExtraRequest(req);
                }
            }
        }

        it = this.extraRequests.entrySet().iterator();

        while (it.hasNext()) {
            ConcurrentHashMap.Entry entry = (ConcurrentHashMap.Entry) it.next();
            Request2 req = (Request2) entry.getValue();

            if (req != null) {
                this.removeExtraRequest(req);
                remainQueue.add(req);
            }
        }

        for (Iterator remainRequestIter = remainQueue.iterator(); remainRequestIter.hasNext();) {
            Request2 request = (Request2) remainRequestIter.next();

            if (request != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("forceAllTimeout requestMap request = ").append(request.getCommand()).append(" error code = ").append(errorCode);
                StringOptimizer.recycleStringBuilder(sb);

                WnsLogger.verbose("RequestManager", sb.toString());
                request.onFailed(errorCode, customMessage);
            }
        }

        remainQueue.clear();
    }

    public boolean isIdle() {
        return this.send.isEmpty();
    }

    /**
     * Empties the in-flight map. A request fails with 621 or 532 when there is no sink or the sink
     * says it should retry; otherwise it is reported as remaining.
     */
    public void dropRemainRequests(int errorCode) {
        for (Iterator it = this.send.keySet().iterator(); it.hasNext();) {
            int scmId = ((Integer) it.next()).intValue();
            Request2 request = this.send.remove(scmId);

            if (request != null) {
                if ((this.sink == null) || this.sink.shouldRetry(scmId)) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("remainRequest timeout  request = ").append(request.getCommand()).append(",seqNo = ").append(request.getSeqNo())
                        .append(",mSink=").append(this.sink).append(" ,errorCode:").append(errorCode);
                    StringOptimizer.recycleStringBuilder(sb);

                    WnsLogger.verbose("RequestManager", sb.toString());

                    // Only 621 keeps its own code; every other errorCode is reported as 532.
                    if (errorCode == 621) {
                        request.onFailed(621, "send done but server overload");
                    } else {
                        request.onFailed(532, "send done but network broken");
                    }

                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("remainRequest remain  request = ").append(request.getCommand()).append(",seqNo = ").append(request.getSeqNo());
                    StringOptimizer.recycleStringBuilder(sb);

                    WnsLogger.verbose("RequestManager", sb.toString());
                    ForegroundMonitor.getInstance().reportRemain(request);
                }

                removeExtraRequest(request);
            }
        }

        // Requests left only in the extra map are removed and reported as remaining, never failed.
        for (Iterator it = this.extraRequests.entrySet().iterator(); it.hasNext();) {
            ConcurrentHashMap.Entry entry = (ConcurrentHashMap.Entry) it.next();
            removeExtraRequest((Request2) entry.getValue());
            ForegroundMonitor.getInstance().reportRemain((Request2) entry.getValue());
        }
    }

    /**
     * True when every tracked request is pending, which markRequestAcked sets; an empty map also
     * returns true.
     */
    public boolean isAllDone() {
        boolean isAllDone = true;
        Iterator it = this.send.keySet().iterator();

        while (it.hasNext()) {
            int seqNo = ((Integer) it.next()).intValue();
            Request2 request = this.send.get(seqNo);

            if ((request != null) && !request.isPending()) {
                isAllDone = false;
                break;
            }
        }

        return isAllDone;
    }

    /**
     * Updates the queue time and reports whether the sequence number is tracked.
     */
    public boolean refreshRequest(int requestNo) {
        boolean contains = false;

        if (this.send.containsKey(requestNo)) {
            contains = true;

            Request2 request = this.send.get(requestNo);

            if (request != null) {
                request.setQueueTime(System.currentTimeMillis());
            }
        }

        return contains;
    }

    /**
     * Sets the sent time and the pending flag, which makes isAllDone treat the request as done.
     * Returns whether the request is tracked.
     */
    public boolean markRequestAcked(int requestNo) {
        boolean contains = false;

        if (this.send.containsKey(requestNo)) {
            contains = true;

            Request2 request = this.send.get(requestNo);

            if (request != null) {
                request.setSentTime(System.currentTimeMillis());
                request.setPending(true);
            }
        }

        return contains;
    }

    /**
     * Removes the first tracked handshake entry found and stops.
     */
    public void removeHandshake() {
        for (Iterator it = this.send.keySet().iterator(); it.hasNext();) {
            Integer scmId = (Integer) it.next();
            Request2 req = this.send.get(scmId);

            if ((req != null) && (req.getCommand() == "wns.handshake")) {
                this.send.remove(scmId);
                break;
            }
        }
    }

    /**
     * A request with the same sequence number replaces the earlier one; null is ignored.
     */
    public void addExtraRequest(Request2 request) {
        if (request != null) {
            this.extraRequests.put(request.getSeqNo(), request);
        }
    }

    /**
     * Returns the removed request, or null when the argument is null or nothing was stored under
     * its sequence number.
     */
    public Request2 removeExtraRequest(Request2 request) {
        Request2 removed = null;

        if (request != null) {
            removed = this.extraRequests.remove(request.getSeqNo());
        }

        return removed;
    }
}
