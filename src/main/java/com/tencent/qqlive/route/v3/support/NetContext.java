/*
 * Holds the state of one network request: its identity and routing target (url, ServerInfo, tRPC
 * path, callee, func), the raw request and response packages with their lengths, the business PB
 * bytes and decoded result, listeners, statistics and result code. An instance is made by
 * Builder.build(), and newBuilder(NetContext) copies the fields back into a Builder so a changed
 * copy can be built. Many fields are public and are read and written directly after construction.
 * The copy is shallow, so the original and the copy share their arrays, maps, ServerInfo,
 * statistics object and listeners.
 */
package com.tencent.qqlive.route.v3.support;

import androidx.annotation.NonNull;

import com.tencent.qqlive.route.IRequestListener;
import com.tencent.qqlive.route.NACManager;
import com.tencent.qqlive.route.v3.BaseProtocolManager;
import com.tencent.qqlive.route.v3.pb.IProtocolBufferSourceListener;
import com.tencent.qqlive.route.v3.pb.PBProtocolResult;

import java.util.Map;

@SuppressWarnings("unused")
public class NetContext {

    /**
     * Set only by the Builder, through setRequestId or requestId, and read through getRequestId;
     * newBuilder carries it into copies.
     */
    private int                               requestId;
    private int                               cmdId;
    private String                            guid;
    public  String                            url;
    /**
     * Annotated non-null, yet the constructor tolerates null here and then sets nacState to
     * DOMAIN.
     */
    @NonNull
    public  ServerInfo                        serverInfo;
    public  boolean isDualStack;
    /**
     * Private and set only by the Builder or carried over by newBuilder; it is read through
     * getmIsAuto.
     */
    private boolean mIsAuto;
    private BaseProtocolManager.ContentType   contentType;
    public  IConfigCallback                   configCallback;
    public  String                            trpcUrlPath;
    public  String                            callee;
    public  String                            func;
    /**
     * Not taken from the Builder. The constructor derives it from serverInfo and newBuilder does
     * not copy it, so a rebuilt context recomputes it from its ServerInfo and drops any value
     * assigned directly.
     */
    public  NACManager.NACState               nacState;
    public  int                               reqPkgBodyLen;
    public  int                               reqPkgHeadLen;
    public  byte[]                            reqPkgBytes;
    public  byte[]                            rspPkgBytes;
    /**
     * The three response lengths have no Builder setter. They are set through the setters at the
     * end of the class after building, and newBuilder carries them into a copy.
     */
    private int                               rspPkgTotalLen;
    private int                               pbRspHeadLen;
    private int                               pbRspBodyLen;
    @NonNull
    public  NetworkTaskStatInfo               networkTaskStatInfo;
    public  byte[]                            pbBusinessReqBytes;
    public  byte[]                            pbBusinessRspBytes;
    public  PBProtocolResult                  pbProtocolResult;
    public  IProtocolBufferSourceListener     mProtocolListener;
    public  IRequestListener                  iRequestListener;
    public  int                               resultCode;
    public  Map<String, String>               pageParams;

    public int getRequestId() {
        return requestId;
    }

    public byte[] getPbBusinessReqBytes() {
        return pbBusinessReqBytes;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * getIp and getHost hand this context's serverInfo to static ServerInfo helpers.
     */
    public String getIp() {
        return ServerInfo.getIp(serverInfo);
    }

    public String getHost() {
        return ServerInfo.getHost(serverInfo);
    }

    /**
     * The parameter shadows the field, so this reports the mode of the ServerInfo passed in, which
     * need not be this context's.
     */
    public int getNetMode(ServerInfo serverInfo) {
        return ServerInfo.getNetMode(serverInfo);
    }


    public boolean getmIsAuto() {
        return mIsAuto;
    }

    public void setConfigCallback(IConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public IConfigCallback getConfigCallback() {
        return configCallback;
    }

    /**
     * Copies every Builder field by reference; nacState is the only field computed here.
     */
    private NetContext(final Builder builder) {
        this.requestId = builder.requestId;
        this.cmdId = builder.cmdId;
        this.guid = builder.guid;
        this.url = builder.url;
        this.serverInfo = builder.serverInfo;
        this.isDualStack = builder.isDualStack;
        this.mIsAuto = builder.mIsAuto;
        this.contentType = builder.contentType;
        this.configCallback = builder.configCallback;
        this.trpcUrlPath = builder.trpcUrlPath;
        this.callee = builder.callee;
        this.func = builder.func;
        // Example: a null serverInfo gives DOMAIN; otherwise NACState.fromValue maps
        // serverInfo.netMode.
        this.nacState = this.serverInfo != null ? NACManager.NACState.fromValue(this.serverInfo.netMode) : NACManager.NACState.DOMAIN;
        this.reqPkgHeadLen = builder.reqPkgHeadLen;
        this.reqPkgBodyLen = builder.reqPkgBodyLen;
        this.reqPkgBytes = builder.reqPkgBytes;
        this.rspPkgBytes = builder.rspPkgBytes;
        this.rspPkgTotalLen = builder.rspPkgTotalLen;
        this.pbRspHeadLen = builder.pbRspHeadLen;
        this.pbRspBodyLen = builder.pbRspBodyLen;
        this.networkTaskStatInfo = builder.networkTaskStatInfo;
        this.pbBusinessReqBytes = builder.pbBusinessReqBytes;
        this.pbBusinessRspBytes = builder.pbBusinessRspBytes;
        this.pbProtocolResult = builder.pbProtocolResult;
        this.mProtocolListener = builder.mProtocolListener;
        this.iRequestListener = builder.iRequestListener;
        this.resultCode = builder.resultCode;
        this.pageParams = builder.pageParams;
    }


    /**
     * netContext must be non-null, since its fields are read directly. Every field except nacState
     * is copied into the Builder.
     */
    public static Builder newBuilder(NetContext netContext) {
        final Builder builder = new Builder();
        builder.requestId = netContext.requestId;
        builder.cmdId = netContext.cmdId;
        builder.guid = netContext.guid;
        builder.url = netContext.url;
        builder.serverInfo = netContext.serverInfo;
        builder.isDualStack = netContext.isDualStack;
        builder.mIsAuto = netContext.mIsAuto;
        builder.contentType = netContext.contentType;
        builder.configCallback = netContext.configCallback;
        builder.trpcUrlPath = netContext.trpcUrlPath;
        builder.callee = netContext.callee;
        builder.func = netContext.func;
        builder.reqPkgHeadLen = netContext.reqPkgHeadLen;
        builder.reqPkgBodyLen = netContext.reqPkgBodyLen;
        builder.reqPkgBytes = netContext.reqPkgBytes;
        builder.rspPkgBytes = netContext.rspPkgBytes;
        builder.rspPkgTotalLen = netContext.rspPkgTotalLen;
        builder.pbRspHeadLen = netContext.pbRspHeadLen;
        builder.pbRspBodyLen = netContext.pbRspBodyLen;
        builder.networkTaskStatInfo = netContext.networkTaskStatInfo;
        builder.pbBusinessReqBytes = netContext.pbBusinessReqBytes;
        builder.pbBusinessRspBytes = netContext.pbBusinessRspBytes;
        builder.pbProtocolResult = netContext.pbProtocolResult;
        builder.mProtocolListener = netContext.mProtocolListener;
        builder.iRequestListener = netContext.iRequestListener;
        builder.resultCode = netContext.resultCode;
        builder.pageParams = netContext.pageParams;
        return builder;
    }


    /**
     * Identity and routing fields have fluent setters. Package bytes, request lengths, listeners,
     * statistics and result code are public fields assigned directly, and the response lengths can
     * be set only through newBuilder.
     */
    public static final class Builder {
        private int            requestId;
        private int            cmdId;
        private String         guid;
        private String         url;
        private ServerInfo     serverInfo;
        private boolean        isDualStack;
        private boolean        mIsAuto;
        private BaseProtocolManager.ContentType contentType;
        public  IConfigCallback      configCallback;
        private String         trpcUrlPath;
        private String         callee;
        private String         func;
        public  int            reqPkgHeadLen;
        public  int            reqPkgBodyLen;
        public  byte[]         reqPkgBytes;
        public  byte[]         rspPkgBytes;
        private int               rspPkgTotalLen;
        private int               pbRspHeadLen;
        private int               pbRspBodyLen;
        public  int               resultCode = 0;
        /**
         * Starts null and has no setter, so it must be assigned directly before build to keep the
         * outer field's non-null annotation true.
         */
        @NonNull
        public  NetworkTaskStatInfo    networkTaskStatInfo;
        public  byte[]                 pbBusinessReqBytes;
        public  byte[]                 pbBusinessRspBytes;
        public  PBProtocolResult       pbProtocolResult;
        public  IProtocolBufferSourceListener mProtocolListener;
        public  IRequestListener  iRequestListener;
        public  Map<String, String>    pageParams;

        public Builder() {
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder setCallee(String callee) {
            this.callee = callee;
            return this;
        }

        public Builder setFunc(String func) {
            this.func = func;
            return this;
        }

        public Builder setTrpcUrlPath(String trpcUrlPath) {
            this.trpcUrlPath = trpcUrlPath;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setServerInfo(ServerInfo serverInfo) {
            this.serverInfo = serverInfo;
            return this;
        }

        public Builder setIsDualStack(boolean isDualStack) {
            this.isDualStack = isDualStack;
            return this;
        }

        public Builder setMIsAuto(boolean isAuto) {
            this.mIsAuto = isAuto;
            return this;
        }

        public Builder setConfigCallback(IConfigCallback configCallback) {
            this.configCallback = configCallback;
            return this;
        }

        public Builder setContentType(BaseProtocolManager.ContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setPageParams(Map<String, String> pageParams) {
            this.pageParams = pageParams;
            return this;
        }

        /**
         * Has the same effect as setRequestId; whichever is called later wins.
         */
        public Builder requestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Each call makes a new NetContext that shares this Builder's references, so contexts
         * built from one Builder share its arrays and maps.
         */
        public NetContext build() {
            return new NetContext(this);
        }
    }

    public int getRspPkgTotalLen() {
        return rspPkgTotalLen;
    }

    public int getPbRspHeadLen() {
        return pbRspHeadLen;
    }

    public int getPbRspBodyLen() {
        return pbRspBodyLen;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * The only way to change the response lengths on a built context, since the Builder has no
     * setters for them.
     */
    public void setRspPkgTotalLen(int rspPkgTotalLen) {
        this.rspPkgTotalLen = rspPkgTotalLen;
    }

    public void setPbRspHeadLen(int pbRspHeadLen) {
        this.pbRspHeadLen = pbRspHeadLen;
    }

    public void setPbRspBodyLen(int pbRspBodyLen) {
        this.pbRspBodyLen = pbRspBodyLen;
    }

    /**
     * resultCode is also public, so this setter and a direct write are equivalent.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
