/*
 * Defines a single protobuf enum constant with number 0; fromValue and getValue convert between
 * number and constant, and ADAPTER reads and writes it as a varint.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MultiCarouselPosterBlockStyleType implements WireEnum {
    MULTI_CAROUSEL_POSTER_STYLE_TYPE_DEFAULT(0);
    
    public static final ProtoAdapter<MultiCarouselPosterBlockStyleType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(MultiCarouselPosterBlockStyleType.class);
    }

    private MultiCarouselPosterBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0 returns null, which the Wire enum adapter built on this class treats
     * as an unknown constant.
     */
    public static MultiCarouselPosterBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return MULTI_CAROUSEL_POSTER_STYLE_TYPE_DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
