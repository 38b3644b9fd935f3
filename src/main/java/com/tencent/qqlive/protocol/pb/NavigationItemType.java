/*
 * Maps the four navigation item kinds to their protobuf wire numbers 0 to 3 and back, with ADAPTER
 * to encode and decode the enum.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NavigationItemType implements WireEnum {

    NAVIGATION_ITEM_TYPE_UNSPECIFIED(0),
    
    NAVIGATION_ITEM_TYPE_VIDEO(1),
    
    NAVIGATION_ITEM_TYPE_COVER(2),
    
    NAVIGATION_ITEM_TYPE_COMMENT(3);

    public static final ProtoAdapter<NavigationItemType> ADAPTER = ProtoAdapter.newEnumAdapter(NavigationItemType.class);

    private final int value;

    private NavigationItemType(int value) {
        this.value = value;
    }

    /**
     * Does the reverse of getValue. Any number outside 0 to 3 returns null rather than throwing,
     * so callers must check the result.
     */
    public static NavigationItemType fromValue(int value) {
        switch (value) {
            case 0: return NAVIGATION_ITEM_TYPE_UNSPECIFIED;
            case 1: return NAVIGATION_ITEM_TYPE_VIDEO;
            case 2: return NAVIGATION_ITEM_TYPE_COVER;
            case 3: return NAVIGATION_ITEM_TYPE_COMMENT;
            default: return null;
        }
    }

    @Override
	public int getValue() {
        return value;
    }
}
