/*
 * Picks an EGL framebuffer configuration with 8-bit RGBA channels that can render the requested
 * OpenGL ES version, and can also be made recordable.
 */
package com.tencent.monet.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;

import com.tencent.monet.log.MonetLog;

public class EglConfigChooser {
    private int redSize;
    private int greenSize;
    private int blueSize;
    private int alphaSize;
    private int depthSize;
    private int stencilSize;

    public EglConfigChooser(int bitRed, int bitGreen, int bitBlue, int bitAlpha, int bitDepth, int bitStencil)
    {
        redSize = bitRed;
        greenSize = bitGreen;
        blueSize = bitBlue;
        alphaSize = bitAlpha;
        depthSize = bitDepth;
        stencilSize = bitStencil;
    }

    /**
     * Bit 0 of r asks for EGL_RECORDABLE_ANDROID. A glesVersion of 3 or above accepts configs that
     * support ES3 or ES2, and anything lower asks for ES2 only. Returns null when eglChooseConfig
     * reports failure, otherwise the first config it filled in.
     */
    public EGLConfig chooseConfig(EGLDisplay display, int r, int glesVersion) {
        int[] attribList = { EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, glesVersion >= 3 ?
                        EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT : EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0, /* placeholder for recordable [@-3] */
                EGL14.EGL_NONE };
        // The two slots before the final EGL_NONE start as EGL_NONE, 0, which ends the list early.
        // For example, r = 2 gives 2 & 1 = 0, so the list stays unrecordable, while r = 1
        // overwrites the slots with EGL_RECORDABLE_ANDROID, 1.
        if ((r & 0x1) != 0)
        {
            attribList[attribList.length - 3] = EGLExt.EGL_RECORDABLE_ANDROID;
            attribList[attribList.length - 2] = 1;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0,
                configs.length, numConfigs, 0)) {
            MonetLog.e("[Monet]TPMonetEGLConfig", "unable to find RGB8888 / " + glesVersion
                    + " EGLConfig");
            return null;
        }
        return configs[0];
    }
}
