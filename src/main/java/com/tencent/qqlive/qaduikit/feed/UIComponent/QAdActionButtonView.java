/*
 * A feed ad's action strip: an icon, a text and an arrow inflated from a layout and restyled in
 * place by updateStyle. The style kept in mStyle gates later calls. In headline style, color and
 * icon updates are ignored and only that style accepts a text background; in ins style the
 * background color gets no rounded corners. The constructor starts in normal style and applies the
 * skin_c3 color but does not run initNormalStyle, so layout changes happen only through
 * updateStyle or updateSkinType. The corner radius is a static field shared by all instances.
 */
package com.tencent.qqlive.qaduikit.feed.UIComponent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;
import com.tencent.qqlive.qaduikit.feed.view.FeedViewSkinType;
import com.tencent.qqlive.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告中Action部分的按钮控件 (含左侧的icon和文字以及右侧的箭头)
 *
 * 在样式上，分为：
 *  1. NormalStyle 默认的样式
 *      a.无背景色
 *      b.文字、icon跟随设置的颜色，不显示箭头
 *
 *  2. InsStyle ins样式
 *      a.带背景色，文字占满剩余宽度
 *      b.icon处于左侧,icon和文字跟随设置的颜色、右侧显示箭头
 *
 *  3.HeadlineStyle 单行文案
 *      a.文案加粗居中，左右自适应
 *      b.文字带背景图
 *      c.只有文字，没有icon以及右侧箭头
 */
public class QAdActionButtonView extends LinearLayout {

    public static final String TAG = "[QAd]QAdActionButtonView";

    /**
     * Static, and overwritten by updateTextSizeAndIconSize, so a radius set on one button is used
     * by later updateActionBgColor calls in any instance. The value is in dp.
     */
    protected static float ACTION_BTN_RADIUS = 12.5f;

    private TXImageView mActionBtn; //左侧icon
    private TextView mActionTv;//文本
    private TXImageView mActionArrow; // 仅ins样式才有的右侧箭头

    /**
     * Holds one of the QAdActionButtonViewStyle values and is checked by several update methods,
     * not only updateStyle.
     */
    private int mStyle; // 记录当前不同的样式的展示

    public QAdActionButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = QAdActionButtonViewStyle.NormalStyle;
        initView(context);
    }

    public QAdActionButtonView(Context context) {
        this(context, null);
    }

    public QAdActionButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        //inflate一个layout
        LayoutInflater.from(context).inflate(R.layout.qad_feed_action_button_view, this);
        mActionBtn = (TXImageView) findViewById(R.id.action_icon);
        mActionTv = (TextView) findViewById(R.id.action_text);
        mActionArrow = (TXImageView) findViewById(R.id.action_arrow);
        mActionArrow.updateImageView(R.drawable.feed_ad_arrow);
        // Turns the resource color into a string, for example 0xFF888888 into #ff888888, because
        // the color setters parse strings. mStyle is still normal here, so the call is not
        // skipped.
        String defaultColor = "#" + Integer.toHexString(getResources().getColor(R.color.skin_c3));
        updateActionColor(defaultColor);
    }

    /**
     * 依据不同的样式，更新UI
     * @param style
     */
    public void updateStyle(@QAdActionButtonViewStyle int style) {
        // Any value other than ins or headline falls back to normal style.
        mStyle = style;
        if (style == QAdActionButtonViewStyle.InsStyle) {
            initInsStyle();
        } else if (style == QAdActionButtonViewStyle.HeadlineStyle) {
            initHeadlineStyle();
        }else {
            initNormalStyle();
        }
    }

    /**
     * skin切换后刷新UI
     * @param type
     */
    public void updateSkinType(FeedViewSkinType type) {
        // The skin type is not read; re-applying the current style reloads the skin colors and
        // dimensions from resources.
        updateStyle(mStyle);
    }

    // 单行文案的样式
    private void initHeadlineStyle() {
        // 首先隐藏按钮以及箭头
        if (mActionBtn != null) {
            mActionBtn.setVisibility(View.GONE);
        }
        if (mActionArrow != null) {
            mActionArrow.setVisibility(View.GONE);
        }

        // 调整文字的位置和大小
        if (mActionTv != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionTv.getLayoutParams();
            params.leftMargin = 0;                  // 左侧靠边
            mActionTv.setTypeface(Typeface.DEFAULT_BOLD); // 字体style为BOLD
            mActionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.d13));
            // 字体颜色
            mActionTv.setTextColor(getResources().getColor(R.color.skin_cf1));
            mActionTv.setGravity(Gravity.CENTER); // 居中
            // 左右各12p的padding
            int padding = getResources().getDimensionPixelOffset(R.dimen.d12);
            mActionTv.setPadding(padding, 0, padding, 0);
            // 文字背景图
            mActionTv.setBackgroundResource(R.drawable.qad_mask_end_action_btn_bg);
        }

        // 更新整个view的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // getLayoutParams is null until the view has layout params, so headline and normal styles
        // must be applied after that. The height is changed in the existing params object.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.d30);
    }

    // ins样式
    private void initInsStyle() {
        // Ins style does not change the icon's visibility or the text background, so after
        // headline style the icon stays hidden and the headline background image stays in place.
        if (mActionBtn != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionBtn.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.WF_R);
            mActionBtn.setLayoutParams(params);
        }
        if (mActionTv != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionTv.getLayoutParams();
            // Zero width with weight 1 makes the text take all the space left between the icon and
            // the arrow.
            params.width = 0;
            params.weight = 1;
            mActionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.d13));
            mActionTv.setTextColor(getResources().getColor(R.color.skin_c2));
            mActionTv.setLayoutParams(params);
            mActionTv.setTypeface(Typeface.DEFAULT); // 字体style为默认
            mActionTv.setGravity(Gravity.CENTER_VERTICAL); // 居左，垂直居中
            mActionTv.setPadding(0, 0, 0, 0); // 左边无偏距
        }
        if (mActionArrow != null) {
            mActionArrow.setVisibility(View.VISIBLE);
        }
        // Sets a plain color background, replacing any GradientDrawable from updateActionBgColor.
        setBackgroundColor(getResources().getColor(R.color.skin_c8));
    }

    /**
     * Resets what the other styles change: it shows the icon, returns the text to wrap_content
     * with no weight or background, hides the arrow, sets the height to d25 and clears the view
     * background.
     */
    private void initNormalStyle() {
        if (mActionBtn != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionBtn.getLayoutParams();
            params.leftMargin = 0;
            mActionBtn.setLayoutParams(params);
            mActionBtn.setVisibility(View.VISIBLE);
        }
        if (mActionTv != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionTv.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = 0;
            mActionTv.setLayoutParams(params);
            mActionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.d12));
            mActionTv.setTextColor(getResources().getColor(R.color.skin_c3));
            mActionTv.setTypeface(Typeface.DEFAULT); // 字体style为默认
            mActionTv.setGravity(Gravity.CENTER_VERTICAL); // 居左，垂直居中
            mActionTv.setPadding(0, 0, 0, 0); // 左边无偏距
            mActionTv.setBackground(null); // 无背景图
        }
        if (mActionArrow != null) {
            mActionArrow.setVisibility(View.GONE);
        }
        // 切换区域的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.d25);
        setBackground(null); // 无背景色
    }

    /**
     * 更新按钮部分文字的大小和icon的大小
     * @param textSizeIndp 文字的字体大小(px)
     * @param iconWidthIndp icon 的宽度(px)
     * @param iconHeightIndp icon高度(px)
     * @param radiusIndp 圆角大小(dp)
     */
    public void updateTextSizeAndIconSize(int textSizeIndp, int iconWidthIndp, int iconHeightIndp, int radiusIndp) {
        // 父View中的文本大小
        mActionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeIndp);
        // 按钮左侧icon的大小
        ViewGroup.LayoutParams layoutParams = mActionBtn.getLayoutParams();
        // Despite the names, text and icon sizes are used directly as pixels while the radius is
        // in dp. Icon params are edited only if present.
        if (layoutParams != null) {
            layoutParams.width = iconWidthIndp;
            layoutParams.height = iconHeightIndp;
        }

        // action按钮部分的背景圆角调整
        ACTION_BTN_RADIUS = radiusIndp;
        // 确保只更新BackGround是GradientDrawable的view
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable)getBackground()).setCornerRadius(QAdUIUtils.dip2px(ACTION_BTN_RADIUS));
            // 刷新一下
            invalidate();
        }
    }

    /**
     * 按钮部分统一的填充方法
     * @param iconUrl action icon 的url地址
     */
    public void updateActionBtn(String iconUrl, @DrawableRes int iconDrawableRes, String actionText) {
        // The icon step is skipped in headline style, while the text is set in every style if it
        // is non-empty.
        updateActionIcon(iconUrl, iconDrawableRes);
        updateActionTv(actionText);
    }

    /**
     * 填充颜色
     * @param iconColor icon 的颜色
     */
    public void updateActionColor(String iconColor) {
        // This also skips the text color in headline style, so headline text keeps skin_cf1.
        if (QAdActionButtonViewStyle.HeadlineStyle == mStyle) {//单行文字的style下不更新箭头和按钮
            return;
        }
        // The icon, text and arrow get the same color string. An exception in the icon step skips
        // the text and arrow steps.
        try {
            updateActionIconColor(iconColor);
            updateActionTvColor(iconColor);
            updateActionArrowColor(iconColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充背景颜色
     * @param actionBgColor 背景颜色
     */
    public void updateActionBgColor(@ColorInt int actionBgColor) {
        try {
            // A new drawable on each call replaces whatever background was set, including ins
            // style's color. Corners use the shared ACTION_BTN_RADIUS converted from dp.
            GradientDrawable gradientDrawable = new GradientDrawable();
            // ins样式下不设置圆角
            if (mStyle != QAdActionButtonViewStyle.InsStyle) {
                gradientDrawable.setCornerRadius(QAdUIUtils.dip2px(ACTION_BTN_RADIUS)); //设置圆角
            }
            gradientDrawable.setColor(actionBgColor); //设置背景色值
            setBackground(gradientDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置action 按钮的icon
     * @param iconUrl 按钮的icon url
     * @param iconDrawableRes icon drawable 资源
     */
    public void updateActionIcon(String iconUrl, @DrawableRes int iconDrawableRes) {
        if (mStyle == QAdActionButtonViewStyle.HeadlineStyle) {//单行文字的样式
            return;
        }
        if (mActionBtn != null) {
            //无图，则隐藏
            if (Utils.isEmpty(iconUrl) && iconDrawableRes == 0) {
                mActionBtn.setVisibility(View.GONE);
            }else {
                mActionBtn.setVisibility(View.VISIBLE);
                //有图，则显示
                mActionBtn.updateImageView(iconUrl, iconDrawableRes);
            }
        }
    }

    /**
     * 填充文字
     * @param text 需要的文字
     */
    public void updateActionTv(String text) {
        // Empty text is ignored, so the previous text stays.
        if (mActionTv != null && !TextUtils.isEmpty(text)){
            StringBuilder updateActionTv = StringOptimizer.obtainStringBuilder()
                    .append("updateActionTv = ")
                    .append(text);
            StringOptimizer.recycleStringBuilder(updateActionTv);
            Log.i("updateActionTv", updateActionTv.toString());
            mActionTv.setText(text);
        }
    }

    //清空颜色的过滤
    public void clearColorFilter() {
        if (mActionBtn != null) {
            mActionBtn.clearColorFilter();
        }
    }

    // 更新视图的颜色填充
    private void updateActionIconColor(String iconColor) {
        if (mActionBtn != null) {
            StringBuilder updateActionIconColor = StringOptimizer.obtainStringBuilder()
                    .append("updateActionIconColor = ")
                    .append(iconColor);
            StringOptimizer.recycleStringBuilder(updateActionIconColor);
            Log.i("updateActionIconColor", updateActionIconColor.toString());
            mActionBtn.setImageColor(iconColor);
            // The icon's view alpha follows the color's alpha; see getAlpha.
            float alpha = getAlpha(iconColor);
            mActionBtn.setAlpha(alpha);
            mActionBtn.invalidate();
        }
    }

    private void updateActionArrowColor(String color) {
        if (mActionArrow != null) {
            StringBuilder updateActionArrowColor = StringOptimizer.obtainStringBuilder()
                    .append("updateActionArrowColor = ")
                    .append(color);
            StringOptimizer.recycleStringBuilder(updateActionArrowColor);
            Log.i("updateActionArrowColor", updateActionArrowColor.toString());
            mActionArrow.setImageColor(color);
            float alpha = getAlpha(color);
            mActionArrow.setAlpha(alpha);
            mActionArrow.invalidate();
        }
    }

    // 获取颜色的透明度
    private float getAlpha(String color) {
        // Returns the color's alpha as a fraction plus 0.1. For example, #80FFFFFF gives 128/255,
        // about 0.50, and then 0.60; an opaque color gives 1.1; a string Color.parseColor rejects
        // leaves 1.0.
        float result = 1.0f;
        try {
            float alpha = Color.alpha(Color.parseColor(color));
            alpha = alpha / 255;
            result = alpha + 0.1f;
        }catch (Exception e) {

        }
        return result;
    }

    //更新文字按钮的颜色
    public void updateActionTvColor(String textColor) {
        // Empty or unparseable colors are ignored, and the text keeps its current color.
        if (mActionTv != null && !TextUtils.isEmpty(textColor)) {
            try {
                mActionTv.setTextColor(Color.parseColor(textColor));
            } catch (Exception e) {

            }
        }
    }

    // 更新文字按钮的背景色填充
    public void updateActionTvBgColor(Drawable drawable) {
        // Only headline style accepts a text background; in other styles the call does nothing.
        if (mActionTv != null && drawable != null && QAdActionButtonViewStyle.HeadlineStyle == mStyle) {
            mActionTv.setBackground(drawable);
        }
    }

    /**
     * A source-retention annotation that limits style ints to 0, 1 and 2 for lint checks.
     */
    @IntDef({
            QAdActionButtonViewStyle.InsStyle,
            QAdActionButtonViewStyle.NormalStyle,
            QAdActionButtonViewStyle.HeadlineStyle
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdActionButtonViewStyle {
        int NormalStyle = 0;        // 标记Action按钮部分的默认样式
        int InsStyle = 1;           // 标记Action按钮部分的Ins样式
        int HeadlineStyle = 2;      // 标记Action按钮部分，单行文案
    }
}
