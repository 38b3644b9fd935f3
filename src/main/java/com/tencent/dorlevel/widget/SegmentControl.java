/*
 * Draws a row or column of equal-size text segments, lets a tap select one, and reports the choice
 * to a listener. The constructor reads styled attributes into the labels, sizes, gaps and colors,
 * builds the border background and the fill for the selected segment, and caches the font metrics
 * and the squared touch slop. onMeasure sizes each segment from the widest and tallest label plus
 * gaps, fits that to the measure spec and stores every segment's rectangle in segmentRects. onDraw
 * and onTouchEvent then read those rectangles and segmentWidth/segmentHeight, so a measure pass
 * must run before either.
 */
package com.tencent.dorlevel.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SegmentControl extends View {

    /**
     * The constructor indexes values() with the orientation attribute, so the ordinal (0
     * horizontal, 1 vertical) picks the constant.
     */
    public enum Orientation {
        HORIZONTAL(0),
        VERTICAL(1);
        int value;

        Orientation(int value) {
            this.value = value;
        }
    }
    /**
     * Called from setSelectedIndex with the new index, for both taps and programmatic selection.
     */
    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index);
    }

    private OnSegmentSelectedListener clickListener;

    /**
     * Segment labels. They come from the texts attribute split on '|', so "Day|Week|Month" gives
     * three segments. When null or empty, measure falls back to the spec size and nothing is
     * drawn.
     */
    private String[] texts;

    /**
     * Padding added on each side of the tallest and widest label. A zero from attributes is
     * replaced by the shared gaps value.
     */
    private int verticalGap;
    private int horizonGap;
    /**
     * Border stroke width in pixels. It is also subtracted from the measured height when the
     * corner radius is capped.
     */
    private int boundWidth = 4;
    /**
     * Computed from the initial boundWidth of 4, so this is 2 unless the separatorWidth attribute
     * overrides it. It does not follow a boundWidth read from attributes.
     */
    private int separatorWidth = boundWidth / 2;
    /**
     * When true, the selected fill rounds all four corners, even on inner segments.
     */
    private boolean separatorWithRadius = false;
    private int cornerRadius;

    /**
     * Size of one segment, recomputed by every onMeasure. Touch hit-testing divides by these
     * values.
     */
    private int segmentWidth;
    private int segmentHeight;


    /**
     * Only the down position decides which segment is hit. The move position serves only the slop
     * check.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchMoveX;
    private float touchMoveY;

    /**
     * True while the gesture can still be a tap. It is set on down and cleared once movement
     * exceeds the slop.
     */
    private boolean touchTracking;
    private int touchSlopSquared;

    private CornerBorderDrawable background;
    private CornerBorderDrawable selectedBackground;

    private int textSize;
    private boolean textBold;
    private Paint textPaint;

    private Paint.FontMetrics fontMetrics;
    private Rect[] segmentRects;
    private Rect[] textBounds;


    /**
     * Fallback colors, used to compose the state lists when the attributes give none.
     */
    private int selectedColor = 0xff32adff;
    private int normalColor = 0xffffffff;
    private ColorStateList textColors;
    private ColorStateList backgroundColors;

    /**
     * Starts at 0 and is not range checked. An index outside 0..texts.length-1 highlights no
     * segment.
     */
    private int selectedIndex;

    private Orientation direction;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.SegmentControl);

        // A missing texts attribute leaves texts null until setText is called.
        String textString = ta.getString(AppResources.Styleable.SegmentControl_texts);
        if(textString != null){
            texts = textString.split("\\|");
        }

        // Defaults are 14sp text, 5dp corners and horizontal orientation.
        textSize = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_android_textSize,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textBold = ta.getBoolean(AppResources.Styleable.SegmentControl_textBold, false);
        cornerRadius = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_cornerRadius,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        // The attribute value is used directly as an array index, so only 0 and 1 are valid.
        direction = Orientation.values()[ta.getInt(AppResources.Styleable.SegmentControl_android_orientation, 0)];

        horizonGap = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_horizonGap, 0);
        verticalGap = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_verticalGap, 0);

        // gaps (default 2dp) replaces whichever of horizonGap and verticalGap is zero or absent.
        int gaps = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_gaps,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        context.getResources().getDisplayMetrics()));

        if (horizonGap == 0) {
            horizonGap = gaps;
        }

        if (verticalGap == 0) {
            verticalGap = gaps;
        }

        background = new CornerBorderDrawable(cornerRadius, true);
        background.setStrokeWidth(2);

        normalColor = ta.getColor(AppResources.Styleable.SegmentControl_normalColor, normalColor);
        selectedColor = ta.getColor(AppResources.Styleable.SegmentControl_selectedColor, selectedColor);

        backgroundColors = ta.getColorStateList(AppResources.Styleable.SegmentControl_backgroundColors);
        textColors = ta.getColorStateList(AppResources.Styleable.SegmentControl_textColors);

        // If no state colors are set,  compose from selectedColor/normalColor
        if (backgroundColors == null) {
            // Background list: the selected state gets selectedColor, and every other state gets
            // normalColor.
            backgroundColors = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{-android.R.attr.state_selected}
                    },
                    new int[]{
                            selectedColor,
                            normalColor
                    }
            );
        }

        if (textColors == null) {
            // Text colors are the reverse. The selected label takes normalColor over the
            // selectedColor fill, and the other labels take selectedColor over the normalColor
            // background.
            textColors = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{-android.R.attr.state_selected}
                    },
                    new int[]{
                            normalColor,
                            selectedColor
                    }
            );
        }

        boundWidth = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_boundWidth, boundWidth);
        separatorWidth = ta.getDimensionPixelSize(AppResources.Styleable.SegmentControl_separatorWidth, separatorWidth);
        separatorWithRadius = ta.getBoolean(AppResources.Styleable.SegmentControl_separatorWithRadius, false);

        ta.recycle();

        // The border is stroked in the selected background color and filled with the normal one.
        // The selected segment's fill is drawn separately in onDraw.
        background = new CornerBorderDrawable(cornerRadius, true);
        background.setStrokeWidth(boundWidth);
        background.setStrokeColor(getSelectedBGColor());
        background.setFillColor(getNormalBGColor());
        // setBackground exists only from API 16, so older releases use the deprecated setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }

        selectedBackground = new CornerBorderDrawable(false);
        selectedBackground.setFillColor(getSelectedBGColor());

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(textBold);

        // Cached for vertical text centering in onDraw. It must be refreshed whenever the paint's
        // text size changes.
        fontMetrics = textPaint.getFontMetrics();

        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Squared so the move check in onTouchEvent needs no square root.
        touchSlopSquared = touchSlop * touchSlop;
        touchTracking = false;
    }

    /**
     * Non-null labels request layout because segment sizes depend on them. With null, onDraw skips
     * drawing entirely.
     */
    public void setText(String... texts) {
        this.texts = texts;
        if (texts != null) {
            this.requestLayout();
        }
    }

    /**
     * Only redraws, since text colors do not affect measurement.
     */
    public void setSelectedTextColors(ColorStateList colorList){
        textColors = colorList;
        this.invalidate();
    }

    /**
     * Both drawables are refreshed at once because they were given plain color values, not the
     * state list.
     */
    public void setColors(ColorStateList colorList) {
        backgroundColors = colorList;
        if (background != null) {
            background.setStrokeColor(getSelectedBGColor());
            background.setFillColor(getNormalBGColor());
        }
        if (selectedBackground != null) {
            selectedBackground.setFillColor(getSelectedBGColor());
        }
        this.invalidate();
    }

    /**
     * Not clamped here. The next onMeasure clamps cornerRadius to half the height minus the
     * border.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        if (background != null) {
            background.setRadius(radius);
        }
        this.invalidate();
    }

    /**
     * Only a real change re-measures, since segment rectangles are laid out along the direction.
     */
    public void setDirection(Orientation direction) {
        Orientation oldDirection = this.direction;
        this.direction = direction;
        if(oldDirection != direction) {
            requestLayout();
            invalidate();
        }
    }

    public void setTextSize(int sp) {
        setTextSizeInUnit(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * The paint gets the converted pixel size at once. The stored size, the metrics and the layout
     * are refreshed only when the value passed differs from textSize.
     */
    public void setTextSizeInUnit(int unit, int sp) {
        int rawSize = (int) TypedValue.applyDimension(unit, sp, this.getContext().getResources().getDisplayMetrics());
        textPaint.setTextSize(rawSize);
        if (sp != textSize) {
            textSize = sp;
            fontMetrics = textPaint.getFontMetrics();
            this.requestLayout();
        }
    }

    /**
     * Notifies the listener on every call, even when the index equals the current selection.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if(clickListener != null) {
            clickListener.onSegmentSelected(index);
        }
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Three passes: find the largest label plus gaps, fit that to the spec, then split the
        // final size evenly into rectangles.
        if(texts != null && texts.length > 0){
            // Measure texts
            segmentWidth = 0;
            segmentHeight = 0;

            // Arrays are reused when the label count is unchanged and reallocated otherwise.
            if (segmentRects == null || segmentRects.length != texts.length) {
                segmentRects = new Rect[texts.length];
            }
            if(textBounds == null || textBounds.length != texts.length){
                textBounds = new Rect[texts.length];
            }

            for (int i = 0; i < texts.length; i++) {
                String string = texts[i];
                // Null labels do not contribute to the segment size.
                if (string != null) {
                    if(textBounds[i] == null) {
                        textBounds[i] = new Rect();
                    }
                    textPaint.getTextBounds(string, 0, string.length(), textBounds[i]);
                    // For example, labels 40px and 60px wide with horizonGap 8 give segmentWidth
                    // 76.
                    if(segmentWidth < textBounds[i].width() + horizonGap * 2) {
                        segmentWidth = textBounds[i].width() + horizonGap * 2;
                    }
                    if(segmentHeight < textBounds[i].height() + verticalGap * 2) {
                        segmentHeight = textBounds[i].height() + verticalGap * 2;
                    }
                }
            }

            switch (widthMode){
                case MeasureSpec.EXACTLY:
                    break;
                // Under AT_MOST on the main axis, the view shrinks to the natural total if it
                // fits, or else divides the limit evenly. Three segments of 76 under a 200px limit
                // give 66 each. On the cross axis the size is capped to one segment.
                case MeasureSpec.AT_MOST:
                    if(direction == Orientation.HORIZONTAL) {
                        if(width > segmentWidth * texts.length) {
                            width = segmentWidth * texts.length;
                        } else {
                            segmentWidth = width / texts.length;
                        }
                    } else {
                        width = width > segmentWidth ? segmentWidth : width;
                    }
                    break;
                // UNSPECIFIED takes the natural size.
                default:
                    if(direction == Orientation.HORIZONTAL) {
                        width = segmentWidth * texts.length;
                    } else {
                        width = segmentWidth;
                    }
                    break;
            }

            switch (heightMode){
                case MeasureSpec.EXACTLY:
                    break;
                case MeasureSpec.AT_MOST:
                    if(direction == Orientation.VERTICAL) {
                        if(height > segmentHeight * texts.length) {
                            height = segmentHeight * texts.length;
                        } else {
                            segmentHeight = height / texts.length;
                        }
                    } else {
                        height = height > segmentHeight ? segmentHeight : height;
                    }
                    break;
                default:
                    if(direction == Orientation.VERTICAL) {
                        height = segmentHeight * texts.length;
                    } else {
                        height = segmentHeight;
                    }
                    break;
            }

            // The main-axis segment size is always the final size divided by the count, so up to
            // texts.length-1 pixels at the end stay empty. For example, an EXACTLY 200px over 3
            // segments gives 66 each and 2px spare. The cross axis spans the whole view.
            switch (direction) {
                case HORIZONTAL:
                    if(segmentWidth != width / texts.length) {
                        segmentWidth = width / texts.length;
                    }
                    segmentHeight = height;
                    break;
                case VERTICAL:
                    if(segmentHeight != height / texts.length) {
                        segmentHeight = height / texts.length;
                    }
                    segmentWidth = width;
                    break;
            }


            for (int i = 0; i < texts.length; i++) {
                if (segmentRects[i] == null) {
                    segmentRects[i] = new Rect();
                }
                if(direction == Orientation.HORIZONTAL) {
                    segmentRects[i].left = segmentWidth * i;
                    segmentRects[i].top = 0;
                } else {
                    segmentRects[i].left = 0;
                    segmentRects[i].top = segmentHeight * i;
                }
                segmentRects[i].right = segmentRects[i].left + segmentWidth;
                segmentRects[i].bottom = segmentRects[i].top + segmentHeight;
            }
        } else {
            // With no labels, the size is zero when unconstrained and the spec size otherwise.
            width = widthMode == MeasureSpec.UNSPECIFIED ? 0 : width;
            height= heightMode == MeasureSpec.UNSPECIFIED ? 0 : height;
        }

        setMeasuredDimension(width, height);

        // Keeps the radius within 0..(height - boundWidth)/2, so a height of 40 with a border of 4
        // caps it at 18. The clamped value is stored back into cornerRadius.
        if (cornerRadius < 0) {
            cornerRadius = 0;
        } else if (cornerRadius > (getMeasuredHeight() - boundWidth) / 2) {
            cornerRadius = (getMeasuredHeight() - boundWidth) / 2;
        }
        background.setRadius(cornerRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index so that multi-touch actions match the plain constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchTracking = true;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoveX = event.getX();
                touchMoveY = event.getY();
                int deltaX = (int) (touchMoveX - touchDownX);
                int deltaY = (int) (touchMoveY - touchDownY);
                // With a slop of 16 the limit is 256, so a move of (10, 12), which squares to 244,
                // is still a tap.
                if (deltaX * deltaX + deltaY * deltaY > touchSlopSquared) {
                    /* It's definitely a drag, not a tap */
                    touchTracking = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The segment is the down coordinate divided by the segment size: x 150 with
                // segmentWidth 66 gives 2. A tap in the spare pixels past the last segment gives
                // texts.length, which matches no segment in onDraw.
                if (touchTracking) {
                    /* It's a tap! */
                    setSelectedIndex(direction == Orientation.HORIZONTAL ? (int) (touchDownX / segmentWidth) : (int) (touchDownY / segmentHeight));
                }
            default:
                break;
        }
        // Always consumes the event so that move and up events keep arriving after down.
        return true;
    }

    /**
     * The normalColor fallback matches the default list, where selected text uses normalColor.
     */
    private int getSelectedTextColor() {
        return textColors.getColorForState(new int[]{android.R.attr.state_selected}, normalColor);
    }

    private int getNormalTextColor() {
        return textColors.getColorForState(new int[]{-android.R.attr.state_selected}, selectedColor);
    }

    /**
     * The background lookups fall back to the plain color for the same state.
     */
    private int getSelectedBGColor() {
        return backgroundColors.getColorForState(new int[]{android.R.attr.state_selected}, selectedColor);
    }

    private int getNormalBGColor() {
        return backgroundColors.getColorForState(new int[]{-android.R.attr.state_selected}, normalColor);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(texts != null && texts.length > 0) {
            // Draw the separators, the selected segment and the texts
            for (int i = 0; i < texts.length; i++) {
                // A separator is drawn at the shared edge after every segment except the last. The
                // shared paint's color and stroke are reset here because the same paint later
                // draws text.
                if (separatorWidth > 0 && i < texts.length - 1) {
                    textPaint.setColor(getSelectedBGColor());
                    textPaint.setStrokeWidth(separatorWidth);
                    if (direction == Orientation.HORIZONTAL) {
                        canvas.drawLine(segmentRects[i].right, 0, segmentRects[i].right, getHeight(), textPaint);
                    } else {
                        canvas.drawLine(segmentRects[i].left, segmentHeight * (i + 1), segmentRects[i].right, segmentHeight * (i + 1), textPaint);
                    }
                }

                // Only the selected segment gets a fill. Its corners are rounded only where they
                // meet the outer border, unless separatorWithRadius is set or there is a single
                // segment. For example, the first of three horizontal segments rounds only its
                // top-left and bottom-left corners, and a middle one stays square.
                if (i == selectedIndex && selectedBackground != null) {
                    int topLeft = 0, topRight = 0, bottomLeft = 0, bottomRight = 0;
                    if(separatorWithRadius || texts.length == 1) {
                        topLeft = topRight = bottomLeft = bottomRight = cornerRadius;
                    } else {
                        if(direction == Orientation.HORIZONTAL) {
                            if(i == 0) {
                                topLeft = cornerRadius;
                                bottomLeft = cornerRadius;
                            } else if(i == texts.length - 1) {
                                topRight = cornerRadius;
                                bottomRight = cornerRadius;
                            }
                        } else {
                            if(i == 0) {
                                topLeft = cornerRadius;
                                topRight = cornerRadius;
                            } else if(i == texts.length - 1) {
                                bottomLeft = cornerRadius;
                                bottomRight = cornerRadius;
                            }
                        }
                    }
                    selectedBackground.setRadii(topLeft, topRight, bottomLeft, bottomRight);
                    selectedBackground.setBounds(segmentRects[i]);
                    selectedBackground.draw(canvas);
                    textPaint.setColor(getSelectedTextColor());
                } else {
                    textPaint.setColor(getNormalTextColor());
                }

                // Centers the text vertically. Ascent is negative, so with a height of 40, ascent
                // -30 and descent 8 the baseline is top + 78/2 - 8 = top + 31, and the glyphs span
                // top+1 to top+39.
                float y = segmentRects[i].top + (segmentHeight - fontMetrics.ascent + fontMetrics.descent) / 2 - fontMetrics.descent;
                // Centers horizontally using the label's measured bounds width within the segment.
                canvas.drawText(texts[i], segmentRects[i].left + (segmentWidth - textBounds[i].width()) / 2, y, textPaint);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setOnSegmentControlClickListener(OnSegmentSelectedListener listener) {
        clickListener = listener;
    }

    public OnSegmentSelectedListener getOnSegmentControlClicklistener() {
        return clickListener;
    }
}
