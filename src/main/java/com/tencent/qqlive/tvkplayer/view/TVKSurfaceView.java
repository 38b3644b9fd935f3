/*
 * A SurfaceView that passes its SurfaceHolder callbacks to one ViewCreateCallBack, handing over
 * the holder and the view's own size, and sizes itself in onMeasure. The size comes from the video
 * size set by setVideoWidthAndHeight, the layout type and the scale. setXYaxis and setScaleParam
 * overwrite each other's value, so the last call decides the mode. Rotation and opacity are not
 * supported here: setDegree returns false and setOpaqueInfo does nothing.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

public class TVKSurfaceView extends SurfaceView implements ITVKViewBase {
    private static final String TAG = "TVKPlayer[QQLiveSurfaceView.java]";
    private ViewCreateCallBack mViewCallBack;
    private int mType = 0;
    private float mScale = 1.0F;
    private int mVideoWidth;
    private int mVideoHeight;
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
            if (TVKSurfaceView.this.mViewCallBack != null) {
                // Sizes passed on come from getWidth/getHeight, not from the holder, in both
                // create and change.
                TVKSurfaceView.this.mViewCallBack.onViewCreated(holder, TVKSurfaceView.this.getWidth(), TVKSurfaceView.this.getHeight());
            }

        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (TVKSurfaceView.this.mViewCallBack != null) {
                TVKSurfaceView.this.mViewCallBack.onViewChanged(holder, TVKSurfaceView.this.getWidth(), TVKSurfaceView.this.getHeight());
            }

        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            if (TVKSurfaceView.this.mViewCallBack != null) {
                TVKSurfaceView.this.mViewCallBack.onViewDestroyed(holder);
            }

        }
    };

    public void setOpaqueInfo(boolean opaque) {
    }

    public TVKSurfaceView(Context context) {
        super(context);
        this.initView();
    }

    public TVKSurfaceView(Context context, boolean isZOrderOnTop, boolean isZOderMediaOverlay) {
        super(context);
        if (isZOrderOnTop) {
            this.setZOrderOnTop(isZOrderOnTop);
        }

        if (isZOderMediaOverlay) {
            this.setZOrderMediaOverlay(isZOderMediaOverlay);
        }

        this.initView();
    }

    private void initView() {
        // Both constructors reset the mode to type 0 at scale 1 before the holder callback is
        // added.
        this.mScale = 1.0F;
        this.mType = 0;
        this.getHolder().setFormat(-2);
        this.getHolder().addCallback(this.mSurfaceCallback);
    }

    /**
     * Choosing a type resets the scale to 1.
     */
    public void setXYaxis(int type) {
        this.mType = type;
        this.mScale = 1.0F;
    }

    /**
     * A positive scale switches the type back to 0; zero or negative values are ignored and change
     * nothing.
     */
    public void setScaleParam(float scale) {
        if (scale > 0.0F) {
            this.mType = 0;
            this.mScale = scale;
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size under EXACTLY or AT_MOST and the video size only
        // under UNSPECIFIED.
        int width = getDefaultSize(this.mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.mVideoHeight, heightMeasureSpec);
        // With no positive video size set, standard SurfaceView measuring is used.
        if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
            // The margin writes assume FrameLayout params; another parent type or missing params
            // throws, and the catch falls back to standard measuring.
            try {
                ((FrameLayout.LayoutParams)this.getLayoutParams()).topMargin = 0;
                ((FrameLayout.LayoutParams)this.getLayoutParams()).bottomMargin = 0;
                float scale = 1.0F;
                // Type 2 enlarges one side to keep the video's aspect ratio and fill the box. For
                // example, a 1920x1080 video in a 1080x1920 box gives width 1920*1920/1080 = 3413,
                // so it measures 3413x1920.
                if (this.mType == 2) {
                    if (this.mVideoWidth * height > this.mVideoHeight * width) {
                        width = this.mVideoWidth * height / this.mVideoHeight;
                    } else if (this.mVideoWidth * height < this.mVideoHeight * width) {
                        height = this.mVideoHeight * width / this.mVideoWidth;
                    }
                } else if (this.mType == 1) {
                    scale = 1.0F;
                } else if (this.mType == 6) {
                    // Type 6 fits like the default when the video is wider than the box, and
                    // otherwise narrows the width and then scales up.
                    if (this.mVideoWidth * height > this.mVideoHeight * width) {
                        height = this.mVideoHeight * width / this.mVideoWidth;
                    } else if (this.mVideoWidth * height < this.mVideoHeight * width) {
                        width = this.mVideoWidth * height / this.mVideoHeight;
                        // The factor reduces to videoHeight/videoWidth. For example, a 720x1280
                        // video in a 1920x1080 box gives width 607 and scale 1.78, measuring about
                        // 1079x1920.
                        scale = (float)height / ((float)this.mVideoWidth / (float)this.mVideoHeight * (float)height);
                    }
                } else if (this.mVideoWidth * height > this.mVideoHeight * width) {
                    height = this.mVideoHeight * width / this.mVideoWidth;
                } else if (this.mVideoWidth * height < this.mVideoHeight * width) {
                    width = this.mVideoWidth * height / this.mVideoHeight;
                }

                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("TVKSurfaceView onMeasure width=").append(width).append("height=").append(height).append("mScale=").append(this.mScale).append("scale=").append(scale);
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i("TVKPlayer[QQLiveSurfaceView.java]", sb.toString());
                // The final size is the fitted size times mScale times the per-type factor,
                // truncated; for example, mScale 1.5 turns 1080x607 into 1620x910.
                this.setMeasuredDimension((int)((float)width * this.mScale * scale), (int)((float)height * this.mScale * scale));
            } catch (Exception e) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Only stores the size; the container triggers the layout that uses it.
     */
    public void setVideoWidthAndHeight(int w, int h) {
        this.mVideoWidth = w;
        this.mVideoHeight = h;
    }

    public boolean setDegree(int degree) {
        return false;
    }

    public void setViewCallBack(ViewCreateCallBack callBack) {
        this.mViewCallBack = callBack;
    }
}
