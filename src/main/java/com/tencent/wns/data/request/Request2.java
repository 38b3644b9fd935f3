package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfLinkTrackId;

import android.text.TextUtils;

import com.qq.jce.wup.UniPacket;
import com.tencent.base.codec.Base64Codec;
import com.tencent.base.os.net.MobileNetwork;
import com.tencent.base.os.net.NetworkInfo;
import com.tencent.base.os.net.NetworkState;
import com.tencent.base.os.net.NetworkTypeName;
import com.tencent.base.util.BitUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.auth.AuthManager;
import com.tencent.wns.util.DeviceInfo2;
import com.tencent.wns.codec.compress.Compressor;
import com.tencent.wns.codec.compress.CompressorFactory;
import com.tencent.wns.codec.compress.CompressorFactory.CompressType;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.KeyedCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;
import com.tencent.wns.config.ClientConfig;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.CommandAliasMap;
import com.tencent.wns.data.UserId;
import com.tencent.wns.speedtest.ServerStat;
import com.tencent.wns.speedtest.ServerStatList;
import com.tencent.wns.ipscore.ServerStatStore;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.env.WnsReporter;
import com.tencent.wns.env.config.ReportSetting;
import com.tencent.wns.service.AppRuntimeState;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.oauth.OAuthToken;
import com.tencent.wns.trace.TraceLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.PatternSyntaxException;

/**
 * Base class of wns requests: builds, compresses, encrypts and packs the upstream
 * packet and reports the request statistics.
 */

public abstract class Request2 {
    private static AtomicInteger sequenceCounter = new AtomicInteger(1);
    private static long traceIdSeed = new Random().nextLong();
    private static Object traceLock = new Object();
    private static String networkName = null;
    private static String lastIp = null;
    private static ServerStatList ipScoreStore = null;
    private static ServerStat ipScoreEntry = null;
    private static int wifiIpScoreTimeout = -1;
    private static int ethernetIpScoreTimeout = -1;
    private static int mobileIpScoreTimeout = -1;
    private static int ipScoreTimeout = 5 * 1000;
    private static Map<Integer, byte[]> tokenMap;
    private static String accountTag;
    public static String requestCounterTag = "Statistic.Request.Counter";
    public static String statisticFormat = "[Session No:%d] [S:%d] [C:%s |ALL = %dms |INIT = %dms |QUEUE = %dms|SENT = %dms|NETWORK = %dms |RECV = %dms |REQ_SIZE = %db |RSP SIZE = %db]";
    public static final String[] commandPrefixes = {"WNS.", "QMFSERVICE."};
    UpstreamPacker requestStream = new UpstreamPacker();
    protected QmfDownstream downstream = null;

    private boolean sendEnabled = true;
    protected int packFlags = 0;
    private long traceUinOverride = 0;

    private int seqNo = sequenceCounter.getAndIncrement();

    private UniPacket extraData = null;
    private int upstreamLength = 0;
    protected RequestCallback callback = null;
    protected RetryInfo retryInfo = null;

    protected boolean statEnabled = false;
    protected TlvInfo statRecord = new TlvInfo();

    protected int tokenType = -1;
    private int tokenFlags = -1;
    private boolean encryptEnabled = false;
    private boolean compressEnabled = false;
    private boolean encryptFlag = false;
    private long startTime = 0;//请求创建的时间
    private long initTime = 0;//处理初始化数据的时间
    private long queueTime = 0;//数据放入队列中的时间
    private long sentTime = 0;//数据发送出去的时间
    private long networkTime = 0;//wns收到网络回包的时间
    private long cgiTime = 0;//wns处理完数据回调给上层业务的时间
    private long ipScoreCheckTime = 0;
    private long reportTime = 0;
    protected long serverTime = 0;
    private int sendTimeout = 0;
    private int recvTimeout = 0;
    protected int timeout = 0;
    private boolean needCache = false;
    private ClientConfig config = null;
    private int priority = 0;
    private String serverIp = null;
    private int serverPort = 0;
    private byte flagBits = 0;
    private long traceId = 0;
    private String cachedToken;
    protected volatile boolean aborted = false;
    private CompressType compressType = CompressType.ZIP;
    private String openId = "";//用户openId
    /**
     * 用户uid+uin
     */
    private UserId user;
    private String tag = "";

    private final int defaultTimeout = 60000;

    protected A2Ticket a2Ticket = null;
    protected B2Ticket b2Ticket = null;

    private boolean pending = false;
    /**
     * 账号登录类型
     */
    private int authType = 0;
    protected int serviceFlags = 0;
    protected String command;

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getTraceId() {
        return traceId;
    }


    public void onFailed(int errCode, String errMsg) {
        WnsLogger.verbose("Request", String.format("[S:%d] ", getSeqNo()) + "Request failed errCode = " + errCode + ", errMsg=" + errMsg);

        if (callback != null) {
            callback.onError(getTraceUin(), errCode, errMsg, null);
        }

        String command = getCommand();
        Integer code = errCode;
        StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
        tmpStringBuilder.append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(tmpStringBuilder);
        String info = tmpStringBuilder.toString();
        reportStat(command, code, info);
    }

    public Request2(long uin, UserId userData) {
        config = ConfigManager.getInstance().getSettingsStore();
        if (config != null) {
            sendTimeout = (int) config.getLong("SendTimeout");
            recvTimeout = (int) config.getLong("RecvTimeout");

            startTime = System.currentTimeMillis();
            ipScoreCheckTime = System.currentTimeMillis();
        }

        extraData = new UniPacket();

        if (requestStream != null) {
            setUin(uin);
            requestStream.setSeqNo(seqNo);
        }

        user = userData;
        initNetworkInfo();

        command = TicketManager.getServiceName(uin);
    }

    public Request2(long uin) {
        this(uin, null);
        UserId userData = AuthManager.getInstance().getUserId(String.valueOf(uin));
        if (userData == null) {
            userData = new UserId("", uin);
        }
        user = new UserId(userData.uid, userData.uin);
    }

    public void setStatEnabled(boolean value) {
        statEnabled = value;
        if (statEnabled) {
            statRecord.setTlvPrefix(getCommand());
        }
    }

    public boolean isStatEnabled() {
        return statEnabled;
    }

    public void notifyResponse(boolean error, byte[] responseData) {
        if (callback != null) {
            callback.onPush(traceUinOverride, !error, responseData);
        }
    }


    public int getRecvTimeout() {
        return recvTimeout;
    }

    public int getSendTimeout() {
        return sendTimeout;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String value) {
        this.serverIp = value;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int value) {
        serverPort = value;
    }

    public int getTimeout() {
        if (timeout == 0) {
            timeout = 60000;
        }
        return timeout;
    }

    public void setTimeout(int value) {
        if (value <= 0) {
            value = 60000;
        }

        NetworkInfo net = NetworkState.getNetworkInfo();

        if (net != null && net.getType().equals(NetworkTypeName.MOBILE_2G)) {
            timeout = value + 15 * 1000;
        } else {
            timeout = value;
        }
    }

    public void setTimeout(int value, boolean isPush) {
        if (value <= 0) {
            value = 60000;
        }

        if (isPush) {
            NetworkInfo net = NetworkState.getNetworkInfo();

            if (net != null && net.getType().equals(NetworkTypeName.MOBILE_2G)) {
                timeout = value + 15 * 1000;
            } else {
                timeout = value;
            }
        } else {
            timeout = value;
        }
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public void addTimeout(long value) {
        timeout += value;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getInitTime() {
        return initTime;
    }

    public void setInitTime(long value) {
        initTime = value;
    }


    public long getQueueTime() {
        return queueTime;
    }

    public void setQueueTime(long value) {
        queueTime = value;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long value) {
        sentTime = value;
    }

    public long getNetworkTime() {
        return networkTime;
    }

    public void setNetworkTime(long value) {
        networkTime = value;
    }

    public long getCgiTime() {
        return cgiTime;
    }

    public void setCgiTime(long value) {
        cgiTime = value;
    }

    protected void onPrepareExtra(UniPacket packet) {
    }

    private void buildLinkTrack(UniPacket extraData) {
        String command = getCommand();
        if (TextUtils.isEmpty(command)) {
            TraceLog.warn("RequestLinkTrack", "ignore buildInnerExtraData as command is null");
            return;
        }

        final String filterCommandSampleName = "linktrack_wns_filter_command_denominator";
        final String busiCommandSampleName = "linktrack_wns_busi_command_denominator";
        String sampleName = isCommandFiltered(command) ? filterCommandSampleName : busiCommandSampleName;
        int sampleDenominator = ReportSetting.getInstance().getInt(sampleName, 0, Integer.MAX_VALUE, 10000);
        if (sampleDenominator == 0) {
            return;
        }
        if (WnsReporter.shouldSample((command.equals("wns.linktrack") && (sampleDenominator < 10000)) ? 10000 : sampleDenominator)) {
            int linkTrackPacketInterval = ReportSetting.getInstance().getInt("linktrack_wns_hit_frequency_limit", 100, 3600 * 1000, 1000);
            if (lastLinkTrackTime != 0 && System.currentTimeMillis() - lastLinkTrackTime < linkTrackPacketInterval) {
                StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
                tmpStringBuilder.append("hit track frequently, just ignore command:").append(command);
                StringOptimizer.recycleStringBuilder(tmpStringBuilder);
                TraceLog.debug("RequestLinkTrack", tmpStringBuilder.toString());
                return;
            }
        } else {
            return;
        }

        lastLinkTrackTime = System.currentTimeMillis();
        long guid;

        synchronized (traceLock) {
            guid = traceIdSeed;
            traceIdSeed += 1;
            if (traceIdSeed == Long.MAX_VALUE) {
                traceIdSeed = 1;
            }
        }

        traceId = guid ^ getUin();
        if (traceId == 0) {
            traceId += 1;
        }

        extraData.put("linktrack_traceId", new QmfLinkTrackId(traceId));
        StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
        tmpStringBuilder.append("Put linkTraceId:").append(traceId).append(" For commandId:").append(command).append(" Uin:").append(getUin());
        StringOptimizer.recycleStringBuilder(tmpStringBuilder);
        TraceLog.debug("RequestLinkTrack", tmpStringBuilder.toString());
    }

    private static long lastLinkTrackTime = 0L;

    protected BaseCryptor getCryptor() {
        b2Ticket = TicketManager.getB2Ticket(requestStream.getUin());
        if (b2Ticket != null) {
            if (b2Ticket.getSessionKey() != null && b2Ticket.getSessionKey().length > 0) {
                return new KeyedCryptor((byte) 1, b2Ticket.getSessionKey());
            }

            return new ZeroKeyCryptor();
        }

        return new ZeroKeyCryptor();
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public void setSendEnabled(boolean value) {
        this.sendEnabled = value;
    }

    public long getUin() {
        return requestStream != null ? requestStream.getUin() : 0;
    }

    public void setUin(long uin) {
        if (requestStream != null) {
            requestStream.setUin(uin);
        }
    }

    public static int getStatCounter() {
        return PacketBase.getProtocolVersion();
    }

    public static void setStatCounter(int counter) {
        PacketBase.setProtocolVersion(counter);
    }

    public static void setTokenMap(Map<Integer, byte[]> map) {
        tokenMap = map;
    }

    public static void setAccountTag(String value) {
        accountTag = value;
    }

    public static String getDeviceId() {
        return PacketBase.getClientVersion();
    }

    public static void setDeviceId(String value) {
        PacketBase.setClientVersion(value);
    }

    public void setOpenId(String value) {
        openId = value;
    }

    public void setEncryptEnabled(boolean value) {
        encryptEnabled = value;
    }

    public QmfTokenInfo buildTokenInfo() {
        byte[] token = null;
        Map<Integer, byte[]> map = new HashMap<Integer, byte[]>(1);
        setAuthType(AuthManager.getInstance().getLoginType(String.valueOf(getUin())));

        switch (getAuthType()) {
            case 0:
            case 4: {
                A2Ticket a2 = TicketManager.getA2Ticket(getUin());
                setTokenType(TokenType.A2.getValue());
                if (a2 != null && a2.getA2() != null) {
                    token = a2.getA2();
                } else {
                    token = new byte[]{1, 1};
                }
                map.put(TokenMapKey.TOKEN_MAP_OPENID_KEY.getValue(), String.valueOf(getUin()).getBytes());
                break;
            }
            case 1: {
                if (cachedToken == null) {
                    cachedToken = AuthManager.getInstance().getAccountByUin(getUin());
                }
                OAuthToken ticket = null;
                if (getTokenFlags() != 192) {
                    setTokenType(193);
                    ticket = AuthManager.getInstance().getTicket(cachedToken);
                }

                if (ticket == null || ticket.isExpired()) {
                    ticket = AuthManager.getInstance().getSession(cachedToken);
                    setTokenType(192);
                }
                try {
                    if (ticket == null) {
                        token = new byte[]{1, 1};
                    } else {
                        token = ticket.value.getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    WnsLogger.verbose("Request", "get tokenInfo failed", e);
                }

                if (cachedToken != null) {
                    map.put(TokenMapKey.TOKEN_MAP_OPENID_KEY.getValue(), cachedToken.getBytes());
                }
                break;
            }
            case 2: {
                setTokenType(0);
                token = new byte[]{1, 1};
                break;
            }
            case 3: {
                if (cachedToken == null) {
                    cachedToken = AuthManager.getInstance().getAccountByUin(getUin());
                }
                setTokenType(224);
                OAuthToken ticket = AuthManager.getInstance().getSession(cachedToken);
                try {
                    if (ticket == null) {
                        token = new byte[]{1, 1};
                    } else {
                        token = ticket.value.getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    WnsLogger.verbose("Request", "get tokenInfo failed", e);
                }
                if (cachedToken != null) {
                    map.put(TokenMapKey.TOKEN_MAP_OPENID_KEY.getValue(), cachedToken.getBytes());
                }
                break;
            }
            case 8:
                setTokenType(TokenType.A2.getValue());
            case 7:
                if (getAuthType() == 7) {
                    setTokenType(80);
                }
                if (cachedToken == null) {
                    cachedToken = AuthManager.getInstance().getAccountByUin(getUin());
                }
                OAuthToken ticket = AuthManager.getInstance().getSession(cachedToken);
                if (ticket != null) {
                    token = Base64Codec.decode(ticket.value);
                } else {
                    token = new byte[]{1, 1};
                }
                if (cachedToken != null) {
                    map.put(TokenMapKey.TOKEN_MAP_OPENID_KEY.getValue(), cachedToken.getBytes());
                }
                break;
            case 9:
                if (getAuthType() == 9) {
                    setTokenType(5);
                }
                if (cachedToken == null) {
                    cachedToken = AuthManager.getInstance().getAccountByUin(getUin());
                }

                WnsLogger.error("Request", TextUtils.isEmpty(cachedToken) ? "BUSI_SELF token is null" : "BUSI_SELF token is exit");
                token = cachedToken != null ? cachedToken.getBytes() : new byte[]{1, 1};
                break;
        }
        map.put(TokenMapKey.TOKEN_MAP_LOGIN_TYPE_KEY.getValue(), String.valueOf(getTokenType()).getBytes());

        return new QmfTokenInfo(this.tokenType, token, map);
    }

    public byte[] encode(long requestTimestamp, boolean isBeaconAlive) {
        try {
            byte[] data = buildBusiData();
            onPrepareExtra(extraData);
            buildLinkTrack(extraData);
            if (requestStream != null && !TextUtils.isEmpty(accountTag)) {
                user.uid = accountTag;
            }
            byte[] encodedData = requestStream.encodeUpstream(data, encryptEnabled, extraData, retryInfo, DeviceInfo2.getInstance().getDeviceInfo(false),
                    requestTimestamp, isBeaconAlive, buildTokenInfo(), user.uid, command);

            if (encodedData == null) {
                WnsLogger.verbose("Request", "call createQmfUpstream fail.");
            } else {

                packFlags = BitUtils.BitOps.combine(packFlags, 8192);
                if (isCompressEnabled()) {

                    packFlags = BitUtils.BitOps.combine(packFlags, 1);
                    if (compressType == CompressType.ZIP) {
                        packFlags = BitUtils.BitOps.combine(packFlags, 8);
                    } else if (compressType == CompressType.SNAPPY) {
                        packFlags = BitUtils.BitOps.combine(packFlags, 4);
                    }
                    encodedData = compress(encodedData, compressType);
                }

                if (isEncryptFlag()) {
                    packFlags = BitUtils.BitOps.combine(packFlags, 2);
                }

                packFlags = BitUtils.BitOps.combine(packFlags, flagBits << 16);

                BaseCryptor cryptor = getCryptor();
                if (cryptor == null) {
                    WnsLogger.verbose("Request", "cryptor is NONE.");
                } else if (requestStream != null) {
                    if (1 == cryptor.getType()) {
                        byte[] sessionKey = b2Ticket.getSigKey();
                        if (sessionKey != null) {
                            requestStream.setSessionKey(sessionKey);
                        } else {
                            cryptor = new ZeroKeyCryptor();
                            requestStream.setSessionKey(null);
                        }
                    } else if (3 == cryptor.getType()) {
                        byte[] sessionKey = a2Ticket.getWtSessionTicket();
                        if (sessionKey != null) {
                            requestStream.setSessionKey(sessionKey);
                        } else {
                            cryptor = new ZeroKeyCryptor();
                            requestStream.setSessionKey(null);
                        }
                    } else if (2 == cryptor.getType()) {
                        requestStream.setSessionKey(null);
                    } else {
                        requestStream.setSessionKey(null);
                    }

                    encodedData = cryptor.encrypt(encodedData);
                    if (encodedData == null) {
                        WnsLogger.verbose("Request", "encrypt call fail.");
                    } else {
                        requestStream.setPackType('\u0004');
                        requestStream.setPackFlags(packFlags);
                        requestStream.setCryptorType(cryptor.getType());
                        requestStream.setEncryptedBody(encodedData);

                        encodedData = requestStream.pack();
                        upstreamLength = (encodedData != null ? encodedData.length : 0);
                        return encodedData;
                    }
                } else {
                    WnsLogger.verbose("Request", "stream.toByteArray fail.");
                }
            }
        } catch (Exception e) {
            WnsLogger.verbose("Request", "busiData fail", e);
        }

        return null;
    }

    public void setExtraData(String extData) {
        if (requestStream != null) {
            requestStream.setCommand(extData);
        }
    }

    public String getCommand() {
        return requestStream != null ? requestStream.getCommand() : "";
    }

    public String toString() {
        StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
        tmpStringBuilder.append(" seqNO = ").append(seqNo);
        StringOptimizer.recycleStringBuilder(tmpStringBuilder);
        String printStr = tmpStringBuilder.toString();

        tmpStringBuilder = StringOptimizer.obtainStringBuilder();
        tmpStringBuilder.append(" command = ").append(getCommand());
        StringOptimizer.recycleStringBuilder(tmpStringBuilder);
        return (printStr + tmpStringBuilder.toString());
    }

    public void notifyError(int errCode, String errMsg) {
        StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
        tmpStringBuilder.append("notifyError : ").append(errMsg).append(" request = ").append(this);
        StringOptimizer.recycleStringBuilder(tmpStringBuilder);
        WnsLogger.verbose("Request", tmpStringBuilder.toString());

        onFailed(errCode, errMsg);
    }

    public void setReportTime(long value) {
        reportTime = value;
    }

    public QmfDownstream getDownstream() {
        return downstream;
    }

    public void setDownstream(QmfDownstream value) {
        this.downstream = value;
    }

    public boolean isTimeout() {
        return System.currentTimeMillis() - ipScoreCheckTime > timeout;
    }

    public void setCallback(RequestCallback value) {
        callback = value;
    }

    public void setTraceUinOverride(long value) {
        traceUinOverride = value;
    }

    public long getTraceUin() {
        return traceUinOverride != 0 ? traceUinOverride : getUin();
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean value) {
        needCache = value;
    }


    public void reportStat(String command, Object extData, String extra) {
        if (!aborted) {
            aborted = true;
            try {

                QmfDownstream stepResp = null;
                int wnsCode = -1;

                if (extData instanceof QmfDownstream) {
                    stepResp = (QmfDownstream) extData;
                } else if (extData instanceof Integer) {
                    wnsCode = ((Integer) extData).intValue();
                }

                Statistic statistic = AccessCollector.getInstance().newStatistic(); // 初始化一个统计记录实例

                String extCmd1 = this.command;
                // uin 999 is reported by its service name
                statistic.setValue(9, (getUin() != 999 || TextUtils.isEmpty(extCmd1)) ? String.valueOf(getUin()) : extCmd1); // 设置用户ID

                if (stepResp != null) {
                    if (stepResp.WnsCode == 0) {
                        wnsCode = stepResp.BizCode;
                    } else {
                        wnsCode = stepResp.WnsCode;
                    }
                }

                if (wnsCode != 0 && statEnabled) {
                    command = statRecord.getTlvKey();
                }

                statistic.setValue(10, CommandAliasMap.getInstance().getCommandName(command)); // 设置业务指令名
                statistic.setValue(11, wnsCode); // 设置业务返回码(由业务方定义)

                if (stepResp == null) {
                    statistic.setValue(12, System.currentTimeMillis() - startTime); // 设置业务调用的时长
                } else {
                    long time = getNetworkTime() - getSentTime();
                    statistic.setValue(12, time <= 0 ? 0 : time); // 设置业务调用的时长
                }

                statistic.setValue(13, upstreamLength); // 设置上行包的字节数

                int downstreamLength = 0;
                if (!statEnabled) {
                    downstreamLength = downstream != null && downstream.BusiBuff != null ? downstream.BusiBuff.length : 0;
                } else {
                    downstreamLength = statRecord == null ? 0 : statRecord.getTotalLength();
                }

                statistic.setValue(14, downstreamLength);   // 设置下行包的字节数
                statistic.setValue(15, getServerIp()); // 设置上报业务服务器的IP
                statistic.setValue(16, getServerPort()); // 设置上报业务服务器的端口
                statistic.setValue(17, extra); // 设置附加的数据
                statistic.setValue(18, getSeqNo());
                if (serverTime > 0) {
                    StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
                    tmpStringBuilder.append("").append(serverTime);
                    StringOptimizer.recycleStringBuilder(tmpStringBuilder);
                    statistic.putExtra("B40", tmpStringBuilder.toString());
                }

                if (traceId != 0) {
                    StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
                    tmpStringBuilder.append("").append(traceId);
                    StringOptimizer.recycleStringBuilder(tmpStringBuilder);
                    statistic.putExtra("B41", tmpStringBuilder.toString());
                }

                AccessCollector.getInstance().report(statistic);
            } catch (Exception e) {
                WnsLogger.verbose("Request", "statistic", e);
            }
        }
    }

    public void reportStatBuffer(int status) {
        try {
            if (statRecord != null) {
                Statistic statistic = AccessCollector.getInstance().newStatistic(); // 初始化一个统计记录实例
                statistic.setValue(9, getUin()); // 设置用户ID
                statistic.setValue(10, statRecord.getTlvKey()); // 设置业务指令名
                statistic.setValue(11, status); // 设置业务返回码(由业务方定义)
                statistic.setValue(12, statRecord.getElapsedMillis());
                statistic.setValue(13, upstreamLength); // 设置上行包的字节数
                statistic.setValue(14, statRecord.getTlvPerLength());
                statistic.setValue(15, getServerIp()); // 设置上报业务服务器的IP
                statistic.setValue(16, getServerPort()); // 设置上报业务服务器的端口
                statistic.setValue(17, statRecord.toString()); // 设置附加的数据
                statistic.setValue(18, getSeqNo());

                AccessCollector.getInstance().report(statistic);
            }
        } catch (Exception e) {
            WnsLogger.verbose("Request", "statistic", e);
        }
    }

    public void flushStat() {
        if (statRecord != null) {
            statRecord.resetTimestamp();
            statRecord.nextIndex();
        }
    }

    byte[] compress(byte[] srcBuff, CompressType type) {
        byte[] retBuff = null;
        Compressor compressor = CompressorFactory.getCompressor(type);
        if (compressor == null) {
            WnsLogger.verbose("Request", "NO COMPRESS METHOD!");
        } else {
            retBuff = compressor.compress(srcBuff);
            if (retBuff == null) {
                WnsLogger.verbose("Request", "I AM SO SORRY,MAY BE NO MEMORY!");
                return null;
            }
        }

        return retBuff;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public boolean isEncryptFlag() {
        return encryptFlag;
    }

    public int getSeqNo() {
        return seqNo;
    }

    private void initNetworkInfo() {
        setDeviceId(AppRuntimeState.getClient().getDeviceId());
        setStatCounter(AppRuntimeState.getClient().getHandler());
        setOpenId(String.valueOf(AppRuntimeState.getClient().getPlatform()));
        setTag(String.valueOf(AppRuntimeState.getClient().getVersion()));

    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFlagBits(byte flagBits) {
        this.flagBits = flagBits;
    }

    public byte getFlagBits() {
        return flagBits;
    }

    public void setPending(boolean value) {
        pending = value;
    }

    public boolean isPending() {
        return pending;
    }

    public void setServiceFlags(int flags) {
        serviceFlags = flags;
    }

    public int getServiceFlags() {
        return serviceFlags;
    }

    public String buildStatString() {
        long endTime = 0;
        if (downstream == null) {
            endTime = System.currentTimeMillis();
        } else {
            endTime = getCgiTime();
        }
        long totalTime = endTime - getStartTime();
        totalTime = totalTime >= 0 ? totalTime : System.currentTimeMillis() - getStartTime();
        String result = String.format(statisticFormat, serviceFlags, getSeqNo(), CommandAliasMap.getInstance().getCommandName(getCommand()), totalTime,
                getInitTime() - getStartTime() >= 0 ? (getInitTime() - getStartTime()) : 0,
                getQueueTime() - getInitTime() >= 0 ? (getQueueTime() - getInitTime()) : 0,
                getSentTime() - getQueueTime() >= 0 ? (getSentTime() - getQueueTime()) : 0,
                getNetworkTime() - getSentTime() >= 0 ? (getNetworkTime() - getSentTime()) : 0,
                (endTime - getNetworkTime() >= 0 ? (endTime - getNetworkTime() > getNetworkTime() ? 0 : (endTime - getNetworkTime())) : 0),
                upstreamLength,
                !statEnabled ?
                        (downstream == null || downstream.BusiBuff == null ? 0 : downstream.BusiBuff.length) : (statRecord == null ? 0 : statRecord.getTotalLength()));

        WnsLogger.warn(requestCounterTag, result);

        return result;
    }

    public void onFinish(Object extra) {
        String info = buildStatString();
        boolean isReportable = isReportable(this);
        if (isReportable) {
            reportStat(getCommand(), extra, info);
        } else {
            aborted = true;
        }
        reportIfNeeded();
    }

    private boolean isReportable(Request2 request) {
        return request != null && !isCommandFiltered(request.getCommand());
    }

    private boolean isCommandFiltered(String command) {
        boolean filtered = false;
        if (command != null && command.length() != 0) {
            command = command.toUpperCase();
            for (String prefix : Request2.commandPrefixes) {
                if (command.startsWith(prefix)) {
                    filtered = true;
                    break;
                }
            }
        }


        return filtered;
    }

    public void setStatus(int size) {
        if (statRecord != null) {
            statRecord.addTotalLength(size);
            statRecord.setTlvPerLength(size);
            reportStatBuffer(0);
        }
    }

    private void reportIfNeeded() {
        if (isIpScoreEnabled()) {
            updateIpScore();
        }
    }

    private boolean isIpScoreEnabled() {
        if (!ForegroundMonitor.getInstance().isEnabled()) {
            return false;
        }
        if (wifiIpScoreTimeout == -1 && ethernetIpScoreTimeout == -1 && mobileIpScoreTimeout == -1) {
            String enableString = (String) ConfigManager.getInstance().getSettingsStore().getString("IPScoreEnable", "0|0|5000");

            String[] values = null;
            boolean ok = false;
            try {
                values = enableString.split("\\|");
                ok = true;
            } catch (PatternSyntaxException e) {
            }

            if (values != null && values.length == 3) {
                try {
                    wifiIpScoreTimeout = Integer.parseInt(values[0]);
                    ethernetIpScoreTimeout = Integer.parseInt(values[1]);
                    mobileIpScoreTimeout = Integer.parseInt(values[2]);
                } catch (NumberFormatException e) {
                    ok = false;
                }
            }

            if (values == null || values.length != 3 || !ok) {
                wifiIpScoreTimeout = 0;
                ethernetIpScoreTimeout = 0;
                mobileIpScoreTimeout = 5000;
            }
        }

        boolean enable = false;
        if (NetworkState.isMobile()) {
            if (mobileIpScoreTimeout > 0) {
                enable = true;
                ipScoreTimeout = mobileIpScoreTimeout;
            }
        } else if (NetworkState.isWifi()) {
            if (wifiIpScoreTimeout > 0) {
                enable = true;
                ipScoreTimeout = wifiIpScoreTimeout;
            }
        }

        return enable;
    }

    private void updateIpScore() {
        // networkName, lastIp, ipScoreStore and ipScoreEntry are static, so the lock is the class's.
        synchronized (Request2.class) {
            if (serverIp == null) {
                return;
            }

            String newNetwork = getNetworkName();
            if (newNetwork == null) {
                return;
            }

            if (!newNetwork.equals(networkName)) {
                ServerStatStore ipStore = new ServerStatStore();
                if (ipScoreStore != null) {
                    ipStore.save(networkName, ipScoreStore);
                }

                networkName = newNetwork;
                ipScoreStore = ipStore.load(networkName);
                if (ipScoreStore == null) {
                    ipScoreStore = new ServerStatList();
                }
            }

            if (serverIp != null && !serverIp.equals(lastIp)) {
                lastIp = serverIp;
                ipScoreEntry = null;

                for (ServerStat qualityObj : ipScoreStore.getServerList()) {
                    if (qualityObj == null || qualityObj.serverIp == null) {
                        continue;
                    }
                    if (qualityObj.serverIp.equals(lastIp)) {
                        ipScoreEntry = qualityObj;
                    }
                }
            }

            if (ipScoreEntry == null) {
                ipScoreEntry = new ServerStat();
                ipScoreEntry.serverIp = lastIp;

                ipScoreEntry.recentlyRequestNum = 0;
                ipScoreEntry.recentlySlowRequestNum = 0;
                ipScoreEntry.totalRequestNum = 0;
                ipScoreEntry.totalSlowRequestNum = 0;
                ServerStatStore ipStore = new ServerStatStore();
                ipStore.save(networkName, ipScoreEntry);
            }

            ++ipScoreEntry.recentlyRequestNum;
            ++ipScoreEntry.totalRequestNum;

            long requestTime = System.currentTimeMillis() - startTime;
            if (requestTime >= ipScoreTimeout) { // 超时
                ++ipScoreEntry.recentlySlowRequestNum;
                ++ipScoreEntry.totalSlowRequestNum;
            }
            int requestNumberThreshold = (int) ConfigManager.getInstance().getSettingsStore().getLong("IPScoreRequstNumberThreshold", 100);
            if (ipScoreEntry.recentlyRequestNum >= requestNumberThreshold) {
                int unqualifiedRatio = (int) (ConfigManager.getInstance().getSettingsStore().getLong("IPScoreUnqualifiedRequestRatio", 50));
                int free_threshold_a2 = (int) (ipScoreEntry.recentlyRequestNum * unqualifiedRatio / 100f);
                if (ipScoreEntry.recentlySlowRequestNum > free_threshold_a2) {
                    ForegroundMonitor.getInstance().reportUnqualified();
                    ipScoreEntry.recentlyRequestNum = 0;
                    ipScoreEntry.recentlySlowRequestNum = 0;
                    reportIpScore(ipScoreStore.toString());
                }
            }
        }
    }

    private String getNetworkName() {
        String rt = null;
        if (NetworkState.isWifi()) {
            rt = NetworkState.getBssid();
        } else if (NetworkState.isMobile()) {
            rt = MobileNetwork.getName();
        } else if (NetworkState.isEthernet()) {
            rt = "ethernet";
        } else {
            StringBuilder tmpStringBuilder = StringOptimizer.obtainStringBuilder();
            tmpStringBuilder.append("Network(").append(NetworkState.getNetworkType()).append(") is unkown,so donot save recently IP");
            StringOptimizer.recycleStringBuilder(tmpStringBuilder);
            WnsLogger.warn("Request", tmpStringBuilder.toString());
            return null;
        }

        if (!"00:00:00:00:00:00".equals(rt)) {
            return rt;
        } else {
            return null;
        }
    }

    private void reportIpScore(String statistics) {
        long uin = requestStream != null ? requestStream.getUin() : 0;
        Statistic statistic = AccessCollector.getInstance().newStatistic(); // 初始化一个统计记录实例
        statistic.setValue(10, "wns.internal.ipscorelist"); // 设置业务指令名
        statistic.setValue(15, serverIp); // 设置上报业务服务器的IP
        statistic.setValue(16, serverPort); // 设置上报业务服务器的端口
        statistic.setValue(9, uin); // 设置用户ID
        statistic.setValue(11, 0); // 设置业务返回码(由业务方定义)
        statistic.setValue(17, statistics); // 设置附加的数据

        AccessCollector.getInstance().report(statistic);
        AccessCollector.getInstance().pauseReporting();
        AccessCollector.getInstance().restartScheduler();
    }

    abstract void handleDownstream(QmfDownstream downstream);

    abstract byte[] buildBusiData();

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public int getTokenFlags() {
        return tokenFlags;
    }

    public void setTokenFlags(int tokenFlags) {
        this.tokenFlags = tokenFlags;
    }

}
