/*
 * Target user codes 0 to 5: 0 for all users, then BOODO and MOBQQ each in a plain and an ONLY
 * form, and 5 for both together.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EDstUser implements Serializable {
    public static final int _E_DST_USER_ALL = 0;

    public static final int _E_DST_USER_BOODO = 1;

    public static final int _E_DST_USER_BOODO_ONLY = 2;

    public static final int _E_DST_USER_MOBQQ = 3;

    public static final int _E_DST_USER_MOBQQ_ONLY = 4;

    public static final int _E_DST_USER_MOBQQ_AND_BOODO = 5;

    private static final long serialVersionUID = 0;
}
