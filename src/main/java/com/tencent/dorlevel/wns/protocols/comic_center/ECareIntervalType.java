/*
 * Interval codes in ascending order: 0 for day, 1 for week, 2 for month and 3 for total, stored as
 * static ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

/**
 * 关心时间维度
 */
public final class ECareIntervalType implements Serializable {
    public static final int _E_INTERVAL_DAY = 0;

    public static final int _E_INTERVAL_WEEK = 1;

    public static final int _E_INTERVAL_MONTH = 2;

    public static final int _E_INTERVAL_TOTAL = 3;

    private static final long serialVersionUID = 0;
}
