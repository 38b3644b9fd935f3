/*
 * Displays a drawable through an image matrix that a ZoomEngine computes from touch input. The
 * constructor reads zoom and over-scroll settings from the ZoomEngine styleable attributes,
 * creates the engine with this view as both its target and its listener, and switches the view to
 * matrix scaling. Each time a drawable is set, its intrinsic size is passed to the engine as the
 * content bounds. Touches go to the engine first, and each matrix the engine reports is copied
 * into the view's image matrix.
 */
package com.tencent.dorlevel.reader.ui.readingView.zoomLibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.dorlevel.resource.R;

/**
 * Shows an image view and a {@link ZoomEngine}.
 */
@SuppressLint("AppCompatCustomView")
public class ZoomImageView extends ImageView implements ZoomEngine.ZoomListener {
    private final static String tag = ZoomImageView.class.getSimpleName();

    /**
     * Null until the constructor assigns it after super(), so code that can run before that point
     * must check it.
     */
    private ZoomEngine engine;
    private Matrix     matrix = new Matrix();
    private RectF contentBounds = new RectF();

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);

        TypedArray arr = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ZoomEngine, defStyle, 0);


        boolean overScrollHorizontal;
        boolean overScrollVertical;
        // When the combined overScrollable attribute is present, it sets both axes and the
        // per-axis attributes are ignored; otherwise each axis is read on its own and defaults to
        // true.
        if (arr.hasValue(R.styleable.ZoomEngine_overScrollable)) {
            overScrollHorizontal = arr.getBoolean(R.styleable.ZoomEngine_overScrollable, true);
            overScrollVertical = arr.getBoolean(R.styleable.ZoomEngine_overScrollable, true);
        } else {
            overScrollHorizontal = arr.getBoolean(R.styleable.ZoomEngine_overScrollHorizontal, true);
            overScrollVertical = arr.getBoolean(R.styleable.ZoomEngine_overScrollVertical, true);
        }

        boolean overPinchable = arr.getBoolean(R.styleable.ZoomEngine_overPinchable, true);

        // -1 marks an unset value: only values above -1 reach the engine, so when minZoom is
        // absent the engine keeps its own minimum.
        float minZoom = arr.getFloat(R.styleable.ZoomEngine_minZoom, -1);
        float maxZoom = arr.getFloat(R.styleable.ZoomEngine_maxZoom, -1);

        int minZoomType = arr.getInteger(R.styleable.ZoomEngine_minZoomType, 0);
        int maxZoomType = arr.getInteger(R.styleable.ZoomEngine_maxZoomType, 0);


        arr.recycle();

        this.engine = new ZoomEngine(context, this, this);
        this.engine.setOverScrollHorizontal(overScrollHorizontal);
        this.engine.setOverScrollVertical(overScrollVertical);
        this.engine.setOverPinchable(overPinchable);

        if (minZoom > -1) {
            this.engine.setMinZoom(minZoom, minZoomType);
        }

        if (maxZoom > -1) {
            this.engine.setMaxZoom(maxZoom, maxZoomType);
        }

        // Needed here because any drawable set while the superclass constructor ran was skipped by
        // updateBounds, since the engine was still null.
        this.updateBounds();

        this.setImageMatrix(this.matrix);
        // The matrix scale type makes the image matrix take effect; under other scale types it
        // would be ignored.
        this.setScaleType(ImageView.ScaleType.MATRIX);

    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        this.updateBounds();
    }

    private void updateBounds() {
        Drawable drawable = this.getDrawable();
        // For a 200 by 100 pixel drawable the bounds become (0, 0, 200, 100); a null drawable
        // leaves the previous bounds in the engine.
        if (drawable != null && this.engine != null) {
            this.contentBounds.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            this.engine.setContentBounds(this.contentBounds);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to ImageView's own handling only when the engine did not consume the event.
        return this.engine.onTouch(event) || super.onTouchEvent(event);
    }

    @Override
    public void onMatrixChanged(ZoomEngine zoomEngine, Matrix newMatrix) {
        // Copies the values into the view's own matrix before applying it.
        this.matrix.set(newMatrix);
        this.setImageMatrix(this.matrix);
    }

    @Override
    public void onEngineReset(ZoomEngine zoomEngine) {
    }

    public ZoomEngine getEngine() {
        return this.engine;
    }
}
