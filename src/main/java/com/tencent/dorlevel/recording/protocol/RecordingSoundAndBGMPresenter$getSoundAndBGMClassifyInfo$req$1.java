package com.tencent.dorlevel.recording.protocol;

import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMClassifyReq;
import com.tencent.wns.ToServiceMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder callback that fills a ToServiceMsg for the classify request. The request object is held
 * by reference, so fields set before sending are what go out.
 */
final class RecordingSoundAndBGMPresenter$getSoundAndBGMClassifyInfo$req$1 extends Lambda implements Function1 {
    final SGetSoundAndBGMClassifyReq reqParams;

    @Override
    public Object invoke(Object o) {
        invoke((ToServiceMsg.Builder<SGetSoundAndBGMClassifyReq>) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ToServiceMsg.Builder<SGetSoundAndBGMClassifyReq> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Command route for the classify request. It must match the server method.
        builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMClassify");
        builder.setRequestPacket(this.reqParams);
    }

    RecordingSoundAndBGMPresenter$getSoundAndBGMClassifyInfo$req$1(SGetSoundAndBGMClassifyReq sGetSoundAndBGMClassifyReq) {
        super(1);
        this.reqParams = sGetSoundAndBGMClassifyReq;
    }
}
