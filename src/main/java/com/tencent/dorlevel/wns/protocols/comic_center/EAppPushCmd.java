/*
 * Push command codes 1 to 6 with no zero value, so an int left at its default of 0 matches none of
 * them.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EAppPushCmd implements Serializable {
    public static final int _E_APP_PUSH_REDPOINT = 1;

    public static final int _E_APP_PUSH_FOLLOWTAB = 2;

    public static final int _E_APP_PUSH_MYFOLLOWLIST = 3;

    public static final int _E_APP_PUSH_INTERACTMSG = 4;

    public static final int _E_APP_PUSH_MAINPAGE_TAB = 5;

    public static final int _E_APP_PUSH_MAINPAGE_SUBSCRIBE_TAB = 6;

    private static final long serialVersionUID = 0;
}
