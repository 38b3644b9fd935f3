package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoErrorState extends ControllerState {
    public VideoErrorState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onScroll(IControllerState.State state, IControllerState.Direction direction, IControllerState.Area area, float distance, float percent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(area, "area");
    }

    public boolean onPlayButtonClick() {
        VideoController videoController = getController();
        videoController.getStateManager().switch_(3);
        videoController.getVideoView().replay(videoController.getProgressOnError());
        videoController.setProgressOnError(0);
        videoController.getUserActionListener().onPlayClick();
        return true;
    }
}
