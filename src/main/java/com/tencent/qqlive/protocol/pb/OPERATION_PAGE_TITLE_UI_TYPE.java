/*
 * Lists the title styles as protobuf enum constants, each with a fixed wire number that getValue
 * returns.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OPERATION_PAGE_TITLE_UI_TYPE implements WireEnum
{
    OPERATION_PAGE_TITLE_UI_TYPE_UNSPECIFIED(0),
    OPERATION_PAGE_TITLE_UI_TYPE_IMAGE_BG(1),
    OPERATION_PAGE_TITLE_UI_TYPE_COLOR(2),
    OPERATION_PAGE_TITLE_UI_TYPE_IMAGE_COLOR(3);

    public static final ProtoAdapter<OPERATION_PAGE_TITLE_UI_TYPE> ADAPTER;
    private final int value;

    private OPERATION_PAGE_TITLE_UI_TYPE(final int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant with a switch; a number outside 0 to 3 yields null rather
     * than throwing.
     */
    public static OPERATION_PAGE_TITLE_UI_TYPE fromValue(final int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return OPERATION_PAGE_TITLE_UI_TYPE_UNSPECIFIED;
            }
            case 1: {
                return OPERATION_PAGE_TITLE_UI_TYPE_IMAGE_BG;
            }
            case 2: {
                return OPERATION_PAGE_TITLE_UI_TYPE_COLOR;
            }
            case 3: {
                return OPERATION_PAGE_TITLE_UI_TYPE_IMAGE_COLOR;
            }
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    static {
        // The enum adapter built here converts constants to and from their wire numbers using
        // these same values.
        ADAPTER = ProtoAdapter.newEnumAdapter(OPERATION_PAGE_TITLE_UI_TYPE.class);
    }
}
