/*
 * Draws one text mark label onto a canvas at one of four corners: position 0 top-left, 1
 * top-right, 2 bottom-left and 3 bottom-right. defaultInitialize must run before drawing, because
 * it builds the text helper and the paint, sets the shadow strip height and seeds default configs
 * for positions 2 and 3. drawLabel looks up the TextSingleConfig for the label's position and
 * reconfigures the shared paint and text height from it. It then hands off to a corner routine,
 * which translates the canvas and draws a layout built by UVDrawTextHelper. Bottom positions can
 * paint a shadow drawable under the text, and top-right can paint a rounded colored background
 * behind it.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;

public class UVTextSingleDrawer {

    // 字体下面灰色底的高度
    private int mShadowHeight;
    // 底色有浅色背景时,使用浅色底的阴影
    private boolean mLightShadow = false;
    // 阴影颜色
    private int mShadowColor;
    // 字体的tmp height
    private int mTextHeight;
    // 字体背景的paint
    private Paint mBgPaint;
    // 字体背景的矩形
    private RectF mBgRect;
    /**
     * 支持不同Position的配置
     */
    private SparseArray<TextSingleConfig> mDrawConfig = new SparseArray<>();
    // 是否需要阴影,默认true
    private boolean mIsNeedShadow = true;

    // 右下角是否绘制底部阴影,默认false
    private boolean mNormalShadow;

    // 完成初始化
    private boolean mIsInit = false;

    /**
     * Created by defaultInitialize. It builds the text layouts, supplies the bottom padding used
     * by the default configs and provides both bottom shadow drawables.
     */
    private UVDrawTextHelper mDrawTextHelper;
    /**
     * One paint is shared by every position and rewritten by initPaintFromConfig before each label
     * is drawn.
     */
    private TextPaint mTextPaint;
    // 阴影半径8dp,最大25
    private static final int TEXT_SHADOW_RADIUS = Math.min(UVMarkLabelConstants.DP8, 25);
    // 字体背景的x轴内边距
    private static final int PADDING_HORIZON = UVMarkLabelConstants.DP3;
    // 字体背景的y轴内边距
    private static final int PADDING_VERTICAL = UVMarkLabelConstants.DP2;

    /**
     * Must run before drawLabel, since the helper, paint and default configs created here are read
     * there. The flag selects the taller DP64 shadow strip instead of DP38 and is also passed to
     * the helper.
     */
    public void defaultInitialize(boolean needFixZTEV14Bug) {
        mDrawTextHelper = new UVDrawTextHelper(needFixZTEV14Bug);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(UVMarkLabelConstants.DP11);
        mTextHeight = UVDrawTextHelper.getTextHeight(mTextPaint);
        mShadowHeight = needFixZTEV14Bug ? UVMarkLabelConstants.DP64 : UVMarkLabelConstants.DP38;
        mShadowColor = Utils.getResources().getColor(R.color.black_60);
        // Runs after mDrawTextHelper exists, because the default configs read its bottom padding.
        initDefaultConfig(needFixZTEV14Bug);
        mIsInit = true;
    }

    public boolean isInitFinished() {
        return mIsInit;
    }

    public void setNormalShadow(boolean normalShadow) {
        mNormalShadow = normalShadow;
    }

    public void setIsNeedShadow(boolean needShadow) {
        mIsNeedShadow = needShadow;
    }

    // 是否为浅色背景
    public void setLightShadow(boolean lightShadow) {
        mLightShadow = lightShadow;
    }

    public void putTextSingleDrawConfig(int position, @NonNull TextSingleConfig config) {
        mDrawConfig.put(position, config);
    }

    // 默认配置
    private void initDefaultConfig(boolean useDefaultOptimize) {
        // Configs already put for position 2 or 3 before initialization are kept, and only missing
        // ones get defaults. Position 2 draws without a text shadow, and position 3 draws with a
        // shadow offset DP1 downward.
        if (mDrawConfig.get(2) == null) {
            TextSingleConfig textSingleConfig = new TextSingleConfig();
            textSingleConfig.translateX = UVMarkLabelConstants.DP8;
            textSingleConfig.translateY = mDrawTextHelper.getPaddingBottom();
            putTextSingleDrawConfig(2, textSingleConfig);
        }
        if (mDrawConfig.get(3) == null) {
            TextSingleConfig textSingleConfig = new TextSingleConfig();
            textSingleConfig.translateX = UVMarkLabelConstants.DP8;
            textSingleConfig.translateY = mDrawTextHelper.getPaddingBottom();
            textSingleConfig.needShadow = true;
            textSingleConfig.shadowColor = mShadowColor;
            textSingleConfig.shadowRadius = TEXT_SHADOW_RADIUS;
            textSingleConfig.shadowX = 0;
            textSingleConfig.shadowY = UVMarkLabelConstants.DP1;
            putTextSingleDrawConfig(3, textSingleConfig);
        }
    }

    /**
     * A null config, which positions 0 and 1 get unless the caller put one, restores white DP11
     * text without a shadow. Otherwise color, size, alpha and shadow all come from the config, and
     * mTextHeight is remeasured for the new size.
     */
    private void initPaintFromConfig(TextSingleConfig config) {
        if (config == null) {
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(UVMarkLabelConstants.DP11);
            mTextHeight = UVDrawTextHelper.getTextHeight(mTextPaint);
            mTextPaint.setShadowLayer(0, 0, 0, 0);
        } else {
            mTextPaint.setColor(config.textColor);
            mTextPaint.setTextSize(config.textSize);
            // Applied after setColor, so textAlpha replaces whatever alpha textColor carried.
            mTextPaint.setAlpha(config.textAlpha);
            mTextHeight = UVDrawTextHelper.getTextHeight(mTextPaint);
            if (config.needShadow) {
                // The radius is capped at 25, so a configured 30 draws as 25.
                float radius = config.shadowRadius > 25 ? 25 : config.shadowRadius;
                mTextPaint.setShadowLayer(radius, config.shadowX, config.shadowY, config.shadowColor);
            } else {
                mTextPaint.setShadowLayer(0, 0, 0, 0);
            }
        }
    }

    /**
     * A label with empty text draws nothing. Each corner routine translates the given canvas
     * without restoring it, so the canvas stays translated after this call unless the caller saved
     * it.
     */
    public void drawLabel(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth, int vheight) throws Exception {
        if (!TextUtils.isEmpty(labelInfo.getPrime_html_text())) {
            TextSingleConfig textSingleConfig = mDrawConfig.get(labelInfo.getPosition());
            initPaintFromConfig(textSingleConfig);
            switch (labelInfo.getPosition()) {
                case 0:
                    drawTopLeft(canvas, labelInfo, contentWidth);
                    break;
                case 1:
                    // The background is drawn before drawTopRight translates the canvas, so its
                    // rectangle uses untranslated coordinates and the text lands on top of it.
                    drawTopRightBackgroundColor(canvas, labelInfo, contentWidth);
                    drawTopRight(canvas, labelInfo, contentWidth, contentWidth);
                    break;
                case 2:
                    // Positions 2 and 3 read translateX and translateY from the config, so they
                    // rely on the defaults seeded by defaultInitialize or on a config put by the
                    // caller.
                    drawBottomLeft(canvas, labelInfo, contentWidth, vheight, contentWidth, textSingleConfig);
                    break;
                case 3:
                    drawBottomRight(canvas, labelInfo, contentWidth, vheight, contentWidth, textSingleConfig);
                    break;
                // Any position outside 0 to 3 is reported as an exception that includes the label.
                default:
                    StringBuilder errorMsg = StringOptimizer.obtainStringBuilder()
                            .append("Un-support, style = TextSingle, position = ")
                            .append(labelInfo);
                    StringOptimizer.recycleStringBuilder(errorMsg);
                    throw new Exception(errorMsg.toString());
            }
        }
    }

    private void drawTopLeft(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth) {
        // The text starts DP3 from the left edge at the top and may wrap within contentWidth.
        canvas.translate(UVMarkLabelConstants.DP3, 0);
        mDrawTextHelper.makeDrawLayout(labelInfo.getPrime_html_text(), mTextPaint, contentWidth).draw(canvas);
    }

    private void drawTopRight(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth, int maxWidth) {
        // The text is measured first so the layout can be right-aligned. For example, contentWidth
        // 300 and textWidth 80 place its left edge at 220 minus DP7, DP4 from the top.
        int textWidth = UVDrawTextHelper.getTextWidth(labelInfo.getPrime_html_text(), mTextPaint, maxWidth);
        canvas.translate(contentWidth - textWidth - UVMarkLabelConstants.DP7, UVMarkLabelConstants.DP4);
        mDrawTextHelper.makeDrawLayout(labelInfo.getPrime_html_text(), mTextPaint, textWidth).draw(canvas);
    }

    private void drawBottomLeft(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth, int vheight, int maxWidth, TextSingleConfig textSingleConfig) {
        // The shadow is painted before translating, so its bounds stay in the canvas's current
        // coordinates.
        drawBottomShadow(canvas, contentWidth, vheight);
        // The text top sits at vheight minus the text height minus translateY. For example,
        // vheight 200, text height 30 and translateY 10 give 160.
        canvas.translate(textSingleConfig.translateX, vheight - mTextHeight - textSingleConfig.translateY);
        mDrawTextHelper.makeDrawLayout(labelInfo.getPrime_html_text(), mTextPaint, maxWidth).draw(canvas);
    }

    private void drawBottomRight(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth, int vheight, int maxWidth, TextSingleConfig textSingleConfig) {
        // Unlike bottom-left, the strip is painted here only after setNormalShadow(true), and
        // drawBottomShadow still requires mIsNeedShadow.
        if (mNormalShadow) {
            drawBottomShadow(canvas, contentWidth, vheight);
        }
        int textWidth = UVDrawTextHelper.getTextWidth(labelInfo.getPrime_html_text(), mTextPaint, maxWidth);
        // translateX is subtracted here, so a larger value moves the text further left from the
        // right edge. The layout width equals the measured text width.
        canvas.translate(contentWidth - textWidth - textSingleConfig.translateX, vheight - mTextHeight - textSingleConfig.translateY);
        mDrawTextHelper.makeDrawLayout(labelInfo.getPrime_html_text(), mTextPaint, textWidth).draw(canvas);
    }

    private void drawBottomShadow(Canvas canvas, int contentWidth, int vheight) {
        if (mIsNeedShadow) {
            Drawable drawable;
            if (mLightShadow) {
                // 浅色背景，使用浅色底的阴影
                drawable = mDrawTextHelper.getBottomLightShadowDrawable();
            } else {
                // 默认使用深色的阴影
                drawable = mDrawTextHelper.getBottomShadowDrawable();
            }
            // Covers the bottom mShadowHeight pixels across the full content width. For example,
            // vheight 200 with a 60-pixel shadow height gives bounds from y 140 to 200.
            drawable.setBounds(0, vheight - mShadowHeight, contentWidth, vheight);
            drawable.draw(canvas);
        }
    }

    // 绘制右上角背景色标角
    private void drawTopRightBackgroundColor(Canvas canvas, AdMarkLabelInfo labelInfo, int contentWidth) {
        // 文本和背景色都不为空时才绘制
        if (!TextUtils.isEmpty(labelInfo.getPrime_html_text()) && !TextUtils.isEmpty(labelInfo.getBg_color())) {
            // The paint and rectangle are created on first use and then reused for later labels.
            if (mBgPaint == null) {
                mBgPaint = new Paint();
            }
            if (mBgRect == null) {
                mBgRect = new RectF();
            }
            mBgPaint.setColor(ColorUtils.parseColor(labelInfo.getBg_color()));
            // The rectangle starts DP11 left of the measured text width from the right edge, while
            // the text starts DP7 left of it. It ends PADDING_HORIZON short of the right edge and
            // runs from DP4 down by the text height plus PADDING_VERTICAL.
            int left = contentWidth - UVDrawTextHelper.getTextWidth(labelInfo.getPrime_html_text(), mTextPaint, contentWidth) - UVMarkLabelConstants.DP11;
            mBgRect.set(left, UVMarkLabelConstants.DP4, contentWidth - PADDING_HORIZON, UVMarkLabelConstants.DP4 + mTextHeight + PADDING_VERTICAL);
            canvas.save();
            canvas.drawRoundRect(mBgRect, UVMarkLabelConstants.DP3, UVMarkLabelConstants.DP3, mBgPaint);
            canvas.restore();
        }
    }

    /**
     * Per-position drawing settings kept in mDrawConfig. For position 2, translateX is the offset
     * from the left edge; for position 3 it is subtracted from the right edge; in both, translateY
     * lifts the text above the bottom. Positions 0 and 1 use only the text and shadow fields.
     */
    public static class TextSingleConfig {
        // 在X轴方向移动的量(负数往左移动,正数往右移动)
        public int translateX = 0;
        // 在Y轴方向移动的量(负数往上移动,正数往下移动)
        public int translateY = 0;
        // 字体颜色
        public int textColor = Color.WHITE;
        // 字体大小
        public float textSize = UVMarkLabelConstants.DP12;
        // 字体透明度
        public int textAlpha = 255;

        // 是否使用字体的阴影,shadowX,shadowY,shadowRadius,shadowColor都有效
        public boolean needShadow = false;
        // 字体阴影的外环半径
        public float shadowRadius = 0;
        // 字体阴影的颜色
        public int shadowColor = 0;
        // 字体阴影的x偏移
        public float shadowX = 0;
        // 字体阴影的y偏移
        public float shadowY = 0;
    }
}
