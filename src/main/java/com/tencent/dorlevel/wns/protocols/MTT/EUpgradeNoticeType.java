/*
 * Integer codes, 0 through 5, for how an upgrade is presented: no change, notice, forced, check,
 * top notice and silent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EUpgradeNoticeType implements Serializable {

    public static final int _ECheckUpgrade = 3;
    public static final int _ENoChangeUpgrade = 0;
    public static final int _ENoticeUpgrade = 1;
    public static final int _EForceUpgrade = 2;
    public static final int _ETopNoticeUpgrade = 4;
    public static final int _ESilentUpgrade = 5;
    private static final long serialVersionUID = 0;
}
