package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.common.IVideoView;
import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\u0006H\u0016J\b\u0010\n\u001a\u00020\u0006H\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J0\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0015H\u0016J\b\u0010\u0017\u001a\u00020\u0006H\u0016J\b\u0010\u0018\u001a\u00020\u0006H\u0016J\b\u0010\u0019\u001a\u00020\u0006H\u0016\u00a8\u0006\u001a", d2 = {"Lcom/tencent/dorlevel/av/controller/states/VideoLockedState;", "Lcom/tencent/dorlevel/av/controller/ControllerState;", "controller", "Lcom/tencent/dorlevel/av/controller/VideoController;", "(Lcom/tencent/dorlevel/av/controller/VideoController;)V", "handle", "", "lastState", "Lcom/tencent/dorlevel/av/controller/IControllerState;", "onActivityRestart", "onBlankClick", "onPlayButtonClick", "", "onScroll", "state", "Lcom/tencent/dorlevel/av/controller/IControllerState$State;", "direction", "Lcom/tencent/dorlevel/av/controller/IControllerState$Direction;", "area", "Lcom/tencent/dorlevel/av/controller/IControllerState$Area;", "distance", "", "percent", "onSwitch", "startGravityRotate", "stopGravityRotate", "app_release"})
public final class VideoLockedState extends ControllerState {
    public VideoLockedState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onBlankClick() {
        getController().toggleVideoPanel(12);
    }

    public void onScroll(IControllerState.State state, IControllerState.Direction direction, IControllerState.Area area, float distance, float percent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(area, "area");
    }

    public boolean onPlayButtonClick() {
        IVideoView videoView = getController().getVideoView();
        if (videoView.isPrepared()) {
            videoView.play();
        } else {
            videoView.start();
        }
        getController().getUserActionListener().onPlayClick();
        return true;
    }

    public void startGravityRotate() {
    }

    public void stopGravityRotate() {
    }

    public void onActivityRestart() {
        super.onActivityRestart();
        IVideoView videoView = getController().getVideoView();
        if ((getLastState() instanceof VideoPlayingState) && videoView.isFullscreen() && !videoView.isPlaying()) {
            videoView.play();
        }
    }

    public void handle(IControllerState lastState) {
        Intrinsics.checkParameterIsNotNull(lastState, "lastState");
        super.handle(lastState);
        getController().lock();
    }

    public void onSwitch() {
        getController().unlock();
    }
}
