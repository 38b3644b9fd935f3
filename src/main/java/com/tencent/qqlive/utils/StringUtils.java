package com.tencent.qqlive.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtils {
    /**
     * Matches either links on one fixed short-link host with any path characters, or an http,
     * https or ftp URL with a dotted host ending in a 2 to 4 letter label, an optional port and an
     * optional path.
     */
    public static final String HTTP_PATTERN_STR = "((http(s)?://url\\.cn/)([-A-Za-z0-9_\\$\\+\\!*:@&=?/~#%\'`]*)*)|((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    protected static DecimalFormat dFormat;
    public static String editTextStr;

    static {
        StringUtils.editTextStr = null;
        // "#0.0" prints at least one integer digit and exactly one decimal, so 3.456 formats as
        // "3.5".
        StringUtils.dFormat = new DecimalFormat("#0.0");
    }

    public StringUtils() {
        super();
    }

    public static String encoding(final String str) {
        if(StringUtils.isEmpty(str)) {
            return "";
        }

        return UriUtils.encode(str);
    }

    public static String maskNull(final String str) {
        // The result is "" for null, for "" and for any-case "null"; any other str is returned
        // unchanged.
        if((StringUtils.isEmpty(str)) || ("NULL".equals(str.toUpperCase()))) {
            return "";
        }

        return str;
    }

    public static String maskUrl(String url) {
        String result;
        if(StringUtils.isEmpty(url)) {
            result = "";
        }
        else {
            url = url.trim().replaceAll("&amp;", "&").replaceAll(" ", "%20").trim();
            if(StringUtils.isEmpty(url)) {
                result = "";
            }
            else if(url.startsWith("http://")) {
                result = url;
            }
            else {
                final StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("http://").append(url);
                StringOptimizer.recycleStringBuilder(builder);
                result = builder.toString();
            }
        }

        return result;
    }

    /**
     * "Null", "NULL" and "null" all count as empty, so a real value spelled that way is treated as
     * missing.
     */
    public static boolean isEmpty(final String str) {
        return (str == null) || ("".equals(str)) || ("NULL".equals(str.toUpperCase()));
    }

    /**
     * Unlike isEmpty, the text "null" counts as non-empty here.
     */
    public static boolean isEmptyStr(final String str) {
        return (str == null) || ("".equals(str));
    }

    public static boolean isNotEmptyStr(final String str) {
        return !StringUtils.isEmptyStr(str);
    }

    /**
     * This is not the negation of isEmpty: the text "null" counts as non-empty here, while isEmpty
     * calls it empty.
     */
    public static boolean isNotEmpty(final String str) {
        if(str == null) {
            return false;
        }

        if(str.length() > 0) {
            return true;
        }

        return false;
    }

    public static String toStr(final Object obj, final String defaultValue) {
        // A null obj becomes "null", which isEmpty rejects, so it yields defaultValue; so does an
        // object whose toString is "NULL".
        if(!StringUtils.isEmpty(String.valueOf(obj))) {
            return String.valueOf(obj);
        }

        return defaultValue;
    }

    /**
     * Joins with "&" when url already has a "?" after its first char, with "?" otherwise, and with
     * nothing when url ends in "?" or "&". For example, "a?x=1" plus "y=2" gives "a?x=1&y=2", and
     * "a" gives "a?y=2". A "?" at index 0 is not counted, so "?x=1" plus "y=2" gives "?x=1?y=2".
     */
    public static String appendUrl(final String url, final String param) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }

        if(url.indexOf("?") > 0) {
            if(url.endsWith("?")) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append(url).append(param);
                StringOptimizer.recycleStringBuilder(builder);
                return builder.toString();
            }

            if(url.endsWith("&")) {
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
                builder1.append(url).append(param);
                StringOptimizer.recycleStringBuilder(builder1);
                return builder1.toString();
            }

            StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
            builder2.append(url).append("&").append(param);
            StringOptimizer.recycleStringBuilder(builder2);
            return builder2.toString();
        }

        StringBuilder builder3 = StringOptimizer.obtainStringBuilder();
        builder3.append(url).append("?").append(param);
        StringOptimizer.recycleStringBuilder(builder3);
        return builder3.toString();
    }

    /**
     * paramName goes into the regexes unescaped, and "=" must follow it directly, so "a" does not
     * match "ab=". The first pass strips every "&name=value". The second replaces "?name=value"
     * and one following "&" with "?", then a trailing "?" is dropped. For example, removing a from
     * "p?a=1&b=2" gives "p?b=2", and removing a from "p?a=1" gives "p".
     */
    public static String removeUrlParam(String url, final String paramName) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("&").append(paramName).append("=[^&]*");
        StringOptimizer.recycleStringBuilder(builder);
        url = url.replaceAll(builder.toString(), "");
        builder = StringOptimizer.obtainStringBuilder();
        builder.append("\\?").append(paramName).append("=[^&]*[&]?");
        StringOptimizer.recycleStringBuilder(builder);
        return url.replaceAll(builder.toString(), "?").replaceAll("\\?$", "");
    }

    /**
     * Keys and values match only letters, digits and underscore, so a value is cut at the first
     * other char: "id=ab-c" yields "ab". The first pair whose key equals key wins; "" is returned
     * when none does or uri is empty.
     */
    public static String getValueFromUri(String uri, String key) {
        if(!TextUtils.isEmpty(uri)) {
            Matcher matcher = Pattern.compile("(\\w+)=(\\w+)").matcher(uri);
            while(matcher.find()) {
                if(matcher.group(1).equals(key)) {
                    key = matcher.group(2);
                    return key;
                }
            }
        }

        return "";
    }

    /**
     * Returns null when either argument is null, and a one-element array holding str when
     * separator never occurs. For example, with separator "," the input "a,,b," gives "a", "",
     * "b".
     */
    public static String[] split(final String separator, String str) {
        String[] result;
        if((separator != null) && (str != null)) {
            Vector parts = new Vector();
            int index = str.indexOf(separator);
            if(index == -1) {
                parts.addElement(str);
            }
            else {
                while(index != -1) {
                    parts.addElement(str.substring(0, index));
                    str = str.substring(index + 1, str.length());
                    index = str.indexOf(separator);
                }

                // After the loop index is always -1, so the remainder is added unless it is empty;
                // a trailing separator therefore produces no trailing empty part.
                if(index != str.length() - 1) {
                    parts.addElement(str);
                }
            }

            result = new String[parts.size()];
            parts.copyInto(result);
        }
        else {
            result = null;
        }

        return result;
    }

    /**
     * Text that parseInt rejects, such as "12.5" or " 7", and null or "null", all yield
     * defaultValue.
     */
    public static int toInt(final Object obj, final int defaultValue) {
        int result;
        if(!StringUtils.isEmpty(String.valueOf(obj))) {
            try {
                result = Integer.parseInt(String.valueOf(obj));
            }
            catch(Exception e) {
                result = defaultValue;
            }
        }
        else {
            result = defaultValue;
        }

        return result;
    }

    public static float toFloat(final Object obj, final float defaultValue) {
        if(!StringUtils.isEmpty(String.valueOf(obj))) {
            try {
                return Float.parseFloat(String.valueOf(obj));
            }
            catch(Exception e) {
            }
        }

        return defaultValue;
    }

    public static double toDouble(final Object obj, final double defaultValue) {
        if(!StringUtils.isEmpty(String.valueOf(obj))) {
            try {
                return Double.parseDouble(String.valueOf(obj));
            }
            catch(Exception e) {
            }
        }

        return defaultValue;
    }

    public static String decimalFormat(Object obj, double defaultValue) {
        obj = StringUtils.dFormat.format(StringUtils.toDouble(obj, defaultValue));
        return ((String)obj);
    }

    public static long toLong(final Object obj, final long defaultValue) {
        long result;
        if(!StringUtils.isEmpty(String.valueOf(obj))) {
            try {
                result = Long.parseLong(String.valueOf(obj));
            }
            catch(Exception e) {
                result = defaultValue;
            }
        }
        else {
            result = defaultValue;
        }

        return result;
    }

    /**
     * Unparsable, empty or "null" text gives 0, the same as a real zero.
     */
    public static long toLong(final String str) {
        return StringUtils.toLong(str, 0);
    }

    public static int toInt(final String str) {
        return StringUtils.toInt(str, 0);
    }

    public static boolean isEmptyList(final List<?> list) {
        if((list == null) || (list.size() == 0)) {
            return true;
        }

        return false;
    }

    public static boolean isEmptyMap(final Map<?, ?> map) {
        if((map == null) || (map.size() == 0)) {
            return true;
        }

        return false;
    }

    /**
     * An array counts as empty when it is null or has length below 1.
     */
    public static boolean isEmptyArray(final Object[] array) {
        return StringUtils.isEmptyArray(array, 1);
    }

    /**
     * Overload resolution uses the static type, so an array passed as a plain Object only gets a
     * null check here, and a non-null zero-length array counts as not empty.
     */
    public static boolean isEmptyArray(final Object array) {
        if(array == null) {
            return true;
        }

        return false;
    }

    /**
     * minLength sets the threshold, so with minLength 3 a two-element array counts as empty.
     */
    public static boolean isEmptyArray(final Object[] array, final int minLength) {
        if((array == null) || (array.length < minLength)) {
            return true;
        }

        return false;
    }

    /**
     * The input is always parsed as "yyyy-MM-dd HH:mm:ss"; pattern shapes only the output. Text
     * that doesn't parse gives "".
     */
    @SuppressLint(value = {"SimpleDateFormat"}) public static String dateString2String(final String dateStr, final String pattern) {
        try {
            return StringUtils.dataFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr), pattern);
        }
        catch(ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Here pattern is used for parsing, and a parse failure returns null.
     */
    @SuppressLint(value = {"SimpleDateFormat"}) public static Date dateString2Date(final String dateStr, final String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(dateStr);
        }
        catch(ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, and a null date gives "".
     */
    @SuppressLint(value = {"SimpleDateFormat"}) public static String dataFormat(final Date date, final String pattern) {
        if(date == null) {
            return "";
        }

        return new SimpleDateFormat(pattern).format(date);
    }

    public static String dataFormat(final Date date) {
        return StringUtils.dataFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The result has month, day and time down to milliseconds, with no year.
     */
    public static String getLongTimeStr() {
        return StringUtils.dataFormat(new Date(System.currentTimeMillis()), "MM-dd HH:mm:ss.SSS");
    }

    public static Double string2DoubleScale(final String str, final int scale) {
        if(StringUtils.isEmpty(str)) {
            return Double.valueOf(0);
        }

        return Double.valueOf(new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                / 100);
    }

    /**
     * Rounds str half-up to scale decimals, multiplies by 100 and truncates to int; "1.5" with
     * scale 1 gives 150. Empty input or a scale below 1 gives 0. Text BigDecimal can't parse
     * throws NumberFormatException.
     */
    public static Integer toDoubleScale(final String str,final int scale) {
        if((!StringUtils.isEmpty(str)) && (scale >= 1)) {
            return Integer.valueOf(new Double(new BigDecimal(str)
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue() * 100).intValue());
        }

        return Integer.valueOf(0);
    }

    /**
     * The unit thresholds are 1024, 1 MiB (0x100000), 1 GiB (0x40000000) and 1 TiB
     * (0x10000000000). Sizes of 1 TiB or more, and negative values, fall back to raw bytes with
     * "B". For example, 1536 gives 1.5f and "1.5KB", and 5000000 gives "4.76MB" through calXB.
     */
    public static String byte2XB(final long bytes) {
        if(bytes < 1024) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(bytes).append("B");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        if((bytes >= 1024) && (bytes < 0x100000)) {
            StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
            builder1.append(StringUtils.calXB(((float)bytes) * 1 / 1024)).append("KB");
            StringOptimizer.recycleStringBuilder(builder1);
            return builder1.toString();
        }

        if((bytes >= 0x100000) && (bytes < 0x40000000)) {
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
            builder2.append(StringUtils.calXB(((float)bytes) * 1 / 1048576)).append("MB");
            StringOptimizer.recycleStringBuilder(builder2);
            return builder2.toString();
        }

        if((bytes >= 0x40000000) && (bytes < 0x10000000000L)) {
            StringBuilder builder3 = StringOptimizer.obtainStringBuilder();
            builder3.append(StringUtils.calXB(((float)bytes) * 1 / 1073741824)).append("GB");
            StringOptimizer.recycleStringBuilder(builder3);
            return builder3.toString();
        }

        StringBuilder builder4 = StringOptimizer.obtainStringBuilder();
        builder4.append(bytes).append("B");
        StringOptimizer.recycleStringBuilder(builder4);
        return builder4.toString();
    }

    /**
     * Drops a single trailing 期 character. A null or empty str is returned as is.
     */
    public static String cleanperiod(final String str) {
        if((str != null) && (str.length() >= 1)) {
            if(str.endsWith("期")) {
                return (String)str.subSequence(0, str.length() - 1);
            }
        }

        return str;
    }

    /**
     * Returns the text before the first space, or the whole string when it has none. Null and ""
     * are returned unchanged.
     */
    public static String getDate(final String str) {
        String result;
        if((str == null) || (str.equals(""))) {
            result = str;
        }
        else {
            result = str.split(" ")[0];
        }

        return result;
    }

    /**
     * Truncates, without rounding, to at most two decimals using the text of Float.toString:
     * 4.7683716f gives "4.76", and 1.5f stays "1.5". byte2XB only passes values below 1024, so no
     * exponent form reaches here.
     */
    public static String calXB(final float value) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(value).append("");
        StringOptimizer.recycleStringBuilder(builder);
        String text = builder.toString();
        builder = StringOptimizer.obtainStringBuilder();
        int dotIndex = text.indexOf(".");
        builder.append(text.substring(0, dotIndex + 1));
        text = text.substring(dotIndex + 1);
        String decimals = text.length() > 1 ? text.substring(0, 2) : text;
        builder.append(decimals);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Uses 万 for ten-thousands and 亿 for hundred-millions, keeping one truncated decimal only when
     * it is non-zero. For example, 9999 gives "9999", 15600 gives "1.5万", 20000 gives "2万", and
     * 123456789 gives "1.2亿". Negative counts give a non-positive quotient and are printed
     * unchanged.
     */
    public static String formatViewCount(final long count) {
        String result;
        if(count == 0) {
            result = "0";
        }
        else {
            StringBuilder builder = new StringBuilder();
            long tenThousands = count / 10000;
            if(tenThousands > 0) {
                long hundredMillions = tenThousands / 10000;
                if(hundredMillions > 0) {
                    long remainder = tenThousands % 10000;
                    builder.append(hundredMillions);
                    long fraction = remainder / 1000;
                    if(fraction > 0) {
                        builder.append(".").append(fraction);
                    }

                    builder.append("亿");
                }
                else {
                    tenThousands = tenThousands % 10000;
                    builder.append(tenThousands);
                    long fraction = count % 10000 / 1000;
                    if(fraction > 0) {
                        builder.append(".").append(fraction);
                    }

                    builder.append("万");
                }
            }
            else {
                builder.append(count);
            }

            result = builder.toString();
        }

        return result;
    }

    /**
     * Sub-second parts are truncated, and hours are not capped at 24: 3725000 ms is 3725 s and
     * prints "01:02:05".
     */
    public static String stringForTime(int timeMs) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        timeMs /= 1000;
        int seconds = timeMs % 60;
        int minutes = timeMs / 60;
        minutes = minutes % 60;
        timeMs = timeMs / 3600;
        builder.setLength(0);
        return formatter.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(timeMs), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
    }

    public static String removeBlankAndN(String str) {
        // Only newline and tab are removed throughout; spaces are trimmed only at the ends, and
        // carriage returns stay. Input that isEmpty rejects, including "null", comes back
        // unchanged.
        return StringUtils.isEmpty(str) ? str : str.replace("\n", "").replace("\t", "").trim();
    }

    public static String getNonNullString(String s) {
        if(s == null) {
            s = "";
        }

        return s;
    }

    public static String getNonNullNumString(String s) {
        if(s == null) {
            s = "0";
        }

        return s;
    }

    /**
     * Double.parseDouble also accepts surrounding whitespace, "NaN", "Infinity", exponents such as
     * "1e3" and a trailing d or f. Null input throws inside the try and gives false.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch(Exception e) {
           return false;
        }

        return true;
    }

    /**
     * Applies only when Build.MANUFACTURER equals a fixed name exactly, including letter case.
     * Then it returns whether the trimmed str has at least 5 chars and parses as a number; on
     * other devices it returns false.
     */
    public static boolean isXiaomiAutoNumeric(String str) {
        if(Build.MANUFACTURER.compareTo("Xiaomi") == 0) {
            if((str != null) && (str.trim().length() >= 5)) {
                return StringUtils.isNumeric(str.trim());
            }
        }
        else {
            return false;
        }

        return false;
    }

    /**
     * Reads public no-argument methods named get* or is*, skipping getClass and getDeclaringClass.
     * Each key is the name after the prefix, with its case kept: getUserName gives "UserName", and
     * isVip gives "Vip". Null results and getters that throw are left out. Classes with no class
     * loader use getDeclaredMethods, so their inherited methods are not read. A null obj gives
     * "{}".
     */
    public static String object2Json(final Object obj) {
        if(obj == null) {
            return "{}";
        }

        Class clazz = obj.getClass();
        Map map = new HashMap();
        Method[] methods = null;
        boolean hasClassLoader = clazz.getClassLoader() != null;
        if(hasClassLoader) {
            methods = clazz.getMethods();
        }
        else {
            methods = clazz.getDeclaredMethods();
        }

        int i;
        for(i = 0; i < methods.length; ++i) {
            try {
                Method method = methods[i];
                int modifiers = method.getModifiers();
                if(!Modifier.isPublic(modifiers)) {
                    continue;
                }

                String name = method.getName();
                String prefix = "get";
                if(name.startsWith(prefix)) {
                    name = "getClass".equals(name) || "getDeclaringClass".equals(name) ? "" : name.substring(3);
                }
                else {
                    prefix = "is";
                    if(name.startsWith(prefix)) {
                        name = name.substring(prefix.length());
                    }
                    else {
                        name = "";
                    }
                }

                if(name.length() > 0 && method.getParameterTypes().length == 0) {
                    Object value = method.invoke(obj, (Object[]) null);
                    if(value != null) {
                        map.put(name, value);
                    }
                }
            }
            catch(Exception e) {
            }
        }

        return new JSONObject(map).toString();
    }

    /**
     * Uses the same getter rules as object2Json but returns the getter results themselves. A null
     * obj returns null, not an empty map.
     */
    public static Map object2Map(final Object obj) {
        Map map = null;
        if(obj == null) {
            return map;
        }

        Class clazz = obj.getClass();
        map = new HashMap();
        Method[] methods = null;
        boolean hasClassLoader = clazz.getClassLoader() == null ? false : true;
        if(hasClassLoader) {
            methods = clazz.getMethods();
        }
        else {
            methods = clazz.getDeclaredMethods();
        }

        int i;
        for(i = 0; i < methods.length; ++i) {
            Method method = methods[i];
            if(!Modifier.isPublic(method.getModifiers())) {
                continue;
            }

            String name = method.getName();
            String prefix = "get";
            if(name.startsWith(prefix)) {
                name = "getClass".equals(name) || "getDeclaringClass".equals(name) ? "" : name.substring(3);
            }
            else {
                prefix = "is";
                if(name.startsWith(prefix)) {
                    name = name.substring(prefix.length());
                }
                else {
                    name = "";
                }
            }

            if(name.length() > 0) {
                if(method.getParameterTypes().length == 0) {
                    try {
                        Object value = method.invoke(obj, (Object[])null);
                        if(value != null) {
                            map.put(name, value);
                        }
                    }
                    catch(Exception e) {
                    }
                }
            }
        }

        return map;
    }

    public static String getString(final int id) {
        return UtilsConfig.getAppContext().getResources().getString(id);
    }

    public static String getString(final int id, final Object... formatArgs) {
        return UtilsConfig.getAppContext().getResources().getString(id, formatArgs);
    }

    /**
     * A format that doesn't fit args makes String.format throw, and the unformatted format string
     * is returned instead.
     */
    public static String format(final String format, final Object... args) {
        try {
            return String.format(format, args);
        }
        catch(Exception e) {
            return format;
        }
    }

    /**
     * Gives the literal "null" for null, otherwise the decimal hashCode.
     */
    public static String nullOrHash(final Object obj) {
        String result;
        if(obj == null) {
            result = "null";
        }
        else {
            result = String.valueOf(obj.hashCode());
        }

        return result;
    }

    /**
     * The values match the MotionEvent action constants. Other codes are split into an action in
     * the low byte and a pointer index in bits 8 to 15, so 261 (0x105) gives
     * "ACTION_POINTER_DOWN(1)". Anything else prints as its decimal number.
     */
    public static String actionToString(int action) {
        String result;
        switch(action) {
            case 0:
                result = "ACTION_DOWN";
                break;
            case 1:
                result = "ACTION_UP";
                break;
            case 2:
                result = "ACTION_MOVE";
                break;
            case 3:
                result = "ACTION_CANCEL";
                break;
            case 4:
                result = "ACTION_OUTSIDE";
                break;
            case 7:
                result = "ACTION_HOVER_MOVE";
                break;
            case 8:
                result = "ACTION_SCROLL";
                break;
            case 9:
                result = "ACTION_HOVER_ENTER";
                break;
            case 10:
                result = "ACTION_HOVER_EXIT";
                break;
            case 11:
                result = "ACTION_BUTTON_PRESS";
                break;
            case 12:
                result = "ACTION_BUTTON_RELEASE";
                break;
            default: {
                int pointerIndex = (action & 65280) >> 8;
                switch(action & 255) {
                    case 5: {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder();
                        builder.append("ACTION_POINTER_DOWN(").append(pointerIndex).append(")");
                        StringOptimizer.recycleStringBuilder(builder);
                        return builder.toString();
                    }
                    case 6: {
                        StringBuilder builder1 = StringOptimizer.obtainStringBuilder();
                        builder1.append("ACTION_POINTER_UP(").append(pointerIndex).append(")");
                        StringOptimizer.recycleStringBuilder(builder1);
                        return builder1.toString();
                    }
                }

                result = Integer.toString(action);
            }
        }

        return result;
    }

    /**
     * start and end count code points, as in replaceString.
     */
    public static String deleteString(final String s, final int start, final int end) {
        return StringUtils.replaceString(s, start, end, "");
    }

    /**
     * start and end count code points, not chars. checkRange throws IndexOutOfBoundsException for
     * a negative start, an end past the last code point or start greater than end, and both
     * offsets are then turned into char offsets. For example, in "a", then one surrogate pair,
     * then "b", deleting 1 to 2 maps to chars 1 to 3 and leaves "ab".
     */
    public static String replaceString(final String str, int start, int end, final String replacement) {
        StringUtils.checkRange(str, start, end);
        int length = str.length();
        start = StringUtils.getCharIndexAt(str, start);
        end = StringUtils.getCharIndexAt(str, end);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(str.substring(0, start));
        builder.append(replacement);
        builder.append(str.substring(end, length));
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    // Converts a code point offset into the matching char offset.
    private static int getCharIndexAt(final CharSequence sequence, final int codePointIndex) {
        int count = 0;
        int index = 0;
        // The loop stops once codePointIndex code points are passed, so the returned index lands
        // after a complete pair and never between its halves.
        while(count < codePointIndex) {
            char c = sequence.charAt(index);
            // The high half of a surrogate pair is counted together with its low half.
            if(!Character.isHighSurrogate(c)) {
                ++count;
            }
            ++index;
        }

        return index;
    }

    private static void checkRange(final String str, final int start, final int end) {
        int codePointCount = str.codePointCount(0, str.length());
        // end may equal the code point count, which addresses the end of the string.
        if((start >= 0) && (end <= codePointCount) && (start <= end)) {
            return;
        }

        throw new IndexOutOfBoundsException();
    }

    /**
     * Null items are skipped without an extra separator: ["a", null, "b"] with "," gives "a,b". A
     * null list gives "", and a null separator joins with nothing.
     */
    public static String join(final List<Object> list, String separator) {
        if(separator == null) {
            separator = "";
        }

        StringBuilder builder = new StringBuilder();
        if(list != null) {
            int size = list.size();
            int i;
            boolean first = true;
            for(i = 0; i < size; ++i) {
                Object item = list.get(i);
                if(item != null) {
                    if(!first) {
                        builder.append(separator);
                    }
                    builder.append(item.toString());
                    first = false;
                }
            }
        }

        return builder.toString();
    }

    /**
     * Arguments are read as key, value pairs, and the count is rounded down to even, so a trailing
     * odd element is ignored: ("a", "1", "b") gives {"a":"1"}. Null keys and values become "", a
     * repeated key keeps its last value, and fewer than two arguments give "{}".
     */
    public static String getJsonString(String... keyValues) {
        String result = null;
        try {
            JSONObject object = new JSONObject();
            int i = 0;
            if((keyValues != null) && (keyValues.length >= 2)) {
                int count = keyValues.length / 2 * 2;
                while(i < count) {
                    String key = keyValues[i];
                    String value = keyValues[i + 1];
                    if(key == null) {
                        key = "";
                    }

                    if(value == null) {
                        value = "";
                    }

                    object.put(key, value);
                    i += 2;
                }
            }

            result = object.toString();
        }
        catch(Exception e) {
        }

        return result;
    }

    /**
     * Needs some "<...>" followed later by "</...>" on the same line, because "." doesn't match
     * line breaks: "<b>x</b>" matches, while "a<br>b" does not.
     */
    public static boolean isHtmlText(String text) {
        if(!Pattern.compile(".*<.*>.*</.*>.*").matcher(text).find()) {
            return false;
        }

        return true;
    }

    /**
     * Strips every "<...>" run only when isHtmlText matches, so "<b>hi</b> there" gives "hi
     * there". Entities such as "&amp;" are kept.
     */
    public static String getEscapeHtmlText(String text) {
        if(StringUtils.isHtmlText(text)) {
            text = Pattern.compile("<[^>]*>").matcher(text).replaceAll("");
        }

        return text;
    }

    /**
     * Parses the first run of digits as an int, ignoring any sign: "ep12-3" gives 12, and "-5"
     * gives 5. Text without digits gives 0, and a run beyond int range throws
     * NumberFormatException.
     */
    public static int matchFirstLong(String text) {
        int i = 0;
        Matcher matcher = Pattern.compile("[0-9]+").matcher(text);

        if((matcher.find())) {
            i = Integer.valueOf(matcher.group(0)).intValue();
        }

        return i;
    }
}
