/*
 * Fetches the user's remaining coupon balance from the server as a single integer. execute sends a
 * GetCouponNum request over WNS, logs the reply's ret, message and balance, and emits its leftBb
 * field. Threading for the stream comes from the base Usecase's applySchedulers. Nothing is sent
 * until a caller subscribes.
 */
package com.tencent.dorlevel.pay;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.Usecase;
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponNumRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 点券、代金券接口
 *
 */
public final class GetAccountBalance extends com.tencent.dorlevel.wns.Usecase<java.lang.Integer> {
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public io.reactivex.Observable<java.lang.Integer> execute() {
        // No fields are set on the request packet; the command name alone selects the query.
        final SGetCouponNumReq sGetCouponNumReq = new SGetCouponNumReq();
        ToServiceMsg request = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SGetCouponNumReq>, Unit>() {
            @Override
            public Unit invoke(ToServiceMsg.Builder<SGetCouponNumReq> builder) {
                builder.setCmd("comic_buy_mt_svr/GetCouponNum");
                builder.setRequestPacket(sGetCouponNumReq);
                return Unit.INSTANCE;
            }
        });
        Observable<FromServiceMsg<SGetCouponNumRsp>> observable =
                WnsClient.Companion.getINSTANCE().sendWnsRequest(request, SGetCouponNumRsp.class);
        return observable
                .map(new Function<FromServiceMsg<SGetCouponNumRsp>, Integer>() {
                    @Override
                    public Integer apply(FromServiceMsg<SGetCouponNumRsp> t) {
                        // ret and errmsg are only logged here; whatever ret holds, the leftBb
                        // value is emitted.
                        SGetCouponNumRsp data = t.getData();
                        LogUtil.INSTANCE.d("GetAccountBalance", "SGetCouponNumRsp, ret: " + data.ret
                                + ", msg: " + data.errmsg + ", account balance: " + data.leftBb);
                        return t.getData().leftBb;
                    }
                })
                .compose(applySchedulers());
    }
    
    public GetAccountBalance() {
        super();
    }
}
