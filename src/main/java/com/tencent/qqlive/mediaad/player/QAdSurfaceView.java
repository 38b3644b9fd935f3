/*
 * Ad video surface that tracks whether its drawing surface currently exists and sizes itself to
 * the video's aspect ratio. The holder callback sets the ready flag and forwards create, change
 * and destroy events to the player callback, while getRender hands the same holder to the player
 * as its render target. setVideoWidthAndHeight stores the video size on the UI thread and requests
 * layout, which drives onMeasure to fit, fill or stretch according to the value given to
 * setXYaxis.
 */
package com.tencent.qqlive.mediaad.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.playerinterface.IQAdPlayerView;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;

public class QAdSurfaceView extends SurfaceView implements IQAdPlayerView {

    private static final String TAG = QAdPlayerUtils.getTag(QAdSurfaceView.class.getSimpleName());

    /**
     * Volatile because the callback may be set from any thread but is read inside surface
     * callbacks; events that arrive while it is null are dropped.
     */
    private volatile IQAdPlayerViewCallback mQAdPlayerViewCallback;
    /**
     * True only between surfaceCreated and surfaceDestroyed.
     */
    private boolean mIsViewReady = false;

    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * 2 fills and may overflow the bounds, 1 keeps the measured size unchanged, and any other
     * value, including the default 0, fits inside the bounds.
     */
    private int mType = 0;

    public QAdSurfaceView(Context context) {
        super(context);
        initView();
    }

    public QAdSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QAdSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setZOrderOnTop(false);
        // Media overlay keeps this surface above another media surface in the window while leaving
        // it below the window's normal views.
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        // mSurfaceCallback is a field initializer, so it is already set when the constructor body
        // calls initView.
        getHolder().addCallback(mSurfaceCallback);
    }

    @Override
    public Object getRender() {
        return getHolder();
    }

    @Override
    public boolean isPlayerViewReady() {
        return mIsViewReady;
    }

    @Override
    public View getPlayerView() {
        return this;
    }

    @Override
    public void setPlayerCallback(IQAdPlayerViewCallback callback) {
        mQAdPlayerViewCallback = callback;
    }

    @Override
    public void setVideoWidthAndHeight(final int width, final int height) {
        // Posted to the UI thread because the stored size is read by onMeasure and requestLayout
        // belongs on that thread.
        QAdThreadManager.INSTANCE.execOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("setVideoWidthAndHeight, width = ").append(width)
                        .append(", height = ").append(height);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.i(TAG, builder.toString());
                mVideoWidth = width;
                mVideoHeight = height;
                requestLayout();
            }
        });
    }

    @Override
    public void setOpaqueInfo(boolean isOpaque) {

    }

    @Override
    public void setXYaxis(int type) {
        mType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //取出实际的长宽
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        // getDefaultSize returns the video size only for an UNSPECIFIED spec; otherwise it returns
        // the parent's size, which then serves as the box the video is fitted into.
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            //设置margin为0
            if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin = 0;
            }
            //根据视频尺寸，计算出最终模式的长宽
            if (mType == 2) {
                // Cross-multiplying compares aspect ratios without division; a 1920x1080 video in
                // a 1000x1000 box gives 1920000 > 1080000, so width becomes 1000*1920/1080 = 1777
                // and overflows to cover the box.
                if (mVideoWidth * height > width * mVideoHeight) {
                    //长视频
                    width = height * mVideoWidth / mVideoHeight;
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                }
            } else if (mType != 1) {
                // Same 1920x1080 video in 1000x1000: height becomes 1000*1080/1920 = 562, so the
                // whole frame fits inside the box.
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight;
                }
            }
            setMeasuredDimension(width, height);
        } else {
            // Without a known video size the normal SurfaceView measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mIsViewReady = true;
            if (mQAdPlayerViewCallback != null) {
                // The view's own size is passed, not the surface size that surfaceChanged
                // receives.
                mQAdPlayerViewCallback.onViewCreated(holder, getWidth(), getHeight());
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mQAdPlayerViewCallback != null) {
                mQAdPlayerViewCallback.onViewChanged(holder, getWidth(), getHeight());
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mIsViewReady = false;
            if (mQAdPlayerViewCallback != null) {
                mQAdPlayerViewCallback.onViewDestroyed(holder);
            }
        }
    };
}
