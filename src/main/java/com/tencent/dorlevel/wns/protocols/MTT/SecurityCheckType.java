/*
 * Two codes for what a security check targets: 0 for a web URL, 1 for software.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class SecurityCheckType implements Serializable {

    public static final int _SCT_WEBURL = 0;
    public static final int _SCT_SOFT = 1;
    private static final long serialVersionUID = 0;
}
