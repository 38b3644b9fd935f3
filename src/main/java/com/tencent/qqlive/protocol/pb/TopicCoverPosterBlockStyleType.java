/*
 * Maps the two poster block style numbers, 0 and 1, to enum constants so Wire can encode and
 * decode them as protobuf enum values.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 海报大块样式类型
 */
public enum TopicCoverPosterBlockStyleType implements WireEnum {
    /**
     * 0:左大样式
     */
    TOPIC_COVER_POSTER_BLOCK_STYLE_TYPE_LEFT_BIG(0),
    /**
     * 1:三等块样式
     */
    TOPIC_COVER_POSTER_BLOCK_STYLE_TYPE_THREE_EQUAL(1);

    /**
     * Adapter built from this enum class; it writes each constant's getValue() number on the wire.
     */
    public static final ProtoAdapter<TopicCoverPosterBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(TopicCoverPosterBlockStyleType.class);

    private final int value;

    TopicCoverPosterBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TopicCoverPosterBlockStyleType fromValue(int value) {
        // Any number other than 0 or 1 yields null, so a caller must handle a value outside the
        // two known styles.
        switch (value) {
            case 0: return TOPIC_COVER_POSTER_BLOCK_STYLE_TYPE_LEFT_BIG;
            case 1: return TOPIC_COVER_POSTER_BLOCK_STYLE_TYPE_THREE_EQUAL;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
