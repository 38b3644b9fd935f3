/*
 * A two-valued switch for automatic upgrade over Wi-Fi: 0 closes it and 1 opens it.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EWIFIAutoUpgradeType implements Serializable {

    public static final int _ECloseWIFIAutoUpgrade = 0;
    public static final int _EOpenWIFIAutoUpgrade = 1;
    private static final long serialVersionUID = 0;
}
