/*
 * Integer channel codes with gaps: 1, 7 and 11 are named, and MIN 0 and MAX 12 bracket them.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmMultiChannelType implements Serializable {
    public static final int _EM_MULTI_CHANNEL_TYPE_MIN = 0;

    public static final int _EM_MULTI_CHANNEL_TYPE_QB = 1;

    public static final int _EM_MULTI_CHANNEL_TYPE_WX_MINI = 7;

    public static final int _EM_MULTI_CHANNEL_TYPE_QQ_MINI = 11;

    /**
     * Every named channel lies strictly between MIN and MAX, so a code of 12 or more would fall
     * outside that bracket.
     */
    public static final int _EM_MULTI_CHANNEL_TYPE_MAX = 12;

    private static final long serialVersionUID = 0;
}
