/*
 * Collects timing, size, routing and result figures for one network task. The public constructor
 * stamps connStartTime with the current wall-clock time and fills callee, func and srvCmdId. The
 * static record helpers stamp the other times or store sizes on an instance and do nothing when it
 * is null. The Builder makes or copies an instance, and its pageParams setter renames every key
 * with a "cst_" prefix.
 */
package com.tencent.qqlive.route.v3.support;

import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class NetworkTaskStatInfo {
    /**
     * Prepended to every key by Builder.pageParams, so a key "vid" is stored as "cst_vid".
     */
    private static final String PAGE_PARAMS_SUFFIX = "cst_";
    public String  serverIp;
    public int     iNACState;
    /**
     * Millisecond wall-clock timestamps from System.currentTimeMillis, written by the record
     * helpers. An instance made by a fresh Builder starts with 0 in each.
     */
    public long    connStartTime;
    public long    sendDataStartTime;
    public long    recvDataStartTime;
    public long    endTime;
    /**
     * The sizes are stored exactly as given to recordSendDataSize and recordRecvDataSize.
     */
    public long    sendDataSize;
    public long    recvDataSize;
    /**
     * A timestamp like the others, not a duration.
     */
    public long    netWorkRequestTime;
    public String  callee;
    public String  func;
    public int     srvCmdId;
    public int     resultCode;
    public int     bussinessErrCode;
    /**
     * Keys are prefixed only when the map is set through the Builder's pageParams setter; the
     * public field itself takes any map.
     */
    public Map<String, String> pageParams;

    /**
     * Stamps connStartTime first, so the construction time counts as the connection start.
     */
    public NetworkTaskStatInfo(String callee, String func, int srvCmdId) {
        NetworkTaskStatInfo.recordConnStartTime(this);
        this.callee = callee;
        this.func = func;
        this.srvCmdId = srvCmdId;
    }


    /**
     * Each record helper ignores a null argument, so callers need no null check, and calling one
     * again overwrites the earlier value.
     */
    public static void recordConnStartTime(NetworkTaskStatInfo networkTaskStatInfo) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.connStartTime = System.currentTimeMillis();
        }
    }

    public static void recordSendDataStartTime(NetworkTaskStatInfo networkTaskStatInfo) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.sendDataStartTime = System.currentTimeMillis();
        }
    }

    public static void recordRecvDataStartTime(NetworkTaskStatInfo networkTaskStatInfo) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.recvDataStartTime = System.currentTimeMillis();
        }
    }

    public static void recordEndTime(NetworkTaskStatInfo networkTaskStatInfo) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.endTime = System.currentTimeMillis();
        }
    }

    public static void recordSendDataSize(NetworkTaskStatInfo networkTaskStatInfo, long sendDataSize) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.sendDataSize = sendDataSize;
        }
    }

    public static void recordRecvDataSize(NetworkTaskStatInfo networkTaskStatInfo, long recvDataSize) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.recvDataSize = recvDataSize;
        }
    }

    public static void recordNetWorkRequestTime(NetworkTaskStatInfo networkTaskStatInfo) {
        if (networkTaskStatInfo != null) {
            networkTaskStatInfo.netWorkRequestTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike the public constructor, this stamps no time; every field, pageParams included, comes
     * from the Builder unchanged.
     */
    private NetworkTaskStatInfo(Builder builder) {
        serverIp = builder.serverIp;
        iNACState = builder.iNACState;
        connStartTime = builder.connStartTime;
        sendDataStartTime = builder.sendDataStartTime;
        recvDataStartTime = builder.recvDataStartTime;
        endTime = builder.endTime;
        sendDataSize = builder.sendDataSize;
        recvDataSize = builder.recvDataSize;
        netWorkRequestTime = builder.netWorkRequestTime;
        callee = builder.callee;
        func = builder.func;
        srvCmdId = builder.srvCmdId;
        resultCode = builder.resultCode;
        bussinessErrCode = builder.bussinessErrCode;
        pageParams = builder.pageParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * copy must be non-null. pageParams is assigned to the field directly, bypassing the
     * prefixing, so keys that are already prefixed are not prefixed twice and the map is shared
     * with the copy.
     */
    public static Builder newBuilder(NetworkTaskStatInfo copy) {
        Builder builder = new Builder();
        builder.serverIp = copy.serverIp;
        builder.iNACState = copy.iNACState;
        builder.connStartTime = copy.connStartTime;
        builder.sendDataStartTime = copy.sendDataStartTime;
        builder.recvDataStartTime = copy.recvDataStartTime;
        builder.endTime = copy.endTime;
        builder.sendDataSize = copy.sendDataSize;
        builder.recvDataSize = copy.recvDataSize;
        builder.netWorkRequestTime = copy.netWorkRequestTime;
        builder.callee = copy.callee;
        builder.func = copy.func;
        builder.srvCmdId = copy.srvCmdId;
        builder.resultCode = copy.resultCode;
        builder.bussinessErrCode = copy.bussinessErrCode;
        builder.pageParams = copy.pageParams;
        return builder;
    }

    public static final class Builder {
        private String  serverIp;
        private int     iNACState;
        private long    connStartTime;
        private long    sendDataStartTime;
        private long    recvDataStartTime;
        private long    endTime;
        private long    sendDataSize;
        private long    recvDataSize;
        private long    netWorkRequestTime;
        private String  callee;
        private String  func;
        private int     srvCmdId;
        private int     resultCode;
        private int     bussinessErrCode;
        /**
         * Public, so a direct assignment also skips the prefix.
         */
        public  Map<String, String> pageParams;

        private Builder() {
        }

        public Builder serverIp(String val) {
            serverIp = val;
            return this;
        }

        public Builder iNACState(int val) {
            iNACState = val;
            return this;
        }

        public Builder resultCode(int val) {
            resultCode = val;
            return this;
        }

        public Builder bussinessErrCode(int val) {
            bussinessErrCode = val;
            return this;
        }

        public Builder pageParams(Map<String, String> val) {
            pageParams = addSuffixToPageParams(val);
            return this;
        }

        /**
         * A null or empty map gives null, not an empty map. Otherwise a new HashMap is filled and
         * the argument is left unchanged, so {"vid": "1"} becomes {"cst_vid": "1"}. A common
         * prefix keeps distinct keys distinct.
         */
        private Map<String, String> addSuffixToPageParams(Map<String, String> pageParams) {
            if (pageParams == null || pageParams.isEmpty()) {
                return null;
            }
            Map<String, String> newPageParams = new HashMap<>();
            for (String key: pageParams.keySet()) {
                StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                                   .append(PAGE_PARAMS_SUFFIX)
                                                   .append(key);
                StringOptimizer.recycleStringBuilder(_sb);
                newPageParams.put(_sb.toString(), pageParams.get(key));
            }
            return newPageParams;
        }

        /**
         * Each call makes a new instance from the Builder's current values.
         */
        public NetworkTaskStatInfo build() {
            return new NetworkTaskStatInfo(this);
        }
    }
}
