/*
 * A Fresco SimpleDraweeView subclass that loads an image from a URL string and handles
 * placeholder, overlay, rounding and border, scale or focus crop, fade, decode resizing and
 * optional first-frame scheduling. Every public updateImageView overload funnels into the private
 * four-argument one. That method skips a request equal to the last one unless a setter marked the
 * view dirty, configures the hierarchy, then hands the URL to the first-frame delegate or builds a
 * controller itself. The shared controller listener records the image size, resizes the layout for
 * a target side or wrap_content, reapplies the tint and notifies listeners. A failure swaps the
 * stored URL for DEFAULT_URL, so the same URL loads again on the next update.
 */
package com.tencent.qqlive.imagelib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.animated.base.AnimatedDrawable;
import com.facebook.pipeline_context.INetPipelineReporter;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.PipelineContextFactory;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.ImageLibConfig;
import com.tencent.qqlive.imagelib.R;
import com.tencent.qqlive.imagelib.binary.ColorBinaryPostprocessor;
import com.tencent.qqlive.imagelib.imagecache.ImageCacheManager;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfigParams;
import com.tencent.qqlive.imagelib.inject.base.image_delegate.ImageRequestInfo;
import com.tencent.qqlive.imagelib.inject.base.schedule.ScheduleGroupMgr;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameImageDelegate;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeFirstFrameTaskScheduleMgr;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeImageView;
import com.tencent.qqlive.imagelib.inject.drawee.DraweeScheduleUtils;
import com.tencent.qqlive.imagelib.inject.factory.ImageDelegateFactory;
import com.tencent.qqlive.imagelib.utils.FileUtil;
import com.tencent.qqlive.imagelib.utils.UIUtils;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.ListenerMgr;
import com.tencent.qqlive.utils.Utils;

public class TXImageView extends SimpleDraweeView implements DraweeImageView {

    protected static final String TAG = "TXImageView";

    /**
     * Initial value of mImageUrlString and the marker written back on failure or when setImage*
     * gets null; a real URL differs from it, so the next update is not taken as a repeat.
     */
    private static final String DEFAULT_URL = "default_url";

    private static final String EMPTY_URL = "";

    /**
     * Means "no target side" or "unknown image size"; the -1 arguments passed by the
     * updateImageView overloads match it.
     */
    private static final int NONE_VALUE = -1;
    /**
     * Fallback that parseColor returns for an empty or unparsable string; setImageColor clears the
     * filter when it sees this value.
     */
    private static final int INVALID_COLOR = Integer.MAX_VALUE;
    /**
     * Sizes at or below 3dp count as unmeasured in getResizeOptions, so a view with width 0 falls
     * back to layout params and then to the screen size.
     */
    private static final int MIN_BITMAP_RESIZE = UIUtils.dip2px(3);

    /**
     * Process-wide flag so ImageLibConfig.checkInit runs before the first SimpleDraweeView
     * constructor, and not again once set.
     */
    private static volatile boolean sHasFrescoInit = false;
    /**
     * Created only when a reporter is configured, then reused for every request of this view and
     * re-initialised with each URL.
     */
    private NetworkPipelineContext mNetworkPipelineContext;
    private TXUIParams mUIParams;
    /**
     * URL of the current request, compared by isEqualRequest; replaced by DEFAULT_URL on failure
     * and by pseudo-URLs in resetState.
     */
    private String mImageUrlString = DEFAULT_URL;
    protected TXImageShape mImageShape = null;
    /**
     * Explicit decode size; while null, getResizeOptions derives one from the view, the layout
     * params or the screen.
     */
    private ResizeOptions mResizeOptions = null;

    private boolean mAntiAlias = false;
    private boolean mAutoPlayAnimations = true;
    /**
     * Per-corner radii; used only when exactly four values are present, and then they override
     * mImageShape.
     */
    private float[] radii;
    /**
     * Fixed side requested through updateImageView; applyViewSize keeps it and scales the other
     * side by the image aspect ratio, with width taking precedence when both are set.
     */
    private int mTargetHeight = NONE_VALUE;
    private int mTargetWidth = NONE_VALUE;
    /**
     * Corner radius in pixels for ROUND_CORNER and ROUND_RIGHT.
     */
    private float radius = 7;
    private float mBorderWidth = 0;
    private int mBorderColor = Color.TRANSPARENT;

    /**
     * True when a setter changed something that the current hierarchy or request does not yet
     * reflect. isEqualRequest never matches while it is set, so the next update rebuilds even for
     * the same URL. It starts true so the first call always loads.
     */
    private boolean mIsDirty = true;
    /**
     * copyActualImageDrawable caches its snapshot together with the URL it was taken for, and
     * reuses it while mImageUrlString stays the same.
     */
    private String mLateImageUrl = "";
    private Drawable mLateDrawable;

    /**
     * Set by requestResult once any load finishes, whether it succeeded or failed.
     */
    private boolean mImageLoadDone;

    private ListenerMgr<ITXImageViewListener> mListener = new ListenerMgr<ITXImageViewListener>();
    /**
     * Latched true the first time both layout dimensions are WRAP_CONTENT; setViewSize then
     * replaces them with pixel values, and the latch keeps later loads sizing the view to the
     * image.
     */
    private boolean mIsWrapContentAttr = false;
    private boolean mPressDarken = true;
    private int mImageWidth = NONE_VALUE;
    private int mImageHeight = NONE_VALUE;
    /**
     * -1 leaves the hierarchy's own fade untouched (see setFadeDuration).
     */
    private int mFadeDuration = ImageLibConfig.getImageFadeDuration();

    private boolean mShareMemCache = false;

    /**
     * Kept mutually exclusive with mAutoPlayAnimations by their two setters.
     */
    private boolean mOneshotAnimatable = false;
    private ListenerMgr<IOneShotAnimationListener> mOneShotListener = new ListenerMgr<IOneShotAnimationListener>();

    private boolean mIsAnimatableImage = false;
    /**
     * Kept so the tint can be reapplied after each load; while non-empty it also suppresses press
     * darkening.
     */
    private String mImageColorStr;
    private boolean mEnableFirstFrame = false;
    private DraweeFirstFrameImageDelegate mDraweeFirstFrameDelegate;

    //上报
    private INetPipelineReporter mNetReporter = ImageLibConfig.getNetPipelineReporter();

    /**
     * Shared by both controller-building paths. Each callback first forwards to the first-frame
     * delegate's controller delegate when one exists, then updates this view.
     */
    private ControllerListener mControllerListener = new BaseControllerListener<ImageInfo>() {

        private void hookOnFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable){
            if(null != mDraweeFirstFrameDelegate && null != mDraweeFirstFrameDelegate.getControllerDelegate()){
                mDraweeFirstFrameDelegate.getControllerDelegate()
                        .onFinalImageSet(id, imageInfo, animatable);
            }
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            // Recorded before the null check, so isAnimatableImage is current even when the result
            // has no info.
            mIsAnimatableImage = (animatable != null);
            hookOnFinalImageSet(id, imageInfo, animatable);

            applyOneShotAnimatable(animatable);

            // A final image without info is handled as a failure: sizes reset to NONE_VALUE and
            // the URL is swapped for DEFAULT_URL.
            if (imageInfo == null) {
                mImageWidth = NONE_VALUE;
                mImageHeight = NONE_VALUE;
                requestResult(false);

                // 基于错误处理: 加载失败，记录当前的Url
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("loadImageFail, url = ").append(mImageUrlString).append(", imageInfo is null");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.e(TAG, stringBuilder.toString());
            } else {
                mImageWidth = imageInfo.getWidth();
                mImageHeight = imageInfo.getHeight();
                // Layout params are updated before requestResult, so listeners run after the
                // resize.
                applyViewSize(mImageWidth, mImageHeight);
                requestResult(true);
                // With sharing on, the cache manager is queried with this URL right after success;
                // the returned value is not used here.
                if (mShareMemCache) {
                    ImageCacheManager.getInstance().getThumbnail(mImageUrlString);
                }
            }
        }

        private void hookOnFailure(String id, Throwable throwable){
            if(null != mDraweeFirstFrameDelegate && null != mDraweeFirstFrameDelegate.getControllerDelegate()){
                mDraweeFirstFrameDelegate.getControllerDelegate().onFailure(id, throwable);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // Logging is skipped for an empty URL, which is what invalid URLs become in the update
            // path.
            if (!TextUtils.isEmpty(mImageUrlString)) {
                // 基于错误处理: 加载失败，记录当前的url和错误堆栈
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("loadImageFail, url = ").append(mImageUrlString).append(", ").append(throwable.getLocalizedMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.e(TAG, stringBuilder.toString(), throwable);
            }

            hookOnFailure(id, throwable);
            // Resets mImageUrlString to DEFAULT_URL, so retrying the same URL is not treated as a
            // repeat.
            requestResult(false);
        }

        private void hookOnSubmit(String id, Object callerContext){
            if(null != mDraweeFirstFrameDelegate && null != mDraweeFirstFrameDelegate.getControllerDelegate()){
                mDraweeFirstFrameDelegate.getControllerDelegate().onSubmit(id, callerContext);
            }
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            super.onSubmit(id, callerContext);
            hookOnSubmit(id, callerContext);
        }

        private void hookOnRelease(String id){
            if(null != mDraweeFirstFrameDelegate && null != mDraweeFirstFrameDelegate.getControllerDelegate()){
                mDraweeFirstFrameDelegate.getControllerDelegate().onRelease(id);
            }
        }

        @Override
        public void onRelease(String id) {
            super.onRelease(id);
            hookOnRelease(id);
        }
    };

    /**
     * True when the delegate handled attach itself; onAttach then skips the normal drawee attach.
     * hookOnDetach below works the same way for detach.
     */
    private boolean hookOnAttach(){
        return null != mDraweeFirstFrameDelegate && mDraweeFirstFrameDelegate.onAttachInternal();
    }

    @Override
    protected void onAttach() {
        if(!hookOnAttach()){
            super.onAttach();
        }
    }

    private boolean hookOnDetach(){
        return null != mDraweeFirstFrameDelegate && mDraweeFirstFrameDelegate.onDetachInternal();
    }

    @Override
    protected void onDetach() {
        if(!hookOnDetach()){
            super.onDetach();
        }
    }

    /**
     * Describes how one request looks. equals and hashCode let isEqualRequest recognise a repeat
     * request even when it arrives in a newly built instance.
     */
    public static class TXUIParams {
        public ScalingUtils.ScaleType imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        public int defaultImageResId = 0;
        public Drawable defaultDrawable = null;
        public boolean isDefaultNinePatch = false;
        public ScalingUtils.ScaleType defaultScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        public CutParams cutParams = null;
        public int overlayImageResId = 0;

        /**
         * Drawable and the CutParams shown here do not override equals, so those two fields match
         * only when they are the same instance, or both null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TXUIParams that = (TXUIParams) o;

            if (defaultImageResId != that.defaultImageResId) return false;
            if (isDefaultNinePatch != that.isDefaultNinePatch) return false;
            if (overlayImageResId != that.overlayImageResId) return false;
            if (imageScaleType != null ? !imageScaleType.equals(that.imageScaleType) : that.imageScaleType != null)
                return false;
            if (defaultDrawable != null ? !defaultDrawable.equals(that.defaultDrawable) : that.defaultDrawable != null)
                return false;
            if (defaultScaleType != null ? !defaultScaleType.equals(that.defaultScaleType) : that.defaultScaleType != null)
                return false;
            return cutParams != null ? cutParams.equals(that.cutParams) : that.cutParams == null;

        }

        /**
         * Combines exactly the fields equals compares, keeping the equals/hashCode contract.
         */
        @Override
        public int hashCode() {
            int result = imageScaleType != null ? imageScaleType.hashCode() : 0;
            result = 31 * result + defaultImageResId;
            result = 31 * result + (defaultDrawable != null ? defaultDrawable.hashCode() : 0);
            result = 31 * result + (isDefaultNinePatch ? 1 : 0);
            result = 31 * result + (defaultScaleType != null ? defaultScaleType.hashCode() : 0);
            result = 31 * result + (cutParams != null ? cutParams.hashCode() : 0);
            result = 31 * result + overlayImageResId;
            return result;
        }
    }

    public interface IOneShotAnimationListener {
        void onAnimationEnd(AnimatedDrawable drawable);
    }

    public interface ITXImageViewListener {
        void onLoadSucc();

        void onLoadFail();
    }

    /**
     * The int values match the ImageShape styleable attribute read in the attrs constructor.
     */
    public enum TXImageShape {
        Default(0), Circle(1), ROUND_CORNER(2), ROUND_RIGHT(3);

        private final int value;

        TXImageShape(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Private overload next to the enum's own valueOf(String). Unknown ints fall back to
         * Default; for example 7 gives Default.
         */
        private static TXImageShape valueOf(int value) {
            for (TXImageShape shape : values()) {
                if (shape.getValue() == value) {
                    return shape;
                }
            }
            return Default;
        }
    }

    public TXImageView(Context context) {
        // init is a static call so it can run before super, which must be the first statement; the
        // library is then set up before the drawee view is built.
        super(init(context));
        mImageShape = TXImageShape.Default;
    }

    public TXImageView(Context context, AttributeSet attrs) {
        super(init(context), attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TXImageView);
        if (a != null) {
            // If obtainStyledAttributes returns null, mImageShape stays null in this constructor.
            mImageShape = TXImageShape.valueOf(a.getInt(R.styleable.TXImageView_ImageShape, TXImageShape.Default.getValue()));
            mPressDarken = a.getBoolean(R.styleable.TXImageView_press_darken, true);
            a.recycle();
        }
    }

    public static Context init(Context context) {
        if (!sHasFrescoInit) {
            ImageLibConfig.checkInit(context);
            sHasFrescoInit = true;
        }
        return context;
    }

    /**
     * For example "#80FF0000" tints the current drawable with SRC_ATOP, while an empty or
     * unparsable string clears any filter. mutate keeps the filter off other drawables that share
     * the same constant state.
     */
    public void setImageColor(String color) {
        mImageColorStr = color;

        int iColor = parseColor(color, INVALID_COLOR);
        Drawable drawable = getDrawable();
        if (iColor != INVALID_COLOR) {
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(iColor, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            if (drawable != null) {
                drawable.mutate();
                drawable.clearColorFilter();
            }
        }
    }

    /**
     * Trims the string before parsing; any parse exception is logged and the fallback is returned.
     */
    private int parseColor(String colorStr, int result) {
        int color = result;
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                color = Color.parseColor(colorStr.trim());
            }
        } catch (Exception e) {
            Log.e("ColorError", e.getMessage());
        }

        return color;
    }

    /**
     * Passes an empty URL, so only the placeholder is shown.
     */
    public void updateImageView(int defaultImageResId) {
        updateImageView("", defaultImageResId);
    }

    public void updateImageView(String url, int defaultImageResId) {
        updateImageView(url, ScalingUtils.ScaleType.CENTER_CROP, defaultImageResId);
    }

    public void updateImageView(String url, ScalingUtils.ScaleType imageScaleType, int defaultImageResId) {
        updateImageView(url, imageScaleType, defaultImageResId, false);
    }

    public void updateImageView(String url, int defaultImageResId, boolean isDefaultNinePatch) {
        updateImageView(url, ScalingUtils.ScaleType.CENTER_CROP, defaultImageResId, isDefaultNinePatch);
    }


    public void updateImageView(String url, ScalingUtils.ScaleType imageScaleType, int defaultImageResId, boolean isDefaultNinePatch) {
        updateImageView(url, imageScaleType, defaultImageResId, ScalingUtils.ScaleType.CENTER_CROP, isDefaultNinePatch);
    }

    public void updateImageView(String url, ScalingUtils.ScaleType imageScaleType, int defaultImageResId, ScalingUtils.ScaleType defaultScaleType) {
        updateImageView(url, imageScaleType, defaultImageResId, defaultScaleType, false);
    }

    public void updateImageView(String url, ScalingUtils.ScaleType imageScaleType, int defaultImageResId, ScalingUtils.ScaleType defaultScaleType, boolean isDefaultNinePatch) {
        TXUIParams uiParams = new TXUIParams();
        uiParams.imageScaleType = imageScaleType;
        uiParams.defaultImageResId = defaultImageResId;
        uiParams.defaultScaleType = defaultScaleType;
        uiParams.isDefaultNinePatch = isDefaultNinePatch;
        uiParams.cutParams = null;

        updateImageView(url, uiParams);
    }

    public String getImageUrlString() {
        return mImageUrlString;
    }

    public void updateImageView(String url, TXUIParams uiParams) {
        updateImageView(url, uiParams, -1, -1);
    }

    public void updateImageView(String url, TXUIParams uiParams, int height) {
        updateImageView(url, uiParams, height, -1);
    }

    /**
     * Unlike the other overloads, this one scales the placeholder with FIT_XY.
     */
    public void updateImageView(String url, int defaultImageResId, boolean isDefaultNinePatch, int width) {
        TXUIParams uiParams = new TXUIParams();
        uiParams.imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        uiParams.defaultImageResId = defaultImageResId;
        uiParams.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;
        uiParams.isDefaultNinePatch = isDefaultNinePatch;
        uiParams.cutParams = null;

        updateImageView(url, uiParams, -1, width);
    }

    private void updateImageView(String url, TXUIParams uiParams, int height, int width) {
        // null is treated as an empty URL, meaning placeholder only.
        if (url == null) {
            url = "";
        }

        {
            // Runs at most once, on the first update, and only if first-frame loading is enabled
            // at that moment; otherwise the task is dropped, so enabling it later has no effect.
            if(null != initTask){
                if (mEnableFirstFrame){
                    initTask.run();
                }
                initTask = null;
            }
        }


        Uri uri = Uri.parse(url);
        // 为了避免一些异常情况地址，不合法地址的统一该为无图
        if (!TextUtils.isEmpty(url) && !FileUtil.isValidUri(uri)) {
            url = "";
            uri = Uri.parse("");
        }

        // Equal URL, params and target sides with no dirty flag mean nothing changed, so the
        // request is skipped.
        if (!isEqualRequest(url, uiParams, height, width)) {
            mIsDirty = false;
            mIsAnimatableImage = false;

            // Only in debuggable builds: a new exception is logged so the stack trace shows the
            // off-main-thread caller; the update still goes ahead.
            if (ImageLibConfig.isDebuggable() && !Utils.isInMainThread()) {
                //当更新 DraweeView 时，通过异常来定位到外层调用
                Exception exception = new IllegalThreadStateException("Update TXImageView should not in sub thread");
                Log.e(TAG, exception.getLocalizedMessage(), exception);
            }

            // Stored before configuring, so the controller listener and getResizeOptions see the
            // new request.
            mImageUrlString = url;
            mUIParams = uiParams;
            mTargetHeight = height;
            mTargetWidth = width;

            // Built once; afterwards only setImageShape replaces it.
            if (!hasHierarchy()) {
                setHierarchy();
            }
            GenericDraweeHierarchy draweeHierarchy = getHierarchy();

            setFadeDuration(draweeHierarchy);

            setRounding(draweeHierarchy);

            setPlaceHolderDrawable(draweeHierarchy, uiParams);

            setActualImageAttr(draweeHierarchy, uiParams);

            setOverlayDrawable(draweeHierarchy, uiParams);

            setAntiAlias(draweeHierarchy);

            // The delegate path needs a bound delegate, a non-empty URL and a URI that passes
            // UriUtil.O00000Oo; any other URL is loaded here directly.
            if (null != mDraweeFirstFrameDelegate && !TextUtils.isEmpty(mImageUrlString)
                    && UriUtil.O00000Oo(uri)) {
                updateImageByDelegate(mImageUrlString);
            } else {
                //update base image by fresco directly.
                updateImageInner(mImageUrlString);
            }
        }
    }

    /**
     * All five must hold: same URL string, no pending setter change, equal UI params, and the same
     * target height and width.
     */
    private boolean isEqualRequest(String url, TXUIParams uiParams, int height, int width) {
        return (mImageUrlString.equals(url) && !mIsDirty && isUIParamsEqual(uiParams, mUIParams) && (height == mTargetHeight) && (width == mTargetWidth));
    }

    /**
     * Two nulls count as equal; a single null never does.
     */
    private boolean isUIParamsEqual(TXUIParams uiParams1, TXUIParams uiParams2) {
        if (uiParams1 == null && uiParams2 == null) {
            return true;
        } else if (uiParams1 != null && uiParams2 != null) {
            return uiParams1.equals(uiParams2);
        } else {
            return false;
        }
    }

    private void updateImageInner(String imageUrlString) {
        // The builder gets the auto-play flag, the shared listener, the reporting context (null
        // without a reporter), this request and the current controller.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = getImageRequest(imageUrlString);

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder =
                (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .O00000Oo(mAutoPlayAnimations))
                        .O000000o(mControllerListener)
                        .O000000o(getNetworkPipelineContext(imageUrlString)))
                        .O00000Oo(imageRequest)
                        .O000000o(getController());
        setController(controllerBuilder.O0000Oo0());
    }

    /**
     * Returns null when no reporter is configured; otherwise returns the view's single context,
     * re-initialised for this URL.
     */
    private NetworkPipelineContext getNetworkPipelineContext(String imageUrlString){
        NetworkPipelineContext networkContext = null;
        if(null != mNetReporter){
            if(mNetworkPipelineContext == null){
                mNetworkPipelineContext = PipelineContextFactory.createNewNetworkPipelineContext(null);
                mNetworkPipelineContext.setLoadType(LoadType.LOAD_IMAGE_ORIGIN);
                mNetworkPipelineContext.setReporter(mNetReporter);
            }
            mNetworkPipelineContext.init(imageUrlString, null);
            networkContext = mNetworkPipelineContext;
        }

        return networkContext;
    }

    /**
     * Schedule types other than the two checked here load nothing.
     */
    private void updateImageByDelegate(String url) {
        if (DraweeImageScheduleConfig.getScheduleType() == ImageScheduleConfigParams.ScheduleType.LOAD_FIRST_FRAME_FIRST) {
            mDraweeFirstFrameDelegate.loadFirstFrameImg(url, null);
        } else if (DraweeImageScheduleConfig.getScheduleType() == ImageScheduleConfigParams.ScheduleType.LOAD_FULL_IMG_DIRECTLY){
            mDraweeFirstFrameDelegate.loadFullImg(url, null);
        }
    }

    /**
     * Builds a controller like updateImageInner, but takes the request level and the caller
     * context from info, fixes auto-play to true and adds a decode option.
     */
    @Override
    public void submitImgRequestExternal(ImageRequestInfo info) {
        com.facebook.imagepipeline.request.ImageRequest imageRequest = getImageRequest(info.getImgUrl(),
                DraweeScheduleUtils.convertRequestLevelToExternal(info.getRequestLevel()));

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder =
                (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                        .O00000Oo(true)
                        .O000000o(info.getContext())
                        .O000000o(true))
                        .O000000o(mControllerListener))
                        .O00000Oo(imageRequest))
                        .O000000o(getController());
        setController(controllerBuilder.O0000Oo0());
    }

    @Override
    public void ensureHolderAttached(){
        mDraweeHolder.mIsHolderAttached = true;
    }

    @Override
    public boolean isAttached(){
        return ((com.facebook.drawee.view.O00000Oo_2) mDraweeHolder).O00000o0();
    }

    /**
     * Replaces the whole hierarchy with defaults. setRounding only writes non-null params, so a
     * reused hierarchy would otherwise keep its old rounding.
     */
    private void setHierarchy() {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        setHierarchy(builder.O0000oO());
    }

    /**
     * -1 leaves the hierarchy's existing fade setting.
     */
    private void setFadeDuration(GenericDraweeHierarchy draweeHierarchy) {
        if (mFadeDuration != -1) {
            draweeHierarchy.O000000o(mFadeDuration);
        }
    }

    /**
     * With no shape, radii or border, the hierarchy keeps whatever rounding it already had.
     */
    private void setRounding(GenericDraweeHierarchy draweeHierarchy) {
        RoundingParams roundingParams = getRoundingParams();
        if (roundingParams != null) {
            draweeHierarchy.O000000o(roundingParams);
        }
    }

    /**
     * Each setter here only stores its value and marks the view dirty; the change takes effect on
     * the next updateImageView, even for the same URL.
     */
    public void setCornersRadius(float corner) {
        radius = corner;
        mIsDirty = true;
    }

    /**
     * Values are passed in order to RoundingParams.fromCornersRadii (top-left, top-right,
     * bottom-right, bottom-left); the shape is reset so the radii decide the rounding.
     */
    public void setCornersRadii(float[] radii) {
        this.radii = radii;
        mImageShape = TXImageShape.Default;
        mIsDirty = true;
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mIsDirty = true;
    }

    public void setBorderColor(int colors) {
        mBorderColor = colors;
        mIsDirty = true;
    }

    /**
     * Four radii win over the shape. For ROUND_RIGHT with radius 7 the corners are (0, 7, 7, 0),
     * so only the right-hand corners are rounded. Default with no radii yields null unless a
     * border applies.
     */
    private RoundingParams getRoundingParams() {
        RoundingParams roundingParams = null;
        if (null != radii && radii.length == 4) {
            roundingParams = RoundingParams.fromCornersRadii(radii[0],radii[1],radii[2],radii[3]);
        } else if (mImageShape.equals(TXImageShape.Circle)) {
            roundingParams = RoundingParams.asCircle();
        } else if (mImageShape.equals(TXImageShape.ROUND_CORNER)) {
            roundingParams = RoundingParams.fromCornersRadius(radius);
        } else if (mImageShape.equals(TXImageShape.ROUND_RIGHT)) {
            roundingParams = RoundingParams.fromCornersRadii(0f, radius, radius, 0f);
        }

        // A border needs both a visible color and a positive width; without a shape it is added to
        // plain RoundingParams.
        if (mBorderColor != Color.TRANSPARENT && mBorderWidth > 0) {
            if (roundingParams == null) {
                roundingParams = new RoundingParams();
            }
            roundingParams.O00000Oo(mBorderColor);
            roundingParams.O00000o0(mBorderWidth);
        }
        return roundingParams;
    }

    /**
     * A nine-patch placeholder is always stretched with FIT_XY, whatever defaultScaleType says.
     */
    private void setPlaceHolderDrawable(GenericDraweeHierarchy draweeHierarchy, TXUIParams uiParams) {
        if (uiParams == null) {
            return;
        }
        if (uiParams.defaultImageResId != 0 || uiParams.defaultDrawable != null) {
            Drawable placeHolderDrawable = getPlaceHolderDrawable(draweeHierarchy, uiParams);

            if (placeHolderDrawable != null) {
                ScalingUtils.ScaleType defaultScaleType = uiParams.isDefaultNinePatch ? ScalingUtils.ScaleType.FIT_XY : uiParams.defaultScaleType;
                ScaleTypeDrawable placeHolderDrawableScaleTypeDrawable = new ScaleTypeDrawable(placeHolderDrawable, defaultScaleType);
                draweeHierarchy.O00000Oo(placeHolderDrawableScaleTypeDrawable);
            }
        }
    }

    /**
     * defaultDrawable wins over defaultImageResId. Any lookup failure is swallowed and returns
     * null, so no placeholder is set.
     */
    protected Drawable getPlaceHolderDrawable(GenericDraweeHierarchy draweeHierarchy, TXUIParams uiParams) {
        Drawable placeHolderDrawable = null;
        try {
            if (uiParams.defaultDrawable != null) {
                placeHolderDrawable = uiParams.defaultDrawable;
            } else {
                placeHolderDrawable = getResources().getDrawable(uiParams.defaultImageResId);
            }
        } catch (Throwable ignore) {

        }
        return placeHolderDrawable;
    }

    /**
     * With cutParams the scale type ScaleType.O0000OOo_3 is set together with a focus point;
     * otherwise imageScaleType applies.
     */
    private void setActualImageAttr(GenericDraweeHierarchy draweeHierarchy, TXUIParams uiParams) {
        if (uiParams == null) {
            return;
        }
        if (uiParams.cutParams != null) {
            draweeHierarchy.O000000o(ScalingUtils.ScaleType.O0000OOo_3);
            PointF focusPoint = getFocusPoint(uiParams.cutParams);
            draweeHierarchy.O000000o(focusPoint);
        } else {
            draweeHierarchy.O000000o(uiParams.imageScaleType);
        }
    }

    /**
     * The overlay is scaled with the actual image's scale type.
     */
    private void setOverlayDrawable(GenericDraweeHierarchy draweeHierarchy, TXUIParams uiParams) {
        if (uiParams == null) {
            return;
        }
        if (uiParams.overlayImageResId != 0) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(uiParams.overlayImageResId);
            if (drawable != null) {
                ScalingUtils.ScaleType type = uiParams.imageScaleType;
                ScaleTypeDrawable placeHolderDrawableScaleTypeDrawable = new ScaleTypeDrawable(drawable, type);
                draweeHierarchy.O00000oO(placeHolderDrawableScaleTypeDrawable);
            }
        }
    }

    private void setAntiAlias(GenericDraweeHierarchy draweeHierarchy) {
        draweeHierarchy.setAntiAlias(mAntiAlias);
    }

    /**
     * Adds the color-binary postprocessor when it is enabled, plus the resize options whenever a
     * size can be derived.
     */
    private com.facebook.imagepipeline.request.ImageRequest getImageRequest(String url) {
        Uri uri = Uri.parse(url);
        com.facebook.imagepipeline.O0000o0.O00000o_2 builder = com.facebook.imagepipeline.O0000o0.O00000o_2.O000000o(uri);
        if (ColorBinaryPostprocessor.getInstance().useColorBinary()) {
            builder.O000000o(ColorBinaryPostprocessor.getInstance());
        }

        ResizeOptions resizeOptions = getResizeOptions();
        if (resizeOptions != null) {
            builder.O000000o(resizeOptions);
        }
        return builder.O0000o0O();
    }


    /**
     * Example: an unmeasured 0x0 view with layout params 200x100 px gives ResizeOptions(200, 100).
     * With MATCH_PARENT (-1) or WRAP_CONTENT (-2) both sides are too small, so the screen size is
     * used. If either side is too small, both are replaced.
     */
    private ResizeOptions getResizeOptions() {
        ResizeOptions resizeOptions = null;
        if (mResizeOptions != null) {
            resizeOptions = this.mResizeOptions;
        } else {
            int imageViewWidth = getWidth();
            int imageViewHeight = getHeight();


            if (imageViewWidth <= MIN_BITMAP_RESIZE || imageViewHeight <= MIN_BITMAP_RESIZE) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    imageViewWidth = layoutParams.width;
                    imageViewHeight = layoutParams.height;
                }
            }


            if (imageViewWidth <= MIN_BITMAP_RESIZE || imageViewHeight <= MIN_BITMAP_RESIZE) {
                imageViewWidth = UIUtils.getScreenWidth();
                imageViewHeight = UIUtils.getScreenHeight();
            }

            if (imageViewWidth > MIN_BITMAP_RESIZE && imageViewHeight > MIN_BITMAP_RESIZE) {
                resizeOptions = new ResizeOptions(imageViewWidth, imageViewHeight);
            }
        }
        return resizeOptions;
    }

    /**
     * Same as the private builder, plus the given request level and a decode-options object built
     * with O000000o(true).
     */
    @Override
    public com.facebook.imagepipeline.request.ImageRequest getImageRequest(String url,
            com.facebook.imagepipeline.request.ImageRequest.RequestLevel requestLevel){
        Uri uri = Uri.parse(url);
        com.facebook.imagepipeline.O0000o0.O00000o_2 builder = com.facebook.imagepipeline.O0000o0.O00000o_2.O000000o(uri).O000000o(requestLevel);
        if (ColorBinaryPostprocessor.getInstance().useColorBinary()) {
            builder.O000000o(ColorBinaryPostprocessor.getInstance());
        }

        ResizeOptions resizeOptions = getResizeOptions();
        if (resizeOptions != null) {
            builder.O000000o(resizeOptions);
        }

        {
            com.facebook.imagepipeline.O00000o.O00000o0_2 imageDecodeBuilder = new com.facebook.imagepipeline.O00000o.O00000o0_2();
            imageDecodeBuilder.O000000o(true);
            builder.O000000o(imageDecodeBuilder.O0000OOo());
        }

        return builder.O0000o0O();
    }

    /**
     * An explicit cutFocus wins. Otherwise the style picks a preset, and an unknown style such as
     * 0 gives the centre (0.5, 0.5).
     */
    private PointF getFocusPoint(CutParams cutParams) {
        PointF focus = null;
        if (cutParams.cutFocus != null) {
            focus = cutParams.cutFocus;
        } else {
            switch (cutParams.cutStyle) {
                case CutParams.CUTSTYLE_HEIGHT:
                    focus = CutParams.HEIGHT_FOCUS;
                    break;
                case CutParams.CUTSTYLE_WIDTH:
                    focus = CutParams.WIDTH_FOCUS;
                    break;
                case CutParams.CUTSTYLE_BOTTOM:
                    focus = CutParams.BOTTOM_FOCUS;
                    break;
                case CutParams.CUTSTYLE_BOTTOM_RIGHT:
                    focus = CutParams.BOTTOM_RIGHT_FOCUS;
                    break;
                default:
                    focus = CutParams.DEFAULT_FOCUS;
                    break;
            }
        }
        return focus;
    }

    /**
     * Focus points are fractions of the image, from 0 to 1. HEIGHT_FOCUS (0.5, 0.3), for example,
     * keeps the upper middle when the height is cropped.
     */
    public static class CutParams {
        public static final int CUTSTYLE_WIDTH = 1;
        public static final int CUTSTYLE_HEIGHT = 2;
        public static final int CUTSTYLE_BOTTOM = 3;
        public static final int CUTSTYLE_BOTTOM_RIGHT = 4;

        public static final PointF HEIGHT_FOCUS = new PointF(0.5f, 0.3f);
        public static final PointF WIDTH_FOCUS = new PointF(0.3f, 0.5f);
        public static final PointF BOTTOM_FOCUS = new PointF(0.5f, 1f);
        public static final PointF BOTTOM_RIGHT_FOCUS = new PointF(1f, 1f);
        public static final PointF DEFAULT_FOCUS = new PointF(0.5f, 0.5f);

        public PointF cutFocus;
        public int cutStyle = 0;
    }

    /**
     * Renders the current actual image into a new bitmap, ARGB_8888 unless it is opaque. The
     * result is cached per URL, so repeat calls for the same URL return the same drawable. It
     * returns null when there is no image or drawing throws, and the earlier cached snapshot when
     * the intrinsic size is not positive.
     */
    public Drawable copyActualImageDrawable() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        Drawable image = hierarchy.getActualImageDrawable();
        if (image == null) {
            return null;
        }

        if (mLateImageUrl.equals(mImageUrlString)) {
            return mLateDrawable;
        } else {
            try {
                int intrinsicWidth = image.getIntrinsicWidth();
                int intrinsicHeight = image.getIntrinsicHeight();
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    Bitmap.Config config = image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;
                    Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth,
                            intrinsicHeight, config);
                    Canvas canvas = new Canvas(bitmap);
                    image.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    image.draw(canvas);
                    mLateImageUrl = mImageUrlString;
                    mLateDrawable = new BitmapDrawable(getResources(), bitmap);
                    return mLateDrawable;
                }
            } catch (Throwable ignore) {
                return null;
            }
        }

        return mLateDrawable;
    }

    /**
     * Uncached: every call draws a new bitmap. It returns null when there is no image, the size is
     * not positive, or drawing fails.
     */
    public Bitmap copyActualImageBitmap() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        Drawable image = hierarchy.getActualImageDrawable();
        if (image == null) {
            return null;
        }
        int width = image.getIntrinsicWidth();
        int height = image.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            try {
                Bitmap.Config config = image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
                Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(bitmap);
                image.setBounds(0, 0, width, height);
                image.draw(canvas);
                return bitmap;
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    public boolean isAnimatableImage() {
        return mIsAnimatableImage;
    }

    /**
     * null is ignored. A real change of shape rebuilds the hierarchy so the old rounding does not
     * linger, and clearing radii lets the shape take effect.
     */
    public void setImageShape(TXImageShape shape) {
        if (shape == null) {
            return;
        }

        if (mImageShape != null && !shape.equals(mImageShape)) {
            setHierarchy();
        }
        mImageShape = shape;
        radii = null;
        mIsDirty = true;
    }

    /**
     * Arguments are in dp; for example 100x50 dp at density 2 gives 200x100 px. Nothing changes
     * when there is no current application.
     */
    public void setResizeOptions(int width, int height) {
        Application context = AndroidUtils.getCurrentApplication();
        if (context != null) {
            int w = AndroidUtils.dip2px(context, width);
            int h = AndroidUtils.dip2px(context, height);

            mResizeOptions = new ResizeOptions(w, h);
            mIsDirty = true;
        }
    }

    /**
     * null is ignored, so this cannot clear an explicit size.
     */
    public void setResizeOptions(ResizeOptions resizeOptions) {
        if (resizeOptions != null) {
            mResizeOptions = resizeOptions;
            mIsDirty = true;
        }
    }

    public void setAntiAlias(boolean antiAlias) {
        mAntiAlias = antiAlias;
        mIsDirty = true;
    }

    /**
     * Turning auto-play on cancels one-shot mode; setOneshotAnimatable does the reverse.
     */
    public void setAutoPlayAnimations(boolean autoPlayAnimations) {
        mAutoPlayAnimations = autoPlayAnimations;
        if (mAutoPlayAnimations) {
            mOneshotAnimatable = false;
        }
        mIsDirty = true;
    }

    public boolean isImageLoaded() {
        return mImageLoadDone;
    }

    public void setShareMemCache(boolean shareMemCache) {
        mShareMemCache = shareMemCache;
        mIsDirty = true;
    }

    public boolean isOneshotAnimatable() {
        return mOneshotAnimatable;
    }

    public void setOneshotAnimatable(boolean oneshotAnimatable) {
        mOneshotAnimatable = oneshotAnimatable;
        if (oneshotAnimatable) {
            mAutoPlayAnimations = false;
        }
        mIsDirty = true;
    }

    /**
     * On failure the stored URL becomes DEFAULT_URL. The tint is reapplied and then listeners are
     * notified, in that order.
     */
    private void requestResult(boolean succ) {
        mImageLoadDone = true;
        if (!succ) {
            mImageUrlString = DEFAULT_URL;
        }

        applyImageColor();

        notifyListener(succ);
    }

    /**
     * Posted to the view's message queue, so the tint is applied later on the UI thread rather
     * than inside the callback.
     */
    private void applyImageColor() {
        if (!TextUtils.isEmpty(mImageColorStr)) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    setImageColor(mImageColorStr);
                }
            });
        }
    }

    private void notifyListener(final boolean success) {
        if (!Utils.isEmpty(mListener)) {
            mListener.startNotify(new ListenerMgr.INotifyCallback<ITXImageViewListener>() {

                @Override
                public void onNotify(ITXImageViewListener listener) {
                    if (success) {
                        listener.onLoadSucc();
                    } else {
                        listener.onLoadFail();
                    }
                }
            });
        }
    }

    /**
     * Example: target width 300 and a 600x400 image give a height of 300*400/600 = 200. Target
     * height 150 gives a width of 150*600/400 = 225. With no target side, the view follows the
     * image size only once both dimensions were WRAP_CONTENT.
     */
    private void applyViewSize(float width, float height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (mTargetWidth != NONE_VALUE) {
            setViewSize(layoutParams, mTargetWidth, (int) (mTargetWidth * height / width));
        } else if (mTargetHeight != NONE_VALUE) {
            setViewSize(layoutParams, (int) (mTargetHeight * width / height), mTargetHeight);
        } else {
            boolean heightWrapContent = (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT);
            boolean widthWrapContent = (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT);
            if (heightWrapContent && widthWrapContent) {
                mIsWrapContentAttr = true;
            }

            if (mIsWrapContentAttr) {
                setViewSize(layoutParams, (int) width, (int) height);
            }
        }
    }

    /**
     * Padding is added to the content size; for example 200 wide with 8 px padding on each side
     * gives 216.
     */
    private void setViewSize(ViewGroup.LayoutParams layoutParams, int width, int height) {
        layoutParams.width = getPaddingLeft() + width + getPaddingRight();
        layoutParams.height = getPaddingTop() + height + getPaddingBottom();
        setLayoutParams(layoutParams);
    }

    /**
     * Acts only in one-shot mode on an AnimatedDrawable that is not already running. A loop count
     * of 3 sets repeat 2, so it plays three times; a count of 0 or less plays once. One-shot
     * listeners are told when the animator ends.
     */
    private void applyOneShotAnimatable(Animatable animatable) {
        if (!mOneshotAnimatable || animatable == null || animatable.isRunning()) {
            return;
        }

        if (animatable instanceof AnimatedDrawable) {
            final AnimatedDrawable animatedDrawable = (AnimatedDrawable) animatable;
            ValueAnimator valueAnimator = animatedDrawable.createValueAnimator();

            int loopCount = animatedDrawable.getLoopCount();
            if (loopCount > 0) {
                valueAnimator.setRepeatCount(loopCount - 1);
            } else {
                valueAnimator.setRepeatCount(0);
            }
            valueAnimator.start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mOneShotListener.startNotify(new ListenerMgr.INotifyCallback<IOneShotAnimationListener>() {
                        @Override
                        public void onNotify(IOneShotAnimationListener listener) {
                            listener.onAnimationEnd(animatedDrawable);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A hash-based pseudo-URL makes a later updateImageView with a real URL differ from this
        // state; success is reported at once.
        resetState(String.valueOf(bitmap == null ? DEFAULT_URL : bitmap.hashCode()));
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        resetState(String.valueOf(drawable == null ? DEFAULT_URL : drawable.hashCode()));
        super.setImageDrawable(drawable);
    }

    /**
     * Sizes the view from the resource's intrinsic size, keeping the given height; a missing
     * resource leaves the size unchanged.
     */
    public void setImageResource(int resId, int height) {
        setImageResource(resId);
        mTargetHeight = height;

        try {
            Context globalContext = AndroidUtils.getCurrentApplication();
            if (globalContext != null) {
                Drawable drawable = globalContext.getResources().getDrawable(resId);
                if (drawable != null) {
                    applyViewSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    public void setImageResource(int resId) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("res://").append(AndroidUtils.getCurrentApplication().getPackageName()).append("/").append(resId);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        Uri uri = Uri.parse(stringBuilder.toString());

        resetState(uri.toString());
        super.setImageResource(resId);
    }

    /**
     * Clears the dirty flag and reports success straight away, without a pipeline load.
     */
    private void resetState(String uri) {
        mImageUrlString = uri;
        mIsDirty = false;
        requestResult(true);
    }

    /**
     * Any negative duration becomes -1, which makes setFadeDuration(hierarchy) leave the fade as
     * it is.
     */
    public void setFadeDuration(int duration) {
        if (duration >= 0) {
            mFadeDuration = duration;
        } else {
            mFadeDuration = -1;
        }
        mIsDirty = true;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public void setListener(ITXImageViewListener listener) {
        mListener.register(listener);
    }

    public void registerOneShotAnimationListener(IOneShotAnimationListener listener) {
        mOneShotListener.register(listener);
    }

    public void setPressDarKenEnable(boolean enable) {
        mPressDarken = enable;
    }

    public void setFirstFrameEnable(boolean enable) {
        mEnableFirstFrame = enable;
    }

    /**
     * Multiplies with gray while pressed; a custom color string takes precedence and disables
     * this.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // a custom image color takes precedence over the press darkening
        if (TextUtils.isEmpty(mImageColorStr)) {
            if (mPressDarken && isPressed()) {
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                clearColorFilter();
            }
        }
    }

    /**
     * Creates and binds the first-frame delegate only when ScheduleGroupMgr finds a root view tag,
     * and attaches a schedule manager only under LOAD_FIRST_FRAME_FIRST. Without a tag, updates
     * keep loading directly.
     */
    Runnable initTask = new Runnable() {

        @Override
        public void run() {


            Object rootViewTag = ScheduleGroupMgr.getRootViewTag(TXImageView.this);

            if (null != rootViewTag) {
                if (null == mDraweeFirstFrameDelegate) {
                    mDraweeFirstFrameDelegate = ImageDelegateFactory.createDraweeImageDelegate();
                    mDraweeFirstFrameDelegate.bindImageRequestView(TXImageView.this);
                }

                if (DraweeImageScheduleConfig.getScheduleType() == ImageScheduleConfigParams.ScheduleType.LOAD_FIRST_FRAME_FIRST) {

                    DraweeFirstFrameTaskScheduleMgr createAndGetScheduleMgr =
                            ScheduleGroupMgr.createAndGetScheduleMgr(rootViewTag);
                    mDraweeFirstFrameDelegate.bindImageSchedule(createAndGetScheduleMgr);
                }
            }
        }
    };
}
