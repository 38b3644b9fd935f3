/*
 * Builds a small rounded ad label: a horizontal, centred LinearLayout holding one TextView over a
 * rounded-rectangle background with an optional offset shadow layer. The inner TagBuilder writes
 * appearance settings into this view's fields, and each of its setters returns the shared builder
 * so calls can be chained. Nothing is drawn until build(), which first removes any earlier child,
 * so settings can be changed and build() called again to rebuild in place. The shown text is the
 * custom tag, or AD_TAG when none is set, prefixed by an action label when download, open-app or
 * mIsEnableOpenWechat mode is on.
 */
package com.tencent.qqlive.mediaad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;

/**
 * 广告Tag视图构建
 *
 * 使用： 构建完成后可通过onMeasure获取长宽： <br/>
<pre>
    AdTagView tagView = new AdTagView(getContext());
    tagView.getBuilder()
            .setTag("AdTest")
            .setPadding(4, 1, 4, 2)
            .setBackgroundColor(0xFF0D8BF4)
            .setCornerRadius(3)
            .setTextSize(11)
            .setIsDownloadAD(true)
            .setDefaultBackgroundShadow()
            .build()
            ;
    Bitmap tagIcon = getViewBitmap(tagView);
    int tagIconWidth = tagView.getMeasuredWidth();
    int tagIconHeight = tagView.getMeasuredHeight();

    canvas.drawBitmap(tagIcon,x,y,paint)
</pre>
 */
public class AdTagView extends LinearLayout {

    /**
     * Joins the action label and the tag text, giving the download label followed by " | " and
     * then the tag.
     */
    private static final String SEPERATE = " | ";

    /**
     * Set true at the end of build() and never reset; isAdTagBuilt returns it.
     */
    private boolean mReadyState = false;

    /**
     * Stored in dp and converted to pixels only in build().
     */
    private float[] mPadding = {4, 1, 4, 2};//left, top, right, bottom
    //布局和背景color
    private String tag;
    private int mBackGroundColor = 0xFF0D8BF4;
    private boolean mEnableShadow = false;
    private int mBackGroundShadowColor = 0xA51D92F5;
    /**
     * Used as raw pixels by setLayerInset, unlike padding and corner radius, which are scaled.
     */
    private int mBackGroundShadowOffSet = 1;
    /**
     * In dp; build() multiplies it by AdCoreUtils.sDensity and truncates to int.
     */
    private float mCornerRadius = 3;
    //Text color
    private int mTextColor = 0xFFFFFFFF;
    /**
     * Applied with COMPLEX_UNIT_SP, so the user's font scale affects it.
     */
    private float mTextSize = 11;
    private boolean mIsTextBold = false;

    /**
     * When more than one mode is true, build() uses the download label first, then open app, then
     * mIsEnableOpenWechat.
     */
    private boolean mIsDownloadAD = false;
    private boolean mIsEnableOpenApp = false;
    private boolean mIsEnableOpenWechat = false;

    public AdTagView(Context context) {
        super(context);
    }

    public AdTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TagBuilder mTagBuilder;
    private static final String DOWNLOAD_TAG = "下载APP";
    private static final String OPEN_APP_TAG = "打开APP";
    private static final String OPEN_WECHAT_TAG = "打开小程序";
    private static final String AD_TAG = "广告";

    public TagBuilder getBuilder() {
        // Created lazily and reused, so every getBuilder() call edits the same settings of this
        // view.
        if(null == mTagBuilder) {
            mTagBuilder = new TagBuilder();
        }
        return mTagBuilder;

    }

    public class TagBuilder {
        public TagBuilder setTag(String tag) {
            AdTagView.this.tag = tag;
            // Setters return mTagBuilder rather than this; the two are the same object when the
            // builder came from getBuilder().
            return mTagBuilder;
        }

        /**
         * Values are stored in left, top, right, bottom order whatever the parameter names say:
         * setPadding(4, 1, 4, 2) gives left 4, top 1, right 4 and bottom 2 dp.
         */
        public TagBuilder setPadding(float vPixel, float vhPixel, float hPixel, float hvPixel) {
            mPadding[0] = vPixel;
            mPadding[1] = vhPixel;
            mPadding[2] = hPixel;
            mPadding[3] = hvPixel;
            return mTagBuilder;
        }

        public TagBuilder setBackgroundColor(int argbColor) {
            mBackGroundColor = argbColor;
            return mTagBuilder;
        }

        public TagBuilder setCornerRadius(float cornerPixel) {
            mCornerRadius = cornerPixel;
            return mTagBuilder;
        }

        public TagBuilder setTextColor(int argbColor) {
            mTextColor = argbColor;
            return mTagBuilder;
        }

        public TagBuilder setTextSize(float textSizeSp) {
            mTextSize = textSizeSp;
            return mTagBuilder;
        }

        public TagBuilder setBold(boolean enable) {
            mIsTextBold = enable;
            return mTagBuilder;
        }

        public TagBuilder setIsDownloadAD(boolean enable) {
            mIsDownloadAD = enable;
            return mTagBuilder;
        }

        public TagBuilder setIsEnableOpenApp(boolean enable) {
            mIsEnableOpenApp = enable;
            return mTagBuilder;
        }

        public TagBuilder setIsEnableOpenWechat(boolean enable) {
            mIsEnableOpenWechat = enable;
            return mTagBuilder;
        }



        /**
         * 如需覆盖shadow背景offset和色值， 请在此之后调用
         */
        public TagBuilder setDefaultBackgroundShadow() {
            // Only turns the shadow on; the colour and offset keep their defaults or any value set
            // earlier.
            mEnableShadow = true;
            return mTagBuilder;
        }
        public TagBuilder setBackgroundShadowColor(int argb) {
            // Setting either shadow property also turns the shadow on, so calling
            // setDefaultBackgroundShadow as well is not needed.
            mEnableShadow = true;
            mBackGroundShadowColor = argb;
            return mTagBuilder;
        }
        public TagBuilder setBackgroundShadowOffsetInPx(int offsetPixel) {
            mEnableShadow = true;
            mBackGroundShadowOffSet = offsetPixel;
            return mTagBuilder;
        }

        public boolean isAdTagBuilt() {
            return mReadyState;
        }

        public AdTagView build() {
            AdTagView that = AdTagView.this;
            // Clears the output of an earlier build so that repeated builds do not stack
            // TextViews.
            boolean dirty = that.getChildCount() > 0;
            if(dirty) {
                that.removeAllViews();
            }
            that.setGravity(Gravity.CENTER);
            that.setOrientation(LinearLayout.HORIZONTAL);

            {
                Drawable background;
                GradientDrawable gragetUnit = new GradientDrawable();
                gragetUnit.setColor(mBackGroundColor);
                float radius = mCornerRadius;
                // For example, radius 3 at density 2.0 gives a 6 px corner.
                gragetUnit.setCornerRadius((int)(radius * AdCoreUtils.sDensity));

                if (!mEnableShadow) {
                    background = gragetUnit;
                } else {
                    GradientDrawable gradientBack = new GradientDrawable();
                    gradientBack.setColor(mBackGroundShadowColor);
                    gradientBack.setCornerRadius((int)(radius * AdCoreUtils.sDensity));

                    // The shadow is layer 0, drawn beneath the body. Its insets push it down and
                    // right by the offset, while the body is inset from the bottom and right by
                    // the same amount; with offset 1 the shadow shows as a 1 px band along the
                    // right and bottom edges.
                    background = new LayerDrawable(new Drawable[]{gradientBack, gragetUnit});
                    ((LayerDrawable)background).setLayerInset(0, mBackGroundShadowOffSet,
                            mBackGroundShadowOffSet, 0, 0);
                    ((LayerDrawable)background).setLayerInset(1, 0, 0, mBackGroundShadowOffSet,
                            mBackGroundShadowOffSet);

                }

                that.setBackgroundDrawable(background);
            }

            String openTypeTag = null;
            if (mIsDownloadAD) {
                openTypeTag = DOWNLOAD_TAG;
            } else if (mIsEnableOpenApp) {
                openTypeTag = OPEN_APP_TAG;
            } else if (mIsEnableOpenWechat) {
                openTypeTag = OPEN_WECHAT_TAG;
            }

            String currShownTag = AD_TAG;
            // A null or empty custom tag falls back to AD_TAG.
            if(!TextUtils.isEmpty(AdTagView.this.tag)) {
                currShownTag = AdTagView.this.tag;
            }
            // For example, setTag("AdTest") in download mode shows the download label, then " | ",
            // then AdTest.
            if(openTypeTag != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(openTypeTag).append(SEPERATE).append(currShownTag);
                StringOptimizer.recycleStringBuilder(sb);
                currShownTag = sb.toString();
            }

            TextView adTagTextView = new TextView(that.getContext());
            adTagTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            adTagTextView.setText(currShownTag);
            adTagTextView.setTextColor(mTextColor);
            adTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            adTagTextView.getPaint().setFakeBoldText(mIsTextBold);
            that.addView(adTagTextView);

            {
                // Padding goes on the container rather than the TextView, so the coloured
                // background extends around the text by these amounts, converted from dp by
                // AdCoreUtils.dip2px.
                int pxL = AdCoreUtils.dip2px(mPadding[0]),
                        pxT = AdCoreUtils.dip2px(mPadding[1]),
                        pxR = AdCoreUtils.dip2px(mPadding[2]),
                        pxB = AdCoreUtils.dip2px(mPadding[3]);
                that.setPadding(pxL, pxT, pxR, pxB);
            }
            mReadyState = true;
            return that;
        }

    }


}
