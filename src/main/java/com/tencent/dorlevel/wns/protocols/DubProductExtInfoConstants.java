/*
 * Integer constants whose values repeat across names (1 and 2 each appear twice), so an int alone
 * cannot tell which constant was meant.
 */
package com.tencent.dorlevel.wns.protocols;

public class DubProductExtInfoConstants {
    public static final int OPERATE_MATERIAL = 1;
    public static final int USER_MATERIAL = 2;
    public static final int MORE = 2;
    public static final int SOLO = 3;
    public static final int TOGETHER = 1;
}
