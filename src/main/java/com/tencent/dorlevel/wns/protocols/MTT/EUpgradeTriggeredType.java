/*
 * Integer codes, 0 through 3, for what set off an upgrade: login, a check, opening the core, or
 * flow.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EUpgradeTriggeredType implements Serializable {

    public static final int _ELoginTriggered = 0;
    public static final int _ECheckTriggered = 1;
    public static final int _EOpenCoreTriggered = 2;
    public static final int _EFlowTriggered = 3;
    private static final long serialVersionUID = 0;
}
