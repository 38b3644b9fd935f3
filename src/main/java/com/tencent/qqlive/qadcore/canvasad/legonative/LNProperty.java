/*
 * Converts raw JSON property values, keyed by name, into forms Android views can use: device pixel
 * sizes, parsed color ints, Gravity flags or four-int padding arrays. Each LNProperty runs its
 * value through a static converter list when constructed; the first converter returning non-null
 * replaces the value, otherwise the raw value is kept. Typed getters then read the stored value
 * back. Name and Widget hold the string keys and widget type names the JSON uses. The static
 * initializer registers DefaultPropertyConverter as the only converter.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LNProperty {

    public static final String HORIZONTAL = "horizontal";
    public static final String VERTICAL = "vertical";

    private static final String TAG = LNProperty.class.getSimpleName();

    /**
     * Searched in order by convertValue; addConverter inserts at index 0, so a converter added
     * later would be tried before earlier ones.
     */
    private static List<PropertyConverter> converterList = new ArrayList<>();

    private String name;
    private Object value;

    static {
        addConverter(new DefaultPropertyConverter());
    }

    /**
     * A null converter is rejected with false and nothing is added.
     */
    private static boolean addConverter(PropertyConverter converter) {
        if (converter == null) {
            return false;
        }
        converterList.add(0, converter);
        return true;
    }

    /**
     * A null or empty name becomes Name.INVALID, so converters never receive a null name; if
     * conversion throws, the trace is printed and value stays null.
     */
    public LNProperty(String name, Object value, int moduleWidth, int moduleHeight) {
        if (TextUtils.isEmpty(name)) {
            this.name = Name.INVALID;
        } else {
            this.name = name;
        }
        try {
            this.value = convertValue(this.name, value, moduleWidth, moduleHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A null input returns null without trying any converter. DefaultPropertyConverter hands back
     * the input for unhandled names, so the loop usually stops there. The exception is padding:
     * for "1,2,3", convertPadding returns null, the loop finds no other converter, and the raw
     * string is kept.
     */
    private Object convertValue(String name, Object obj, int moduleWidth, int moduleHeight) {
        if (obj == null) {
            return null;
        }
        for (PropertyConverter converter : converterList) {
            Object tempObj = converter.convert(name, obj, moduleWidth, moduleHeight);
            if (tempObj != null) {
                obj = tempObj;
                break;
            }
        }
        return obj;
    }

    /**
     * 获取属性值颜色表示
     * 如背景色
     */
    public int getValueColor() {
        // Parses the decimal text of the stored value, such as a converted color int. Color.WHITE
        // is returned when value is null or not integer text; an unconverted "#FF0000", for
        // example, throws NumberFormatException, which is caught here.
        int color = Color.WHITE;
        try {
            color = Integer.valueOf(value.toString());
        } catch (Throwable e) {
            Log.e(TAG, e);
        }

        return color;
    }

    /**
     * 获取属性值的字符串表示
     */
    public String getValueString() {
        // String.valueOf yields "null" for a null value rather than throwing.
        String result = null;
        try {
            result = String.valueOf(value);
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return result;
    }

    /**
     * 获取属性值int
     */
    public int getValueInt() {
        // Float values are truncated toward zero, so a converted width of 12.9f gives 12; any
        // other type, such as a Double or a String, yields 0.
        int result = 0;
        if (value instanceof Integer) {
            result = Integer.class.cast(value);
        } else if (value instanceof Float) {
            float f = getValueFloat();
            result = (int) f;
        }

        return result;
    }

    /**
     * 获取属性值float
     */
    public float getValueFloat() {
        // Nothing is caught here: a null value throws NullPointerException, and non-numeric text
        // throws NumberFormatException.
        return Float.valueOf(value.toString());
    }

    /**
     * 获取布尔表示
     */
    public Boolean getValueBoolean() {
        // Returns true only for text equal to "true" ignoring case; a null value throws
        // NullPointerException.
        return Boolean.valueOf(value.toString());
    }

    public int[] getValuePadding() {
        // Only an int array of exactly four entries, as produced by convertPadding, is returned;
        // any other value gives all zeros.
        if (value instanceof int[] && ((int[]) value).length == 4) {
            return (int[]) value;
        }
        return new int[]{0, 0, 0, 0};
    }

    /**
     * The suffix selects the unit. "10dp" goes through dpToPx and "10sp" through spToPx. "10px"
     * gives 10 via parseInt, so "10.5px" throws. "50%" gives half the device width, truncated to
     * int. "match" or "full" give MATCH_PARENT (-1), "wrap" gives WRAP_CONTENT (-2), and a bare
     * number is treated as sp.
     */
    private static float convertLengthToPixel(String lengthStr) {
        float result = 0;
        if (lengthStr.endsWith("dp")) {
            result = Utils.dpToPx(Float.parseFloat(lengthStr.substring(0, lengthStr.length() - 2)));
        } else if (lengthStr.endsWith("sp")) {
            result = Utils.spToPx(Float.parseFloat(lengthStr.substring(0, lengthStr.length() - 2)));
        } else if (lengthStr.endsWith("px")) {
            result = Integer.parseInt(lengthStr.substring(0, lengthStr.length() - 2));
        } else if (lengthStr.endsWith("%")) {
            result = (int) (Float.parseFloat(lengthStr.substring(0, lengthStr.length() - 1)) / 100F * Utils.deviceWidth());
        } else if (lengthStr.equalsIgnoreCase("match") || lengthStr.equalsIgnoreCase("full")) {
            result = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (lengthStr.equalsIgnoreCase("wrap")) {
            result = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            result = Utils.spToPx(Float.parseFloat(lengthStr));
        }
        return result;
    }

    /**
     * Scales a design size along the module's shorter side. For a 750x1334 module, width is
     * smaller, so size 375 becomes deviceWidth * 375 / 750, half the device width. When width is
     * not smaller than height, device height is scaled against moduleHeight instead.
     */
    private static float convertModuleSizeToDeviceSize(int size, int moduleWidth, int moduleHeight) {
        if (moduleWidth < moduleHeight) {
            return Utils.deviceWidth() * size / moduleWidth;
        }
        return Utils.deviceHeight() * size / moduleHeight;
    }

    /**
     * "14sp" and "14" both go through spToPx.
     */
    private static float convertSizeToPixel(String sizeStr) {
        float result = 0;
        if (sizeStr.endsWith("sp")) {
            result = Utils.spToPx(Float.parseFloat(sizeStr.substring(0, sizeStr.length() - 2)));
        } else {
            result = Utils.spToPx(Float.parseFloat(sizeStr));
        }
        return result;
    }

    /**
     * A "0x" prefix is rewritten to "#" so that Color.parseColor accepts it, e.g. "0x000000"
     * becomes "#000000". Other strings reach parseColor unchanged, and unparseable ones throw
     * IllegalArgumentException, which DefaultPropertyConverter catches.
     */
    private static int convertColor(String color) {
        int result = 0;
        if (color.startsWith("0x")) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("#").append(color.substring(2));
            StringOptimizer.recycleStringBuilder(builder);
            color = builder.toString();
        }
        result = Color.parseColor(color);
        return result;
    }

    /**
     * Splits on "|" and ORs in the matching Gravity flags, e.g. "center_x|bottom" gives
     * CENTER_HORIZONTAL | BOTTOM. Unknown tokens are ignored, and "left" and "right" map to START
     * and END.
     */
    private static int convertAlign(String align) {
        String[] alignArray = align.split("\\|");
        int result = 0;
        for (String a : alignArray) {
            if ("center".equals(a)) {
                result = result | Gravity.CENTER;
            } else if ("center_x".equals(a)) {
                result = result | Gravity.CENTER_HORIZONTAL;
            } else if ("center_y".equals(a)) {
                result = result | Gravity.CENTER_VERTICAL;
            } else if ("top".equals(a)) {
                result = result | Gravity.TOP;
            } else if ("bottom".equals(a)) {
                result = result | Gravity.BOTTOM;
            } else if ("left".equals(a)) {
                result = result | Gravity.START;
            } else if ("right".equals(a)) {
                result = result | Gravity.END;
            }
        }
        return result;
    }

    /**
     * Returns null unless there are exactly four comma-separated entries. Each entry goes through
     * convertLengthToPixel and is truncated to int, so "0,10dp,50%,wrap" mixes units freely.
     */
    private static int[] convertPadding(String padding) {
        String[] array = padding.split(",");
        int[] result = new int[4];
        if (array.length != 4) {
            return null;
        }
        for (int i = 0; i < 4; i++) {
            result[i] = (int) convertLengthToPixel(array[i]);
        }
        return result;
    }

    /**
     * A converter claims a value by returning non-null; returning null lets the next converter in
     * converterList try.
     */
    public interface PropertyConverter {

        Object convert(String name, Object value, int moduleWidth, int moduleHeight);
    }

    public static class Name {

        public final static String INVALID = "invalid";

        public final static String CUSTOM = "custom";
        public final static String SUBVIEWS = "subviews";

        public final static String WIDTH = "width";
        public final static String HEIGHT = "height";
        public final static String RATIO = "ratio";
        public final static String SCALE = "scale";
        public final static String LANDSCAPE = "landscape";
        public final static String ORIENTATION = "orientation";

        public final static String X = "x";
        public final static String Y = "y";
        public final static String PADDING = "padding";
        public final static String BACKGROUND = "background";
        public final static String TEXTSIZE = "textSize";
        public final static String FONTSIZE = "fontSize";
        public final static String TEXTCOLOR = "textColor";
        public final static String COLOR = "color";
        public final static String ALIGN = "align";

        public final static String SHOULD_ROTATE = "shouldRotate";
        public final static String VIDEO_TYPE = "videoType";
        public final static String VIDEO_URL = "videoUrl";
        public final static String VIDEO_COVER = "videoCover";
        public final static String VIDEO_ID = "videoId";

        public final static String CLICK_URL = "clickUrl";

        public final static String VIEW = "view";
        public final static String BODY = "body";
        public final static String HEAD = "head";
        public final static String ROOT_BACKGROUND = "rootBackground";

        public final static String IMAGE_URL = "imgUrl";
        public final static String IMAGE_URL_LIST = "imgUrlList";

        public final static String TEXT = "text";
        public final static String TITLE = "title";
        public final static String BORDER_WIDTH = "borderWidth";
        public final static String BORDER_COLOR = "borderColor";
        public final static String BTN_WIDTH = "btnWidth";
        public final static String BTN_HEIGHT = "btnHeight";
        public final static String BTN_COLOR = "btnColor";
    }

    public static class DefaultPropertyConverter implements PropertyConverter {

        DefaultPropertyConverter() {
            // do nothing
        }

        @Override
        public Object convert(String name, Object value, int moduleWidth, int moduleHeight) {
            Object result = value;
            try {
                if (name.equals(Name.WIDTH) || name.equals(Name.HEIGHT) || name.equals(Name.X) ||
                        name.equals(Name.Y) || name.equals(Name.BTN_HEIGHT) || name.equals(Name.BTN_WIDTH)) {
                    result = convertModuleSizeToDeviceSize(Integer.valueOf(value.toString()), moduleWidth, moduleHeight);
                } else if (name.equals(Name.COLOR) || name.equals(Name.TEXTCOLOR) || name.equals(Name.BORDER_COLOR) ||
                        name.equals(Name.BTN_COLOR) || name.equals(Name.ROOT_BACKGROUND)) {
                    result = convertColor(value.toString());
                } else if (name.equals(Name.ALIGN)) {
                    result = convertAlign(value.toString());
                } else if (name.equals(Name.PADDING)) {
                    result = convertPadding(value.toString());
                } else if (name.equals(Name.TEXTSIZE) || name.equals(Name.FONTSIZE) || name.equals(Name.BORDER_WIDTH)) {
                    result = convertSizeToPixel(value.toString());
                } else if (name.equals(Name.BACKGROUND)) {
                    result = convertColor(value.toString());
                }
            } catch (Throwable e) {
                Log.e(TAG, "convert failed", e);
            }
            return result;
        }
    }

    public static class Widget {

        public static final String BUTTON = "button";             // 按钮控件
        public static final String TEXT = "text";               // 文本控件
        public static final String IMAGE = "image";              // 图片控件
        public static final String VIDEO = "video";              // 视频控件
        public static final String GALLERY = "gallery";            // 画廊控件

        public static final String PANORAMA = "landscape";         // 全景控件
        public static final String LINEARLAYOUT = "linearlayout";       // 线性布局
        public static final String FRAMELAYOUT = "framelayout";        // 帧布局
        public static final String SCROLLLAYOUT = "scrolllayout";       // 滚动布局
        public static final String PAGE = "scrollView";           // 页面控件
        public static final String LAYOUT = "page";               // 根节点
    }

}
