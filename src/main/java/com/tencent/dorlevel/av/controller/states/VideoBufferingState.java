package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBufferingState extends ControllerState {
    public VideoBufferingState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public boolean onPlayButtonClick() {
        return false;
    }
}
