package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016J0\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0013H\u0016\u00a8\u0006\u0015", d2 = {"Lcom/tencent/dorlevel/av/controller/states/VideoPreparingState;", "Lcom/tencent/dorlevel/av/controller/ControllerState;", "controller", "Lcom/tencent/dorlevel/av/controller/VideoController;", "(Lcom/tencent/dorlevel/av/controller/VideoController;)V", "handle", "", "lastState", "Lcom/tencent/dorlevel/av/controller/IControllerState;", "onPlayButtonClick", "", "onScroll", "state", "Lcom/tencent/dorlevel/av/controller/IControllerState$State;", "direction", "Lcom/tencent/dorlevel/av/controller/IControllerState$Direction;", "area", "Lcom/tencent/dorlevel/av/controller/IControllerState$Area;", "distance", "", "percent", "app_release"})
public final class VideoPreparingState extends ControllerState {
    public VideoPreparingState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onScroll(IControllerState.State state, IControllerState.Direction direction, IControllerState.Area area, float distance, float percent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(area, "area");
    }

    public boolean onPlayButtonClick() {
        return false;
    }

    public void handle(IControllerState lastState) {
        Intrinsics.checkParameterIsNotNull(lastState, "lastState");
        super.handle(lastState);
    }
}
