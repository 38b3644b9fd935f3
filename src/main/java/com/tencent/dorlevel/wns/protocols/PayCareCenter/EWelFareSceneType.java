/*
 * Scene type codes for welfare rules, covering pay counts, pay section number, last section, days
 * without pay, reading days, collection and popup triggers.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import java.io.Serializable;

public final class EWelFareSceneType implements Serializable {

    /**
     * Codes start at 1 and run without gaps to 9, so 0 never names a scene here.
     */
    public static final int _E_ESCENETYPE_PAY_TIMES = 1;
    public static final int _E_ESCENETYPE_PAY_SECTION_NUM = 2;
    public static final int _E_ESCENETYPE_LAST_SECTION = 3;
    public static final int _E_ESCENETYPE_X_DAY_NOT_PAY = 4;
    public static final int _E_ESCENETYPE_TRANSFER_X_DAY_NOT_PAY = 5;
    public static final int _E_ESCENETYPE_X_DAY_READ = 6;
    public static final int _E_ESCENETYPE_COLLECT = 7;
    public static final int _E_ESCENETYPE_X_TIMES_POPUP = 8;
    public static final int _E_ESCENETYPE_X_DAY_NOT_PAY_POPUP = 9;
    private static final long serialVersionUID = 0;
}
