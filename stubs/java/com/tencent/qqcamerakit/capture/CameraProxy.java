// Stand-in for the camera capture kit (qqcamerakit, not served): a device, not rebuilt; the device camera is
// not opened here (no camera on this host), so no frame arrives; the asked state is kept.
package com.tencent.qqcamerakit.capture;

import android.app.Activity;
import android.graphics.SurfaceTexture;

public class CameraProxy {
    private int cameraId = -1;
    private boolean flashOn;
    private boolean fixedFps;
    private CameraSize size;
    private int fps;
    private SurfaceTexture preview;

    public CameraProxy(Activity activity, Object handler, boolean useCamera2) {
    }

    public void openCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setFixedFpsMode(boolean fixed) {
        fixedFps = fixed;
    }

    public void setParams(CameraSize size, int fps) {
        this.size = size;
        this.fps = fps;
    }

    public void startPreview(SurfaceTexture texture, Object callback) {
        preview = texture;
    }

    public void stopPreview(boolean wait) {
        preview = null;
    }

    public void turnFlash(boolean on) {
        flashOn = on;
    }

    public void closeCamera(boolean wait) {
        cameraId = -1;
        preview = null;
    }
}
