package com.tencent.dorlevel.av.handler;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.av.token.TVKToken;
import com.tencent.dorlevel.av.token.TVKTokenManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.SGetTxVideoTokenReq;
import com.tencent.dorlevel.wns.protocols.community.SGetTxVideoTokenRsp;
import com.tencent.dorlevel.wns.protocols.community.SRefreshTxVideoTokenReq;
import com.tencent.dorlevel.wns.protocols.community.SRefreshTxVideoTokenRsp;
import com.tencent.dorlevel.wns.protocols.community.STxVideoInnerToken;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TVKTokenHandler {
    private static final String TAG = "TVKTokenHandler";
    public static final TVKTokenHandler INSTANCE = new TVKTokenHandler();

    private TVKTokenHandler() {
    }

    public final Observable<TVKTokenManager.TVKTokenWrapper> getTxVideoToken$app_release() {
        SGetTxVideoTokenReq req = new SGetTxVideoTokenReq();
        ToServiceMsg msg = ToServiceMsg.Companion.build((Function1<ToServiceMsg.Builder<SGetTxVideoTokenReq>, Unit>) builder -> {
            builder.setCmd("community.TencentVideoMtServer.TencentVideoMtObj/GetTxVideoToken");
            builder.setRequestPacket(req);
            return Unit.INSTANCE;
        });
        LogUtil.INSTANCE.d(TAG, "[tvk] get token to server");
        Observable<TVKTokenManager.TVKTokenWrapper> observable = WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, SGetTxVideoTokenRsp.class).map((Function<FromServiceMsg<SGetTxVideoTokenRsp>, TVKTokenManager.TVKTokenWrapper>) it -> {
            LogUtil.INSTANCE.d(TAG, "[tvk] get token response from server: ret=" + it.getData().ret + ", msg=" + it.getData().err_msg);
            return getTVKTokenWrapper(it.getData().ret, it.getData().err_msg, it.getData().token);
        });
        return observable;
    }

    public final Observable<TVKTokenManager.TVKTokenWrapper> refreshVideoToken$app_release(TVKToken oldToken) {
        SRefreshTxVideoTokenReq req = new SRefreshTxVideoTokenReq();
        STxVideoInnerToken token = new STxVideoInnerToken();
        token.vuserid = oldToken.getVuserid();
        token.vusession = oldToken.getVusession();
        token.expire = oldToken.getExpireDurationTime();
        req.token = token;
        ToServiceMsg msg = ToServiceMsg.Companion.build((Function1<ToServiceMsg.Builder<SRefreshTxVideoTokenReq>, Unit>) builder -> {
            builder.setCmd("community.TencentVideoMtServer.TencentVideoMtObj/RefreshTxVideoToken");
            builder.setRequestPacket(req);
            return Unit.INSTANCE;
        });
        LogUtil.INSTANCE.d(TAG, "[tvk] refresh token to server");
        Observable<TVKTokenManager.TVKTokenWrapper> observable = WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, SRefreshTxVideoTokenRsp.class).map((Function<FromServiceMsg<SRefreshTxVideoTokenRsp>, TVKTokenManager.TVKTokenWrapper>) it -> {
            LogUtil.INSTANCE.d(TAG, "[tvk] refresh token response from server: ret=" + it.getData().ret + ", msg=" + it.getData().err_msg);
            return getTVKTokenWrapper(it.getData().ret, it.getData().err_msg, it.getData().token);
        });
        return observable;
    }

    final TVKTokenManager.TVKTokenWrapper getTVKTokenWrapper(int retCode, String err_msg, STxVideoInnerToken sToken) {
        TVKTokenManager.TVKTokenWrapper wrapper = new TVKTokenManager.TVKTokenWrapper();
        if (retCode == 0) {
            TVKToken token = new TVKToken();
            token.setVuserid(sToken.vuserid);
            token.setVusession(sToken.vusession);
            token.setExpireDurationTime(sToken.expire);
            // expire duration is in seconds, server time in milliseconds
            token.setAccessTokenExpireTime((token.getExpireDurationTime() * 1000) + BaseApplicationLike.getServerTime());
            wrapper.setToken(token);
        } else {
            wrapper.setRet(retCode);
            wrapper.setErrorMsg(err_msg);
        }
        return wrapper;
    }
}
