/*
 * Int subscribe tab codes: 0 for none, 1 for the system default tab and 2 for a user recommended
 * tab.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class SubscribeTabTypes implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _SUBSCRIBE_TAB_TYPE_NONE = 0;

    public static final int _SUBSCRIBE_TAB_TYPE_SYSTEM_DEFAULT = 1;

    public static final int _SUBSCRIBE_TAB_TYPE_USER_RECOMMEND = 2;

}
