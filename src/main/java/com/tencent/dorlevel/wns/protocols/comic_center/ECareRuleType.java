/*
 * Rule type codes: 0 for BATCHLY rules and 1 for REALTIME rules, as static int constants.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class ECareRuleType implements Serializable {
    public static final int _E_RULE_TYPE_BATCHLY = 0;

    public static final int _E_RULE_TYPE_REALTIME = 1;

    private static final long serialVersionUID = 0;
}
