/*
 * Holds a single return code for splash screen ads, the reach-quantity value 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ESplashScreenAdRtnCode implements Serializable {

    public static final int _ESPLASHADS_REACHQUATITY = 0;
    private static final long serialVersionUID = 0;
}
