/*
 * Lists three style kinds for a video poster block, each tied to its protobuf wire number, with a
 * Wire enum adapter for serialising them.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoPosterBlockStyleType implements WireEnum {
    VIDEO_POSTER_BLOCK_STYLE_TYPE_FOCUS(0),
    VIDEO_POSTER_BLOCK_STYLE_TYPE_FEED(1),
    VIDEO_POSTER_BLOCK_STYLE_TYPE_COMMING(2);
    
    public static final ProtoAdapter<VideoPosterBlockStyleType> ADAPTER;
    private final int value;

    static {
        // The adapter is built in a static block once all constants exist.
        ADAPTER = ProtoAdapter.newEnumAdapter(VideoPosterBlockStyleType.class);
    }

    private VideoPosterBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant; any number other than 0, 1 or 2 returns null, so
     * callers must handle null.
     */
    public static VideoPosterBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return VIDEO_POSTER_BLOCK_STYLE_TYPE_FOCUS;
            case 1:
                return VIDEO_POSTER_BLOCK_STYLE_TYPE_FEED;
            case 2:
                return VIDEO_POSTER_BLOCK_STYLE_TYPE_COMMING;
            default:
                return null;
        }
    }
}
