package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayingState extends ControllerState {
    public VideoPlayingState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onDoubleTap() {
        VideoController videoController = getController();
        if (videoController.getDoubleClickEvent() == 2) {
            videoController.getVideoView().pause(true);
            videoController.getCenterCommonTips().setText(R.string.video_pause_tips);
            videoController.tempShowCenterController(7, 1000L);
            videoController.getUserActionListener().onPauseDoubleTap();
        }
    }

    public boolean onPlayButtonClick() {
        VideoController videoController = getController();
        videoController.getVideoView().pause(true);
        videoController.getUserActionListener().onPauseClick();
        return true;
    }
}
