/*
 * Integer codes, 1 to 3, for pay dimension types: first pay, pay active and pay back; 0 is
 * unassigned.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import java.io.Serializable;

public final class EDimenType implements Serializable {

    public static final int _E_DIMENTYPE_FIRST_PAY = 1;
    public static final int _E_DIMENTYPE_PAY_ACTIVE = 2;
    public static final int _E_DIMENTYPE_PAY_BACK = 3;
    private static final long serialVersionUID = 0;
}
