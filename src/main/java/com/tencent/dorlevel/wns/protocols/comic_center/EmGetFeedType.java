/*
 * Feed fetch operation codes: 1 for the first main-page load, 2 for pull down and 3 for side up.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EmGetFeedType implements Serializable {
    public static final int _EM_MAINPAGE_FIRST_OP = 1;

    public static final int _EM_PULL_DOWN_OP = 2;

    public static final int _EM_SIDE_UP_OP = 3;

    private static final long serialVersionUID = 0;
}
