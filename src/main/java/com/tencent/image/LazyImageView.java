/*
 * Defers decoding a drawable resource until the view is actually shown. The resource id comes from
 * the layout attribute or from setImage. Both the window-visibility and view-visibility callbacks
 * call loadImage, which sets the image at most once per id. The imageLoaded flag is the shared
 * state that stops repeated loads, and setImage clears it so a new id loads on the next showing.
 */
package com.tencent.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.widget.AppResources;

public class LazyImageView extends AppCompatImageView {

    /**
     * Set before the decode is attempted, so a load that still fails after the OutOfMemoryError
     * retry is not tried again on later visibility changes until setImage resets it.
     */
    private boolean imageLoaded;
    @DrawableRes
    private int imageResId;

    public LazyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public LazyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.LazyImageView);
        // A missing attribute yields 0, which loadImage treats as no image, so nothing is set
        // until setImage supplies a non-zero id.
        imageResId = typedArray.getResourceId(AppResources.Styleable.LazyImageView_image, 0);
        typedArray.recycle();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // window becoming visible while a parent is hidden does not load.
        if (isShown()) {
            loadImage();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            loadImage();
        }
    }

    private boolean loadImage() {
        if (!imageLoaded && imageResId != 0) {
            imageLoaded = true;
            try {
                setImageResource(imageResId);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    setImageResource(imageResId);
                } catch (OutOfMemoryError ex) {
                    LogUtil.INSTANCE.error("LazyImageView", "set image failed because of OutOfMemoryError", ex);
                }
            }
            return true;
        }
        return false;
    }

    public void setImage(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
        this.imageLoaded = false;
        if (isShown()) {
            loadImage();
        }
    }

}
