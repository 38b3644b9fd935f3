/*
 * Integer card-list type codes 0 to 3, where an int left at Java's default 0 selects the default
 * card list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class ECardListType implements Serializable {
    // 默认卡片
    public static final int _CARD_LIST_TYPE_DEFAULT = 0;

    // 收藏卡片
    public static final int _CARD_LIST_TYPE_COLLECT = 1;

    // 已读卡片
    public static final int _CARD_LIST_TYPE_READ = 2;

    // 好友阅读卡片
    public static final int _CARD_LIST_TYPE_FRIEND = 3;

    private static final long serialVersionUID = 0;
}
