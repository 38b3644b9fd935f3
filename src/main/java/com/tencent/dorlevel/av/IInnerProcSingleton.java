package com.tencent.dorlevel.av;

import com.tencent.dorlevel.av.common.IAVPlayer;

import xiaofei.library.hermes.a.b_2;
import xiaofei.library.hermes.a.d_2;

/**
 * These names match the ones on InnerProcSingleton; rename both together.
 */
@b_2(a = "InnerProcSingleton")
public abstract interface IInnerProcSingleton {
    @d_2(a = "setCurrentPlayer")
    public abstract void setCurrentPlayer(IAVPlayer player);

    @d_2(a = "getCurrentPlayer")
    public abstract IAVPlayer getCurrentPlayer();

    @d_2(a = "isAudioFloatBallShow")
    public abstract boolean isAudioFloatBallShow();
}
