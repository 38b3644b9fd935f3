/*
 * Maps the wire numbers 0 and 1 of a list page style to enum constants, which the Wire library
 * reads and writes through ADAPTER.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RankListPageStyle implements WireEnum {
    RANK_LIST_PAGE_STYLE_UNSPECIFIED(0),
    RANK_LIST_PAGE_STYLE_TAB_VIEWPAGER(1);
    
    public static final ProtoAdapter<RankListPageStyle> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(RankListPageStyle.class);
    }

    private RankListPageStyle(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number other than 0 or 1, so callers need to check for null.
     */
    public static RankListPageStyle fromValue(int i) {
        if (i == 0) {
            return RANK_LIST_PAGE_STYLE_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return RANK_LIST_PAGE_STYLE_TAB_VIEWPAGER;
    }

    public int getValue() {
        return this.value;
    }
}
