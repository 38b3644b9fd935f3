/*
 * Requests the current user's coupon list with the comic_buy_mt_svr/GetCouponList command and
 * returns it as an Observable of CouponListData. execute builds the request from the user's uid
 * and sends it through WnsClient. It then maps the typed response into CouponListData, stores each
 * result's list on ReChargeManager, and finally applies the use case's schedulers.
 */
package com.tencent.dorlevel.pay;

import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.wns.Usecase;
import com.tencent.dorlevel.wns.protocols.comic_center.CouponList;
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SGetCouponListRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import com.qq.taf.jce.JceStruct;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class GetCouponList extends Usecase<CouponListData> {



    public Observable<CouponListData> execute() {
        // The request is held in a Ref.ObjectRef so the anonymous builder below can reach it; the
        // uin is set before build runs, so the packet the builder attaches already carries it.
        final Ref.ObjectRef getCouponListReq = new Ref.ObjectRef();
        getCouponListReq.element = new SGetCouponListReq();
        ((SGetCouponListReq) getCouponListReq.element).uin = AccountUtil.INSTANCE.getUid();
        ToServiceMsg msg = ToServiceMsg.Companion.build((Function1) (new Function1() {
            // Bridge required by Function1: casts the argument to the builder, runs the typed
            // invoke, and returns Unit.
            public Object invoke(Object p1) {
                this.invoke((ToServiceMsg.Builder) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull ToServiceMsg.Builder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                $receiver.setCmd("comic_buy_mt_svr/GetCouponList");
                $receiver.setRequestPacket((JceStruct) ((SGetCouponListReq) getCouponListReq.element));
            }
        }));
        Observable observable = WnsClient.Companion_2.getINSTANCE().sendWnsRequest(msg, SGetCouponListRsp.class).map((Function) (new Function<FromServiceMsg<SGetCouponListRsp>, CouponListData>() {
            @NotNull
            public final CouponListData apply(@NotNull FromServiceMsg<SGetCouponListRsp> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                int actType = ((SGetCouponListRsp) t.getData()).actType;
                String payWording = ((SGetCouponListRsp) t.getData()).payWording;
                ArrayList<CouponList> coupon = ((SGetCouponListRsp) t.getData()).coupon;
                // A null coupon list makes this check throw, which ends the stream with an error
                // instead of emitting data; payWording is passed on unchecked and may be null.
                Intrinsics.checkExpressionValueIsNotNull(coupon, "t.data.coupon");
                return new CouponListData(actType, payWording, coupon);
            }
        })).doOnNext((Consumer) (new Consumer<CouponListData>() {
            public final void accept(CouponListData it) {
                // Runs for each emitted item before it reaches subscribers, so ReChargeManager
                // holds the latest list even for callers that ignore the result.
                ReChargeManager.INSTANCE.setCouponList(it.getList());
            }
        }));
        observable = observable.compose(this.applySchedulers());
        Intrinsics.checkExpressionValueIsNotNull(observable, "observable\n             …ompose(applySchedulers())");
        return observable;

    }
}
