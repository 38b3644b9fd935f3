/*
 * Turns feed style codes, size type codes and text into click position codes and pixel sizes for
 * feed ad layouts. Sizes come from two sources: fixed dp values converted by QAdUIUtils.dip2px,
 * and dimension resources looked up through getDimenWithUiStype, which builds a key such as H3_L
 * from a prefix and a size type and returns 0 for any unknown key. The public handle methods
 * dispatch on style or size type to private helpers that add these parts, and the predicates
 * isInsFeedStyle and isHeadlineFeedStyle drive several of those dispatches. All methods are static
 * and keep no state of their own beyond constants.
 */
package com.tencent.qqlive.qaduikit.feed.constants;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;
import com.tencent.qqlive.utils.Utils;

/**
 * feed UI 尺寸计算工具
 *
 * 维度 key 格式：前缀 + 尺寸后缀 (_R/_L/_H/_M)
 * 前缀：WF、W1、W2、H1、H2、H3、H4、H5
 * */
public class QAdFeedUIHelper {
    private static final String TAG = "QAdFeedUIHelper";

    /**按尺寸类型缩放内容宽度的比例*/
    private static final float MAX_RATION = 0.4f;
    /**
     * The ratios shrink as the size type grows: type 2 keeps 0.6 of the width, type 3 keeps 0.5
     * and type 4 keeps 0.4, so a 1000 px width becomes 600, 500 or 400.
     */
    private static final float LARGE_RATION = 0.6f;
    private static final float HUGE_RATION = 0.5f;

    /**
     * A dp value, converted with dip2px only for style 8 at size type 2.
     */
    private final static int BRAND_WIDTH_LARGE = 317;

    /**
     * 根据view id创建点击action
     * **/
    public static int createClickField(int viewId) {
        // The ids are checked in order and the first match wins. Several codes are shared: 2 for
        // both top title roots, 8 for both bottom ids, 7 for the icon and the install tag, and 11
        // for the mask action layout and button. Codes 15 to 19 and 24 are never returned.
        int clickPosition;
        if(viewId == R.id.ad_top_title){
            clickPosition = 1;
        }else if(viewId == R.id.ad_top_title_root || viewId == R.id.ad_ins_top_title_root){
            clickPosition = 2;
        }else if(viewId == R.id.feed_poster_layout){
            clickPosition = 3;
        }else if(viewId == R.id.feed_ad_title){
            clickPosition = 4;
        }else if(viewId == R.id.feed_ad_subtitle){
            clickPosition = 5;
        }else if(viewId == R.id.feed_action_btn){
            clickPosition = 6;
        }
        else if(viewId == R.id.ad_bottom_title_layout || viewId == R.id.ad_bottom_root){
            clickPosition = 8;
        }else if(viewId == R.id.feed_icon || viewId ==R.id.ad_poster_ins_tag){
            clickPosition = 7;
        }else if(viewId == R.id.ad_remarkting_root){
            clickPosition = 9;
        }

        else if(R.id.mask_replay_layout == viewId){
            clickPosition = 10;
        }
        else if(R.id.mask_action_layout == viewId){
            clickPosition = 11;
        }else if(R.id.mask_action_btn == viewId){
            clickPosition = 11;
        }
        else if(R.id.mask_root == viewId){
            clickPosition = 12;
        }
        else if(R.id.mask_icon == viewId){
            clickPosition = 13;
        }
        else if(R.id.mask_name == viewId){
            clickPosition = 14;
        }
        else if(R.id.ad_ins_top_icon == viewId){
            clickPosition = 20;
        }else if(R.id.ad_ins_top_title == viewId){
            clickPosition = 21;
        }else if(R.id.ad_ins_top_sub_title == viewId){
            clickPosition = 22;
        }else if(R.id.ad_ins_top_message == viewId){
            clickPosition = 23;
        }else if(R.id.ad_feed_root == viewId){
            clickPosition = 25;
        }
        else {
            // An unknown id, including one from an unrelated view, gives 0 rather than an
            // exception.
            clickPosition = 0;
        }
        return clickPosition;
    }

    /**
     * 根据前缀和尺寸类型获取维度像素值，找不到时返回0
     * @param prefix  维度前缀，如 WF、H1
     * @param feedSizeType 尺寸类型：1:_R,2:_L,3:_H,4:_M
     * */
    public static int getDimenWithUiStype(String prefix,int feedSizeType){
        // An empty prefix, or a size type outside 1 to 4, builds an empty key that matches none of
        // the stored keys, so the method returns 0 instead of throwing. For example, H3 with type
        // 2 builds H3_L.
        String dimenKey = createDimenKey(prefix,feedSizeType);
        if(QAdDimenUtils.sQAdDimenMap.containsKey(dimenKey) && QAdDimenUtils.sQAdDimenMap.get(dimenKey)!= null){
            // getDimensionPixelOffset truncates to whole pixels, so a 12.5 px dimension comes back
            // as 12.
            return Utils.getResources().getDimensionPixelOffset(QAdDimenUtils.sQAdDimenMap.get(dimenKey));
        }
        return 0;
    }

    /**
     * 组装dp维度字段，如WF_R
     * */
    private static String createDimenKey(String prefix,int feedSizeType){
        // A null or empty prefix returns an empty string before the switch is reached, and so does
        // any size type other than 1 to 4; WF with type 5 yields an empty string rather than a WF
        // key.
        if(!TextUtils.isEmpty(prefix)) {
            StringBuilder stringBuilderKey = new StringBuilder(prefix);
            switch (feedSizeType) {
                case 1:
                    stringBuilderKey.append("_R");
                    return stringBuilderKey.toString();
                case 2:
                    stringBuilderKey.append("_L");
                    return stringBuilderKey.toString();
                case 3:
                    stringBuilderKey.append("_H");
                    return stringBuilderKey.toString();
                case 4:
                    stringBuilderKey.append("_M");
                    return stringBuilderKey.toString();
                default:
                    return "";
            }
        }
        return "";
    }


    /**
     * 处理短图流海报图高度
     * */
    private static int handleShortStripPosterHeight(int sun, int sizeType){
        // Only type 1 scales with the width, at 9:16 in integer math: 343 gives 3087 / 16 = 192.
        // Type 4 is fixed at 243 dp, and every other type, 0 included, is fixed at 176 dp.
        switch (sizeType) {
            case 1:
                return sun * 9/16;
            case 4:
                return QAdUIUtils.dip2px(243);
            default:
                return QAdUIUtils.dip2px(176);
        }
    }

    /**
     * 按尺寸类型缩放内容宽度
     * */
    public static int handleContentWidthFromUISize(int sizeType, int width){
        // The int cast truncates, so 343 at type 2 becomes 205.8 and returns 205; type 1 and
        // unknown types return the width unchanged.
        switch (sizeType){
            case 1:
                return width;
            case 2:
                return (int)(width * LARGE_RATION);
            case 3:
                return (int)(width * HUGE_RATION);
            case 4:
                return (int)(width * MAX_RATION);
            default:
                return width;
        }
    }

    /**
     * 处理海报图高度：
     * 样式2 按短图流规则，样式3/7/8/9/13 为 2:7，样式14 为 4:3，其余 16:9
     * @param width 海报图宽度
     * @param feedStyle 样式
     * @param sizeType 尺寸类型
     * */
    public static int handlePosterHight(int width , int feedStyle,int sizeType){

        // Integer math multiplies before it divides, so a 700 px width gives 1400 / 7 = 200 at
        // style 3 and 6300 / 16 = 393 in the default case. Only style 2 reads sizeType.
        if (feedStyle == 2) {
            return handleShortStripPosterHeight(width,sizeType);
        } else if (feedStyle == 3
                || feedStyle == 7
                || feedStyle == 9
                || feedStyle == 13
                || feedStyle == 8) {
            return width* 2/7;
        } else if(feedStyle == 14){
            return width * 4/3;
        }
        return width * 9/16;
    }

    public static boolean isVideoType(int adFeedDataType) {
        // Data types 2 and 4 count as video and 1 and 3 do not, even though getFeedAdUIStyle
        // groups 3 with 2 and 4.
        return adFeedDataType == 2 || adFeedDataType == 4;
    }

    /**根据数据类型和样式获取具体的item UI 类型*/
    public static int getFeedAdUIStyle(int dataType, int style) {
        int ret;
        // The checks run in order, so for data type 1 style 5 wins before the ins and headline
        // tests: styles 12 to 14 give 4, 15 and 16 give 5, and anything unmatched gives 0. For
        // data types 2 to 4, styles 4, 8 and 10 and every unmatched style, headline styles 15 and
        // 16 included, give 1; style 2 gives 2 only here. Unknown data types give 0.
        switch (dataType) {
            case 1:
                if (style == 5) {
                    ret = 3;
                } else if (style == 4 || style == 10) {
                    ret = 1;
                } else if (isInsFeedStyle(style)) {
                    ret = 4;
                } else if (isHeadlineFeedStyle(style)) {
                    ret = 5;
                } else {
                    ret = 0;
                }
                break;
            case 2:
            case 3:
            case 4:
                if (style == 2) {
                    ret = 2;
                } else if (style == 5) {
                    ret = 3;
                } else if (style == 4 || style == 10) {
                    ret = 1;
                } else if (style == 8) {
                    ret = 1;
                } else if (isInsFeedStyle(style)) {
                    ret = 4;
                } else {
                    ret = 1;
                }
                break;
            default:
                ret = 0;
                break;
        }
        return ret;
    }

    /**
     * 判断执行insUI结构：
     */
    public static boolean needInsStyleMuteMode(int adFeedStyle) {
        // True for styles 12 to 16: the three ins styles plus both headline styles.
        boolean isInsFeedStyle = isInsFeedStyle(adFeedStyle);
        return isInsFeedStyle || isHeadlineFeedStyle(adFeedStyle);
    }

    public static boolean isInsFeedStyle(int adFeedStyle) {
        return adFeedStyle == 12 || adFeedStyle == 13 || adFeedStyle == 14;
    }

    public static boolean isHeadlineFeedStyle(int adFeedStyle) {
        // Style 15 alone is also matched by isNormalHeadlineFeedStyle; style 16 additionally
        // shares the ins title sizing and has its own bottom height.
        return 16 == adFeedStyle || 15 == adFeedStyle;
    }

    public static boolean isNormalHeadlineFeedStyle(int adFeedStyle) {
        return 15 == adFeedStyle;
    }

    public static boolean needTopLevelPendant(int adFeedStyle) {
        return isHeadlineFeedStyle(adFeedStyle);
    }

    /**
     * 处理不同尺寸对应的标题高度
     * @param style 样式
     * @return  标题高度，不需要时为0
     * */
    public static float  handleTitleHeightFromUISize(int uiSize,int style,String title ,int width){
        // Styles 2 and 9 add fixed 9 dp and 24 dp amounts to the H3 gap and ignore the title and
        // width. Ins styles 12 to 14 and style 16 measure the title, and every other style, 15
        // included, returns 0.
        if (style == 2 || style == 9) {
            return QAdUIUtils.dip2px(9f)
                    + getDimenWithUiStype("H3", uiSize)
                    + QAdUIUtils.dip2px(24f);
        } else if (isInsFeedStyle(style) || style == 16) {
            return handlerInsStyleTitleHeight(uiSize,title,width);
        } else {
            return 0;
        }
    }

    public static float handlerInsStyleTitleHeight(int uiSize,String title ,int width){
        // 56 dp is a fixed base; a title whose measured width is 0 adds only 6 dp to it.
        float h = QAdUIUtils.dip2px(56f);
        //标题为空时返回 h + 6dp，否则按一行或两行标题计算
        float titleWidth = QAdUIMeasureUtils.getFontWidthByDip(title, 15f);
        if (titleWidth == 0) {
            return h + QAdUIUtils.dip2px(6f);
        } else {
            //获取精确的宽度判断是否为两行
            int length = (titleWidth > (width - getDimenWithUiStype("WF", uiSize) * 2)) ? 2 : 1;
            return h + length * (QAdUIMeasureUtils.getFontHeightByDip(15f) + QAdUIUtils.dip2px(3.5f)) + QAdUIUtils.dip2px(14.5f);
        }
    }

    /**
     * 处理海报图宽度
     * @param style：UI 样式
     * @param sizeType：尺寸类型
     * @param width：布局区域宽度
     * */
    public static float handlePosterWidthFromUISize(int style,int sizeType,int width){
        // Styles 1 and 3 use fixed widths per size, 2 and 9 split the container, 4 and 10 solve
        // the left-image formula, 5 uses fixed thumbnail widths and 8 a fixed brand width. Every
        // other style, ins and headline styles included, gets the full width, widened to float.
        if(style == 1 || style == 3){
            return handleNormalPosterWidth(width,sizeType);
        }else if(style == 2
                || style == 9
        ){
            return handleShortStripPosterWidth(width,sizeType);
        }else if(style == 4
                || style == 10
        ){
            return handleDetailTitbitsLIRTPosterWidth(width,sizeType);
        }else if(style == 5){
            return handleDetailTitbitsTIBTPosterWidth(width,sizeType);
        }else if(style == 8){
            return handleDetailSmallBrandPosterWidth(width,sizeType);
        }
        return width;
    }

    /**
     * 处理普通样式的海报图宽度
     * */
    private static int handleNormalPosterWidth(int width,int sizeType) {
        // Size 1 and unknown sizes keep the container width; sizes 2 to 4 ignore it and return
        // fixed dp widths, so the poster does not grow with the screen.
        switch (sizeType) {
            case 2:
                return QAdUIUtils.dip2px(314f);
            case 3:
                return QAdUIUtils.dip2px(305f);
            case 4://固定宽度
                return QAdUIUtils.dip2px(427f);
            default:
                return width;
        }
    }
    private static int handleDetailSmallBrandPosterWidth(int width,int sizeType){
        // Only size type 2 switches to the fixed brand width; every other size keeps the container
        // width.
        if(sizeType == 2){
            return QAdUIUtils.dip2px((float) BRAND_WIDTH_LARGE);
        }
        return width;
    }

    private static int handleDetailTitbitsTIBTPosterWidth(int width,int uiSize){
        // Each known size returns a fixed dp width; 0 or any value above 4 falls out of the switch
        // and gets the container width.
        switch (uiSize){
            case 1:
                return QAdUIUtils.dip2px(130f);
            case 2:
                return QAdUIUtils.dip2px(171f);
            case 3:
                return QAdUIUtils.dip2px(152f);
            case 4:
                return QAdUIUtils.dip2px(167f);
        }
        return width;
    }

    private static int handleDetailTitbitsLIRTPosterWidth(int width,int uiSize){
        Log.i(TAG, "getPosterWidth current UISizeType = " + uiSize);
        // Size 1 gives n = 2 and every other size n = 3, while WF and W2 still come from the
        // actual size type; an unknown type therefore gets n = 3 with both dimensions 0.
        int sizeType = uiSize == 1 ? 2 : 3;
        float wf = getDimenWithUiStype("WF",uiSize);
        float w2 = getDimenWithUiStype("W2",uiSize);
        Log.i(TAG, "getPosterWidth calculating: sun = " + (float)width + " , wf = " +
                wf + " , w2 = " + w2 + " , n = " + sizeType);
        return (int) calculationLIRTPosterWidth(width,wf,w2,sizeType);
    }

    /**
     * 海报宽度 = round((容器宽度 - wf - n * w2) * 3 / (3n + 2))，非法值返回0
     * */
    private static float calculationLIRTPosterWidth(float sun,float wf,float w2,int n){
        // n is only 2 or 3 here, so the divisor 3n + 2 is 8 or 11. For example, sun 1080, wf 48,
        // w2 24 and n 2 give (1080 − 48 − 48) × 3 / 8 = 2952 / 8 = 369. A container narrower than
        // wf + n × w2 gives a negative result, which becomes 0.
        float posterWidth = Math.round((sun - wf - n * w2) * 3 / (n * 3 + 2));
        Log.i(TAG, "getPosterWidth calculating: result width = " + posterWidth);
        return (Float.isNaN(posterWidth)||posterWidth < 0) ? 0: posterWidth;
    }



    /**
     * 短图流海报宽度：
     * 1> 减去两侧 WF 边距
     * 2> 半屏
     * 3>、4> 3份
     * */
    public static int  handleShortStripPosterWidth(int width,int uiSizeType){
        // Integer division drops remainders, so 1081 at size 3 gives 360. Size 1 subtracts both WF
        // margins, for example 1080 − 2 × 48 = 984, and unknown sizes keep the full width.
        int result = width;
        switch (uiSizeType) {
            case 1:
                result = width - getDimenWithUiStype("WF",uiSizeType) * 2;
                break;
            case 2:
                result = width/2;
                break;
            case 3:
            case 4://3份
                result = width/3;
                break;
        }
        return result;
    }



    /**
     * 处理底部区域高度
     * @param sizeType：尺寸类型
     * @param style: 样式
     * */
    public static float  handleBottomHeightFromUISize(int sizeType,int style){
        // Size 1 uses the regular table and sizes 2 to 4 share the large one; any other size, 0
        // included, gives 0 without reading the style.
        switch (sizeType){
            case 1:
               return handleBottomRegionRegularHeight(sizeType,style);
            case 2:
            case 3:
            case 4:
                return handleBottomRegionLargeHeight(sizeType,style);
        }
        return 0;
    }

    /**
     * 处理常规尺寸的底部高度
     * */
    private static float handleBottomRegionRegularHeight(int sizeType,int style) {
        float height;
        // Only reached with size type 1, so every lookup here reads an _R key. The default case
        // stacks a 15 dp and a 13 dp text line with H2, H1 and H3 counted twice; with H1 = 8, H2 =
        // 12 and H3 = 6 px, the gaps add 32 px to the two font heights.
        switch (style) {
            case 2:
            case 9:
                height = QAdUIMeasureUtils.getFontHeightByDip(13f) +QAdUIUtils.dip2px(12f)
                        +getDimenWithUiStype("H3", sizeType);
                break;
            case 4:
            case 10:
                height = handleDetailTitbitsStyleLIRTBottomHeight(sizeType);
                break;
            case 5:
                height = handleDetailTitbitsStyleLTIBTBottomHeight(sizeType);
                break;
            case 15:
                height = handleHeadlineStyleBottomHeight(sizeType);
                break;
            case 16:
                height = handleHeadlineInsStyleBottomHeight(sizeType);
                break;
            case 12:
            case 13:
            case 14:
                height = handleInsStyleBottomHeight(sizeType);
                break;
            default: {
                height = QAdUIMeasureUtils.getFontHeightByDip(15f) + QAdUIMeasureUtils.getFontHeightByDip(13f)
                        + getDimenWithUiStype("H2", sizeType) + getDimenWithUiStype("H3", sizeType)
                        + getDimenWithUiStype("H1", sizeType) + getDimenWithUiStype("H3", sizeType);
                break;
            }
        }
        return height;
    }

    private static float handleDetailTitbitsStyleLTIBTBottomHeight(int sizeType){
        // The style 5 height in both tables: two H3 gaps around a fixed 50 dp block.
        return QAdUIUtils.dip2px(50f) + getDimenWithUiStype("H3", sizeType)
                + getDimenWithUiStype("H3", sizeType);
    }
    private static float handleDetailTitbitsStyleLIRTBottomHeight(int sizeType) {
        // Styles 4 and 10 reserve only two H3 gaps, with no text height, in both tables.
        return getDimenWithUiStype("H3", sizeType) * 2;
    }
    private static float handleInsStyleBottomHeight(int sizeType) {
        // Used for ins styles 12 to 14 at size 1 only; at larger sizes those styles fall to the
        // large table's H5 default.
        float height;
        height = QAdUIUtils.dip2px(48.5f) + getDimenWithUiStype("H3", sizeType)
                + getDimenWithUiStype("H1", sizeType);
        return height;
    }

    private static float handleHeadlineStyleBottomHeight(int sizeType){
        //左图右文布局区域高度：80
        return QAdUIUtils.dip2px(80f) + getDimenWithUiStype("H2", sizeType);
    }

    /**
     * Differs from the style 15 height only by the extra H1 gap.
     */
    private static float handleHeadlineInsStyleBottomHeight(int sizeType){
        //左图右文布局区域高度：80
        return QAdUIUtils.dip2px(80f) + getDimenWithUiStype("H2", sizeType) +
                getDimenWithUiStype("H1", sizeType);
    }
    /**
     * 处理大尺寸的底部高度
     * */
    private static float handleBottomRegionLargeHeight(int sizeType,int style) {
        float height;
        // Styles 2 and 7 add fixed 12, 18 and 7 dp amounts to a 12 dp font height and the H3 gap.
        // Style 9, which the regular table pairs with 2, falls to the default here along with the
        // ins and headline styles: four H5 gaps plus 4 dp, so H5 = 10 px gives 40 px plus the
        // pixels of 4 dp.
        switch (style) {
            case 2:
            case 7:
                height = QAdUIMeasureUtils.getFontHeightByDip(12f) + QAdUIUtils.dip2px(12f) + QAdUIUtils.dip2px(18f)
                        + QAdUIUtils.dip2px(7f) + getDimenWithUiStype("H3", sizeType);
                break;
            case 4:
            case 10:
                height = handleDetailTitbitsStyleLIRTBottomHeight(sizeType);
                break;
            case 5:
                height = handleDetailTitbitsStyleLTIBTBottomHeight(sizeType);
                break;
            default:
                height = getDimenWithUiStype("H5",sizeType) * 4 + QAdUIUtils.dip2px(4f);
                break;
        }
        return height;
    }
}
