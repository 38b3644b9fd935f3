package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoHiddenState extends ControllerState {
    public VideoHiddenState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onScroll(IControllerState.State state, IControllerState.Direction direction, IControllerState.Area area, float distance, float percent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(area, "area");
    }

    public boolean onPlayButtonClick() {
        IControllerState lastState = getLastState();
        return lastState != null ? lastState.onPlayButtonClick() : false;
    }
}
