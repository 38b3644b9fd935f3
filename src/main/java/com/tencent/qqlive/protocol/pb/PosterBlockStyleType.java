/*
 * Lists the poster block layouts that can travel on the wire, each tied to a fixed integer from 0
 * to 13. getValue gives a constant's number for encoding, and fromValue turns a decoded number
 * back into a constant. ADAPTER, built from this enum class, does the conversion inside Wire
 * messages.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PosterBlockStyleType implements WireEnum {
    POSTER_BLOCK_STYLE_TYPE_TOP_PIC(0),
    POSTER_BLOCK_STYLE_TYPE_FOCUS(1),
    POSTER_BLOCK_STYLE_TYPE_LEFT_PIC(2),
    POSTER_BLOCK_STYLE_TYPE_TOP_PIC_BIG(3),
    POSTER_BLOCK_STYLE_TYPE_TOP_PIC_ATTENT(4),
    POSTER_BLOCK_STYLE_TYPE_PIC_CIRCLE(5),
    POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC(6),
    POSTER_BLOCK_STYLE_TYPE_MARK_LEFT_PIC(7),
    POSTER_BLOCK_STYLE_TYPE_HIGHLIGHTS(8),
    POSTER_BLOCK_STYLE_TYPE_CENTER_TEXT_PIC(9),
    POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC_TILE(10),
    POSTER_BLOCK_STYLE_TYPE_LEFT_PIC_TILE(11),
    POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC_TAG(12),
    POSTER_BLOCK_STYLE_TYPE_HORIZONTAL_PIC_TAG(13);
    
    public static final ProtoAdapter<PosterBlockStyleType> ADAPTER;
    /**
     * Holds the wire number separately from ordinal(), because fromValue matches explicit numbers
     * rather than declaration position.
     */
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(PosterBlockStyleType.class);
    }

    private PosterBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Maps a wire number to its constant; for example, 5 gives POSTER_BLOCK_STYLE_TYPE_PIC_CIRCLE.
     * Any number outside 0 to 13, such as 14 or -1, returns null, so callers must handle that
     * case.
     */
    public static PosterBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return POSTER_BLOCK_STYLE_TYPE_TOP_PIC;
            case 1:
                return POSTER_BLOCK_STYLE_TYPE_FOCUS;
            case 2:
                return POSTER_BLOCK_STYLE_TYPE_LEFT_PIC;
            case 3:
                return POSTER_BLOCK_STYLE_TYPE_TOP_PIC_BIG;
            case 4:
                return POSTER_BLOCK_STYLE_TYPE_TOP_PIC_ATTENT;
            case 5:
                return POSTER_BLOCK_STYLE_TYPE_PIC_CIRCLE;
            case 6:
                return POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC;
            case 7:
                return POSTER_BLOCK_STYLE_TYPE_MARK_LEFT_PIC;
            case 8:
                return POSTER_BLOCK_STYLE_TYPE_HIGHLIGHTS;
            case 9:
                return POSTER_BLOCK_STYLE_TYPE_CENTER_TEXT_PIC;
            case 10:
                return POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC_TILE;
            case 11:
                return POSTER_BLOCK_STYLE_TYPE_LEFT_PIC_TILE;
            case 12:
                return POSTER_BLOCK_STYLE_TYPE_VERTICAL_PIC_TAG;
            case 13:
                return POSTER_BLOCK_STYLE_TYPE_HORIZONTAL_PIC_TAG;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
