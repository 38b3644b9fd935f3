/*
 * Returns a new SimpleDateFormat per call, using the default locale, and treats null or
 * zero-length strings as empty.
 */
package com.tencent.base.util;

import java.text.SimpleDateFormat;

public class TextUtils2
{
    public static SimpleDateFormat newDateFormat(String pattern)
    {
        return new SimpleDateFormat(pattern);
    }
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() < 1;
    }
}
