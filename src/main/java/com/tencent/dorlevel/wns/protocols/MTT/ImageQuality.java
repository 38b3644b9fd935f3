/*
 * Image quality levels as consecutive integers, declared from none at 0 through mini, low,
 * standard, high and super up to origin at 6; a new level needs a number outside 0 to 6 to stay
 * distinct.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ImageQuality implements Serializable {

    public static final int _QUALITY_NONE = 0;
    public static final int _QUALITY_MINI = 1;
    public static final int _QUALITY_LOW = 2;
    public static final int _QUALITY_STANDARD = 3;
    public static final int _QUALITY_HIGH = 4;
    public static final int _QUALITY_SUPER = 5;
    public static final int _QUALITY_ORIGIN = 6;
    private static final long serialVersionUID = 0;
}
