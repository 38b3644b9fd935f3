package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.common.IVideoView;
import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPausedState extends ControllerState {
    public VideoPausedState(VideoController controller) {
        super(controller);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
    }

    public void onDoubleTap() {
        VideoController videoController = getController();
        if (videoController.getDoubleClickEvent() == 2) {
            IVideoView videoView = videoController.getVideoView();
            if (videoView.isPrepared()) {
                videoView.play();
            } else {
                videoView.start();
            }
            videoController.getUserActionListener().onPlayDoubleTap();
        }
    }

    public boolean onPlayButtonClick() {
        VideoController videoController = getController();
        IVideoView videoView = videoController.getVideoView();
        if (videoView.isPrepared()) {
            videoView.play();
        } else {
            videoView.start();
        }
        videoController.getUserActionListener().onPlayClick();
        return true;
    }
}
