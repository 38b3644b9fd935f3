/*
 * Lists the keys for a block list's custom extra data, each tied to its wire number; only the
 * default key, number 0, exists.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BlockListJCECustomExtraDataKey implements WireEnum {
    BLOCK_LIST_JCE_CUSTOM_EXTRA_DATA_KEY_DEFAULT(0);
    
    public static final ProtoAdapter<BlockListJCECustomExtraDataKey> ADAPTER = ProtoAdapter.newEnumAdapter(BlockListJCECustomExtraDataKey.class);
    private final int value;

    private BlockListJCECustomExtraDataKey(int i) {
        this.value = i;
    }

    /**
     * Maps a wire number back to its constant; every number other than 0 yields null.
     */
    public static BlockListJCECustomExtraDataKey fromValue(int i) {
        switch (i) {
            case 0:
                return BLOCK_LIST_JCE_CUSTOM_EXTRA_DATA_KEY_DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
