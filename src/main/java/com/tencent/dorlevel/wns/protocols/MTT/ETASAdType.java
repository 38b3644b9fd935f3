/*
 * Integer codes for an ad's content kind: 0 text, 1 image, 2 app, declared in reverse order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ETASAdType implements Serializable {

    public static final int _ETASADTYPE_APP = 2;
    public static final int _ETASADTYPE_IMAGE = 1;
    public static final int _ETASADTYPE_TEXT = 0;
    private static final long serialVersionUID = 0;
}
