/*
 * Two card-list version codes, 0 and 1, where 0 is also what an unset int field reads as.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class ECardListVer implements Serializable {
    // 只有收藏
    public static final int _CARD_LIST_VERSION_ONLY_COLLECT = 0;

    // 收藏、阅读和朋友的阅读
    public static final int _CARD_LIST_VERSION_READ_FRIEND = 1;

    private static final long serialVersionUID = 0;
}
