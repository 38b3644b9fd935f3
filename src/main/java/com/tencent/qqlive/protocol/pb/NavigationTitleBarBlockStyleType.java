/*
 * Numbers the six block style variants of a navigation title bar from 0 to 5 for the protobuf wire
 * format, and exposes ADAPTER to encode and decode them.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NavigationTitleBarBlockStyleType implements WireEnum {

    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_DEFAULT(0),
    
    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_ALL(1),
    
    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_CENTER(2),
    
    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_LEFT(3),
    
    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_TAG(4),
    
    NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_RIGHT_FIX_ENTRANCE(5);

    public static final ProtoAdapter<NavigationTitleBarBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(NavigationTitleBarBlockStyleType.class);

    /**
     * The wire number is fixed per constant and returned by getValue for encoding.
     */
    private final int value;

    private NavigationTitleBarBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * A plain switch over the wire numbers. For example, 4 returns the TAG style, while 6 or any
     * negative number returns null, which callers must handle.
     */
    public static NavigationTitleBarBlockStyleType fromValue(int value) {
        switch (value) {
            case 0: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_DEFAULT;
            case 1: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_ALL;
            case 2: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_CENTER;
            case 3: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_LEFT;
            case 4: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_TAG;
            case 5: return NAVIGATION_TITLE_BAR_BLOCK_STYLE_TYPE_RIGHT_FIX_ENTRANCE;
            default: return null;
        }
    }

    @Override
	public int getValue() {
        return value;
    }
}
