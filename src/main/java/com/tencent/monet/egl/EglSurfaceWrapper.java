/*
 * Gives surface-level access to an EglCore it shares with other users. Each call forwards to the
 * core, and when the core is null it just logs and reports sizes as 0.
 */
package com.tencent.monet.egl;

import android.opengl.EGL14;
import android.view.Surface;

import com.tencent.monet.log.MonetLog;

public class EglSurfaceWrapper {
    private EglCore core;

    public EglSurfaceWrapper(EglCore core) {
        this.core = core;
    }

    public void updateSurface(Surface surface) {
        if (core == null) {
            MonetLog.w("[Monet]TPMonetEGLSurface", "updateSurface failed! no init");
        } else {
            core.updateSurface(surface);
        }
    }

    /**
     * The value comes from querySurface, so it is 0 before the core's init or after its release,
     * and 128 while the core draws into its pbuffer.
     */
    public int getWidth() {
        int retVal = 0;
        if (core == null) {
            MonetLog.w("[Monet]TPMonetEGLSurface", "getWidth failed! no init");
        } else {
            retVal = core.querySurface(EGL14.EGL_WIDTH);
        }
        return retVal;
    }

    public int getHeight() {
        int retVal = 0;
        if (core == null) {
            MonetLog.w("[Monet]TPMonetEGLSurface", "getHeight failed! no init");

        } else {
            retVal = core.querySurface(EGL14.EGL_HEIGHT);
        }
        return retVal;
    }

    public void swapBuffers() {
        if (core == null) {
            MonetLog.w("[Monet]TPMonetEGLSurface", "swapEglSurfaceBuffer failed! no init");
        } else {
            core.swapBuffers();
        }
    }

    public void destroy() {
        if (core == null) {
            MonetLog.w("[Monet]TPMonetEGLSurface", "destroySurface failed! no init");
        }
    }
}
