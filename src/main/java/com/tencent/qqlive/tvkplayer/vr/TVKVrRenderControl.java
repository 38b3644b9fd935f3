/*
 * Drives VR video rendering on its own GL thread: the constructor loads the config, starts the
 * gyroscope listener and launches RenderThread. RenderThread sets up EGL, wraps the renderer's
 * texture in a SurfaceTexture, and exposes that texture as the Surface that getRenderObject
 * returns to the video producer. The thread then waits on mDataSync until the first frame with a
 * known size arrives or the state leaves RUNNING. After that it binds the output render surface
 * and loops: it latches each decoded frame and draws it whenever the output surface is usable.
 * Surface callbacks and sensor updates post Runnables to mGLHandler, which the loop services
 * through dealMessage between frames. releaseRender switches the state to STOP, wakes the thread
 * and waits briefly on mStopSync while it releases the surfaces and the EGL context.
 */
package com.tencent.qqlive.tvkplayer.vr;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.caster.thread.ThreadOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.config.TVKVrConfig;
import com.tencent.qqlive.tvkplayer.vr.render.TVKVrRender;
import com.tencent.qqlive.tvkplayer.vr.sensor.ITVKRefreshCallback;
import com.tencent.qqlive.tvkplayer.vr.sensor.TVKVrSensorListener;
import com.tencent.qqlive.tvkplayer.vr.vrtools.utils.TVKGLHandler;

import java.util.Map;

/**
 * vr 视频绘制的控制类
 */
public class TVKVrRenderControl implements ITVKRenderSurface, ITVKRenderSurface.IVideoSurfaceCallBack, ITVKInnerVRControl {
    private static final String TAG="TVKPlayer[TVKVrRenderControl.java]";
    /**
     * The render loop logs a failure only when mLogCount % MAX_LOG_COUNT == 0, so with 20 the
     * counts 0, 20 and 40 log and the others stay silent.
     */
    private static int MAX_LOG_COUNT = 20;

    /*
     *首帧标志
     */
    private boolean       mIsFirstFrame=true;


    /*
     *分辨率
     */
    private int            mVideoWidth =0;
    /**
     * Set by setFixedSize; the first-frame signal in onFrameAvailable fires only once both sizes
     * are greater than 0.
     */
    private int            mVideoHeight=0;


    /*
     *输出渲染的上下文
     */
    private ITVKRenderSurface    mRenderObject         = null;
    /**
     * Wraps mDecodeTexture; created on the render thread in initTexture, returned by
     * getRenderObject and released when the render loop ends.
     */
    private Surface        mOutputSurface        = null;

    /*
     *解码的纹理
     */
    private SurfaceTexture mDecodeTexture        = null;

    /*
     * 输出surface 是否准备好
     */
    private boolean        mOutputSurfaceIsReady = false;
    /*
     *渲染的线程
     */
    private Thread         mTextureThread        = null;
    /**
     * Queue for work that must run on the render thread, where the EGL context is current; other
     * threads only post to it.
     */
    private TVKGLHandler   mGLHandler            = new TVKGLHandler();


    //信号控制的
    private Object         mDataSync         =  new Object();
    /**
     * One-element array used both as lock and flag; the render thread sets it after initTexture or
     * after initGL fails, so getRenderObject's wait ends either way.
     */
    private boolean[]      mTexSync          = { false};

    /**
     * Notified by the render thread after teardown; releaseRender waits on it for at most 50 ms.
     */
    private Object         mStopSync         = new Object();
    /**
     * Set by the first onFrameAvailable once the size is known; cleared by releaseRender before it
     * wakes the waiting thread.
     */
    private boolean        mIsDataReady      = false;

    /*
     * 上下文相关信息
     */
    private Context            mContext      = null;
    //opengl 相关
    private TVKEGLContext       mEGLContext   = null;
    private TVKVrRender         mVRRender     = null;
    private TVKVrConfig     mConfig       = null;
    private ITVKVrConfigChooser mConfigChooser= null;
    /**
     * Volatile because the render loop reads it while releaseRender writes it from another thread.
     */
    private volatile int  mBaseState        = STATE_IDLE;
    /*
     * 默认的陀螺仪反馈频率
     */
    private static final int     DEFAULT_REFRESH_RATE = 600;
    //传感器事件
    private TVKVrSensorListener mGypSensor       = null;
    /**
     * Refreshed from the application configuration on each angle update and used to choose the
     * axis mapping.
     */
    private int               mCurrentOrientation= Configuration.ORIENTATION_UNDEFINED;

    /*
     *状态
     */
    private static final int STATE_IDLE    = 1;
    private static final int STATE_RUNNING = 2;
    /**
     * The constructor moves straight to RUNNING and releaseRender to STOP; the public setters
     * refuse to act in STOP or IDLE.
     */
    private static final int STATE_STOP    = 3;


    /**
     * Shared by both throttled log paths in the render loop.
     */
    private int mLogCount = 0;

    public TVKVrRenderControl(Context cxt,ITVKRenderSurface container,Map<String, String> v_def_map) {
        TVKLogUtil.i(TAG, "--------TVKVrRenderControl Constructor-------");
        mContext = cxt;
        mConfig=new TVKVrConfig();
        mConfig.setVRConfigMap(v_def_map);
        // The chooser reads the mConfig field on each call, so changes made by setVrViewPattern,
        // setVRConfig and enableGypsensor reach the renderer.
        mConfigChooser=new ITVKVrConfigChooser() {
            @Override
            public TVKVrConfig getVRConfig() {
                return mConfig;
            }
        };
        mRenderObject=container;
        if(mRenderObject!=null)
            mOutputSurfaceIsReady =  mRenderObject.isSurfaceReady();
        mEGLContext=new TVKEGLContext();
        // Must be RUNNING before the thread starts; otherwise RenderThread would skip both its
        // wait and its loop and go straight to teardown.
        mBaseState  = STATE_RUNNING;

        if (mRenderObject==null ||  !mRenderObject.isSurfaceReady()) {
            TVKLogUtil.w(TAG, "---TVKVrRenderControl---, render surface not ready");
        }
        initSensor();
        // Created before the thread starts because initTexture, run on that thread, asks it for
        // the texture id.
        mVRRender=new TVKVrRender(mConfigChooser);
        mTextureThread = new RenderThread("TVK_VRGLThread");
        ThreadOptimizer.start(mTextureThread,
                "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/141.jar",
                "com.tencent.qqlive.tvkplayer.vr.TVKVrRenderControl", "<init>", "()V");
        TVKLogUtil.i(TAG, "--------TVKVrRenderControl-------");
    }

    private void initSensor(){
        // Sensor callbacks arrive from the listener, not from the render thread.
        mGypSensor = new TVKVrSensorListener(mContext, new ITVKRefreshCallback() {

            @Override
            public void updateAngle(float x, float y, float z) {
                // Angle updates are ignored unless the gyroscope is enabled in the config.
                if (mVRRender != null&& mConfig.isEnalbeGypsenor()){
                    Context appCxt = TVKCommParams.getApplicationContext();
                    if (appCxt != null) {
                        mCurrentOrientation = appCxt.getResources().getConfiguration().orientation;
                    }

                    // Portrait swaps the first two axes, negating one: (1, 2, 3) becomes
                    // doRotate(-2, 1, 3); landscape and any other orientation pass the angles
                    // through unchanged.
                    switch (mCurrentOrientation) {
                        case Configuration.ORIENTATION_PORTRAIT: {
                            mVRRender.doRotate(-y, x, z);
                        }
                        break;
                        case Configuration.ORIENTATION_LANDSCAPE: {
                            mVRRender.doRotate(x, y, z);
                        }
                        break;
                        default: {
                            mVRRender.doRotate(x, y, z);
                        }
                        break;
                    }
                }
            }

            @Override
            public void updateSensor(final float[] mat) {
                // updateSensorMat is static, so the matrix is set at class level rather than on
                // mVRRender.
                TVKVrRender.updateSensorMat(mat);
            }

            @Override
            public void updateSensorRun(Runnable r) {
                // Sensor work that needs GL is handed to the render thread through mGLHandler.
                mGLHandler.post(r);
            }
        });

        mGypSensor.setFrameRate(DEFAULT_REFRESH_RATE);
        // The result is only logged; construction continues whether or not the sensor started.
        boolean gyroscopeStart = mGypSensor.start();
        if (gyroscopeStart) {
            TVKLogUtil.i(TAG, "prepareRender, start Gyroscope sensor success");
        }else{
            TVKLogUtil.i(TAG, "prepareRender, start Gyroscope sensor error");
        }
    }

    @Override
    public void setRenderSurface(ITVKRenderSurface render) {
        TVKLogUtil.i(TAG, "setRenderSurface ：" + render);
        mRenderObject=render;
        if(mRenderObject!=null)
            mOutputSurfaceIsReady =  mRenderObject.isSurfaceReady();
        else
            mOutputSurfaceIsReady = false;
        // Before the first frame, doFirstFrame binds whatever mRenderObject holds then; afterwards
        // the loop owns EGL, so the rebind is posted to the render thread.
        if(mIsFirstFrame==false){
            mGLHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(mRenderObject!=null)
                        mEGLContext.makeCurrent(mRenderObject.getRenderObject());
                    else
                        mEGLContext.makeCurrent(null);
                }
            });
        }
    }

    /**
     * Binds EGL to the output surface, applies the stored video size and initializes the renderer
     * with the EGL surface size. mIsFirstFrame is cleared only when the texture exists; this stops
     * onFrameAvailable from signalling again and lets setRenderSurface post rebinds.
     */
    private void doFirstFrame(){
        if(mRenderObject!=null)
            mEGLContext.makeCurrent(mRenderObject.getRenderObject());
        if(mDecodeTexture!=null){
            mDecodeTexture.setDefaultBufferSize(mVideoWidth,mVideoHeight);
            mIsFirstFrame=false;
        }
        mVRRender.onSurfaceCreated();
        mVRRender.onSurfaceChanged(mEGLContext.getWidth(), mEGLContext.getHeight());
    }
    @Override
    public void readyRender() {
        TVKLogUtil.i(TAG, "--------readyRender-------");
    }

    @Override
    public void releaseRender() {
        TVKLogUtil.i(TAG, "--------stopRender-------");
        // Set first so that both the wait condition and the loop condition in RenderThread see
        // STOP.
        mBaseState = STATE_STOP;
        mGypSensor.stop();
        // Wakes a thread still waiting for the first frame; its while condition then fails on the
        // state and it proceeds to teardown.
        synchronized (mDataSync) {
            mIsDataReady = false;
            mDataSync.notify();
        }
        synchronized (mStopSync) {
            try {
                // Bounded wait of 50 ms; releaseRender returns after that whether or not teardown
                // has finished.
                mStopSync.wait(50);
            } catch (InterruptedException e) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("VR sync exception").append(e.toString());
                TVKLogUtil.e(TAG, sb.toString());
                StringOptimizer.recycleStringBuilder(sb);
            }
        }
    }

    @Override
    public void setFixedSize(int width, int height) {
        // Sizes are always stored; they are applied now only if the texture exists and both are
        // positive, otherwise initTexture, onFrameAvailable or doFirstFrame use them later.
        mVideoWidth = width;
        mVideoHeight = height;
        if (mDecodeTexture != null && mVideoWidth > 0 && mVideoHeight > 0) {
            mDecodeTexture.setDefaultBufferSize(mVideoWidth, mVideoHeight);
        }
    }
    private  void destroyGL(){
        TVKLogUtil.i(TAG, "destroyGL");
        mEGLContext.destroyGL();
        TVKLogUtil.i(TAG, "--------destroyGL-------");
    }
    ///render 线程
    private class RenderThread extends Thread {
        RenderThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            TVKLogUtil.i(TAG, "--------RenderThread start-------");
            // On failure it still raises mTexSync so getRenderObject stops waiting and returns a
            // null surface; the thread exits without teardown or notifying mStopSync.
            if ( !mEGLContext.initGL()) {
                TVKLogUtil.i(TAG, "--------RenderThread initGL failed！-------");
                synchronized (mTexSync) {
                    mTexSync[0] = true;
                    mTexSync.notify();
                }
                return;
            }
            initTexture();
            TVKLogUtil.i(TAG, "--------RenderThread, initGL finished-------");

            synchronized (mDataSync) {
                // Looping re-checks the condition after every wake, so the thread leaves only on
                // ready data or a state other than RUNNING.
                while (mBaseState  ==  STATE_RUNNING  &&  !mIsDataReady) {
                    try {
                        mDataSync.wait();
                    } catch (InterruptedException e) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("VR sync exception").append(e.toString());
                        TVKLogUtil.e(TAG, sb.toString());
                        StringOptimizer.recycleStringBuilder(sb);
                    }
                }
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("----RenderThread ready to render----: state: ").append(mBaseState);
            TVKLogUtil.i(TAG, sb.toString());
            StringOptimizer.recycleStringBuilder(sb);
            // Runs even when woken by releaseRender; the loop below is then skipped.
            doFirstFrame();
            while (mBaseState == STATE_RUNNING) {
                try {
                    // Posted tasks run before each frame, so surface rebinds and resizes take
                    // effect before drawing.
                    mGLHandler.dealMessage();
                    // Latches the newest decoded frame into the renderer's texture; it is consumed
                    // even when the frame is not drawn.
                    mDecodeTexture.updateTexImage();
                    // Draws only when the output surface is ready and its Surface is valid;
                    // otherwise it logs at most once per MAX_LOG_COUNT iterations.
                    if(mRenderObject !=null && mRenderObject.isSurfaceReady() && mRenderObject.getRenderObject().isValid()) {
                        // Called on every frame with the current EGL size, so size changes are
                        // picked up without a callback.
                        mVRRender.onSurfaceChanged(mEGLContext.getWidth(), mEGLContext.getHeight());
                        mVRRender.onDrawFrame();
                        mEGLContext.swapbuffer();
                    } else {
                        if (mLogCount % MAX_LOG_COUNT == 0) {
                            TVKLogUtil.e("TVKPlayer[TVKVrRenderControl.java]", "--------surface is invalid-------");
                        }
                        mLogCount++;
                    }
                } catch (Exception e) {
                    if(mLogCount % MAX_LOG_COUNT == 0){
                        StringBuilder msg = StringOptimizer.obtainStringBuilder();
                        msg.append("Render exception, need restart ").append(e.toString());
                        TVKLogUtil.e("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
                        StringOptimizer.recycleStringBuilder(msg);
                    }
                    mLogCount++;
                }
            }
            // Releases the renderer, the output Surface and the texture before destroying the EGL
            // context that owns them.
            if (mVRRender != null) {
                mVRRender.reset();
            }
            if (mOutputSurface != null) {
                mOutputSurface.release();
            }
            if (mDecodeTexture != null) {
                mDecodeTexture.release();
            }
            destroyGL();
            //wakeup the life cycle thread
            synchronized (mStopSync) {
                mStopSync.notify();
            }
        }
    }

    /**
     * Creates the decode texture on the renderer's texture id and its Surface, then signals
     * mTexSync so getRenderObject can return it.
     */
    private void initTexture(){
        int textureId = mVRRender.getRenderTextureId();
        StringBuilder msg = StringOptimizer.obtainStringBuilder();
        msg.append("onPrepared, textureId = ").append(textureId);
        TVKLogUtil.i(TAG, msg.toString());
        StringOptimizer.recycleStringBuilder(msg);
        mDecodeTexture = new SurfaceTexture(textureId);
        mDecodeTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // Signals only while mIsFirstFrame is true and both sizes are known; e.g. with
                // width 1920 and height 0 no signal is sent and the thread keeps waiting.
                if (mVideoHeight > 0 && mVideoWidth > 0 && mIsFirstFrame == true) {
                    TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", "onFrameAvailable first");
                    mDecodeTexture.setDefaultBufferSize(mVideoWidth, mVideoHeight);
                    synchronized (mDataSync) {
                        mIsDataReady = true;
                        mDataSync.notify();
                    }
                }
            }
        });
        // May apply 0 x 0 if setFixedSize has not run yet; the size is applied again on the first
        // frame.
        mDecodeTexture.setDefaultBufferSize(mVideoWidth, mVideoHeight);
        mOutputSurface = new Surface(mDecodeTexture);
        mVRRender.setRenderMode(1);
        ///通知外部可以取获取REnder Object 了
        synchronized (mTexSync) {
            mTexSync[0] = true;
            mTexSync.notify();
        }
    }


    @Override
    public int setVrViewPattern(int type) {
        StringBuilder msg = StringOptimizer.obtainStringBuilder();
        msg.append("setVrViewPattern : ").append(type);
        TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
        StringOptimizer.recycleStringBuilder(msg);
        int ret=10001;
        if (mBaseState == STATE_STOP  ||  mBaseState == STATE_IDLE) {
            ret = 10002;
        } else {
            if (mConfig == null) {
                mConfig = new TVKVrConfig();
            }
            mConfig.setVrVisonType(type);
        }
        return ret;
    }

    @Override
    public  int doRotate(float x, float y, float z){
        StringBuilder msg = StringOptimizer.obtainStringBuilder();
        msg.append("doRotate :").append("angleX=").append(x).append("angleY=").append(y).append("angleZ=").append(z);
        TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
        StringOptimizer.recycleStringBuilder(msg);
        int ret=10001;
        if (mBaseState == STATE_STOP  ||  mBaseState == STATE_IDLE) {
            ret = 10002;
        } else {
            if(mVRRender!=null)
                mVRRender.doRotate(x,y,z);
        }
        return ret;
    }

    @Override
    public int setVRConfig(Map<String, String> v_def_map) {
        TVKLogUtil.i(TAG, "setVRConfig ");
        int ret=10001;
        if (mBaseState == STATE_STOP  ||  mBaseState == STATE_IDLE) {
            ret = 10002;
        } else {
            if (mConfig == null) {
                mConfig = new TVKVrConfig();
            }
            TVKLogUtil.i(TAG, "setVRConfig : ");
            mConfig.setVRConfigMap(v_def_map);
        }
        return ret;
    }
    /**
     * No state check, so it works in any state; updateAngle reads the flag on each sensor update.
     */
    public void enableGypsensor(boolean enable){
        if (mConfig == null) {
            mConfig = new TVKVrConfig();
        }
        mConfig.setGypsenor(enable);
    }

    @Override
    public void addSurfaceCallBack(ITVKRenderSurface.IVideoSurfaceCallBack callback) {
        //这里不需要注册回调
    }

    @Override
    public void removeSurfaceCallBack(ITVKRenderSurface.IVideoSurfaceCallBack callback) {
        //这里不需要注册回调
    }

    @Override
    public Surface getRenderObject() {
        StringBuilder msg = StringOptimizer.obtainStringBuilder();
        msg.append("getRenderObject, got it, ").append(mOutputSurface == null ? "null " : "not null");
        TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
        StringOptimizer.recycleStringBuilder(msg);
        //已经创建好，直接返回
        if (mOutputSurface != null) {
            msg = StringOptimizer.obtainStringBuilder();
            msg.append("getRenderObject, got it 1, ").append(mOutputSurface);
            TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
            StringOptimizer.recycleStringBuilder(msg);
            return mOutputSurface;
        }
        ///等待渲染线程创建好输出 surface
        synchronized (mTexSync) {
            if (mOutputSurface == null) {
                while (!mTexSync[0]) {
                    try {
                        // The timed wait releases the lock so the render thread can set the flag,
                        // and re-checks the flag every 20 ms.
                        mTexSync.wait(20);
                    } catch (InterruptedException e) {
                        TVKLogUtil.e(TAG, e);
                    }
                }
            }
            // The flag stays set, so a later caller does not wait again, also after a failed GL
            // start that made no surface.

            msg = StringOptimizer.obtainStringBuilder();
            msg.append("getRenderObject, got it, ").append(mOutputSurface);
            TVKLogUtil.i("TVKPlayer[TVKVrRenderControl.java]", msg.toString());
            StringOptimizer.recycleStringBuilder(msg);
            return mOutputSurface;

        }
    }

    @Override
    public boolean isSurfaceReady() {
        return mOutputSurfaceIsReady;
    }

    @Override
    public void onSurfaceCreated(Object o) {
        mOutputSurfaceIsReady = true;
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                mEGLContext.makeCurrent(mRenderObject.getRenderObject());
            }
        });

    }

    @Override
    public void onSurfaceDestroy(Object o) {
        mOutputSurfaceIsReady = false;
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                mEGLContext.makeCurrent(null);
            }
        });
    }

    @Override
    public void onSurfaceChanged(Object o, int width, int height) {
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                mVRRender.onSurfaceChanged(mEGLContext.getWidth(), mEGLContext.getHeight());
            }
        });
    }

}
