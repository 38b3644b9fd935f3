/*
 * Integer codes for the kind of upgrade, with 0 for an unknown kind and 1 through 5 for the Full,
 * Core, Incr, OpenCore and IncrCore kinds.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EUpgradeType implements Serializable {

    public static final int _EUnknownUpgrade = 0;
    public static final int _EFullUpgrade = 1;
    public static final int _ECoreUpgrade = 2;
    public static final int _EIncrUpgrade = 3;
    public static final int _EOpenCoreUpgrade = 4;
    public static final int _EIncrCoreUpgrade = 5;
    private static final long serialVersionUID = 0;
}
