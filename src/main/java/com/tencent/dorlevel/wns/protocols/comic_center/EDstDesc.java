/*
 * Target-user description codes: 0 for active users, 1 for lost users and 2 for paying users, kept
 * as static ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EDstDesc implements Serializable {
    public static final int _E_DST_DESC_ACTIVE_USER = 0;

    public static final int _E_DST_DESC_LOST_USER = 1;

    public static final int _E_DST_DESC_PAY_USER = 2;

    private static final long serialVersionUID = 0;
}
