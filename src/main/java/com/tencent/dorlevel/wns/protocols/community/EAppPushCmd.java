/*
 * Command codes 1 to 5 for app pushes. Each is named for the UI area it targets: red point, follow
 * tab, follow list, interaction messages or main-page tab.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EAppPushCmd implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _E_APP_PUSH_REDPOINT = 1;

    public static final int _E_APP_PUSH_FOLLOWTAB = 2;

    public static final int _E_APP_PUSH_MYFOLLOWLIST = 3;

    public static final int _E_APP_PUSH_INTERACTMSG = 4;

    public static final int _E_APP_PUSH_MAINPAGE_TAB = 5;
}
