/*
 * Builds single-line, end-ellipsized StaticLayouts for label text and caches them in a static LRU
 * cache keyed by text hash, text size, color and width. The static block looks up the 13-argument
 * StaticLayout constructor and the FIRSTSTRONG_LTR direction once by reflection. createLayout uses
 * them when both were found, and falls back to the public 7-argument constructor otherwise or when
 * the reflective call throws. Each instance also lazily loads bottom shadow drawables and reports
 * a bottom padding, both chosen by the big-mode flag given at construction. Static helpers measure
 * text width and height for callers that position the layout.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.log.Log;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.ReflectUtil;
import com.tencent.qqlive.utils.Utils;

import java.lang.reflect.Constructor;

public class UVDrawTextHelper {

    private static final String TAG = "UVDrawTextHelper";

    /**
     * Shared by all instances; holds up to 100 layouts and evicts the least recently used one
     * first.
     */
    private static LruCache<String, Layout> mLayoutCache = new LruCache<>(100);

    /**
     * 底部阴影资源
     */
    private Drawable mBottomShadowDrawable = null;

    /**
     * 底部浅色阴影资源
     */
    private Drawable mLightBottomShadowDrawable = null;

    private boolean mIsBigMode = false;

    /**
     * Set only by the static block; if either stays null, createLayout uses the public
     * constructor.
     */
    private static Constructor<?> CONSTRUCTOR;
    private static Object TEXT_DIRECTION;

    static {
        // Any lookup failure is only logged and leaves the fields unset, so class loading never
        // fails here.
        try {
            final Class<?> static_layout_class = Class.forName("android.text.StaticLayout");
            final Class<?> text_direction_ltr_class = getTextDirectionHeuristicClass();
            final Class<?>[] constructor_param_classes = new Class<?>[]{
                    CharSequence.class,
                    int.class,
                    int.class,
                    TextPaint.class,
                    int.class,
                    Layout.Alignment.class,
                    text_direction_ltr_class,
                    float.class,
                    float.class,
                    boolean.class,
                    TextUtils.TruncateAt.class,
                    int.class,
                    int.class
            };
            if (static_layout_class != null) {
                CONSTRUCTOR = static_layout_class.getConstructor(constructor_param_classes);
            }
            if (text_direction_ltr_class != null) {
                TEXT_DIRECTION = getFirstStrongLtr(text_direction_ltr_class);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * @param isBigMode 是否大屏模式
     */
    public UVDrawTextHelper(boolean isBigMode) {
        mIsBigMode = isBigMode;
    }

    /**
     * 获取文本宽度
     *
     * @param label   标签文本
     * @param maxVideoIdWidth 最大可用宽度
     *
     * @return 可用宽度 px
     */
    public static int getTextWidth(CharSequence label, Paint paint, int maxVideoIdWidth) {
        // Example: text measuring 180.6px with 150 available returns 150, and 120.7px returns 120,
        // because the cast drops the fraction.
        final float labelWidth = paint.measureText(label, 0, label.length());
        return (int) Math.min(labelWidth, maxVideoIdWidth);
    }

    /**
     * 获取文本高度
     *
     * @return px
     */
    public static int getTextHeight(Paint paint) {
        // top is negative and bottom positive, so the difference covers the full glyph extent,
        // including parts above the ascent and below the descent.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        return (int) (fontMetrics.bottom - fontMetrics.top);
    }

    /**
     * 生成绘制字符串用的Layout（带缓存）
     *
     * @param label    标签文本
     * @param realTextPaint 文字画笔
     * @param textWidth 文本可用宽度
     */
    public Layout makeDrawLayout(CharSequence label, TextPaint realTextPaint,
            int textWidth) {
        // A cached layout is returned as the same object, so every caller asking with an equal key
        // shares one instance.
        String className = getLayoutKey(label, realTextPaint, textWidth);
        Layout layout = mLayoutCache.get(className);
        if (layout == null) {
            layout = createLayout(label, realTextPaint, textWidth);
            mLayoutCache.put(className, layout);
        }

        return layout;
    }

    /**
     * The reflective path is tried only when both reflection results exist; any exception from the
     * call drops to the public constructor.
     */
    private Layout createLayout(CharSequence label, TextPaint realTextPaint, int textWidth) {
        StaticLayout layout;
        if (TEXT_DIRECTION != null && CONSTRUCTOR != null) {
            try {
                Object[] params = new Object[]{
                        label,
                        0,
                        label.length(),
                        realTextPaint,
                        textWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        TEXT_DIRECTION,
                        1.0f,
                        0.0f,
                        true,
                        TextUtils.TruncateAt.END,
                        textWidth,
                        1
                };
                // Arguments are 1.0 spacing multiplier, 0 extra spacing, font padding on, ellipsis
                // at the end within textWidth, and at most one line.
                layout = (StaticLayout) CONSTRUCTOR.newInstance(params);
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
                // The public constructor takes no ellipsize or line limit, so text wider than
                // textWidth wraps onto more lines.
                layout = new StaticLayout(
                        label,
                        realTextPaint,
                        textWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        false);
            }
        } else {
            layout = new StaticLayout(
                    label,
                    realTextPaint,
                    textWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false);
        }
        return layout;
    }

    /**
     * 初始化反射信息 兼容低版本
     *
     * @return TextDirectionHeuristic Class对象
     * @throws ClassNotFoundException 类型找不到
     */
    private static Class<?> getTextDirectionHeuristicClass() throws ClassNotFoundException {
        // When AndroidUtils.hasJellyBeanMR2 is true, the class is referenced directly on SDK 18
        // and above, and null is returned below that; otherwise it is loaded by name.
        if (AndroidUtils.hasJellyBeanMR2()) {
            if (Build.VERSION.SDK_INT >= 18) {
                return TextDirectionHeuristic.class;
            } else {
                return null;
            }
        }
        return Class.forName("android.text.TextDirectionHeuristic");
    }

    /**
     * 初始化反射信息 兼容低版本
     *
     * @param text_direction_ltr_class TextDirectionHeuristic Class
     * @return FIRSTSTRONG_LTR的值
     */
    private static Object getFirstStrongLtr(Class<?> text_direction_ltr_class) {
        // Mirrors the branches of getTextDirectionHeuristicClass; on the by-name path the constant
        // is read through ReflectUtil.
        if (AndroidUtils.hasJellyBeanMR2()) {
            if (Build.VERSION.SDK_INT >= 18) {
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            } else {
                return null;
            }
        }
        return ReflectUtil.getStaticField(text_direction_ltr_class, "FIRSTSTRONG_LTR");
    }

    /**
     * Loaded once per instance; big mode picks mask_main_banner, otherwise mask_poster_landscape,
     * and since the mode is fixed at construction the cached choice stays consistent.
     */
    public Drawable getBottomShadowDrawable() {
        if (mBottomShadowDrawable == null) {
            int resId = mIsBigMode ? R.drawable.mask_main_banner : R.drawable.mask_poster_landscape;

            Resources resources = Utils.getResources();
            mBottomShadowDrawable = resources.getDrawable(resId);
            mBottomShadowDrawable.setFilterBitmap(true);
        }
        return mBottomShadowDrawable;
    }

    /**
     * Same resource in both modes; loaded once per instance with bitmap filtering on.
     */
    public Drawable getBottomLightShadowDrawable() {
        if (mLightBottomShadowDrawable == null) {
            Resources resources = Utils.getResources();
            mLightBottomShadowDrawable = resources.getDrawable(R.drawable.mask_poster_light);
            mLightBottomShadowDrawable.setFilterBitmap(true);
        }
        return mLightBottomShadowDrawable;
    }

    /**
     * 获取标签底部paddingBottom
     */
    public int getPaddingBottom() {
        // Big mode uses 6dp, otherwise 2dp.
        return mIsBigMode ? UVMarkLabelConstants.DP6 : UVMarkLabelConstants.DP2;
    }

    /**
     * 获取缓存key
     *
     * @param label    String
     * @param textPaint Paint
     * @param width     int
     * @return Key
     */
    private String getLayoutKey(CharSequence label, TextPaint textPaint, int width) {
        // Parts are joined without separators. Example: hash 123, size 24.0, color -1 and width
        // 200 give "12324.0-1200".
        final StringBuilder builder = StringOptimizer.obtainStringBuilder();
        final String key =
                builder.append(label.toString().hashCode()).append(String.valueOf(textPaint.getTextSize()))
                        .append(textPaint.getColor()).append(width).toString();
        StringOptimizer.recycleStringBuilder(builder);
        return key;
    }
}
