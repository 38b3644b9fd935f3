/*
 * Owns one GL rendering context, the thread that must use it, and the on/off state of the AI
 * detection modules. In the default mode, init starts a HandlerThread and then posts creation of
 * an EGL context with a dummy surface, re-attaching any output surface that was set earlier; post
 * and run send later work to that thread. In onFly mode no thread or GL resources are created: the
 * thread that calls init becomes the owner, work runs inline, and calls from other threads throw.
 * Detection requests are reference counts per module, and each change toggles the module in aiCtrl
 * and then creates or clears the shared AEDetector on the owner thread. destroy runs finitGL
 * before quitting the thread.
 */
package com.tencent.aekit.target;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.tencent.aekit.api.standard.ai.AEDetector;
import com.tencent.aekit.openrender.internal.FrameBufferCache;
import com.tencent.aekit.plugin.core.AIAttr;
import com.tencent.aekit.plugin.core.AIParam;
import com.tencent.aekit.target.gl.EGLContextCore;
import com.tencent.aekit.target.utils.HandlerWrapper;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.plugin.AICtrl;
import com.tencent.ttpic.openapi.ttpicmodule.PTBodyDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTHandDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter;

import java.lang.ref.WeakReference;

/**
 * 此类用于封装渲染上下文线程以及GL资源
 * <p>
 * 1. 将渲染相关操作都放入同一个handler线程中执行
 */
public final class RenderContext {

    /**
     * The hex hash code keeps log lines and the HandlerThread name distinct between instances.
     */
    private final String TAG = "RenderContext" + "-" + Integer.toHexString(hashCode());

    // 渲染线程相关变量
    private HandlerThread glThread;
    /**
     * Non-null only after assureThread in the default mode; post and run drop work silently while
     * it is null.
     */
    private HandlerWrapper glHandler;
    /**
     * A non-null value marks GL as initialized; it is set and cleared only inside runnables on the
     * GL thread.
     */
    private EGLContextCore glCore;
    // 渲染对象
    private volatile WeakReference<Object> surfaceRef;
    /**
     * Made current whenever no output surface is attached, so the context always has a current
     * surface.
     */
    private EGLSurface dummySurface;
    /**
     * Target of swapBuffer; it is null until an output surface is attached.
     */
    private EGLSurface attachedSurface;

    // GL渲染大小
    private int width;
    private int height;

    // aekit变量
    private final AIAttr aiAttr = new AIAttr();
    private final AIParam aiParam = new AIParam();
    private final AICtrl aiCtrl = new AICtrl();
    /**
     * Created and cleared by initOrFinitAIDetector and finitGL through run or post, so on the
     * owner thread.
     */
    private AEDetector aiDetector;

    // 是否阻塞线程
    private final boolean onFly;

    // 所有操作都应该在这个线程上执行
    private long ownerThread = -1;

    // 此变量控制AI检测图片大小
    private final float AI_SCALE = (float) 1 / 6;

    // 人脸检测开关
    private int faceReq;
    // 手势检测开关
    private int handReq;
    // 分割检测开关
    private int segmentReq;
    // 骨骼检测开关
    private int bodyReq;

    /**
     * @param width 绘制大小
     * @param height 绘制大小
     * @param onFly false=不阻塞线程, true=阻塞线程
     */
    public RenderContext(int width, int height, boolean onFly) {
        // No thread or GL work happens here; init must be called before rendering.
        this.width = width;
        this.height = height;
        this.onFly = onFly;
    }

    /**
     * onFly默认为false
     */
    public RenderContext(int width, int height) {
        // The default onFly value of false means this context creates and owns its own GL thread.
        this(width, height, false);
    }

    public int getWidth() {
        return width;
    }

    /**
     * Only the stored value changes; nothing in this class reacts to a new width or height.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getOnFly() {
        return onFly;
    }

    public AEDetector getAiDetector() {
        return aiDetector;
    }

    public void setAiDetector(AEDetector aiDetector) {
        this.aiDetector = aiDetector;
    }

    public AIAttr getAiAttr() {
        return aiAttr;
    }

    public AIParam getAiParam() {
        return aiParam;
    }

    public AICtrl getAiCtrl() {
        return aiCtrl;
    }

    /**
     * Becomes true only after the runnable posted by init has run on the GL thread, so it can
     * still be false right after init returns.
     */
    public boolean getGlInited() {
        return glCore != null;
    }

    private void assureThread() {
        LogUtils.d(TAG, "assureThread");

        // The thread is created once; later calls reuse it.
        if (glThread == null) {
            HandlerThread t = new HandlerThread(TAG);
            t.start();

            while (!t.isAlive()) ;

            // HandlerThread.getLooper waits until the looper exists, so the handler is bound to
            // the running thread.
            glHandler = new HandlerWrapper(t.getLooper());
            glThread = t;
            // The owner is the GL thread's id, so run executes inline when it is already called on
            // that thread.
            ownerThread = glThread != null ? glThread.getId() : -1;
        }
    }

    /**
     * 请求检测人脸
     */
    public void requestFaceDetect(final boolean b) {
        // 引用计数方式
        if (b) {
            // Calls must be balanced: two true calls give 2, one false leaves 1 and the module on,
            // and a second false gives 0 and switches it off.
            faceReq++;
        } else {
            faceReq--;
        }

        LogUtils.d(TAG, "requestFaceDetect: " + b + ", " + faceReq);

        if (faceReq > 0) {
            aiCtrl.switchModule("videoFaceDetect", true);
            // Parameters are set again on each call while the count is positive; AI_SCALE of 1/6
            // sets the detection image size.
            aiParam.setModuleParam("videoFaceDetect", "phoneRoll", 90.0f);
            aiParam.setModuleParam("videoFaceDetect", "scale", AI_SCALE);
        } else {
            aiCtrl.switchModule("videoFaceDetect", false);
        }

        // Detector creation or release goes through run, so it happens on the owner thread.
        initOrFinitAIDetector();
    }

    /**
     * 请求检测手势
     */
    public void requestHandDetect(final boolean b) {
        // 引用计数方式
        if (b) {
            handReq++;
        } else {
            handReq--;
        }

        LogUtils.d(TAG, "requestHandDetect: " + b + ", " + handReq);

        if (handReq > 0) {
            aiCtrl.switchModule(PTHandDetector.TAG, true);
            aiParam.setModuleParam(PTHandDetector.TAG, "scale", AI_SCALE);
        } else {
            aiCtrl.switchModule(PTHandDetector.TAG, false);
        }

        initOrFinitAIDetector();
    }

    /**
     * 请求检测骨骼
     */
    public void requestBodyDetect(final boolean b) {
        // 引用计数方式
        if (b) {
            bodyReq++;
        } else {
            bodyReq--;
        }

        LogUtils.d(TAG, "requestBodyDetect: " + b + ", " + bodyReq);

        // Body and segment modules only switch on or off here; no module parameters are set.
        aiCtrl.switchModule(PTBodyDetector.TAG, bodyReq > 0);

        initOrFinitAIDetector();
    }

    /**
     * 请求分割
     */
    public void requestSegmentor(final boolean b) {
        // 引用计数方式
        if (b) {
            segmentReq++;
        } else {
            segmentReq--;
        }

        LogUtils.d(TAG, "requestSegmentor: " + b + ", " + segmentReq);

        aiCtrl.switchModule(PTSegmenter.TAG, segmentReq > 0);

        initOrFinitAIDetector();
    }

    /**
     * A detector is created only if none exists, so repeated enables reuse it. In the default
     * mode, a request made before glCore exists is dropped by run's glCore check, so no detector
     * is made until a later request.
     */
    private void initOrFinitAIDetector() {
        run(new Runnable() {
            @Override
            public void run() {
                if (needAIDetect()) {
                    if (getAiDetector() == null) {
                        LogUtils.d(TAG, "initOrFinitAIDetector: init");
                        AEDetector detector = new AEDetector();
                        detector.init();
                        setAiDetector(detector);
                    }
                } else {
                    LogUtils.d(TAG, "initOrFinitAIDetector: finit");
                    if (getAiDetector() != null) {
                        getAiDetector().clear();
                    }
                    setAiDetector(null);
                }
            }
        });
    }

    /**
     * True while any of the four request counts is positive.
     */
    public boolean needAIDetect() {
        return faceReq > 0
                || handReq > 0
                || segmentReq > 0
                || bodyReq > 0;
    }

    /**
     * 初始化GL线程，这个方法必须在渲染前手动调用
     */
    public void init() {
        LogUtils.d(TAG, "init: onfly=" + onFly);

        // In onFly mode the calling thread becomes the owner and glHandler stays null, so the
        // block below is skipped.
        if (!onFly) {
            assureThread();
        } else {
            ownerThread = Thread.currentThread().getId();
        }

        // The surface is read before posting, so a surface attached before GL existed is attached
        // again once the context is created.
        final Object o = surfaceRef != null ? surfaceRef.get() : null;

        if (glHandler != null) {
            // glHandler.post is used directly here because this class's post drops any runnable
            // while glCore is still null.
            glHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "init: internal");

                    // 在非onFly下才创建资源，在onFly下忽略所有资源申请以及销毁
                    if (!onFly) {
                        // The null check turns repeated init calls into a no-op for GL creation.
                        if (glCore == null) {
                            // 创建GL
                            glCore = new EGLContextCore();
                            dummySurface = glCore.createDummySurface();
                            // Making the dummy surface current lets GL calls work before any
                            // output surface is attached.
                            glCore.makeCurrent(dummySurface);
                            // 附加上真正的surface
                            if (o != null) {
                                if (o instanceof Surface) {
                                    // attachOutputSurface queues another runnable, which runs
                                    // after this one has finished.
                                    attachOutputSurface((Surface) o);
                                } else if (o instanceof SurfaceTexture) {
                                    attachOutputSurface((SurfaceTexture) o);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 调用此方法，令渲染指令可以输出到自定义的Surface上
     *
     * @param surface 输出目标，为null时解除绑定
     */
    public void attachOutputSurface(final Surface surface) {
        // onFly mode owns no EGL surfaces, so output targets are rejected.
        if (onFly) {
            throw new UnsupportedOperationException("output not supported in on fly mode!!");
        }

        // 设置surface
        surfaceRef = new WeakReference<Object>(surface);

        // If GL is not created yet, post drops this runnable, but surfaceRef is still kept and
        // init attaches it later.
        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "attachOutputSurface: " + surface);

                // A null surface detaches the current one and falls back to the dummy surface.
                if (surface == null) {
                    if (attachedSurface != null) {
                        glCore.destroyEGLSurface(attachedSurface);
                        attachedSurface = null;
                    }
                    glCore.makeCurrent(dummySurface);
                } else {
                    // The previous surface is destroyed before the new one is created, so at most
                    // one output surface is attached.
                    if (attachedSurface != null) {
                        glCore.destroyEGLSurface(attachedSurface);
                    }
                    attachedSurface = glCore.createSurface(surface);
                    glCore.makeCurrent(attachedSurface);
                }
            }
        });
    }

    /**
     * 令渲染指令可以输出到自定义的SurfaceTexture上
     *
     * @param surface 输出目标，为null时解除绑定
     */
    public void attachOutputSurface(final SurfaceTexture surface) {
        // Same flow as the Surface overload, with a SurfaceTexture as the output.
        if (onFly) {
            throw new UnsupportedOperationException("output not supported in on fly mode!!");
        }

        // 设置surface
        surfaceRef = new WeakReference<Object>(surface);

        post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "attachOutputSurface: " + surface);

                if (surface == null) {
                    if (attachedSurface != null) {
                        glCore.destroyEGLSurface(attachedSurface);
                        attachedSurface = null;
                    }
                    glCore.makeCurrent(dummySurface);
                } else {
                    if (attachedSurface != null) {
                        glCore.destroyEGLSurface(attachedSurface);
                    }
                    attachedSurface = glCore.createSurface(surface);
                    glCore.makeCurrent(attachedSurface);
                }
            }
        });
    }

    /**
     * 内部创建的GL资源需要调用此方法释放
     */
    public void finitGL() {
        LogUtils.d(TAG, "finitGL");

        // In onFly mode glCore is never created, so this runnable runs inline and does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                if (glCore != null) {
                /*
                 * 由于FrameBufferCache使用了单例模式，所以在销毁GL时必须同时销毁它的资源。
                 */
                    FrameBufferCache.getInstance().destroy();

                    // 销毁DummySurface
                    if (glCore != null) {
                        // Both surfaces are destroyed before glCore.release, while the EGL context
                        // they belong to still exists.
                        glCore.destroyEGLSurface(dummySurface);
                    }
                    dummySurface = null;

                    // 销毁attachedSurface
                    if (attachedSurface != null) {
                        if (glCore != null) {
                            glCore.destroyEGLSurface(attachedSurface);
                        }
                    }
                    attachedSurface = null;

                    // 销毁glCore
                    if (glCore != null) {
                        glCore.release();
                    }
                    glCore = null;

                    // 复原aiCtrl
                    aiCtrl.clearModule();

                    // 销毁aiDetector
                    if (getAiDetector() != null) {
                        // The request counts are not reset, so needAIDetect can stay true after
                        // the detector is cleared.
                        getAiDetector().clear();
                    }
                    setAiDetector(null);
                }
            }
        });
    }

    /**
     * 必须放到GL线程中执行
     */
    public void swapBuffer$camerakit_release() {
        // The caller must already be on the GL thread; this method does not check or switch
        // threads.
        if (onFly) {
            throw new UnsupportedOperationException("swapBuffer not supported in on fly mode!!");
        }
        // With only the dummy surface current there is nothing to present, so the call only logs a
        // warning.
        if (attachedSurface == null) {
            LogUtils.w(TAG, "swapBuffer: surface not attached");
            return;
        }

        // 交换EGL缓冲区
        glCore.swapBuffer(attachedSurface);
    }

    /**
     * 销毁线程，所有的EGL资源都会被销毁
     */
    public void destroy() {
        LogUtils.d(TAG, "destroy");

        // 先销毁GL，再销毁线程
        finitGL();

        if (glThread != null) {
            // quitSafely still runs messages that are already due, including the runnable just
            // posted by finitGL, before the loop stops.
            glThread.quitSafely();
        }
        glThread = null;
    }

    /**
     * In onFly mode, work runs inline and only on the owner thread; any other thread gets a
     * RuntimeException.
     */
    public void post(final Runnable r) {
        if (onFly) {
            long currentThread = Thread.currentThread().getId();
            if (currentThread != ownerThread) {
                throw new RuntimeException("current thread#" + Thread.currentThread().getId() + " is not the owner thread#" + ownerThread);
            }
            r.run();
        } else {
            if (glHandler != null) {
                // glCore is checked when the runnable runs, not when it is posted, so work queued
                // before init completes is logged and dropped.
                glHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (glCore == null) {
                            LogUtils.e(TAG, "post: gl not inited");
                        } else {
                            r.run();
                        }
                    }
                });
            }
        }
    }

    /**
     * On the owner thread the runnable runs inline in either mode, with no glCore check.
     */
    public void run(final Runnable r) {
        long currentThread = Thread.currentThread().getId();
        if (currentThread == ownerThread) {
            r.run();
        } else {
            if (onFly) {
                throw new RuntimeException("current thread#" + Thread.currentThread().getId() + " is not the owner thread#" + ownerThread);
            }

            if (glHandler != null) {
                // Work from any other thread is handed to the GL thread through glHandler.call,
                // with the same glCore check as post.
                glHandler.call(new Runnable() {
                    @Override
                    public void run() {
                        if (glCore == null) {
                            LogUtils.e(TAG, "post: gl not inited");
                        } else {
                            r.run();
                        }
                    }
                });
            }
        }
    }
}
