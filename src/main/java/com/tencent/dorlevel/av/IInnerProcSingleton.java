/*
 * Interface through which Hermes callers reach InnerProcSingleton; its ClassId and MethodId values
 * match that class, exposing the current player and float ball state.
 */
package com.tencent.dorlevel.av;

import com.tencent.dorlevel.av.common.IAVPlayer;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

@ClassId("InnerProcSingleton")
public abstract interface IInnerProcSingleton {
    @MethodId("setCurrentPlayer")
    public abstract void setCurrentPlayer(IAVPlayer player);

    @MethodId("getCurrentPlayer")
    public abstract IAVPlayer getCurrentPlayer();

    @MethodId("isAudioFloatBallShow")
    public abstract boolean isAudioFloatBallShow();
}
