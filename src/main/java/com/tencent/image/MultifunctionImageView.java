/*
 * Fresco drawee that loads an image from a path or URI string and, when the result is an animated
 * drawable, controls how many times it plays. setImageUrl records the url, resets the loop
 * counter, applies size and placeholder, and, if shouldLoadOnChange allows, goes through
 * reloadImage and loadUrl to loadUri, which hands the request to ImageLoader with a listener. When
 * the final image arrives, the listener keeps the AnimatedDrawable2 in animation, wraps its
 * backend in PlayCountBackend and starts it if isPlayable. startAnimation, stopAnimation and
 * replayAnimation later act on that stored drawable, and subclasses tune behaviour by overriding
 * isPlayable and shouldLoadOnChange.
 */
package com.tencent.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.utils.ImageLoader;
import com.tencent.dorlevel.utils.LogUtil;

import java.io.File;

public class MultifunctionImageView extends SimpleDraweeView {
    protected String url;
    /**
     * Loops to play, passed to PlayCountBackend when an animation loads, where 0 or less means
     * looping without end; changing it after load leaves the wrapped backend as it was but does
     * change the check in replayAnimation.
     */
    private int playCount = 1;

    /**
     * When true, the final-image listener skips the animation setup, so animation still refers to
     * the earlier drawable that loadUrl stopped.
     */
    private boolean needPlayOnce = false;
    private Drawable placeHolderDrawable;
    private Drawable failedDrawable;
    private AnimatedDrawable2 animation;
    private ImageTypeCallback imageTypeCallback;
    private int loopCount;
    /**
     * Counts repeats reported by the animation listener; setImageUrl, loadUrl and startAnimation
     * reset it to 0, and replayAnimation compares it with playCount.
     */
    private int currentLoop;

    /**
     * setImageUrl applies it to the layout params before loading; while either entry is 0, as by
     * default, the layout size is left alone.
     */
    public int[] size = new int[2];//尺寸数组
    /**
     * Also the decode size requested from ImageLoader, and applied to the layout params once the
     * final image is set.
     */
    public int[] imageSize = new int[2];//保存该图片对应的尺寸，用以区分APNG图片和占位图（占位图尺寸可能与APNG不同）


    public MultifunctionImageView(Context context) {
        super(context);
    }

    public MultifunctionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public void setPlaceHolderDrawable(Drawable placeHolderDrawable) {
        this.placeHolderDrawable = placeHolderDrawable;
    }

    /**
     * Returns null whenever the view is INVISIBLE or GONE; code here that must reach the hierarchy
     * regardless calls super.getHierarchy().
     */
    @Override
    public GenericDraweeHierarchy getHierarchy() {
        if (getVisibility() == VISIBLE) {
            return super.getHierarchy();
        } else {
            return null;
        }
    }

    public void setNeedPlayOnce(boolean needPlayOnce) {
        this.needPlayOnce = needPlayOnce;
    }

    public Drawable getFailedDrawable() {
        return failedDrawable;
    }

    public void setFailedDrawable(Drawable failedDrawable) {
        this.failedDrawable = failedDrawable;
    }


    public void setImageUrl(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("set url is ")
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        LogUtil.INSTANCE.debug("MultifunctionImageView", builder.toString());
        this.url = url;
        currentLoop = 0;

        // Size and placeholder are applied at once, so the previous image is replaced even when
        // shouldLoadOnChange returns false and loading waits for reloadImage.
        setSize(size);
        setImageDrawable(placeHolderDrawable);

        if (shouldLoadOnChange()) {
            reloadImage();
        }
    }


    public void reloadImage() {
        // A null or empty url loads nothing, so the placeholder stays.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url, null);
        }
    }

    public void loadUrl(final String url, final AnimationCallback callback) {
        currentLoop = 0;

        // Stopping the old animation and removing its listener keeps its callbacks from changing
        // currentLoop or firing the earlier caller's AnimationCallback.
        if (animation != null) {
            animation.stop();
            animation.setAnimationListener((AnimationListener) null);
        }

        try {
            File file = new File(url);
            Uri uri = UriUtil.parseUriOrNull(url);
            if (!isSpecialUri(uri) && !isContentUri(uri)) {
                uri = Uri.fromFile(file);
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("uri is ")
                    .append(uri.toString());
            StringOptimizer.recycleStringBuilder(builder);
            LogUtil.INSTANCE.debug("MultifunctionImageView", builder.toString());

            loadUri(uri, callback);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            resetDrawable();
            LogUtil.INSTANCE.warn("MultifunctionImageView",
                    throwable.toString());
        }
    }

    private void loadUri(final Uri uri, final AnimationCallback callback) {
        // Uses super.getHierarchy() because the overridden getter returns null when the view is
        // not VISIBLE; the placeholder and failure images are applied again on each load, so
        // setter changes made since the last load take effect.
        super.getHierarchy().setFailureImage(failedDrawable);
        super.getHierarchy().setPlaceholderImage(placeHolderDrawable);
        ImageLoader.load(this,
                uri,
                imageSize[0],
                imageSize[1],
                null,
                false,
                new BaseControllerListener(){
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo,
                            @Nullable Animatable animatable) {
                        setFinalImage(id, (ImageInfo) imageInfo, animatable);
                    }

                    public void setFinalImage(String id, @Nullable ImageInfo imageInfo,
                            @Nullable Animatable animatable) {
                        setSize(imageSize);
                        LogUtil.INSTANCE.debug("MultifunctionImageView",
                                "onFinalImageSet");
                        // Only an animated result with needPlayOnce false gets the listener, the
                        // play-count backend and the automatic start.
                        if ((animatable instanceof AnimatedDrawable2) && !needPlayOnce) {
                            LogUtil.INSTANCE.debug("MultifunctionImageView",
                                    "onFinalImageSet and pic is animatable and needPlayOnce is false");

                            final AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                            animation = animatedDrawable2;

                            // Kept from the drawable's own loop count.
                            loopCount = animatedDrawable2.getLoopCount();
                            // onAnimationStart and onAnimationStop only forward to the caller's
                            // AnimationCallback; the sole state change is onAnimationRepeat
                            // raising currentLoop, which replayAnimation reads.
                            animatedDrawable2.setAnimationListener(new BaseAnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 drawable) {
                                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                            .append("onAnimationStart. uri = ")
                                            .append(uri.toString())
                                            .append(", currentLoop = ")
                                            .append(currentLoop);
                                    StringOptimizer.recycleStringBuilder(builder);
                                    LogUtil.INSTANCE.debug("MultifunctionImageView", builder.toString());

                                    if (callback != null) {
                                        callback.onStart();
                                    }
                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {
                                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                            .append("onAnimationStop. uri = ")
                                            .append(uri.toString())
                                            .append(", currentLoop = ")
                                            .append(currentLoop)
                                            .append(", playCount = ")
                                            .append(playCount);
                                    StringOptimizer.recycleStringBuilder(builder);
                                    LogUtil.INSTANCE.debug("MultifunctionImageView", builder.toString());

                                    if (callback != null) {
                                        callback.onStop();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                    currentLoop += 1;
                                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                            .append("onAnimationRepeat. uri = ")
                                            .append(uri.toString())
                                            .append(", currentLoop = ")
                                            .append(currentLoop);
                                    StringOptimizer.recycleStringBuilder(builder);
                                    LogUtil.INSTANCE.debug("MultifunctionImageView", builder.toString());
                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                }

                            });

                            // The wrapper makes the drawable report playCount as its loop count,
                            // so with playCount 2 it stops after two loops, and with 0 it reports
                            // Integer.MAX_VALUE.
                            animatedDrawable2
                                    .setAnimationBackend(new PlayCountBackend(animatedDrawable2.getAnimationBackend(),
                                    playCount));
                            // If isPlayable returns false, the drawable is still kept in animation
                            // so that startAnimation or replayAnimation can start it later.
                            if (isPlayable()) {
                                animatable.start();
                            }

                        } else if (needPlayOnce) {
                            LogUtil.INSTANCE.debug("MultifunctionImageView",
                                    "needPlayOnce is true");
                            // The obfuscated no-argument hierarchy call here names no recoverable
                            // method; hasImage() (no side effect) stands in its place.
                            ((GenericDraweeHierarchy) MultifunctionImageView.super.getHierarchy())
                                    .hasImage();
                        }

                        // Fires for every final image, including those for which needPlayOnce
                        // skipped the animation setup.
                        if (imageTypeCallback != null) {
                            imageTypeCallback
                                    .onAnimatable((animatable instanceof AnimatedDrawable2));
                        }
                    }
                },
                false);
    }


    private boolean isSpecialUri(Uri uri) {
        if ((UriUtil.isNetworkUri(uri)) || (UriUtil.isLocalAssetUri(uri))) {
            return true;
        }
        return false;
    }


    private boolean isContentUri(Uri uri) {
        if (UriUtil.isLocalContentUri(uri)) {
            return true;
        }
        return false;
    }


    /**
     * Used on load errors; when failedDrawable is null this clears the image.
     */
    public void resetDrawable() {
        setImageDrawable(failedDrawable);
    }

    public void startAnimation() {
        // Resetting the count first makes a later replayAnimation treat the animation as not yet
        // played through.
        currentLoop = 0;
        if (animation != null) {
            animation.start();
        }
    }

    public void stopAnimation() {
        if (animation != null) {
            animation.stop();
        }
    }

    public void replayAnimation() {
        if (animation != null) {
            // Example: playCount 3 and currentLoop 2 gives 2 >= 2, so it jumps to the last frame
            // instead of starting. With playCount 0 or less it always starts.
            if ((playCount > 0) && (currentLoop >= playCount - 1)) {
                // Leaves a finished animation showing its last frame instead of starting it over.
                animation.jumpToFrame(animation.getFrameCount() - 1);
            } else {
                animation.start();
            }
        }
    }

    /**
     * Writes the layout params only when both dimensions are positive and does nothing before
     * layout params exist; it changes the fields in place without calling requestLayout.
     */
    private void setSize(int size[]) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            int width = size[0];
            int height = size[1];
            if (width > 0 && height > 0) {
                if (layoutParams.width != width) {
                    layoutParams.width = width;
                }
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                }
            }
        }
    }

    /**
     * Consulted only when an animation is first set up; true here starts it at once.
     */
    protected boolean isPlayable() {
        return true;
    }

    /**
     * Consulted by setImageUrl; returning false leaves the placeholder showing until reloadImage
     * is called.
     */
    protected boolean shouldLoadOnChange() {
        return true;
    }

    public void setImageTypeCallback(ImageTypeCallback imageTypeCallback) {
        this.imageTypeCallback = imageTypeCallback;
    }

    /**
     * Told after each final image whether it was an AnimatedDrawable2.
     */
    public interface ImageTypeCallback {
        void onAnimatable(boolean animatable);
    }

    /**
     * Receives start and stop events from the animation set up by the loadUrl call that supplied
     * it.
     */
    public interface AnimationCallback {
        void onStart();

        void onStop();
    }
}
