/*
 * Show-option codes where each nonzero value is its own bit, so an OR of several, for example 1 |
 * 8 = 9, keeps each one recoverable.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import java.io.Serializable;

public final class EmShowType implements Serializable {
    public static final int _EM_SHOW_NONE = 0;

    public static final int _EM_SHOW_UPDATE_TIME = 1;

    public static final int _EM_SHOW_TAG = 2;

    public static final int _EM_SHOW_DESC = 4;

    public static final int _EM_SHOW_READ_COUNT = 8;

    private static final long serialVersionUID = 0;
}
