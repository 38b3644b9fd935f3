/*
 * Sends a playback error report (url, type, id, error code) to the server as a WNS request and
 * only logs the outcome. report builds the request packet and lets ReportVideoDataRequest set the
 * command and packet on the message builder. It then sends the message on the Wns scheduler and
 * handles the reply on the main thread. ReportVideoDataRspMapper unwraps the response body, then
 * ReportResultLogger checks its ret field, while ReportErrorLogger logs failures; both include the
 * url.
 */
package com.tencent.dorlevel.av;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataReq;
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 上报播放错误信息
 */
public final class VideoErrorInfoReportHandler {
    private static final String TAG = "VideoReportHandler";
    public static final VideoErrorInfoReportHandler INSTANCE = new VideoErrorInfoReportHandler();

    /**
     * Returns before the request completes and gives the caller no result; the outcome shows only
     * in the logs.
     */
    public final void report(String url, int type, String id, int errcode) {
        ReportVideoDataReq req = new ReportVideoDataReq();
        req.url = url;
        req.type = type;
        req.id = id;
        req.errcode = errcode;
        ToServiceMsg request = ToServiceMsg.Companion.build(new ReportVideoDataRequest(req));
        WnsClient.Companion.getINSTANCE().sendWnsRequest(request, ReportVideoDataRsp.class).subscribeOn(ThreadManager.Schedulers.INSTANCE.getWns())
                .observeOn(AndroidSchedulers.mainThread()).map(ReportVideoDataRspMapper.INSTANCE)
                .subscribe(new ReportResultLogger(url), new ReportErrorLogger(url));
    }

    private VideoErrorInfoReportHandler() {
    }

    /**
     * Kotlin-style one-argument function given to ToServiceMsg.Companion.build; super(1) declares
     * its arity.
     */
    static final class ReportVideoDataRequest extends Lambda implements Function1 {
        final ReportVideoDataReq req;

        ReportVideoDataRequest(ReportVideoDataReq reportVideoDataReq) {
            super(1);
            req = reportVideoDataReq;
        }

        @Override
        public Object invoke(Object o) {
            // The generic entry point casts its argument to a builder and returns Unit, as Kotlin
            // functions without a result do.
            invoke((ToServiceMsg.Builder) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ToServiceMsg.Builder<ReportVideoDataReq> receiver) {
            receiver.setCmd("bodong_app_reportdata/ReportVideoData");
            receiver.setRequestPacket(req);
        }
    }

    static final class ReportVideoDataRspMapper<T, R> implements Function {
        public static final ReportVideoDataRspMapper INSTANCE = new ReportVideoDataRspMapper();

        @Override
        public Object apply(Object o) {
            return apply((FromServiceMsg) o);
        }

        /**
         * Passes only the decoded ReportVideoDataRsp body on to the loggers.
         */
        public final ReportVideoDataRsp apply(FromServiceMsg<ReportVideoDataRsp> it) {
            return it.getData();
        }
    }

    static final class ReportResultLogger<T> implements Consumer<ReportVideoDataRsp> {
        final String url;

        ReportResultLogger(String str) {
            url = str;
        }

        @Override
        public final void accept(ReportVideoDataRsp it) {
            // A ret of 0 is logged as success; any other value logs errmsg together with the url,
            // so the failing report can be traced.
            if (it.ret == 0) {
                LogUtil.INSTANCE.d("VideoReportHandler", "report success");
            } else {
                LogUtil.INSTANCE.e("VideoReportHandler", new StringBuilder().append("report fail ").append(it.errmsg).append(" url is ").append(url).toString());
            }
        }
    }

    static final class ReportErrorLogger<T> implements Consumer<Throwable> {
        final String url;

        ReportErrorLogger(String str) {
            url = str;
        }

        @Override
        public final void accept(Throwable it) {
            // Reached when sending or mapping fails, rather than when the server returns a nonzero
            // ret.
            LogUtil.INSTANCE.e("VideoReportHandler", new StringBuilder().append("report error ").append(it.getMessage()).append(" url is ").append(url).toString());
        }
    }
}
