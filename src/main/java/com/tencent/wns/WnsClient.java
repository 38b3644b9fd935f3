package com.tencent.wns;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.jce.wup.TafUniPacket;
import com.qq.jce.wup.UniPacket;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class WnsClient {
    private ConcurrentHashMap<String, IProtocolCoder> coderMap;
    private final DefaultProtocolCoder defaultCoder = new DefaultProtocolCoder();
    private volatile boolean isCoderInit;
    private volatile int seq;
    public static final String TAG = "WnsClient";
    public static final Companion Companion = new Companion(null);
    private static final WnsService wns = WnsClientFactory.getThirdPartyWnsService();
    private static final Lazy INSTANCE$delegate = LazyKt.lazy((Function0) InstanceInitializer.INSTANCE);
    // The companion's INSTANCE as Kotlin callers name it (WnsClient.INSTANCE)
    public static final WnsClient INSTANCE = Companion.getINSTANCE();

    private WnsClient() {
    }

    public WnsClient(DefaultConstructorMarker marker) {
        this();
    }

    public final int getSeq() {
        return this.seq;
    }

    public final void setSeq(int n) {
        this.seq = n;
    }

    public final <T extends JceStruct, F extends JceStruct> Observable<FromServiceMsg<F>> sendWnsRequest(final ToServiceMsg<T> requestMsg, final Class<F> responseClass) {
        Intrinsics.checkParameterIsNotNull(requestMsg, "requestMsg");
        Intrinsics.checkParameterIsNotNull(responseClass, "responseClass");
        final String cmd = requestMsg.getCmd();
        final IAppData appDataListener = WnsManager.INSTANCE.getAppDataListener();
        final IWnsEvent wnsEventListener = WnsManager.INSTANCE.getWnsEventListener();
        final WnsReportParams.Builder builder = WnsReportParams.Builder.build();
        builder.setCmd(cmd);
        if (wnsEventListener != null) {
            wnsEventListener.onRequestStart(requestMsg);
        }
        Observable<FromServiceMsg<F>> observable = Observable.create(new ObservableOnSubscribe<FromServiceMsg<F>>() {

            @Override
            public final void subscribe(final ObservableEmitter<FromServiceMsg<F>> subscriber) {
                String wnsCmd;
                Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
                WnsManager.INSTANCE.getLog().d(TAG, "sendRequestByWns cmd=" + cmd + ", isMainThread= " + Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper()));
                final Ref.ObjectRef<byte[]> requestBuffer = new Ref.ObjectRef<>();
                requestBuffer.element = WnsClient.this.getEncodedReqMsg(requestMsg);
                final long currTimeMillis = System.currentTimeMillis();
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                builder.setStartTime(currTimeMillis);
                builder.setSeq(requestMsg.getSeqNo());
                if (requestBuffer.element != null) {
                    builder.setRequestSize(requestBuffer.element.length);
                    try {
                        WnsService wns = WnsClient.Companion.getWns();
                        IAppData iAppData = appDataListener;
                        wns.sendRequest((iAppData == null || (wnsCmd = iAppData.getWnsCmd(cmd)) == null) ? "" : wnsCmd, requestMsg.getTimeout(), requestBuffer.element, new IWnsCallback.WnsTransferCallback() {

                            @Override
                            public final void onTransferFinished(final IWnsResult.IWnsTransferResult transferResult) {
                                final long cost = SystemClock.elapsedRealtime() - elapsedRealtime;
                                Intrinsics.checkExpressionValueIsNotNull((Object) transferResult, "result");
                                int wnsCode = transferResult.getWnsCode();
                                ILog iLog = WnsManager.INSTANCE.getLog();
                                StringBuilder stringBuilder = new StringBuilder().append("send wns method: ").append(cmd).append(" , cmd:");
                                IAppData appData = appDataListener;
                                iLog.d(TAG, stringBuilder.append(appData != null ? appData.getWnsCmd(cmd) : null).append(", request result ").append(transferResult).append(", msg :").append(transferResult.getErrMsg()).toString());
                                if (wnsCode == 0) {
                                    FromServiceMsg<F> msg = FromServiceMsg.Companion.build(new Function1() {

                                        @Override
                                        public Object invoke(Object o) {
                                            invoke((FromServiceMsg.Builder) o);
                                            return Unit.INSTANCE;
                                        }

                                        public void invoke(FromServiceMsg.Builder $receiver) {
                                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                                            $receiver.setCmd(requestMsg.getCmd());
                                            IWnsResult.IWnsTransferResult result = transferResult;
                                            Intrinsics.checkExpressionValueIsNotNull((Object) result, "result");
                                            $receiver.setResponseBuffer(result.getBusiBuffer());
                                            $receiver.setSeqNo(requestMsg.getSeqNo());
                                            $receiver.setCost(cost);
                                            $receiver.setRequestTimeStamp(currTimeMillis);
                                            $receiver.setRequestSize(requestBuffer.element.length);
                                            $receiver.setReqExtraIntent(requestMsg.getReqExtraIntent());
                                        }
                                    });
                                    WnsClient wnsClient = WnsClient.this;
                                    ObservableEmitter<FromServiceMsg<F>> emitter = subscriber;
                                    Intrinsics.checkExpressionValueIsNotNull((Object) emitter, "subscriber");
                                    wnsClient.handlerNetworkResponse(msg, emitter, responseClass);
                                } else {
                                    builder.setCost(cost);
                                    builder.setResponseSize(transferResult.getBusiBuffer() == null ? 0L : transferResult.getBusiBuffer().length);
                                    builder.setResult(WnsReportParams.Builder.getRESULT_FAIL(), wnsCode, "wns error");
                                    IWnsEvent iWnsEvent = wnsEventListener;
                                    if (iWnsEvent != null) {
                                        iWnsEvent.onRequestEnd(builder.builder());
                                    }
                                    subscriber.onError(new WnsException(wnsCode, "wns error", cmd, null));
                                }
                            }
                        });
                    }
                    catch (Throwable e) {
                        String errMsg = "send request exception: " + e.getMessage();
                        subscriber.onError(new WnsException(-1, errMsg, cmd, null));
                        WnsManager.INSTANCE.getLog().e(TAG, errMsg, e);
                    }
                } else {
                    WnsManager.INSTANCE.getLog().e(TAG, "sendRequestByWns fail requestCmd=" + cmd + ",errMsg=encode request msg resultCode is empty");
                    builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_CODE_ENCODE_REQUEST_NULL(), "encode request msg resultCode is empty");
                    IWnsEvent iWnsEvent = wnsEventListener;
                    if (iWnsEvent != null) {
                        iWnsEvent.onRequestEnd(builder.builder());
                    }
                    subscriber.onError(new WnsException(WnsException.Companion.getERR_CODE_ENCODE_REQUEST_NULL(), "encode request msg resultCode is empty", cmd, null));
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { subs\u2026)\n            }\n        }");
        return observable;
    }

    public final <T extends JceStruct> byte[] getEncodedReqMsg(ToServiceMsg<T> requestMsg) {
        Intrinsics.checkParameterIsNotNull(requestMsg, "requestMsg");
        requestMsg.getCmd();
        IProtocolCoder coder = this.lookupCoder(requestMsg.getCmd());
        int n;
        synchronized (this) {
            n = ++this.seq;
        }
        requestMsg.setSeqNo(n);
        UniPacket pkg = new UniPacket(true);
        pkg.setEncodeName("utf-8");
        pkg.setRequestId(n);
        boolean bl = coder != null ? coder.encodeReqMsg(requestMsg.getCmd(), requestMsg.getRequestPacket(), pkg) : false;
        byte[] byArray = null;
        if (bl) {
            IAppData appDataListener;
            IAppData iAppData = WnsManager.INSTANCE.getAppDataListener();
            if (iAppData != null) {
                pkg.put("session_data_app", iAppData.getUidSession());
            }
            if ((appDataListener = WnsManager.INSTANCE.getAppDataListener()) != null) {
                pkg.put("app_info", appDataListener.getAppInfo(requestMsg));
            }
            byArray = pkg.encode();
        } else {
            WnsManager.INSTANCE.getLog().e(TAG, "getEncodedReqMsg fail, pushCmd = " + requestMsg.getCmd());
        }
        return byArray;
    }

    public final IProtocolCoder lookupCoder(String cmd) {
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        if (!this.isCoderInit) {
            synchronized (this) {
                if (!this.isCoderInit) {
                    this.initCoders();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // Coders are keyed by the part of the command before the first '/'
        int slashIndex = StringsKt.indexOf((CharSequence) cmd, '/', 0, false);
        IProtocolCoder iProtocolCoder = null;
        if (slashIndex > 1) {
            String cmdPrefix = cmd.substring(0, slashIndex);
            Intrinsics.checkExpressionValueIsNotNull((Object) cmdPrefix, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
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
    final <T extends JceStruct> void handlerNetworkResponse(FromServiceMsg<T> fromServiceMsg, ObservableEmitter<? super FromServiceMsg<T>> subscriber, Class<T> responseClass) {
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
            TafUniPacket tafmsg = new TafUniPacket();
            JceStruct busiResponse = coder.decodeRespMsg(fromServiceMsg.getResponseBuffer(), tafmsg, responseClass);
            int statusCode = tafmsg.getTafResultCode();
            Intrinsics.checkExpressionValueIsNotNull((Object) (resultDesc = tafmsg.getTafResultDesc()), "client.tafResultDesc");
            if (statusCode != 0) {
                if (TextUtils.isEmpty((CharSequence)resultDesc)) {
                    resultDesc = "business logic error";
                }
                WnsManager.INSTANCE.getLog().e(TAG, "##@handlerNetworkResponse fail requestCmd=" + cmd + ", resultCode=" + statusCode + " errMsg=" + resultDesc);
                builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), statusCode, resultDesc);
                if (wnsEventListener != null && wnsEventListener.onInterruptError(builder.builder())) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(new WnsBusinessException(statusCode, resultDesc, cmd, busiResponse));
                }
            } else {
                if (busiResponse != null) {
                    ((FromServiceMsg)fromServiceMsg).setData(busiResponse);
                    builder.setResult(WnsReportParams.Builder.getRESULT_SUCCESS(), statusCode, "");
                    subscriber.onNext(fromServiceMsg);
                    subscriber.onComplete();
                } else {
                    WnsManager.INSTANCE.getLog().e(TAG, "handlerNetworkResponse fail requestCmd=" + cmd + ",errMsg=response package decode error");
                    builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_RSPONSE_PACKAGE(), "response package decode error");
                    subscriber.onError(new WnsException(WnsException.Companion.getERR_RSPONSE_PACKAGE(), "response package decode error", cmd, busiResponse));
                }
            }
        } else {
            WnsManager.INSTANCE.getLog().e(TAG, "handlerNetworkResponse fail requestCmd=" + cmd + ",errMsg=not find coder may be cmd error");
            builder.setResult(WnsReportParams.Builder.getRESULT_LOGIC_FAILURE(), WnsException.Companion.getERR_RSPONSE_PACKAGE(), "not find coder may be cmd error");
            subscriber.onError(new WnsException(WnsException.Companion.getERR_RSPONSE_PACKAGE(), "not find coder may be cmd error", cmd, null));
        }
        if (wnsEventListener != null) {
            wnsEventListener.onRequestEnd(builder.builder());
        }
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "INSTANCE", "getINSTANCE()Lcom/tencent/wns/WnsClient;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WnsService getWns() {
            return wns;
        }

        public final WnsClient getINSTANCE() {
            Lazy lazy = WnsClient.INSTANCE$delegate;
            KProperty property = $$delegatedProperties[0];
            return (WnsClient)lazy.getValue();
        }
    }

    static final class InstanceInitializer
    extends Lambda<WnsClient>
    implements Function0<WnsClient> {
        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        InstanceInitializer() {
            super(0);
        }

        public final WnsClient invoke() {
            return new WnsClient(null);
        }
    }
}
