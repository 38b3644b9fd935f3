/*
 * Keeps the view state for VR renderers: rotation angles from input, a clamped zoom value, and a
 * sensor rotation matrix shared by all instances. doRotate and doZoom update that state.
 * onSurfaceChanged sets viewport, perspective and camera once per new size, and onDrawFrame
 * rebuilds the matrix stack from the angles and sensor matrix each frame. Vertical rotation is
 * bounded by upY and downY, which updateThreshHold derives from the shared INIT_Y under
 * INIT_Y_LOCK.
 */
package com.tencent.qqlive.tvkplayer.vr.render;

import android.opengl.GLES20;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vr.config.ITVKVrConfigChooser;
import com.tencent.qqlive.tvkplayer.vr.tools.TVKMatrixTools;

public abstract class TVKVrRenderBase {

    private static final String TAG = "TVKPlayer[TVKVrRenderBase.java]";
    /**
     * 角度门限
     */
    public static final Object INIT_Y_LOCK = new Object();
    /**
     * Exclusive bounds for the accumulated vertical rotation mDeltaY.
     */
    public float upY = 90;
    public float downY = -90;
    /**
     * Shared across instances; updateThreshHold reads it under INIT_Y_LOCK.
     */
    public static volatile float INIT_Y = 0;

    /**
     * x轴
     */
    protected static final float[] x_axis = new float[]{1, 0, 0, 0};

    /**
     * y轴
     */
    protected static final float[] y_axis = new float[]{0, 1, 0, 0};

    /**
     * z轴
     */
    protected static final float[] z_axis = new float[]{0, 0, 1, 0};

    /**
     * 由手机陀螺仪获得的外部矩阵
     */
    protected static float[] mSensorMat = new float[16];

    /**
     * 手机屏幕宽
     */
    protected int mScreenWidth;

    /**
     * 手机屏幕高
     */
    protected int mScreenHeight;

    /**
     * x轴的旋转角度
     */
    protected float mAngleX = 0;

    /**
     * Y轴的旋转角度
     */
    protected float mAngleY = 0;

    /**
     * Y轴的累计偏移
     */

    protected float mDeltaY = 0;

    /**
     * Candidate value for mDeltaY, kept only when it stays inside the limits.
     */
    protected float mNextDY = 0;

    /**
     * z轴的旋转角度
     */
    protected float mAngleZ = 0;

    /**
     * 缩放倍率
     */
    protected float mZoomRate = 60;

    protected static final float MAX_ZOOM = 120f;
    protected static final float MIN_ZOOM = 40f;

    /**
     * Stays -1 until the first onSurfaceChanged, so a doZoom before then passes -1 as the aspect
     * ratio.
     */
    float aspectRatioSingleScreen = -1;

    protected ITVKVrConfigChooser mVRConfigChooser = null;

    public TVKVrRenderBase(ITVKVrConfigChooser vrConfigChooser) {
        // reset() here dispatches to any subclass override, and does so before mVRConfigChooser is
        // assigned.
        reset();
        this.mVRConfigChooser = vrConfigChooser;
    }

    public static void updateSensorMat(float[] mSensorMat) {
        // Copies exactly 16 floats into the shared matrix, so the caller may reuse its array; the
        // source must hold at least 16.
        System.arraycopy(mSensorMat, 0, TVKVrRenderBase.mSensorMat, 0, 16);
    }

    /**
     *  更新角度门限
     * @param DIS_SCALE
     */
    public void updateThreshHold(float DIS_SCALE) {
        synchronized (INIT_Y_LOCK) {
            // For example, INIT_Y = 30 with a scale of 0.5 gives upY = 30 and downY = -60.
            upY = (90 - INIT_Y) * DIS_SCALE;
            downY = (-90 - INIT_Y) * DIS_SCALE;
        }
    }

    /**
     * 旋转
     */
    public void doRotate(float ax, float ay, float az) {
        // Deltas of 0.03 or less on x and y are ignored as noise, while z is always applied.
        if (Math.abs(ax) > 0.03) {
            mAngleX += ax;
        }
        if (Math.abs(ay) > 0.03) {
            mNextDY = mDeltaY + ay;
            // A step that would reach or pass a limit is dropped whole, not clipped, and mDeltaY
            // and mAngleY stay as they were.
            if (mNextDY < upY && mNextDY > downY) {
                mAngleY += ay;
                mDeltaY = mNextDY;
            }
        }

        mAngleZ += az;
    }

    /**
     * 缩放
     */
    public void doZoom(double d1, double d2) {
        //手机的对角线
        float width = mScreenWidth;
        float height = mScreenHeight;
        // Normalises by the screen diagonal. On 1920x1080 (diagonal about 2203), d1 - d2 = 110
        // gives a ratio of about 4, lowering mZoomRate by 1; a positive d1 - d2 always lowers it.
        double ratio = 80 * (d1 - d2) / Math.sqrt(width * width + height * height);
        mZoomRate = (float) (mZoomRate - ratio / 4);
        // Clamped to [40, 120] before it reaches setPerspective.
        if (mZoomRate > MAX_ZOOM) mZoomRate = MAX_ZOOM;
        if (mZoomRate < MIN_ZOOM) mZoomRate = MIN_ZOOM;

        TVKMatrixTools.setPerspective(mZoomRate, aspectRatioSingleScreen, 0.1f, 100f);
    }

    /**
     * 渲染之前的状态复位
     */
    public void reset() {
        mAngleX = 0;
        mAngleY = 0;
        mDeltaY = 0;
        mNextDY = 0;
        mAngleZ = 0;
        mZoomRate = 60;
        // Resets the matrix shared by every instance, not just this one.
        android.opengl.Matrix.setIdentityM(mSensorMat, 0);
    }

    /**
     * 每帧更新视角
     */
    public void onDrawFrame() {

        // Starts from the initial stack each frame, so rotations do not accumulate across frames.
        TVKMatrixTools.setInitStack();

        // mAngleX is applied about the y axis; mAngleY goes negated to rotateCamera along with the
        // sensor matrix.
        TVKMatrixTools.rotate(mAngleX, y_axis[0], y_axis[1], y_axis[2]);
        TVKMatrixTools.rotateCamera(mSensorMat, -mAngleY, 0);
    }

    /**
     * Surface创建回调
     */
    public void onSurfaceCreated() {
        TVKLogUtil.i(TAG, "onSurfaceCreated");
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
    }

    /**
     * Surface大小改变回调
     */
    public void onSurfaceChanged(int width, int height) {
        // A repeated size returns before touching the viewport or the projection.
        if (mScreenHeight == height && mScreenWidth == width) {
            return;
        }
        mScreenWidth = width;
        mScreenHeight = height;

        StringBuilder info = StringOptimizer.obtainStringBuilder().append("onSurfaceChanged, ").append(width).append("x").append(height);
        StringOptimizer.recycleStringBuilder(info);
        TVKLogUtil.i(TAG, info.toString());
        GLES20.glViewport(0, 0, width, height);

        // 计算单屏的宽高比
        aspectRatioSingleScreen = (float) width / height;
        // aspect 宽度比例
        TVKMatrixTools.setInitStack();
        TVKMatrixTools.setPerspective(mZoomRate, aspectRatioSingleScreen, 0.1f, 100f);

        TVKMatrixTools.setCamera(0f, 0f, 0.1f, 0f, 0f, 0f, 0f, 1f, 0.0f);
    }
}
