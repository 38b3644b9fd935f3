package com.tencent.dorlevel.av.controller.states;

import com.tencent.dorlevel.av.common.IVideoView;
import com.tencent.dorlevel.av.controller.ControllerState;
import com.tencent.dorlevel.av.controller.VideoController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/av/controller/states/VideoPausedState;", "Lcom/tencent/dorlevel/av/controller/ControllerState;", "controller", "Lcom/tencent/dorlevel/av/controller/VideoController;", "(Lcom/tencent/dorlevel/av/controller/VideoController;)V", "onDoubleTap", "", "onPlayButtonClick", "", "app_release"})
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
