/*
 * Shows one downloaded logo image as a child view over a video. Its size and position come from
 * the logo's coordinates, scaled to the current view size, video size and surface scale mode.
 * prepare starts an asynchronous download whose bitmap is set on the image view. addLogo and
 * removeLogo toggle mAdded, and while it is set, each change of video size, view size, scale mode
 * or parent group re-lays out the view through flush. calculate does the layout math, view
 * add/remove runs on the main thread directly or through a posted runnable, and the public update
 * and add/remove methods are synchronized on the instance.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.logo.utils.TVKLogoDownload;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKLogoInfo;

/**
 * 动态logo
 */
public class TVKDynamicLogoImageView implements ITVKDynamicLogoView {
    private static final String TAG = "DynamicsLogo[TVKDynamicLogoImageView]";

    private Context mCtx;
    private TVKLogoInfo mLogo;
    private TVKLogoImageView mView;
    private ViewGroup mVg;
    private int mVideoW;
    private int mVideoH;
    private int mViewW;
    private int mViewH;
    /**
     * Base length that the video's shorter side is divided by to get the logo scale factor in
     * calculate.
     */
    private int mScale;
    /**
     * Player surface scale mode; calculate gives values 6 and 2 their own branches and treats all
     * other values alike.
     */
    private int mMode = 0;
    /**
     * True between addLogo and removeLogo. It records the request to show, not proof that the view
     * is attached, since flush may skip layout while sizes are still zero.
     */
    private boolean mAdded = false;

    public TVKDynamicLogoImageView(Context ctx, TVKLogoInfo logo, int scale) {
        mCtx = ctx;
        mLogo = logo;
        mView = new TVKLogoImageView(mCtx);
        mScale = scale;
    }

    @Override
    public void prepare() throws IllegalStateException {
        TVKLogUtil.i(TAG, "TVKDynamicLogoImageView prepare.");
        TVKLogoDownload download = new TVKLogoDownload(mCtx, new TVKLogoDownload.CallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                TVKLogUtil.i(TAG, "dynamic logo download onSuccess.");

                mView.setBitmap(bitmap);
                mView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(int nErrorCode) {
                TVKLogUtil.i(TAG, "dynamic logo download onFailure.");
            }
        });

        // Passes the plain URL, HTTPS URL, MD5 and logo id as the four download arguments. The
        // callback sets the bitmap both on the view's own field and as its ImageView image. A
        // failure is only logged, which leaves the view without an image.
        download.execute(
                new String[] { mLogo.getLogoUrl(), mLogo.getLogoHttpsUrl(), mLogo.getMd5(), String.valueOf(mLogo.getId()) });
    }

    /**
     * Result of calculate: the logo's size plus its right and top margins from the parent's
     * top-right corner, all in view pixels.
     */
    private static class LogoShowInfo {
        private float mRightX = (float) 0.0;
        private float mRightY = (float) 0.0;
        private float mWidth = (float) 0.0;
        private float mHeight = (float) 0.0;
        private int mAlpha = (int) 100;
    }

    private boolean flush() {
        boolean retValue = false;
        // Reads mVg once, so the posted runnable below works on the group current at call time
        // even if updataView swaps it later.
        ViewGroup vg = mVg;

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("flush").append(", vg:").append(vg).append(", mVideoW:").append(mVideoW).append(", mVideoH:").append(mVideoH)
                .append(", mViewH:").append(mViewH).append(", mViewW:").append(mViewW);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i(TAG, sb.toString());

        /* 条件满足 */
        if ((null != vg) && mVideoW > 0 && mVideoH > 0 && mViewH > 0 && mViewW > 0) {

            final LogoShowInfo showInfo = calculate(mLogo, mScale);

            final FrameLayout.LayoutParams viewparas = new FrameLayout.LayoutParams((int) showInfo.mWidth,
                    (int) showInfo.mHeight);
            // The logo is anchored top-right: mRightX becomes the right margin and mRightY the top
            // margin, both truncated to int.
            viewparas.setMargins(0, (int) showInfo.mRightY, (int) showInfo.mRightX, 0);
            viewparas.gravity = Gravity.RIGHT | Gravity.TOP;

            StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
            sb2.append("logoW=").append(showInfo.mWidth).append("::logoH").append(showInfo.mHeight).append("x=")
                    .append(showInfo.mRightX).append("y=").append(showInfo.mRightY);
            StringOptimizer.recycleStringBuilder(sb2);
            TVKLogUtil.i(TAG, sb2.toString());

            // 视图操作只在主线程进行
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // The view is detached from any current parent first, because Android rejects
                // adding a view that already has a parent. Re-adding also applies the new layout
                // params.
                if (null != mView.getParent()) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                    vg.addView(mView, viewparas);
                } else {
                    vg.removeView(mView);
                    vg.addView(mView, viewparas);
                }
            } else {
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 先从当前父容器移除，再添加到目标容器
                         */
                        if (null != mView.getParent()) {

                            ((ViewGroup) mView.getParent()).removeView(mView);
                            vg.addView(mView, viewparas);
 
                        } else {
                            vg.removeView(mView);
                            vg.addView(mView, viewparas);

                        }
                    }
                });
            }

            retValue = true;
        }

        return retValue;
    }

    @Override
    public synchronized void updateVideoWH(int videoW, int videoH) {
        // Only a real change triggers a relayout; repeated calls with the same size are ignored.
        if (mVideoH != videoH || mVideoW != videoW) {
            mVideoH = videoH;
            mVideoW = videoW;

            if (mAdded) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("updateVideoWH").append(", width:").append(videoW).append(", height:").append(videoH);
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i(TAG, sb.toString());
                flush();
            }
        }
    }

    @Override
    public synchronized void updateViewWH(int viewW, int viewH) {
        if (mViewH != viewH || mViewW != viewW) {
            mViewH = viewH;
            mViewW = viewW;

            if (mAdded) {
                // Removes the view right away, then re-lays out in a later main-thread pass. That
                // pass rechecks mAdded under the same lock, so a removeLogo issued in between
                // keeps the logo hidden.
                removeLogoInner();
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    public void run() {
                        synchronized (TVKDynamicLogoImageView.this) {
                            if (mAdded) {
                                TVKLogUtil.i(TAG, "updateViewWH flush");
                                flush();
                            }
                        }
                    }

                });
            }
        }
    }

    @Override
    public synchronized void updatePlayerSurfaceScaleMode(int mode) {
        if (mMode != mode) {
            mMode = mode;

            if (mAdded) {
                TVKLogUtil.i(TAG, "updatePlayerSurfaceScaleMode flush");
                flush();
            }
        }
    }

    @Override
    public synchronized void updataView(ViewGroup vg) {
        if (mVg != vg) {
            // While hidden, the new group is only stored, and the next addLogo uses it.
            if (!mAdded) {
                mVg = vg;
            } else {
                // 从原有viewgroup移除，add到新的view
                if (null != mVg) {
                    removeLogo();
                }
                mVg = vg;
                if (null != mVg) {
                    // mAdded is cleared explicitly because removeLogo is skipped when the old
                    // group was null, and addLogo does nothing while mAdded is true.
                    mAdded = false;
                    addLogo();
                }
            }
        }
    }

    private LogoShowInfo calculate(TVKLogoInfo oLogo, int scale) {
        LogoShowInfo info = new LogoShowInfo();
        int alpha = 0;
        float rightY = 0;
        float rightX = 0;
        float width = 0;
        float height = 0;

        // With a zero video size or no logo info, all outputs stay zero.
        if (this.mVideoH > 0 && this.mVideoW > 0 && null != oLogo) {
            float scaleX = (float) this.mViewW / this.mVideoW;
            float scaleY = (float) this.mViewH / this.mVideoH;
            float logoScale = (float) 1;

            /*
             * 台标按视频短边相对于基准值scale进行缩放
             */

            if (this.mVideoH > this.mVideoW) {
                logoScale = (float) this.mVideoW / (float) scale;
            } else {
                logoScale = (float) this.mVideoH / (float) scale;
            }

            // scaleX exceeding scaleY means the view is relatively wider than the video. The
            // default branch then fits the video by height, with bars left and right. The 0.001
            // margin sends equal ratios to the other branch.
            if ((scaleX - scaleY) > 0.001) {
                alpha = oLogo.getAlpha();
                if (mMode == 6) {
                    float showHeight = mViewH;
                    float showWidht = (float) this.mVideoW / (float) this.mVideoH * mViewH;
                    // zoomRatio works out to mVideoH / mVideoW, and it multiplies every logo
                    // measure and the fitted video width.
                    float zoomRatio = showHeight / showWidht;
                    width = oLogo.getWidth() * scaleY * logoScale * zoomRatio;
                    height = oLogo.getHeight() * scaleY * logoScale * zoomRatio;
                    rightX = (mViewW - this.mVideoW * scaleY * zoomRatio) / 2 + oLogo.getX() * scaleY * logoScale * zoomRatio;
                    rightY = oLogo.getY() * scaleY * logoScale * zoomRatio;
                } else if (mMode == 2) {
                    // Mode 2 scales by scaleX alone and adds no bar offset.
                    width = oLogo.getWidth() * scaleX * logoScale;
                    height = oLogo.getHeight() * scaleX * logoScale;
                    rightX = oLogo.getX() * scaleX * logoScale;
                    rightY = oLogo.getY() * scaleX * logoScale;
                } else {
                    width = oLogo.getWidth() * scaleY * logoScale;
                    height = oLogo.getHeight() * scaleY * logoScale;
                    // Example: a 1280x720 video in a 1920x720 view gives scaleX 1.5 and scaleY 1.
                    // Width equals the logo width, and rightX = (1920 - 1280)/2 + x = 320 + x,
                    // which offsets the logo by the side bar.
                    rightX = (mViewW - this.mVideoW * scaleY) / 2 + oLogo.getX() * scaleY * logoScale;
                    rightY = oLogo.getY() * scaleY * logoScale;
                }

            } else {
                // The view is relatively narrower or equal, so the video is fit by width with bars
                // top and bottom. Example: a 1280x720 video in a 640x720 view gives scaleX 0.5, so
                // rightY = (720 - 360)/2 + 0.5*y = 180 + 0.5*y.
                width = oLogo.getWidth() * scaleX * logoScale;
                height = oLogo.getHeight() * scaleX * logoScale;
                alpha = oLogo.getAlpha();
                rightX = oLogo.getX() * scaleX * logoScale;
                rightY = (mViewH - this.mVideoH * scaleX) / 2 + oLogo.getY() * scaleX * logoScale;
            }

        }

        info.mAlpha = alpha;
        info.mHeight = height;
        info.mWidth = width;
        info.mRightX = rightX;
        info.mRightY = rightY;

        return info;
    }

    @Override
    public synchronized void addLogo() {
        if (!mAdded) {
            // mAdded is set before flush, so even if flush cannot lay out yet, later size or view
            // updates will add the view.
            mAdded = true;
            TVKLogUtil.i(TAG, "addLogo flush");
            flush();
        }
    }

    private void removeLogoInner() {
        final ViewGroup vg = mVg;
        if (null != vg) {
            // 视图操作只在主线程进行
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // Removal runs directly on the main thread or is posted there, using the group
                // captured at call time.
                vg.removeView(mView);
            } else {
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        vg.removeView(mView);
                    }
                });
            }
        }
    }

    @Override
    public synchronized void removeLogo() {
        // A second call while hidden does nothing.
        if (mAdded) {
            mAdded = false;
            TVKLogUtil.i(TAG, "removeLogo flush");
            removeLogoInner();
        }
    }
}
