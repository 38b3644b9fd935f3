/*
 * Lists seven display styles for a content text block under contiguous wire numbers 0 to 6, with a
 * switch that converts a number back to its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ContentTextBlockStyleType implements WireEnum {
    CONTENT_TEXT_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_INTRODUCTION(1),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_STAR_INTRODUCTION(2),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_MULTI_LINE_TITLE(3),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_PUGC_DESCRIPTION(4),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_STAR_INTRODUCTION_PURE(5),
    CONTENT_TEXT_BLOCK_STYLE_TYPE_TIPS_DESCRIPTION(6);
    
    /**
     * Codec reading and writing these constants as numbers.
     */
    public static final ProtoAdapter<ContentTextBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ContentTextBlockStyleType.class);
    /**
     * Wire number fixed per constant and returned by getValue.
     */
    private final int value;

    private ContentTextBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Contiguous numbers let one switch cover 0 to 6; anything else, such as 7 or a negative
     * number, returns null, so callers must check the result.
     */
    public static ContentTextBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_UNSPECIFIED;
            case 1:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_INTRODUCTION;
            case 2:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_STAR_INTRODUCTION;
            case 3:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_MULTI_LINE_TITLE;
            case 4:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_PUGC_DESCRIPTION;
            case 5:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_STAR_INTRODUCTION_PURE;
            case 6:
                return CONTENT_TEXT_BLOCK_STYLE_TYPE_TIPS_DESCRIPTION;
            default:
                return null;
        }
    }
}
