/*
 * A Fresco drawee view adapted to serve as a Weex image view. It forwards touches to a registered
 * Weex gesture handler, translates between Android and Fresco scale types, keeps its own copy of
 * the background drawable, and stores the natural image size and a test id. The string-keyed
 * border radius, width and color setters share one pattern: read the hierarchy's RoundingParams
 * (or build new ones), force bitmap-only rounding, change one property and set the params back.
 * Because of this, successive calls build on each other, and those setters do nothing until a
 * hierarchy exists.
 */
package com.tencent.vas.weex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.view.IWXTest;
import com.taobao.weex.ui.view.gesture.WXGesture;
import com.taobao.weex.ui.view.gesture.WXGestureObservable;
import com.taobao.weex.utils.WXResourceUtils;

public class FrescoImageView extends SimpleDraweeView implements WXGestureObservable, WXImage.Measurable, IWXTest {
    /**
     * Stays null until registerGestureListener is called; onTouchEvent skips the Weex handler
     * while it is null.
     */
    private WXGesture wxGesture;
    /**
     * Starts empty rather than null, so getTestId returns a non-null value until setTestId is
     * given null.
     */
    private String mTest = "";
    /**
     * getBackground returns this value instead of the View's own background, so it changes only
     * through the two background setters below.
     */
    private Drawable mBackgroundDrawable;
    /**
     * Only stored and returned; nothing here applies it to the hierarchy, and the string-keyed
     * setBorderRadius neither reads nor updates it.
     */
    protected float[] borderRadius;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void registerGestureListener(WXGesture wxGesture) {
        this.wxGesture = wxGesture;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The default handling always runs first; the OR means the event counts as consumed if
        // either the view or the Weex gesture handles it.
        boolean result = super.onTouchEvent(event);
        if (wxGesture != null) {
            result |= wxGesture.onTouch(this, event);
        }
        return result;
    }

    public void setBorderRadius(@NonNull float[] borderRadius) {
        this.borderRadius = borderRadius;
    }

    public float[] getBorderRadius() {
        return this.borderRadius;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // With no hierarchy the whole call is dropped, so neither the cached field nor the view's
        // background changes.
        if (getHierarchy() != null) {
            mBackgroundDrawable = background;
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        if (getHierarchy() != null) {
            mBackgroundDrawable = background;
            super.setBackground(background);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (getHierarchy() != null) {
            // The scale type goes to the hierarchy's actual-image scale type, and super is not
            // called, which is why getScaleType reads it back from the hierarchy.
            getHierarchy().setActualImageScaleType(normalST2FrescoST(scaleType));
        }
    }

    @Override
    public ScaleType getScaleType() {
        if (getHierarchy() != null) {
            return frescoST2NormalST(getHierarchy().getActualImageScaleType());
        }
        // The ImageView's own value is used only while no hierarchy is attached.
        return super.getScaleType();
    }

    /**
     * Only the seven types shared by both enums are mapped; any other Fresco type, or null, falls
     * through to FIT_XY.
     */
    public ScaleType frescoST2NormalST(ScalingUtils.ScaleType scaleType) {
        if (scaleType == ScalingUtils.ScaleType.CENTER) {
            return ScaleType.CENTER;
        } else if (scaleType == ScalingUtils.ScaleType.CENTER_CROP) {
            return ScaleType.CENTER_CROP;
        } else if (scaleType == ScalingUtils.ScaleType.CENTER_INSIDE) {
            return ScaleType.CENTER_INSIDE;
        } else if (scaleType == ScalingUtils.ScaleType.FIT_CENTER) {
            return ScaleType.FIT_CENTER;
        } else if (scaleType == ScalingUtils.ScaleType.FIT_END) {
            return ScaleType.FIT_END;
        } else if (scaleType == ScalingUtils.ScaleType.FIT_START) {
            return ScaleType.FIT_START;
        } else if (scaleType == ScalingUtils.ScaleType.FIT_XY) {
            return ScaleType.FIT_XY;
        }
        return ScaleType.FIT_XY;
    }

    /**
     * Android types with no match here, such as MATRIX, and null all become FIT_XY.
     */
    public ScalingUtils.ScaleType normalST2FrescoST(ScaleType scaleType) {
        if (scaleType == ScaleType.CENTER) {
            return ScalingUtils.ScaleType.CENTER;
        } else if (scaleType == ScaleType.CENTER_CROP) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            return ScalingUtils.ScaleType.CENTER_INSIDE;
        } else if (scaleType == ScaleType.FIT_CENTER) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        } else if (scaleType == ScaleType.FIT_END) {
            return ScalingUtils.ScaleType.FIT_END;
        } else if (scaleType == ScaleType.FIT_START) {
            return ScalingUtils.ScaleType.FIT_START;
        } else if (scaleType == ScaleType.FIT_XY) {
            return ScalingUtils.ScaleType.FIT_XY;
        }
        return ScalingUtils.ScaleType.FIT_XY;
    }

    @Override
    public Drawable getBackground() {
        return mBackgroundDrawable;
    }

    /**
     * Intrinsic width reported to Weex through Measurable; it is 0 until setNaturalWidth is
     * called.
     */
    private int naturalWidth;

    @Override
    public int getNaturalWidth() {
        return naturalWidth;
    }

    public void setNaturalWidth(int w) {
        naturalWidth = w;
    }

    /**
     * Intrinsic height, paired with naturalWidth; it is 0 until setNaturalHeight is called.
     */
    private int naturalHeight;

    @Override
    public int getNaturalHeight() {
        return naturalHeight;
    }

    public void setNaturalHeight(int w) {
        naturalHeight = w;
    }

    @Override
    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        super.setHierarchy(hierarchy);
    }

    @Override
    public String getTestId() {
        return mTest;
    }

    @Override
    public void setTestId(String testId) {
        mTest = testId;
    }

    public void setBorderStyle(String styleType, String borderStyle) {
    }

    public void setBorderRadius(String borderRadiusType, float borderRadius) {
        if (getHierarchy() == null) {
            return;
        }
        RoundingParams params = getOrCreateRoundingParams();
        // Written as !(x >= 0) so that NaN is also rejected, because NaN >= 0 is false. Both -1
        // and NaN return with no change, while 0 passes and squares the corner.
        if (!(borderRadius >= 0)) {
            return;
        }
        switch (borderRadiusType) {
            case "borderRadius":
                // A single radius for all four corners replaces any per-corner radii set earlier.
                params.setCornersRadius(borderRadius);
                getHierarchy().setRoundingParams(params);
                break;
            case "borderTopLeftRadius": {
                // The radii array holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. For example, a radius of 12 on fresh params gives
                // [12,12,0,0,0,0,0,0].
                float[] radii = getOrCreateRoundedCornersRadii(params);
                // The update applies only to a standard 8-element radii array; any other length is
                // left untouched.
                if (radii.length == 8) {
                    radii[0] = borderRadius;
                    radii[1] = borderRadius;
                    params.setCornersRadii(radii);
                    // The params are set back on the hierarchy so the changed radii take effect.
                    getHierarchy().setRoundingParams(params);
                }
                break;
            }
            case "borderTopRightRadius": {
                float[] radii = getOrCreateRoundedCornersRadii(params);
                if (radii.length == 8) {
                    radii[2] = borderRadius;
                    radii[3] = borderRadius;
                    params.setCornersRadii(radii);
                    getHierarchy().setRoundingParams(params);
                }
                break;
            }
            case "borderBottomRightRadius": {
                float[] radii = getOrCreateRoundedCornersRadii(params);
                if (radii.length == 8) {
                    radii[4] = borderRadius;
                    radii[5] = borderRadius;
                    params.setCornersRadii(radii);
                    getHierarchy().setRoundingParams(params);
                }
                break;
            }
            case "borderBottomLeftRadius": {
                float[] radii = getOrCreateRoundedCornersRadii(params);
                if (radii.length == 8) {
                    radii[6] = borderRadius;
                    radii[7] = borderRadius;
                    params.setCornersRadii(radii);
                    getHierarchy().setRoundingParams(params);
                }
                break;
            }
            default:
                break;
        }
    }

    public void setBorderWidth(String borderWidthType, float borderWidth) {
        if (getHierarchy() == null) {
            return;
        }
        RoundingParams params = getOrCreateRoundingParams();
        // The same NaN-rejecting test as for radii; a negative width is ignored.
        if (!(borderWidth >= 0)) {
            return;
        }
        // Every side key sets the one uniform border width, so the last call wins for all sides.
        // For example, a top width of 2 followed by a left width of 4 leaves a width of 4 all
        // round.
        switch (borderWidthType) {
            case "borderWidth":
                params.setBorderWidth(borderWidth);
                getHierarchy().setRoundingParams(params);
                break;
            case "borderTopWidth":
                params.setBorderWidth(borderWidth);
                getHierarchy().setRoundingParams(params);
                break;
            case "borderRightWidth":
                params.setBorderWidth(borderWidth);
                getHierarchy().setRoundingParams(params);
                break;
            case "borderBottomWidth":
                params.setBorderWidth(borderWidth);
                getHierarchy().setRoundingParams(params);
                break;
            case "borderLeftWidth":
                params.setBorderWidth(borderWidth);
                getHierarchy().setRoundingParams(params);
                break;
            default:
                break;
        }
    }

    public void setBorderColor(String borderColorType, String borderColorString) {
        if (getHierarchy() == null) {
            return;
        }
        RoundingParams params = getOrCreateRoundingParams();

        // Null or empty color strings return early, before any parsing.
        if (TextUtils.isEmpty(borderColorString)) {
            return;
        }
        int borderColor = WXResourceUtils.getColor(borderColorString);
        // Integer.MIN_VALUE is treated as the parse-failure result, so an unrecognised color
        // leaves the border unchanged.
        if (borderColor == Integer.MIN_VALUE) {
            return;
        }
        // All five keys apply the one color to the whole border, since RoundingParams holds a
        // single border color.
        switch (borderColorType) {
            case "borderColor":
            case "borderTopColor":
            case "borderRightColor":
            case "borderBottomColor":
            case "borderLeftColor":
                params.setBorderColor(borderColor);
                getHierarchy().setRoundingParams(params);
                break;
            default:
                break;
        }
    }

    @NonNull
    private float[] getOrCreateRoundedCornersRadii(@NonNull RoundingParams params) {
        // Existing radii are reused so that corners set by earlier calls are kept; a new array is
        // all zeros, which means square corners.
        float[] radii = params.getCornersRadii();
        if (radii == null) {
            radii = new float[8];
        }
        return radii;
    }

    @NonNull
    private RoundingParams getOrCreateRoundingParams() {
        // The params start as null so that a missing hierarchy and a hierarchy without rounding
        // both lead to freshly created params.
        RoundingParams params = null;
        if (getHierarchy() != null) {
            params = getHierarchy().getRoundingParams();
        }
        if (params == null) {
            params = new RoundingParams();
        }
        // BITMAP_ONLY is forced on every fetch, so rounding is applied to the bitmap itself rather
        // than painted as an overlay color, whatever method the params held before.
        params.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
        return params;
    }

}
