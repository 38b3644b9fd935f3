/*
 * Pays for one comic section with a read coupon through a single WNS call. execute builds a
 * ConsumeReadCoupon request from the held PayRequest and maps the reply to its payload.
 * payWithReadCoupon subscribes to that stream and reports the outcome to a CouponCallback on the
 * Android main thread. A static queue shared by every instance drops a second pay while an equal
 * request is still in flight. The request leaves the queue when the stream errors or completes, so
 * a later pay for it can go ahead.
 */
package com.tencent.dorlevel.pay;

import com.tencent.dorlevel.report.data.BizReportData;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.Usecase;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 使用阅读券支付的动作
 *
 */
public final class CouponAction extends com.tencent.dorlevel.wns.Usecase<com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponRsp> {
    /**
     * The request being paid; it supplies the comic and section ids and is the key put into and
     * removed from the shared queue.
     */
    private final com.tencent.dorlevel.pay.PayAction.PayRequest payRequest;
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String TAG = "CouponAction";
    public static final com.tencent.dorlevel.pay.CouponAction.Companion Companion = new Companion();
    // requests currently being paid, used to reject duplicate calls
    private static java.util.concurrent.ConcurrentLinkedQueue<com.tencent.dorlevel.pay.PayAction.PayRequest> queue = new ConcurrentLinkedQueue<>();
    
    /**
     * Builds the request, sends it, and emits only the response body; nothing is sent until the
     * returned Observable is subscribed.
     */
    @org.jetbrains.annotations.NotNull
    @java.lang.Override()
    public io.reactivex.Observable<com.tencent.dorlevel.wns.protocols.comic_basic_operate.SConsumeReadCouponRsp> execute() {
        final SConsumeReadCouponReq params = new SConsumeReadCouponReq();
        params.comicId = payRequest.getComicId();
        // Only the first section id is sent, so the request must carry at least one section id.
        params.sectionId = (String) payRequest.getSectionIds().get(0);
        ToServiceMsg request = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SConsumeReadCouponReq>, Unit>() {
            @Override
            public Unit invoke(ToServiceMsg.Builder<SConsumeReadCouponReq> builder) {
                builder.setCmd("comic_basic_operate_mt_svr/ConsumeReadCoupon");
                builder.setRequestPacket(params);
                // Reporting fields go into the message's extra app info map, not into the request
                // packet.
                BizReportData data = new BizReportData();
                data.page_id = "138";
                data.oper_obj_type = "4";
                data.obj_type = "4";
                builder.setExtAppInfo(data.getMap());
                return Unit.INSTANCE;
            }
        });
        Observable<FromServiceMsg<SConsumeReadCouponRsp>> observable =
                WnsClient.Companion.getINSTANCE().sendWnsRequest(request, SConsumeReadCouponRsp.class);
        return observable.map(new Function<FromServiceMsg<SConsumeReadCouponRsp>, SConsumeReadCouponRsp>() {
            @Override
            public SConsumeReadCouponRsp apply(FromServiceMsg<SConsumeReadCouponRsp> it) {
                return it.getData();
            }
        });
    }
    
    /**
     * Only logs and returns if an equal request is already queued. Duplicate detection relies on
     * PayRequest's equality, and on the error or completion handler below removing the request
     * again.
     */
    public final void payWithReadCoupon(@org.jetbrains.annotations.NotNull()
    final com.tencent.dorlevel.pay.CouponAction.CouponCallback callback) {
        if (queue.contains(payRequest)) {
            LogUtil.INSTANCE.e(TAG, "multiCall pay action");
            return;
        }
        // Added before subscribing, so a call made while the reply is pending finds the request in
        // the queue.
        queue.add(payRequest);
        execute().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SConsumeReadCouponRsp>() {
            @Override
            public void accept(SConsumeReadCouponRsp rsp) {
                LogUtil.INSTANCE.d(TAG, " ret: " + rsp.ret + ", bHasReadCoupon " + rsp.bHasReadCoupon
                        + ", leftComicVoucher: " + rsp.leftComicVoucher);
                // Zero ret is success; any other value is passed on with the server's message, and
                // the request stays queued until the completion action removes it.
                if (rsp.ret == 0) {
                    // The flag passed on is true if the server reports a coupon left or a positive
                    // voucher count. For example, bHasReadCoupon false with leftComicVoucher 2
                    // gives true.
                    callback.onSuccess(payRequest, rsp.consumeToast,
                            rsp.bHasReadCoupon || rsp.leftComicVoucher > 0, rsp.nextTicketTime);
                } else {
                    LogUtil.INSTANCE.w(TAG, "pay failed. ret=" + rsp.ret + " msg=" + rsp.errmsg);
                    callback.onFailure(payRequest, rsp.ret, rsp.errmsg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LogUtil.INSTANCE.w(TAG, "pay failed.", e);
                // Removal is needed here as well because a stream that errors never reaches the
                // completion action.
                CouponAction.Companion.getQueue().remove(payRequest);
                // -1 stands for a thrown error, as opposed to a ret code from the server.
                callback.onFailure(payRequest, -1, e.getLocalizedMessage());
            }
        }, new Action() {
            @Override
            public void run() {
                CouponAction.Companion.getQueue().remove(payRequest);
            }
        });
    }
    
    public CouponAction(@org.jetbrains.annotations.NotNull()
    com.tencent.dorlevel.pay.PayAction.PayRequest payRequest) {
        super();
        this.payRequest = payRequest;
    }
    
    public static final class Companion {
        
        /**
         * Gives access to the static queue shared by every CouponAction instance.
         */
        public final java.util.concurrent.ConcurrentLinkedQueue<com.tencent.dorlevel.pay.PayAction.PayRequest> getQueue() {
            return CouponAction.queue;
        }
        
        /**
         * Replaces the shared queue, so requests held in the old queue are no longer seen by the
         * duplicate check in payWithReadCoupon.
         */
        public final void setQueue(@org.jetbrains.annotations.NotNull()
        java.util.concurrent.ConcurrentLinkedQueue<com.tencent.dorlevel.pay.PayAction.PayRequest> queue) {
            CouponAction.queue = queue;
        }
        
        private Companion() {
            super();
        }
    }
    
    /**
     * Receives the outcome of payWithReadCoupon, with callbacks delivered on the Android main
     * thread.
     */
    public static abstract interface CouponCallback {
        
        public abstract void onFailure(@org.jetbrains.annotations.NotNull()
        com.tencent.dorlevel.pay.PayAction.PayRequest req, int errorCode, @org.jetbrains.annotations.NotNull()
        java.lang.String errorMsg);
        
        public abstract void onSuccess(@org.jetbrains.annotations.NotNull()
        com.tencent.dorlevel.pay.PayAction.PayRequest req, @org.jetbrains.annotations.NotNull()
        java.lang.String consumeToast, boolean bHasReadCoupon, int nextTicketTime);
    }
}
