package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.common.IVideoView;
import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.IControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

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
