// Stand-in for the camera capture kit (qqcamerakit, not served): a device, not rebuilt; the device camera is
// a capture size, height first, then width (as the first commit's QCamera builds it).
package com.tencent.qqcamerakit.capture;

public class CameraSize {
    public final int height;
    public final int width;

    public CameraSize(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
