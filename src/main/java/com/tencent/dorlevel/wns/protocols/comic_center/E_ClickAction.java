/*
 * Click action codes: 1 for activity, 2 for URL and 3 for intent. They start at 1, so 0 matches no
 * action.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class E_ClickAction implements Serializable {
    public static final int _E_ClickAction_ACTIVITY = 1;

    public static final int _E_ClickAction_URL = 2;

    public static final int _E_ClickAction_INTENT = 3;

    private static final long serialVersionUID = 0;
}
