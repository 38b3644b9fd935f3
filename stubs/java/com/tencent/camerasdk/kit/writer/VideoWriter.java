// Stand-in for the camera kit's video writer (not served; the first commit's VideoFrameEncoder is its encoder,
// over GL internals that are not here): a device/renderer, not rebuilt. It passes frames on and keeps the file
// it was asked to record to; no video is encoded, so no file is written.
package com.tencent.camerasdk.kit.writer;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;

public class VideoWriter extends Filter {
    private volatile String path;

    public void start(String path) {
        this.path = path;
    }

    public void stop() {
        path = null;
    }

    public boolean isRecording() {
        return path != null;
    }

    @Override
    public void onInit() {
    }

    @Override
    public Frame onRender(Frame frame, long tsMs) {
        return frame;
    }

    @Override
    public void onClear() {
        path = null;
    }

    @Override
    protected String getTAG() {
        return "VideoWriter";
    }
}
