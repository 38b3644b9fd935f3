/*
 * Maps each operation kind to a fixed integer wire number for protobuf through Wire. The
 * constructor stores the number and getValue returns it. fromValue turns a decoded number back
 * into a constant. ADAPTER is built by Wire from these same numbers to read and write the enum as
 * a field.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire numbers run from 0 to 19 but skip 7, so no constant carries the number 7.
 */
public enum OperationType implements WireEnum {
    OPERATION_TYPE_ACTION(0),
    OPERATION_TYPE_ATTENT(1),
    OPERATION_TYPE_SHARE(2),
    OPERATION_TYPE_PRAISE(3),
    OPERATION_TYPE_DOWNLOAD(4),
    OPERATION_TYPE_FEEDBACK(5),
    OPERATION_TYPE_PLAY_VIDEO(6),
    OPERATION_TYPE_SCROLL_LIST(8),
    OPERATION_TYPE_CHANGE_SECTION(9),
    OPERATION_TYPE_EXTRA_BLOCK_LIST(10),
    OPERATION_TYPE_REPORT(11),
    OPERATION_TYPE_FOLLOW(12),
    OPERATION_TYPE_SCHEME_ACTION(13),
    OPERATION_TYPE_TRANSITION_IMAGE_PREVIEW(14),
    OPERATION_TYPE_EMPTY(15),
    OPERATION_TYPE_COMMENT(16),
    OPERATION_TYPE_REFRESH_SECTION(17),
    OPERATION_TYPE_SEARCH(18),
    OPERATION_TYPE_INTERACT_TRIGGER(19);

    /**
     * Built reflectively from the constants, so adding a constant with a new number is enough for
     * the adapter to handle it.
     */
    public static final ProtoAdapter<OperationType> ADAPTER = ProtoAdapter.newEnumAdapter(OperationType.class);
    private final int value;

    OperationType(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number with no constant: 7, negatives, and anything above 19. For
     * example, fromValue(8) gives OPERATION_TYPE_SCROLL_LIST while fromValue(7) gives null, so
     * callers must check for null.
     */
    public static OperationType fromValue(int i) {
        switch (i) {
            case 0: return OPERATION_TYPE_ACTION;
            case 1: return OPERATION_TYPE_ATTENT;
            case 2: return OPERATION_TYPE_SHARE;
            case 3: return OPERATION_TYPE_PRAISE;
            case 4: return OPERATION_TYPE_DOWNLOAD;
            case 5: return OPERATION_TYPE_FEEDBACK;
            case 6: return OPERATION_TYPE_PLAY_VIDEO;
            case 8: return OPERATION_TYPE_SCROLL_LIST;
            case 9: return OPERATION_TYPE_CHANGE_SECTION;
            case 10: return OPERATION_TYPE_EXTRA_BLOCK_LIST;
            case 11: return OPERATION_TYPE_REPORT;
            case 12: return OPERATION_TYPE_FOLLOW;
            case 13: return OPERATION_TYPE_SCHEME_ACTION;
            case 14: return OPERATION_TYPE_TRANSITION_IMAGE_PREVIEW;
            case 15: return OPERATION_TYPE_EMPTY;
            case 16: return OPERATION_TYPE_COMMENT;
            case 17: return OPERATION_TYPE_REFRESH_SECTION;
            case 18: return OPERATION_TYPE_SEARCH;
            case 19: return OPERATION_TYPE_INTERACT_TRIGGER;
            default: return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
