/*
 * Maps the two wire integers of this style type to enum constants, and back through getValue and
 * the enum adapter.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SewClipPosterBlockStyleType implements WireEnum {
    SEW_CLIP_POSTER_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    SEW_CLIP_POSTER_BLOCK_STYLE_TYPE_PUGC_POSTER(1);
    
    public static final ProtoAdapter<SewClipPosterBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(SewClipPosterBlockStyleType.class);
    private final int value;

    private SewClipPosterBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Only 0 and 1 map to constants. Every other integer, negative ones included, returns null, so
     * callers must handle a null result.
     */
    public static SewClipPosterBlockStyleType fromValue(int i) {
        if (i == 0) {
            return SEW_CLIP_POSTER_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return SEW_CLIP_POSTER_BLOCK_STYLE_TYPE_PUGC_POSTER;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
