/*
 * Static helpers that select labels from a list by position and optionally by type, swap a preset
 * label into the bottom-right slot, and bind a label's image, text or background to views. In the
 * image setters, an empty image string hides the view, an all-digit string is used as a resource
 * id, and anything else is loaded as a URL through TXImageView. setViewBackground additionally
 * accepts "#" color strings. DEFAULT_IMAGE_PARAMS is configured once in the static block and
 * shared by every image load that passes it.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.imagecache.ImageCacheRequestListener;
import com.tencent.qqlive.imagelib.view.TXImageView;
import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UVMarkLabelUtils {

    /**
     * Transparent nine-patch placeholder stretched with FIT_XY while the real image loads.
     */
    private static final TXImageView.TXUIParams DEFAULT_IMAGE_PARAMS = new TXImageView.TXUIParams();

    private static ArrayList<ImageCacheRequestListener> sSpannableStringMarkLabelListenerList;

    static {
        DEFAULT_IMAGE_PARAMS.defaultImageResId = R.drawable.bg_transparent_default;
        DEFAULT_IMAGE_PARAMS.isDefaultNinePatch = true;
        DEFAULT_IMAGE_PARAMS.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;

        sSpannableStringMarkLabelListenerList = new ArrayList<>();
    }

    public interface SetUpdateSpannableStringMarkLabelListener {

        void onUpdateFinish(CharSequence spannableString);
    }

    /**
     * 获取目标label属性
     *
     * @param markLabelList ArrayList<AdMarkLabelInfo>
     * @param position      int
     * @return AdMarkLabelInfo
     */
    public static AdMarkLabelInfo getLabelAttr(ArrayList<AdMarkLabelInfo> markLabelList, int position) {
        // Positions outside 0 to 11 return null without scanning. The whole list is scanned, so if
        // labels at indices 1 and 4 both have position 2, the one at index 4 is returned.
        AdMarkLabelInfo target = null;

        if (Utils.isEmpty(markLabelList) || position < 0 || position > 11) {
            return target;
        }

        for (AdMarkLabelInfo label : markLabelList) {
            if (position == label.getPosition()) {
                target = label;
            }
        }

        return target;
    }

    /**
     * @param positionArray int[]
     * @return Map<Integer, AdMarkLabelInfo>
     */
    public static Map<Integer, AdMarkLabelInfo> getLabelAttr(ArrayList<AdMarkLabelInfo> markLabelList,
                                                             int[] positionArray) {
        // Returns null for an empty list, but an empty map when none of the requested positions
        // match; labels sharing a position keep the last one, because put overwrites.
        Map<Integer, AdMarkLabelInfo> targetList = null;

        if (Utils.isEmpty(markLabelList)) {
            return targetList;
        }

        Map<Integer, AdMarkLabelInfo> posKey = new HashMap<Integer, AdMarkLabelInfo>();
        for (AdMarkLabelInfo markLabel : markLabelList) {
            posKey.put(markLabel.getPosition(), markLabel);
        }

        targetList = new HashMap<Integer, AdMarkLabelInfo>();
        for (int pos : positionArray) {
            if (posKey.get(pos) != null) {
                targetList.put(pos, posKey.get(pos));
            }
        }

        return targetList;
    }

    /**
     * Matches both position and type value; like the position-only variant, the last match in the
     * list wins.
     */
    public static AdMarkLabelInfo getLabelAttr(ArrayList<AdMarkLabelInfo> markLabelList, int position, int type) {
        AdMarkLabelInfo target = null;

        if (Utils.isEmpty(markLabelList) || position < 0 || position > 11) {
            return target;
        }

        for (AdMarkLabelInfo label : markLabelList) {
            if (position == label.getPosition() && type == label.getMark_label_type().getValue()) {
                target = label;
            }
        }

        return target;
    }

    /**
     * 处理一组角标中，右下角是否包含特殊角标的情况。 1） 如果预铺角标不为空，同一组容器中会有其他角标先展示。那么需要把预铺角标换到右下角位置 2） 如果预铺角标为空，容器默认会把item原有的右下角角标展示出来
     * 
     * @param markLabelList 角标列表
     * @param preLabelAttr 预铺角标
     * @return 处理后的角标列表
     */
    public static ArrayList<AdMarkLabelInfo> resetBottomRightMarkLabel(ArrayList<AdMarkLabelInfo> markLabelList,
            AdMarkLabelInfo preLabelAttr) {
        // Only with a preset is a new list built, and the input stays untouched. Every position-3
        // entry is replaced, so [pos0, pos3, pos3] becomes [pos0, pre, pre], and [pos0, pos1]
        // becomes [pos0, pos1, pre]. With no preset, the input list itself is returned.
        ArrayList<AdMarkLabelInfo> resultList = null;
        if (preLabelAttr != null) {
            resultList = new ArrayList<>();
            boolean preHasBottomRight = false;
            if (!Utils.isEmpty(markLabelList)) {
                for (AdMarkLabelInfo label : markLabelList) {
                    // 右下角已有角标时，替换为预铺角标
                    if (label.getPosition() == 3) {
                        resultList.add(preLabelAttr);
                        preHasBottomRight = true;
                    } else {
                        resultList.add(label);
                    }
                }
            }

            if (!preHasBottomRight) {
                resultList.add(preLabelAttr);
            }
        } else {
            resultList = markLabelList;
        }

        return resultList;
    }

    /**
     * 设置角标icon
     *
     * @param labelAttr    角标属性
     * @param defaultScale 默认缩放
     * @param view         目标imageView
     */
    public static void setLabelIcon(AdMarkLabelInfo labelAttr, ScalingUtils.ScaleType defaultScale, TXImageView view) {
        // A null view is ignored, and a missing label or image string hides the view so a stale
        // icon is not left showing.
        if (view == null) {
            return;
        }

        if (labelAttr == null || TextUtils.isEmpty(labelAttr.getMark_image_url())) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        if (StringUtils.isNumeric(labelAttr.getMark_image_url())) {
            final int resId = StringUtils.toInt(labelAttr.getMark_image_url(), 0);
            view.setImageResource(resId);
        } else {
            // URLs load with the given scale type; numeric strings bypass the loader and set the
            // resource directly.
            view.updateImageView(labelAttr.getMark_image_url(), defaultScale, 0);
        }
    }

    /**
     * 设置角标icon
     * @param labelAttr 角标属性
     * @param view      目标imageView
     */
    public static void setLabelIcon(AdMarkLabelInfo labelAttr, TXImageView view) {
        // Uses CENTER_CROP as the scale type.
        setLabelIcon(labelAttr, ScalingUtils.ScaleType.CENTER_CROP, view);
    }

    /**
     * 设置角标icon
     *
     * @param labelAttr  角标属性
     * @param view       目标imageView
     * @param fixedWidth 目标尺寸
     */
    public static void setLabelIcon(AdMarkLabelInfo labelAttr, TXImageView view, int fixedWidth) {
        // Same rules as the scale-type variant, but URLs load with DEFAULT_IMAGE_PARAMS and
        // fixedWidth.
        if (view == null) {
            return;
        }

        if (labelAttr == null || TextUtils.isEmpty(labelAttr.getMark_image_url())) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        if (StringUtils.isNumeric(labelAttr.getMark_image_url())) {
            final int resId = StringUtils.toInt(labelAttr.getMark_image_url(), 0);
            view.setImageResource(resId);
        } else {
            view.updateImageView(labelAttr.getMark_image_url(), DEFAULT_IMAGE_PARAMS, fixedWidth);
        }
    }

    /**
     * 设置文字角标
     * @param labelAttr 角标属性
     * @param textView  目标TextView
     */
    public static void setLabelTag(AdMarkLabelInfo labelAttr, TextView textView) {
        if (textView == null) {
            return;
        }

        // Hidden when the label or its text is missing.
        if (labelAttr == null || TextUtils.isEmpty(labelAttr.getPrime_html_text())) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);

        textView.setText(labelAttr.getPrime_html_text());
        // Passing a null string makes setViewBackground always apply the skin_c4 resource.
        setViewBackground(textView, null, R.color.skin_c4);
    }

    /**
     * Each view is handled on its own and skipped if null; the text view shows only for
     * TEXT_SINGLE labels with text, and the icon only for IMG_ICON labels.
     */
    public static void setLineLabel(AdMarkLabelInfo labelAttr, TextView lineLabelTv, TXImageView iconImageView) {
        if (labelAttr == null) {
            return;
        }

        if (lineLabelTv != null) {
            if (labelAttr.getMark_label_type().getValue() == UVMarkLabelConstants.VideoLabelType.TEXT_SINGLE && !TextUtils.isEmpty(labelAttr.getPrime_html_text())) {
                lineLabelTv.setVisibility(View.VISIBLE);
                lineLabelTv.setText(labelAttr.getPrime_html_text());
            } else {
                lineLabelTv.setVisibility(View.GONE);
            }
        }

        if (iconImageView != null) {
            if (labelAttr.getMark_label_type().getValue() == UVMarkLabelConstants.VideoLabelType.IMG_ICON) {
                updateImageView(iconImageView, labelAttr);
            } else {
                iconImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置背景
     *
     * @param bgView         需要设置背景的View
     * @param bgImageUrl     色值（以#开头）或资源 id
     * @param defaultColorId 默认背景资源
     */
    public static void setViewBackground(View bgView, String bgImageUrl, int defaultColorId) {

        // "#" strings are parsed as colors and all-digit strings as resource ids; any other or
        // empty string, and any exception inside the try, such as a bad color or a digit string
        // too long for an int, falls back to defaultColorId.
        if (TextUtils.isEmpty(bgImageUrl) == false) {
            try {
                if (bgImageUrl.startsWith("#")) {
                    bgView.setBackgroundColor(Color.parseColor(bgImageUrl));
                } else if (StringUtils.isNumeric(bgImageUrl)) {
                    // 说明是资源 id
                    bgView.setBackgroundResource(Integer.parseInt(bgImageUrl));
                } else {
                    bgView.setBackgroundResource(defaultColorId);
                }
            } catch (Exception e) {
                bgView.setBackgroundResource(defaultColorId);
            }
        } else {
            // 为空时使用默认背景
            bgView.setBackgroundResource(defaultColorId);
        }
    }

    /**
     * labelAttr must be non-null because it is read before any check.
     */
    public static void updateImageView(TXImageView imageView, AdMarkLabelInfo labelAttr) {
        String imageUrl = labelAttr.getMark_image_url();
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        boolean urlFlag = !StringUtils.isNumeric(imageUrl);

        imageView.setVisibility(View.VISIBLE);

        String loadUrl = imageUrl;
        if (!urlFlag) {
            final StringBuilder builder = StringOptimizer.obtainStringBuilder();
            loadUrl = builder.append("res:///").append(imageUrl).toString();
            StringOptimizer.recycleStringBuilder(builder);
        }

        // Bottom-right loads at the 15dp image height and top-right at the 24dp default height, in
        // both URL and resource form; other positions load a URL with the transparent placeholder,
        // or set a resource id directly.
        if (labelAttr.getPosition() == 3) {
            imageView.updateImageView(loadUrl, DEFAULT_IMAGE_PARAMS, UVImageIconDrawer.BOTTOM_IMAGE_TARGET_HEIGHT);
        } else if (labelAttr.getPosition() == 1) {
            imageView.updateImageView(loadUrl, DEFAULT_IMAGE_PARAMS, UVImageIconDrawer.RIGHT_TOP_DEFAULT_TARGET_HEIGHT);
        } else {
            if (urlFlag) {
                imageView.updateImageView(loadUrl, R.drawable.bg_transparent_default, true);
            } else {
                int resId = StringUtils.toInt(imageUrl, 0);
                imageView.setImageResource(resId);
            }
        }
    }

}
