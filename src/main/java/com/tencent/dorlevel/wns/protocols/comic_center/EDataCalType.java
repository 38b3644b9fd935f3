/*
 * Two calculation-mode codes, 0 for script and 1 for freestyle, kept as static int constants.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

/**
 * 数据计算方式
 */
public final class EDataCalType implements Serializable {
    public static final int _E_DATA_CAL_TYPE_SCRIPT = 0;

    public static final int _E_DATA_CAL_TYPE_FREESTYLE = 1;

    private static final long serialVersionUID = 0;
}
