package com.tencent.wns;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.c.a.c_2;
import com.qq.c.a.d_2;
import com.qq.c.a.f_2;
import com.qq.taf.jce.JceStruct;
import com.tencent.interfaces.ILog;
import com.tencent.wns.client.inte.IWnsCallback;
import com.tencent.wns.client.inte.IWnsResult;
import com.tencent.wns.client.inte.WnsClientFactory;
import com.tencent.wns.client.inte.WnsService;
import com.tencent.wns.exception.WnsBusinessException;
import com.tencent.wns.exception.WnsException;
import com.tencent.wns.jce.DefaultProtocolCoder;
import com.tencent.wns.jce.IProtocolCoder;
import com.tencent.wns.listener.IAppData;
import com.tencent.wns.listener.IWnsEvent;

import d.a.i_2;
import d.a.j_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.e.a.a_2;
import kotlin.e.a.b_2;
import kotlin.e.b.k_2;
import kotlin.e.b.w;
import kotlin.e.b.y;
import kotlin.g_2;
import kotlin.h_2;
import kotlin.k.n;
import kotlin.m;
import kotlin.reflect.l;
import kotlin.x;

@m(a = {1, 1, 11}, b = "\0b\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0012\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 %2\u00020\u0001:\u0001%B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J \u0010\u0011\u001a\u0004\u0018\u00010\u0012\"\b\b\0\u0010\u0013*\u00020\u00142\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u0002H\u00130\u0016JD\u0010\u0017\u001a\u00020\u0018\"\b\b\0\u0010\u0013*\u00020\u00142\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u0002H\u00130\u001a2\u0014\u0010\u001b\u001a\u0010\u0012\f\b\0\u0012\b\u0012\u0004\u0012\u0002H\u00130\u001a0\u001c2\f\u0010\u001d\u001a\b\u0012\u0004\u0012\u0002H\u00130\u001eH\u0003J\u0006\u0010\u001f\u001a\u00020\u0018J\u0010\u0010 \u001a\u0004\u0018\u00010\u00062\u0006\u0010!\u001a\u00020\u0005JB\u0010\"\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H$0\u001a0#\"\b\b\0\u0010\u0013*\u00020\u0014\"\b\b\u0001\u0010$*\u00020\u00142\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u0002H\u00130\u00162\f\u0010\u001d\u001a\b\u0012\u0004\u0012\u0002H$0\u001eR\u001c\u0010\u0003\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\t\u001a\u00020\n8\u0002@\u0002X\u0083\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u000b\u001a\u00020\f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006&", c = {"Lcom/tencent/wns/WnsClient;", "", "()V", "coderMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "Lcom/tencent/wns/jce/IProtocolCoder;", "defaultCoder", "Lcom/tencent/wns/jce/DefaultProtocolCoder;", "isCoderInit", "", "seq", "", "getSeq", "()I", "setSeq", "(I)V", "getEncodedReqMsg", "", "T", "Lcom/qq/taf/jce/JceStruct;", "requestMsg", "Lcom/tencent/wns/ToServiceMsg;", "handlerNetworkResponse", "", "fromServiceMsg", "Lcom/tencent/wns/FromServiceMsg;", "subscriber", "Lio/reactivex/ObservableEmitter;", "responseClass", "Ljava/lang/Class;", "initCoders", "lookupCoder", "cmd", "sendWnsRequest", "Lio/reactivex/Observable;", "F", "Companion", "wns_release"})
public final class WnsClient {
    private ConcurrentHashMap<String, IProtocolCoder> coderMap;
    private final DefaultProtocolCoder defaultCoder = new DefaultProtocolCoder();
    private volatile boolean isCoderInit;
    private volatile int seq;
    public static final String TAG = "WnsClient";
    public static final Companion Companion = new Companion(null);
    private static final WnsService wns = WnsClientFactory.getThirdPartyWnsService();
    private static final g_2 INSTANCE$delegate = h_2.a((a_2) WnsClient$Companion$INSTANCE$2.INSTANCE);

    private WnsClient() {
    }

    public WnsClient(kotlin.e.b.g_2 marker) {
        this();
    }

    public final int getSeq() {
        return this.seq;
    }

    public final void setSeq(int n) {
        this.seq = n;
    }

    public final <T extends JceStruct, F extends JceStruct> i_2<FromServiceMsg<F>> sendWnsRequest(final ToServiceMsg<T> requestMsg, final Class<F> responseClass) {
        k_2.b(requestMsg, "requestMsg");
        k_2.b(responseClass, "responseClass");
        final String cmd = requestMsg.getCmd();
        final IAppData appDataListener = WnsManager.INSTANCE.getAppDataListener();
        final IWnsEvent wnsEventListener = WnsManager.INSTANCE.getWnsEventListener();
        final WnsReportParams.Builder builder = WnsReportParams.Builder.build();
        builder.setCmd(cmd);
        if (wnsEventListener != null) {
            wnsEventListener.onRequestStart(requestMsg);
        }
        i_2<FromServiceMsg<F>> observable = i_2.a(new d.a.k_2<FromServiceMsg<F>>() {

            @Override
            public final void subscribe(final j_2<FromServiceMsg<F>> subscriber) {
                String wnsCmd;
                k_2.b(subscriber, "subscriber");
                WnsManager.INSTANCE.getLog().d(TAG, "sendRequestByWns cmd=" + cmd + ", isMainThread= " + k_2.a(Looper.getMainLooper(), Looper.myLooper()));
                final kotlin.e.b.x.c_2<byte[]> requestBuffer = new kotlin.e.b.x.c_2<>();
                requestBuffer.a = WnsClient.this.getEncodedReqMsg(requestMsg);
                final long currTimeMillis = System.currentTimeMillis();
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                builder.setStartTime(currTimeMillis);
                builder.setSeq(requestMsg.getSeqNo());
                if (requestBuffer.a != null) {
                    builder.setRequestSize(requestBuffer.a.length);
                    try {
                        WnsService wns = WnsClient.Companion.getWns();
                        IAppData iAppData = appDataListener;
                        wns.sendRequest((iAppData == null || (wnsCmd = iAppData.getWnsCmd(cmd)) == null) ? "" : wnsCmd, requestMsg.getTimeout(), requestBuffer.a, new IWnsCallback.WnsTransferCallback() {

                            @Override
                            public final void onTransferFinished(final IWnsResult.IWnsTransferResult transferResult) {
                                final long cost = SystemClock.elapsedRealtime() - elapsedRealtime;
                                k_2.a((Object) transferResult, "result");
                                int wnsCode = transferResult.getWnsCode();
                                ILog iLog = WnsManager.INSTANCE.getLog();
                                StringBuilder stringBuilder = new StringBuilder().append("send wns method: ").append(cmd).append(" , cmd:");
                                IAppData appData = appDataListener;
                                iLog.d(TAG, stringBuilder.append(appData != null ? appData.getWnsCmd(cmd) : null).append(", request result ").append(transferResult).append(", msg :").append(transferResult.getErrMsg()).toString());
                                if (wnsCode == 0) {
                                    FromServiceMsg<F> msg = FromServiceMsg.Companion.build(new b_2() {

                                        @Override
                                        public Object invoke(Object o) {
                                            invoke((FromServiceMsg.Builder) o);
                                            return x.a;
                                        }

                                        public void invoke(FromServiceMsg.Builder $receiver) {
                                            k_2.b($receiver, "$receiver");
                                            $receiver.setCmd(requestMsg.getCmd());
                                            IWnsResult.IWnsTransferResult result = transferResult;
                                            k_2.a((Object) result, "result");
                                            $receiver.setResponseBuffer(result.getBusiBuffer());
                                            $receiver.setSeqNo(requestMsg.getSeqNo());
                                            $receiver.setCost(cost);
                                            $receiver.setRequestTimeStamp(currTimeMillis);
                                            $receiver.setRequestSize(requestBuffer.a.length);
                                            $receiver.setReqExtraIntent(requestMsg.getReqExtraIntent());
                                        }
                                    });
                                    WnsClient wnsClient = WnsClient.this;
                                    j_2<FromServiceMsg<F>> emitter = subscriber;
                                    k_2.a((Object) emitter, "subscriber");
                                    wnsClient.handlerNetworkResponse(msg, emitter, responseClass);
                                } else {
                                    builder.setCost(cost);
                                    builder.setResponseSize(transferResult.getBusiBuffer() == null ? 0L : transferResult.getBusiBuffer().length);
                                    builder.setResult(WnsReportParams.Builder.getRESULT_FAIL(), wnsCode, "wns error");
                                    IWnsEvent iWnsEvent = wnsEventListener;
                                    if (iWnsEvent != null) {
                                        iWnsEvent.onRequestEnd(builder.builder());
                                    }
                                    subscriber.a(new WnsException(wnsCode, "wns error", cmd, null));
                                }
                            }
                        });
                    }
                    catch (Throwable e) {
                        String errMsg = "send request exception: " + e.getMessage();
                        subscriber.a(new WnsException(-1, errMsg, cmd, null));
                        WnsManager.INSTANCE.getLog().e(TAG, errMsg, e);
                    }
                } else {
                    WnsManager.INSTANCE.getLog().e(TAG, "sendRequestByWns fail requestCmd=" + cmd + ",errMsg=encode request msg resultCode is empty");
                    builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_CODE_ENCODE_REQUEST_NULL(), "encode request msg resultCode is empty");
                    IWnsEvent iWnsEvent = wnsEventListener;
                    if (iWnsEvent != null) {
                        iWnsEvent.onRequestEnd(builder.builder());
                    }
                    subscriber.a(new WnsException(WnsException.Companion.getERR_CODE_ENCODE_REQUEST_NULL(), "encode request msg resultCode is empty", cmd, null));
                }
            }
        });
        k_2.a(observable, "Observable.create { subs\u2026)\n            }\n        }");
        return observable;
    }

    public final <T extends JceStruct> byte[] getEncodedReqMsg(ToServiceMsg<T> requestMsg) {
        k_2.b(requestMsg, "requestMsg");
        requestMsg.getCmd();
        IProtocolCoder coder = this.lookupCoder(requestMsg.getCmd());
        int n = ++this.seq;
        requestMsg.setSeqNo(n);
        f_2 pkg = new f_2(true);
        ((c_2) pkg).a("utf-8");
        pkg.a(n);
        boolean bl = coder != null ? coder.encodeReqMsg(requestMsg.getCmd(), requestMsg.getRequestPacket(), pkg) : false;
        byte[] byArray = null;
        if (bl) {
            IAppData appDataListener;
            IAppData iAppData = WnsManager.INSTANCE.getAppDataListener();
            if (iAppData != null) {
                pkg.a("session_data_app", iAppData.getUidSession());
            }
            if ((appDataListener = WnsManager.INSTANCE.getAppDataListener()) != null) {
                pkg.a("app_info", appDataListener.getAppInfo(requestMsg));
            }
            byArray = pkg.d();
        } else {
            WnsManager.INSTANCE.getLog().e(TAG, "getEncodedReqMsg fail, pushCmd = " + requestMsg.getCmd());
        }
        return byArray;
    }

    public final IProtocolCoder lookupCoder(String cmd) {
        k_2.b(cmd, "cmd");
        if (!this.isCoderInit) {
            synchronized (this) {
                if (!this.isCoderInit) {
                    this.initCoders();
                }
                x unit = x.a;
            }
        }
        // Coders are keyed by the part of the command before the first '/'
        int slashIndex = n.a((CharSequence) cmd, '/', 0, false, 6, null);
        IProtocolCoder iProtocolCoder = null;
        if (slashIndex > 1) {
            String cmdPrefix = cmd.substring(0, slashIndex);
            k_2.a((Object) cmdPrefix, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            IProtocolCoder coder = null;
            if (this.coderMap != null) {
                coder = this.coderMap.get(cmdPrefix);
            }
            iProtocolCoder = coder;
            if (iProtocolCoder == null) {
                iProtocolCoder = this.defaultCoder;
            }
        }
        return iProtocolCoder;
    }

    public final synchronized void initCoders() {
        this.coderMap = new ConcurrentHashMap<String, IProtocolCoder>();
        this.isCoderInit = true;
    }

    @SuppressLint(value={"HardcodedStringDetector"})
    final <T extends JceStruct> void handlerNetworkResponse(FromServiceMsg<T> fromServiceMsg, j_2<? super FromServiceMsg<T>> subscriber, Class<T> responseClass) {
        String resultDesc;
        IWnsEvent wnsEventListener = WnsManager.INSTANCE.getWnsEventListener();
        String cmd = fromServiceMsg.getCmd();
        WnsReportParams.Builder builder = WnsReportParams.Builder.build();
        builder.setCmd(cmd);
        builder.setCost(fromServiceMsg.getCost());
        builder.setRequestSize(fromServiceMsg.getRequestSize());
        byte[] byArray = fromServiceMsg.getResponseBuffer();
        builder.setResponseSize(byArray != null ? (long)byArray.length : 0L);
        builder.setStartTime(fromServiceMsg.getRequestTimeStamp());
        builder.setSeq(fromServiceMsg.getSeqNo());
        IProtocolCoder coder = this.lookupCoder(cmd);
        if (coder != null) {
            d_2 tafmsg = new d_2();
            JceStruct busiResponse = coder.decodeRespMsg(fromServiceMsg.getResponseBuffer(), tafmsg, responseClass);
            int statusCode = tafmsg.f();
            k_2.a((Object) (resultDesc = tafmsg.g()), "client.tafResultDesc");
            if (statusCode != 0) {
                if (TextUtils.isEmpty((CharSequence)resultDesc)) {
                    resultDesc = "business logic error";
                }
                WnsManager.INSTANCE.getLog().e(TAG, "##@handlerNetworkResponse fail requestCmd=" + cmd + ", resultCode=" + statusCode + " errMsg=" + resultDesc);
                builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), statusCode, resultDesc);
                if (wnsEventListener != null && wnsEventListener.onInterruptError(builder.builder())) {
                    subscriber.c_();
                } else {
                    subscriber.a(new WnsBusinessException(statusCode, resultDesc, cmd, busiResponse));
                }
            } else {
                if (busiResponse != null) {
                    ((FromServiceMsg)fromServiceMsg).setData(busiResponse);
                    builder.setResult(WnsReportParams.Builder.getRESULT_SUCCESS(), statusCode, "");
                    subscriber.a(fromServiceMsg);
                    subscriber.c_();
                } else {
                    WnsManager.INSTANCE.getLog().e(TAG, "handlerNetworkResponse fail requestCmd=" + cmd + ",errMsg=response package decode error");
                    builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_RSPONSE_PACKAGE(), "response package decode error");
                    subscriber.a(new WnsException(WnsException.Companion.getERR_RSPONSE_PACKAGE(), "response package decode error", cmd, busiResponse));
                }
            }
        } else {
            WnsManager.INSTANCE.getLog().e(TAG, "handlerNetworkResponse fail requestCmd=" + cmd + ",errMsg=not find coder may be cmd error");
            builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_RSPONSE_PACKAGE(), "not find coder may be cmd error");
            subscriber.a(new WnsException(WnsException.Companion.getERR_RSPONSE_PACKAGE(), "not find coder may be cmd error", cmd, null));
        }
        if (wnsEventListener != null) {
            wnsEventListener.onRequestEnd(builder.builder());
        }
    }

    @m(a={1, 1, 11}, b="\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\t\u001a\u00020\nX\u0086T\u00a2\u0006\u0002\n\0R\u0019\u0010\u000b\u001a\n \r*\u0004\u0018\u00010\f0\f\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0010", c={"Lcom/tencent/wns/WnsClient$Companion;", "", "()V", "INSTANCE", "Lcom/tencent/wns/WnsClient;", "getINSTANCE", "()Lcom/tencent/wns/WnsClient;", "INSTANCE$delegate", "Lkotlin/Lazy;", "TAG", "", "wns", "Lcom/tencent/wns/client/inte/WnsService;", "kotlin.jvm.PlatformType", "getWns", "()Lcom/tencent/wns/client/inte/WnsService;", "wns_release"})
    public static final class Companion {
        static final l[] $$delegatedProperties = {(l) y.a(new w(y.a(Companion.class), "INSTANCE", "getINSTANCE()Lcom/tencent/wns/WnsClient;"))};

        private Companion() {
        }

        public Companion(kotlin.e.b.g_2 marker) {
            this();
        }

        public final WnsService getWns() {
            return wns;
        }

        public final WnsClient getINSTANCE() {
            g_2 lazy = WnsClient.INSTANCE$delegate;
            l property = $$delegatedProperties[0];
            return (WnsClient)lazy.a();
        }
    }
}
