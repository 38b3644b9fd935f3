/*
 * Maps the wire numbers 0 through 16 of a protobuf enum to Java constants for the Wire runtime.
 * Each constant stores its number. getValue hands that number to encoders, fromValue turns a
 * decoded number back into a constant, and ADAPTER is built from this enum class so messages can
 * read and write fields of this type.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BlockListLayoutType implements WireEnum {
    BLOCK_LIST_LAYOUT_TYPE_CAROUSEL(0),
    BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL(1),
    BLOCK_LIST_LAYOUT_TYPE_TILE(2),
    BLOCK_LIST_LAYOUT_TYPE_COMING_CAROUSEL(3),
    BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_RIGHT_FIX(4),
    BLOCK_LIST_LAYOUT_TYPE_STAGGERED(5),
    BLOCK_LIST_LAYOUT_TYPE_MULTI_CAROUSEL(6),
    BLOCK_LIST_LAYOUT_TYPE_IP_CAROUSEL(7),
    BLOCK_LIST_LAYOUT_TYPE_PLACE_HOLDER(8),
    BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_WITH_BACKGROUND_COLOR_GRAY(9),
    BLOCK_LIST_LAYOUT_TYPE_OPERATE_CAROUSEL(10),
    BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_ABOVE_FIX(11),
    BLOCK_LIST_LAYOUT_TYPE_FLOW(12),
    BLOCK_LIST_LAYOUT_TYPE_COMMENT_FEED(13),

    BLOCK_LIST_LAYOUT_TYPE_UNIFORMLY_SPACE(14),

    BLOCK_LIST_LAYOUT_TYPE_PULL_BAR_CAROUSEL(15),
    BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_GRADIENT_RIGHT_FIX_COMMON(16),
    ;

    public static final ProtoAdapter<BlockListLayoutType> ADAPTER = ProtoAdapter.newEnumAdapter(BlockListLayoutType.class);

    /**
     * The number written on the wire. It equals the declaration position here, but encoding goes
     * through getValue, so if constants are reordered these constructor arguments must stay
     * unchanged.
     */
    private final int value;

    private BlockListLayoutType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static BlockListLayoutType fromValue(int value) {
        // Each case mirrors one constructor argument, so a new constant also needs a case here.
        // Any number outside 0..16, such as 17 or -1, falls through to default and yields null,
        // which callers must handle.
        switch (value) {
            case 0: return BLOCK_LIST_LAYOUT_TYPE_CAROUSEL;
            case 1: return BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL;
            case 2: return BLOCK_LIST_LAYOUT_TYPE_TILE;
            case 3: return BLOCK_LIST_LAYOUT_TYPE_COMING_CAROUSEL;
            case 4: return BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_RIGHT_FIX;
            case 5: return BLOCK_LIST_LAYOUT_TYPE_STAGGERED;
            case 6: return BLOCK_LIST_LAYOUT_TYPE_MULTI_CAROUSEL;
            case 7: return BLOCK_LIST_LAYOUT_TYPE_IP_CAROUSEL;
            case 8: return BLOCK_LIST_LAYOUT_TYPE_PLACE_HOLDER;
            case 9: return BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_WITH_BACKGROUND_COLOR_GRAY;
            case 10: return BLOCK_LIST_LAYOUT_TYPE_OPERATE_CAROUSEL;
            case 11: return BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_ABOVE_FIX;
            case 12: return BLOCK_LIST_LAYOUT_TYPE_FLOW;
            case 13: return BLOCK_LIST_LAYOUT_TYPE_COMMENT_FEED;
            case 14: return BLOCK_LIST_LAYOUT_TYPE_UNIFORMLY_SPACE;
            case 15: return BLOCK_LIST_LAYOUT_TYPE_PULL_BAR_CAROUSEL;
            case 16: return BLOCK_LIST_LAYOUT_TYPE_LANDSCAPE_SCROLL_GRADIENT_RIGHT_FIX_COMMON;
            default: return null;
        }
    }

    /**
     * Part of WireEnum: this is the number encoders write, for example 12 for
     * BLOCK_LIST_LAYOUT_TYPE_FLOW.
     */
    @Override
    public int getValue() {
        return value;
    }
}
