/*
 * Publication status codes for a welfare item: 1 published, 2 unpublished, 3 paused; 0 is not
 * assigned.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import java.io.Serializable;

public final class EWelFareStatus implements Serializable {

    public static final int _E_WELFARESTATUS_PUBLISH = 1;
    public static final int _E_WELFARESTATUS_UNPUBLISH = 2;
    public static final int _E_WELFARESTATUS_PAUSE = 3;
    private static final long serialVersionUID = 0;
}
