/*
 * Owns one EGL display, context and drawing surface, and binds them to the calling thread. init
 * sets up display, config and context, trying OpenGL ES 3 before 2. It uses a window surface when
 * a Surface is given and a small pbuffer otherwise, then makes them current. updateSurface
 * replaces the drawing surface and keeps the context, querySurface and swapBuffers act on the
 * current surface, and release tears everything down. A display of EGL_NO_DISPLAY marks the object
 * as uninitialized, and updateSurface, querySurface, swapBuffers and release check it first.
 */
package com.tencent.monet.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.tencent.monet.log.MonetLog;

public class EglCore {
    private static String TAG = "[Monet]TPMonetEGLContext";

    /**
     * Size of the offscreen pbuffer used when no valid window Surface is available, so
     * querySurface then reports 128 by 128.
     */
    private static int pbufferWidth = 128;
    private static int pbufferHeight = 128;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config = null;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;

    /**
     * The Android Surface behind the current EGL surface, or null for a pbuffer; updateSurface
     * compares against it to skip rebinding the same window.
     */
    private Surface windowSurface = null;

    /**
     * Returns true only when display, context and surface are all created and made current. Each
     * failure path destroys what was already made and resets the fields to their sentinels, so the
     * object is left uninitialized.
     */
    public boolean init(EGLContext sharedEglContext, Surface surface) {
        boolean retVal = false;
        EGL14.eglBindAPI(EGL14.EGL_OPENGL_ES_API);
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == null) {
            MonetLog.e(TAG, "eglGetDisplay failed!");
        } else {
            int[] version = new int[2];
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                MonetLog.e(TAG, "eglInitialize failed!");
                display = EGL14.EGL_NO_DISPLAY;
            } else {
                MonetLog.i(TAG, "eglInitialize version major:" + version[0] + ":minor:" + version[1]);
                // choose openGL ES 3.0 first
                EglConfigChooser chooser = new EglConfigChooser(8, 8, 8, 0, 16, 0);
                // r is 0 here and 2 in the fallback; both leave bit 0 clear, so neither attempt
                // asks for a recordable config.
                config = chooser.chooseConfig(display, 0,3);
                if (config == null) {
                    // downgrade to OpenGL ES 2.0
                    MonetLog.w(TAG, "create openGL ES 3.0 failed, try 2.0");
                    config = chooser.chooseConfig(display, 2,2);
                }
                // If both config attempts returned null, createVersionedContext yields
                // EGL_NO_CONTEXT and the branch below terminates the display.
                context = createDefaultContext(sharedEglContext);
                if (context == EGL14.EGL_NO_CONTEXT) {
                    MonetLog.w(TAG, "eglCreateContext create failed!");
                    EGL14.eglTerminate(display);
                    display = EGL14.EGL_NO_DISPLAY;
                    context = EGL14.EGL_NO_CONTEXT;
                } else {
                    this.surface = createSurface(surface);
                    if (this.surface == EGL14.EGL_NO_SURFACE) {
                        MonetLog.e(TAG, "create EGLSurface failed! err=" + EGL14.eglGetError());
                        EGL14.eglDestroyContext(display, context);
                        context = EGL14.EGL_NO_CONTEXT;
                        this.surface = EGL14.EGL_NO_SURFACE;
                        EGL14.eglTerminate(display);
                        display = EGL14.EGL_NO_DISPLAY;
                    } else {
                        if (!EGL14.eglMakeCurrent(display, this.surface, this.surface,
                                context)) {
                            MonetLog.e(TAG, "eglMadeCurrent failed!err="
                                    + EGL14.eglGetError());
                            EGL14.eglDestroyContext(display, context);
                            EGL14.eglDestroySurface(display, this.surface);
                            context = EGL14.EGL_NO_CONTEXT;
                            this.surface = EGL14.EGL_NO_SURFACE;
                            EGL14.eglTerminate(display);
                            display = EGL14.EGL_NO_DISPLAY;
                            return retVal;
                        }
                        MonetLog.i(TAG, "eglContext init success!");
                        windowSurface = surface;
                        retVal = true;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Picks a window surface when an Android Surface is given and a 128 by 128 pbuffer otherwise.
     */
    private EGLSurface createSurface(Surface surface) {
        EGLSurface retVal;
        if (surface != null) {
            retVal = createWindowSurface(display, config, surface);
            MonetLog.i(TAG, "create eglCreateWindowSurface!");
        } else {
            retVal = createPbufferSurface(display, config);
            MonetLog.i(TAG, "create eglCreatePbufferSurface!");
        }
        return retVal;
    }

    /**
     * A null shared context becomes EGL_NO_CONTEXT, which means no sharing. A version 3 context is
     * tried first, and version 2 only if EGL refuses it.
     */
    private EGLContext createDefaultContext(EGLContext sharedEglContext) {
        EGLContext retVal;
        if (sharedEglContext == null) {
            sharedEglContext = EGL14.EGL_NO_CONTEXT;
        }
        int version = 3;
        retVal = createVersionedContext(display, config, sharedEglContext, version);
        if (retVal == EGL14.EGL_NO_CONTEXT) {
            version = 2;
            MonetLog.w(TAG, "eglCreateContext version 3 failed! try version " + version);
            retVal = createVersionedContext(display, config, sharedEglContext, version);
        }
        return retVal;
    }

    /**
     * A null or no-longer-valid Surface falls back to a pbuffer, and passing the Surface already
     * in use is ignored. Passing null twice still rebuilds the pbuffer, because the sameness test
     * needs a non-null Surface. If the new surface cannot be created, the old one stays current.
     */
    public void updateSurface(Surface surface) {
        if (display == EGL14.EGL_NO_DISPLAY) {
            MonetLog.w(TAG, "updateSurface failed, no init!");
        } else if (surface != null && surface == windowSurface) {
            MonetLog.w(TAG, "updateSurface failed, the same!");
        } else {
            EGLSurface newSurface;
            if (surface == null || !surface.isValid()) {
                newSurface = createPbufferSurface(display, config);
            } else {
                newSurface = createWindowSurface(display, config, surface);
            }
            if (newSurface == EGL14.EGL_NO_SURFACE) {
                MonetLog.w(TAG, "updateSurface create failed!err=" + EGL14.eglGetError());
            } else {
                // The old surface is unbound first, with the context kept current, so it is not
                // destroyed while still bound to this thread; then the new one is bound in its
                // place.
                EGL14.eglMakeCurrent(display,
                        EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                        context);
                EGL14.eglDestroySurface(display, this.surface);
                this.surface = EGL14.EGL_NO_SURFACE;

                EGL14.eglMakeCurrent(display, newSurface, newSurface, context);
                this.surface = newSurface;
                windowSurface = surface;
                MonetLog.i(TAG, "updateSurface!");
            }
        }
    }

    public EGLContext getContext() {
        return context;
    }

    /**
     * Reads one attribute of the current surface, such as EGL_WIDTH or EGL_HEIGHT; returns 0
     * before init or after release.
     */
    public int querySurface(int type) {
        int retVal = 0;
        if (display == EGL14.EGL_NO_DISPLAY) {
            MonetLog.w(TAG, "querySurface failed, no init!");
        } else {
            int[] value = new int[1];
            EGL14.eglQuerySurface(display, surface, type, value, 0);
            retVal = value[0];
        }
        return retVal;
    }

    /**
     * Unbinds before destroying surface and context, then terminates the display and releases this
     * thread's EGL state. Resetting display means a second call only logs.
     */
    public void release() {
        if (display == EGL14.EGL_NO_DISPLAY) {
            MonetLog.w(TAG, "no need release, no init!");
        } else {
            EGL14.eglMakeCurrent(display,
                    EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            EGL14.eglReleaseThread();
            display = EGL14.EGL_NO_DISPLAY;
            surface = EGL14.EGL_NO_SURFACE;
            context = EGL14.EGL_NO_CONTEXT;
        }
    }

    public void swapBuffers() {
        if (display == EGL14.EGL_NO_DISPLAY) {
            MonetLog.w(TAG, "swapEglBuffer failed, no init!");
        } else {
            EGL14.eglSwapBuffers(display, surface);
        }
    }

    private EGLSurface createWindowSurface(EGLDisplay display, EGLConfig config, Surface surface) {
        EGLSurface retVal = null;
        if (display != EGL14.EGL_NO_DISPLAY && config != null && surface != null) {
            int[] surfaceAttribs = { EGL14.EGL_NONE };
            retVal = EGL14.eglCreateWindowSurface(display, config, surface, surfaceAttribs, 0);
            MonetLog.i(TAG, "create eglCreateWindowSurface!");
        } else {
            MonetLog.w(TAG, "create createWindowSurface failed!");
        }
        return retVal;
    }

    private EGLSurface createPbufferSurface(EGLDisplay display, EGLConfig config) {
        EGLSurface retVal = null;
        if (display != EGL14.EGL_NO_DISPLAY && config != null) {
            int[] surfaceAttribs = { EGL14.EGL_WIDTH, pbufferWidth,
                    EGL14.EGL_HEIGHT, pbufferHeight,
                    EGL14.EGL_NONE
            };
            retVal = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
            MonetLog.i(TAG, "create eglCreatePbufferSurface!");
        } else {
            MonetLog.w(TAG, "create eglCreatePbufferSurface failed!");
        }
        return retVal;
    }

    /**
     * Asks for a context of the given OpenGL ES client version through EGL_CONTEXT_CLIENT_VERSION;
     * returns EGL_NO_CONTEXT when display or config is missing.
     */
    private EGLContext createVersionedContext(EGLDisplay display, EGLConfig config,
                                              EGLContext sharedEglContext, int glesVersion)
    {
        EGLContext retVal = EGL14.EGL_NO_CONTEXT;
        if (display != EGL14.EGL_NO_DISPLAY && config != null) {
            int[] contextAttribs = { EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion,
                    EGL14.EGL_NONE
            };
            retVal = EGL14.eglCreateContext(display, config, sharedEglContext, contextAttribs, 0);
        } else {
            MonetLog.w(TAG, "create createEglContext failed!");
        }
        return retVal;
    }
}
