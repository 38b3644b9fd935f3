package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J0\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0010H\u0016\u00a8\u0006\u0012", d2 = {"Lcom/tencent/dorlevel/av/controller/states/VideoErrorState;", "Lcom/tencent/dorlevel/av/controller/ControllerState;", "controller", "Lcom/tencent/dorlevel/av/controller/VideoController;", "(Lcom/tencent/dorlevel/av/controller/VideoController;)V", "onPlayButtonClick", "", "onScroll", "", "state", "Lcom/tencent/dorlevel/av/controller/IControllerState$State;", "direction", "Lcom/tencent/dorlevel/av/controller/IControllerState$Direction;", "area", "Lcom/tencent/dorlevel/av/controller/IControllerState$Area;", "distance", "", "percent", "app_release"})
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
