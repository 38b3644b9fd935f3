/*
 * Welfare kind codes, 1 to 4: discount, excess gift, voucher and the BUYBOBI kind, starting at 1
 * so 0 stays unassigned.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import java.io.Serializable;

public final class EWelFareType implements Serializable {

    public static final int _E_WELFARETYPE_DISCOUONT = 1;
    public static final int _E_WELFARETYPE_EXCESS_GIFT = 2;
    public static final int _E_WELFARETYPE_VOUCHER = 3;
    public static final int _E_WELFARETYPE_BUYBOBI = 4;
    private static final long serialVersionUID = 0;
}
