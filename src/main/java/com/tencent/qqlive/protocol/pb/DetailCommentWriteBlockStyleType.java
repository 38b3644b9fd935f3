/*
 * Enum for protobuf that ties two constants to the wire values 0 and 1 through getValue and
 * fromValue, with ADAPTER built from the class.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailCommentWriteBlockStyleType implements WireEnum {
    DETAIL_COMMENT_WRITE_UITYPE_DEFAULT(0),
    DETAIL_COMMENT_WRITE_UITYPE_DOKI(1);
    
    public static final ProtoAdapter<DetailCommentWriteBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailCommentWriteBlockStyleType.class);
    private final int value;

    private DetailCommentWriteBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Any value other than 0 or 1 gives null, so callers must handle a missing constant.
     */
    public static DetailCommentWriteBlockStyleType fromValue(int i) {
        if (i == 0) {
            return DETAIL_COMMENT_WRITE_UITYPE_DEFAULT;
        }
        if (i != 1) {
            return null;
        }
        return DETAIL_COMMENT_WRITE_UITYPE_DOKI;
    }

    public int getValue() {
        return this.value;
    }
}
