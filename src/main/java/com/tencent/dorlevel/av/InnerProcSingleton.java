/*
 * Process-wide object exposing AV player state under Hermes ids. It forwards the current player to
 * LaputaAVManager and reads float ball visibility from AudioFloatBallManager, holding no state of
 * its own besides the instance.
 */
package com.tencent.dorlevel.av;

import com.tencent.dorlevel.av.common.IAVPlayer;
import com.tencent.dorlevel.widget.audiofloatball.AudioFloatBallManager;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

@ClassId("InnerProcSingleton")
public final class InnerProcSingleton {
    private static InnerProcSingleton sInstance;
    public static final Companion Companion = new Companion();

    private InnerProcSingleton() {
    }

    @MethodId("setCurrentPlayer")
    public final void setCurrentPlayer(IAVPlayer player) {
        LaputaAVManager.INSTANCE.setCurrentPlayer(player);
    }

    @MethodId("getCurrentPlayer")
    public final IAVPlayer getCurrentPlayer() {
        return LaputaAVManager.INSTANCE.getCurrentPlayer();
    }

    @MethodId("isAudioFloatBallShow")
    public final boolean isAudioFloatBallShow() {
        return AudioFloatBallManager.INSTANCE.isFloatBallShow();
    }

    public static final InnerProcSingleton getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the instance lazily on the first call and returns that same one afterwards; the
         * private constructor makes this the only way to get it.
         */
        public final InnerProcSingleton getInstance() {
            if (sInstance == null) {
                sInstance = new InnerProcSingleton();
            }
            InnerProcSingleton instance = sInstance;
            return instance;
        }
    }
}
