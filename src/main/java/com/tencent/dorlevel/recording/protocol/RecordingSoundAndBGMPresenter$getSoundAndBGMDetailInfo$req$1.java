package com.tencent.dorlevel.recording.protocol;

import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMDetailReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder callback that fills a ToServiceMsg for a detail page request. The request object is held
 * by reference, so fields set before sending are what go out.
 */
final class RecordingSoundAndBGMPresenter$getSoundAndBGMDetailInfo$req$1 extends Lambda implements Function1 {
    final SGetSoundAndBGMDetailReq reqParams;

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder<SGetSoundAndBGMDetailReq>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ToServiceMsg.Builder<SGetSoundAndBGMDetailReq> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Command route for the detail request. It must match the server method.
        builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMDetail");
        builder.setRequestPacket(this.reqParams);
    }

    RecordingSoundAndBGMPresenter$getSoundAndBGMDetailInfo$req$1(SGetSoundAndBGMDetailReq sGetSoundAndBGMDetailReq) {
        super(1);
        this.reqParams = sGetSoundAndBGMDetailReq;
    }
}
