/*
 * A FrameLayout that hosts one display view from TVKViewFactory and passes that view's surface
 * lifecycle on to two listener lists. The child reports create, change and destroy to
 * mViewCallBack, which records the latest surface object and readiness and then notifies
 * listeners; getRenderObject turns the stored object into a Surface. Layout setters forward to the
 * child and then request a layout on the main thread. storeSurfaceTexture, resumeSurfaceTexture
 * and releaseSurfaceTexture share mDetachingView and mStoredSurfaceTexture. While the flag is set,
 * a texture view's surface survives moving to a new parent: store before detaching, then resume
 * after re-attaching or release.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TVKPlayerVideoView extends FrameLayout implements ITVKVideoViewBase, ITVKPlayerView, ITVKRenderSurface {
    private static final String TAG = "TVKPlayer[TVKPlayerVideoView.java]";
    private Context mContext;
    /**
     * Random per-instance tag, used only in log lines to tell instances apart.
     */
    private int mSerialNO = 0;
    private List<IVideoViewCallBack> mVideoViewCallBackList;
    private boolean mIsZOrderOnTop = false;
    private boolean mIsZOderMediaOverlay = false;
    private boolean mIsSupportTextureView = false;
    /**
     * Set by storeSurfaceTexture and cleared by resumeSurfaceTexture; while true, surface events
     * are not passed to listeners.
     */
    private AtomicBoolean mDetachingView;
    private ViewGroup mSubView = null;
    private int mType = 0;
    private float mScale = 1.0F;
    /**
     * Latest object the child reported, a SurfaceHolder from TVKSurfaceView or whatever the
     * texture view passes; getRenderObject converts it.
     */
    private Object mSurfaceOrHolder;
    /**
     * SurfaceTexture kept when a texture view is destroyed during a detach; non-null only between
     * that destroy and resume or release.
     */
    private SurfaceTexture mStoredSurfaceTexture;
    /**
     * True between a forwarded create and a forwarded destroy; getRenderObject and
     * storeSurfaceTexture both require it.
     */
    private boolean mViewIsReady = false;
    /**
     * Last size from onViewChanged, starting at 0; onViewCreated does not set it, so the first
     * change event always passes the size check.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private List<com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface.IVideoSurfaceCallBack> mVideoSurfaceBackList;
    private ITVKViewBase mDisPlayView = null;
    /**
     * Sole receiver of the child's surface events; it updates this view's state before notifying
     * listeners.
     */
    private ITVKViewBase.ViewCreateCallBack mViewCallBack = new ITVKViewBase.ViewCreateCallBack() {
        public void onViewCreated(Object sh, int w, int h) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("onViewCreated, is textrueview: ").append(TVKPlayerVideoView.this.mIsSupportTextureView).append("NO: ").append(TVKPlayerVideoView.this.mSerialNO).append(", w: ").append(w).append(", h: ").append(h).append(", pw: ").append(TVKPlayerVideoView.this.getWidth()).append(", ph: ").append(TVKPlayerVideoView.this.getHeight());
            StringOptimizer.recycleStringBuilder(sb);
            TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", sb.toString());
            // The surface is recorded even while detaching, so it is current once the flag clears;
            // mViewIsReady and listeners are left untouched in that case.
            TVKPlayerVideoView.this.mSurfaceOrHolder = sh;
            if (TVKPlayerVideoView.this.mDetachingView.get()) {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "onViewCreated mDetachingView=true");
            } else {
                TVKPlayerVideoView.this.mViewIsReady = true;
                TVKPlayerVideoView.this.callOnSurfaceCreate(sh);
            }

        }

        public void onViewChanged(Object sh, int w, int h) {
            // Events that repeat the stored size are dropped entirely, including the surface
            // update, so a change event at the same size does not reach listeners.
            if (TVKPlayerVideoView.this.mWidth != w || TVKPlayerVideoView.this.mHeight != h) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("onViewChanged, NO: ").append(TVKPlayerVideoView.this.mSerialNO).append(", w: ").append(w).append(", h: ").append(h).append(", pw: ").append(TVKPlayerVideoView.this.getWidth()).append(", ph: ").append(TVKPlayerVideoView.this.getHeight());
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", sb.toString());
                TVKPlayerVideoView.this.mWidth = w;
                TVKPlayerVideoView.this.mHeight = h;
                TVKPlayerVideoView.this.mSurfaceOrHolder = sh;
                if (TVKPlayerVideoView.this.mDetachingView.get()) {
                    TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "onViewChanged mDetachingView=true");
                } else {
                    TVKPlayerVideoView.this.callOnSurfaceChanged(sh, w, h);
                }
            }
        }

        public boolean onViewDestroyed(Object sh) {
            boolean ret = false;
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("surfaceDestroyed, NO: ").append(TVKPlayerVideoView.this.mSerialNO);
            StringOptimizer.recycleStringBuilder(sb);
            TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", sb.toString());
            // Listeners are notified and readiness is cleared unless a texture view is mid-detach;
            // in that case the SurfaceTexture is kept for resumeSurfaceTexture and readiness stays
            // true.
            if (!TVKPlayerVideoView.this.mDetachingView.get() || !(TVKPlayerVideoView.this.mDisPlayView instanceof TVKTextureView)) {
                TVKPlayerVideoView.this.mViewIsReady = false;
                TVKPlayerVideoView.this.callOnSurfaceDestroy(sh);
                // The return value goes back to the child: true only when listeners were notified
                // and SDK_INT is above 19, false on the detach path.
                if (Build.VERSION.SDK_INT > 19) {
                    ret = true;
                }
            } else {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "surfaceDestroyed mDetachingView=true");
                TVKPlayerVideoView.this.mStoredSurfaceTexture = ((TVKTextureView)TVKPlayerVideoView.this.mDisPlayView).getSurfaceTexture();
            }

            return ret;
        }
    };

    public TVKPlayerVideoView(Context context, boolean isSupportTextureView) {
        // The application context is used for both the view and mContext, so the view holds no
        // reference to the caller's context.
        super(context.getApplicationContext());
        this.mContext = context.getApplicationContext();
        this.mIsSupportTextureView = isSupportTextureView;
        this.mDetachingView = new AtomicBoolean(false);
        this.mSerialNO = (new Random()).nextInt();
        // Below API 14 the request for a texture view is overridden, so the factory always gets
        // false there.
        if (Build.VERSION.SDK_INT < 14) {
            this.mIsSupportTextureView = false;
        }

        this.initViewAfterV4();
    }

    public TVKPlayerVideoView(Context context, boolean isSupportTextureView, boolean isZOrderOnTop, boolean isZOderMediaOverlay) {
        super(context.getApplicationContext());
        this.mContext = context.getApplicationContext();
        this.mIsSupportTextureView = isSupportTextureView;
        this.mIsZOrderOnTop = isZOrderOnTop;
        this.mIsZOderMediaOverlay = isZOderMediaOverlay;
        this.mDetachingView = new AtomicBoolean(false);
        this.mSerialNO = (new Random()).nextInt();
        if (Build.VERSION.SDK_INT < 14) {
            this.mIsSupportTextureView = false;
        }

        this.initViewAfterV4();
    }

    /**
     * Fills the parent and adds the display view, also filling, as the only child; both
     * constructors call it last, after the view-choice flags are set.
     */
    private void initViewAfterV4() {
        LayoutParams parentParams = new LayoutParams(-1, -1);
        LayoutParams params = new LayoutParams(-1, -1);
        params.gravity = 17;
        this.setLayoutParams(parentParams);
        this.mDisPlayView = TVKViewFactory.createPlayView(this.mContext, this.mIsSupportTextureView, this.mIsZOrderOnTop, this.mIsZOderMediaOverlay);
        // The callback is installed before the child is added, so no surface event from the child
        // arrives before it is in place.
        this.mDisPlayView.setViewCallBack(this.mViewCallBack);
        this.mDisPlayView.setOpaqueInfo(true);
        this.addView((View)this.mDisPlayView, params);
    }

    /**
     * The list is created lazily as a CopyOnWriteArrayList; null and duplicate listeners are
     * ignored.
     */
    public void addViewCallBack(IVideoViewCallBack videoViewCallBack) {
        if (videoViewCallBack != null) {
            if (this.mVideoViewCallBackList == null) {
                this.mVideoViewCallBackList = new CopyOnWriteArrayList<>();
            }

            if (!this.mVideoViewCallBackList.contains(videoViewCallBack)) {
                this.mVideoViewCallBackList.add(videoViewCallBack);
            }
        }

    }

    /**
     * Null, unknown, or a list that was never created all result in no action.
     */
    public void removeViewCallBack(IVideoViewCallBack videoViewCallBack) {
        if (this.mVideoViewCallBackList != null && videoViewCallBack != null && this.mVideoViewCallBackList.contains(videoViewCallBack)) {
            this.mVideoViewCallBackList.remove(videoViewCallBack);
        }

    }

    /**
     * View listeners are called first, then surface listeners; the copy-on-write lists iterate a
     * snapshot, so a listener removed during dispatch still gets this event.
     */
    private void callOnSurfaceCreate(Object surface) {
        if (this.mVideoViewCallBackList != null) {
            for (IVideoViewCallBack cb : this.mVideoViewCallBackList) {
                if (cb != null) {
                    cb.onSurfaceCreated(surface);
                }
            }
        }

        if (this.mVideoSurfaceBackList != null) {
            for (IVideoSurfaceCallBack cb : this.mVideoSurfaceBackList) {
                if (cb != null) {
                    cb.onSurfaceCreated(surface);
                }
            }
        }

    }

    private void callOnSurfaceDestroy(Object surface) {
        if (this.mVideoViewCallBackList != null) {
            for (IVideoViewCallBack cb : this.mVideoViewCallBackList) {
                if (cb != null) {
                    cb.onSurfaceDestroy(surface);
                }
            }
        }

        if (this.mVideoSurfaceBackList != null) {
            for (IVideoSurfaceCallBack cb : this.mVideoSurfaceBackList) {
                if (cb != null) {
                    cb.onSurfaceDestroy(surface);
                }
            }
        }

    }

    /**
     * View listeners get only the surface, while surface listeners also get the width and height
     * from the child.
     */
    private void callOnSurfaceChanged(Object surface, int width, int height) {
        if (this.mVideoViewCallBackList != null) {
            for (IVideoViewCallBack cb : this.mVideoViewCallBackList) {
                if (cb != null) {
                    cb.onSurfaceChanged(surface);
                }
            }
        }

        if (this.mVideoSurfaceBackList != null) {
            for (IVideoSurfaceCallBack cb : this.mVideoSurfaceBackList) {
                if (cb != null) {
                    cb.onSurfaceChanged(surface, width, height);
                }
            }
        }

    }

    public boolean isSurfaceReady() {
        return this.mViewIsReady;
    }

    /**
     * Skips non-positive sizes and sizes equal to the last reported view size. For example, after
     * onViewChanged(1280, 720), setFixedSize(1280, 720) does nothing, while setFixedSize(1920,
     * 1080) passes the size to the child.
     */
    public void setFixedSize(int vW, int vH) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("setFixedSize, vW: ").append(vW).append(", vH: ").append(vH).append(", NO: ").append(this.mSerialNO);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", sb.toString());
        if (vW > 0 && vH > 0 && (vW != this.mWidth || vH != this.mHeight)) {
            this.mDisPlayView.setVideoWidthAndHeight(vW, vH);
            // On the main thread the layout is requested at once; on any other thread it is
            // posted, so this method can be called from any thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ((View)this.mDisPlayView).requestLayout();
            } else {
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    public void run() {
                        ((View)TVKPlayerVideoView.this.mDisPlayView).requestLayout();
                    }
                });
            }
        }

    }

    /**
     * Returns null until a surface has been created and forwarded, and again after it is
     * destroyed.
     */
    public Surface getRenderObject() {
        if (this.mViewIsReady && this.mSurfaceOrHolder != null) {
            if (this.mSurfaceOrHolder instanceof Surface) {
                return (Surface)this.mSurfaceOrHolder;
            }

            if (this.mSurfaceOrHolder instanceof SurfaceHolder) {
                return ((SurfaceHolder)this.mSurfaceOrHolder).getSurface();
            }

            // This branch builds a new Surface on every call, so each caller gets its own wrapper
            // around the same texture.
            if (this.mSurfaceOrHolder instanceof SurfaceTexture) {
                return new Surface((SurfaceTexture)this.mSurfaceOrHolder);
            }
        }

        return null;
    }

    /**
     * Returns the last type accepted by setXYaxis, 0 until one succeeds.
     */
    public int getViewRenderMode() {
        return this.mType;
    }

    /**
     * Same lazy, duplicate-free list handling as addViewCallBack, for the second listener kind.
     */
    public void addSurfaceCallBack(IVideoSurfaceCallBack videoSurfaceCallBack) {
        if (videoSurfaceCallBack != null) {
            if (this.mVideoSurfaceBackList == null) {
                this.mVideoSurfaceBackList = new CopyOnWriteArrayList<>();
            }

            if (!this.mVideoSurfaceBackList.contains(videoSurfaceCallBack)) {
                this.mVideoSurfaceBackList.add(videoSurfaceCallBack);
            }
        }

    }

    public void removeSurfaceCallBack(IVideoSurfaceCallBack videoSurfaceCallBack) {
        if (this.mVideoSurfaceBackList != null && videoSurfaceCallBack != null && this.mVideoSurfaceBackList.contains(videoSurfaceCallBack)) {
            this.mVideoSurfaceBackList.remove(videoSurfaceCallBack);
        }

    }

    /**
     * mType changes only if the child accepts the type without throwing; any exception is logged
     * and the old type kept. The layout request is always posted, even from the main thread.
     */
    public void setXYaxis(int type) {
        if (this.mType != type) {
            try {
                this.mDisPlayView.setXYaxis(type);
                this.mType = type;
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    public void run() {
                        ((View)TVKPlayerVideoView.this.mDisPlayView).requestLayout();
                    }
                });
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer[TVKPlayerVideoView.java]", e);
            }
        }

    }

    /**
     * Float comparison is exact, so only a scale equal to the stored one is skipped;
     * TVKSurfaceView ignores values at or below 0, while mScale here is still updated.
     */
    public void setScaleParam(float scale) {
        if (scale != this.mScale) {
            try {
                this.mDisPlayView.setScaleParam(scale);
                this.mScale = scale;
                TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
                    public void run() {
                        ((View)TVKPlayerVideoView.this.mDisPlayView).requestLayout();
                    }
                });
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer[TVKPlayerVideoView.java]", e);
            }
        }

    }

    /**
     * Empties the mid layout and resets rotation to 0; unlike setDegree, no layout request
     * follows.
     */
    public void resetView() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("resetView , NO: ").append(this.mSerialNO);
        StringOptimizer.recycleStringBuilder(sb);
        TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", sb.toString());
        if (this.mSubView != null) {
            this.mSubView.removeAllViews();
        }

        this.mDisPlayView.setDegree(0);
    }

    /**
     * A ViewStub is inflated here and its result kept; null and views that are neither a stub nor
     * a group leave mSubView unchanged.
     */
    public void setMidLayout(View midView) {
        if (midView != null) {
            if (midView instanceof ViewStub) {
                this.mSubView = (ViewGroup)((ViewStub)midView).inflate();
            } else if (midView instanceof ViewGroup) {
                this.mSubView = (ViewGroup)midView;
            }
        }

    }

    public ViewGroup getMidLayout() {
        return this.mSubView;
    }

    public View getCurrentDisplayView() {
        return (View)this.mDisPlayView;
    }

    /**
     * Returns true when the detach flag is set or already set. It returns false when there is no
     * child, no ready surface, or the child is not a TVKTextureView, and then nothing is kept
     * across a detach.
     */
    public boolean storeSurfaceTexture() {
        if (this.mDisPlayView != null) {
            if (!this.mViewIsReady) {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "detach from old parent view , but view not ready");
                return false;
            }

            if (this.mDetachingView.get()) {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "detach from old parent view , but is detaching");
                return true;
            }

            if (!(this.mDisPlayView instanceof TVKTextureView)) {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "detach from old parent view , but not texture view");
                return false;
            }

            TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "detach from old parent view");
            // From here on, the destroy callback stores the texture instead of notifying
            // listeners.
            this.mDetachingView.set(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always clears the detach flag and returns true, even if no texture was stored.
     */
    public boolean resumeSurfaceTexture() {
        TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "attach to new parent view");
        if (this.mDisPlayView != null && this.mDisPlayView instanceof TVKTextureView && this.mStoredSurfaceTexture != null) {
            // The stored texture is reattached only on API 16 and above; on lower levels it is
            // dropped without release.
            if (Build.VERSION.SDK_INT >= 16) {
                ((TVKTextureView)this.mDisPlayView).setSurfaceTexture(this.mStoredSurfaceTexture);
            }

            this.mStoredSurfaceTexture = null;
        }

        this.mDetachingView.set(false);
        return true;
    }

    /**
     * Releases a texture kept by a detach that will not be resumed; a failure to release is
     * logged, and the reference is cleared either way.
     */
    public void releaseSurfaceTexture() {
        TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "api call releaseSurfaceTexture");
        if (this.mDisPlayView != null && this.mDisPlayView instanceof TVKTextureView && this.mStoredSurfaceTexture != null) {
            try {
                TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "release SurfaceTexture");
                this.mStoredSurfaceTexture.release();
            } catch (Exception e) {
                TVKLogUtil.e("TVKPlayer[TVKPlayerVideoView.java]", e);
            }

            this.mStoredSurfaceTexture = null;

        }
    }

    /**
     * Returns the child's answer, which is always false for TVKSurfaceView; the layout request is
     * posted regardless, and its failure is only logged.
     */
    public boolean setDegree(final int degree) {
        boolean ret = this.mDisPlayView.setDegree(degree);
        TVKThreadUtil.postRunnableOnMainThread(new Runnable() {
            public void run() {
                try {
                    ((View)TVKPlayerVideoView.this.mDisPlayView).requestLayout();
                } catch (Exception e) {
                    TVKLogUtil.i("TVKPlayer[TVKPlayerVideoView.java]", "setdegree not in main looper ");
                }

            }
        });

        return ret;
    }
}
