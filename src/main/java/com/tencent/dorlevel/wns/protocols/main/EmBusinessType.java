/*
 * Integer codes for business kinds, 0 for none through 3, held as static constants on a class with
 * no instance state.
 */
package com.tencent.dorlevel.wns.protocols.main;

import java.io.Serializable;

public final class EmBusinessType implements Serializable {
    public static final int _EM_BUSINESS_TYPE_APP_COMIC = 1;
    public static final int _EM_BUSINESS_TYPE_APP_VIDEO = 2;
    public static final int _EM_BUSINESS_TYPE_APPLET = 3;
    public static final int _EM_BUSINESS_TYPE_NONE = 0;
}
