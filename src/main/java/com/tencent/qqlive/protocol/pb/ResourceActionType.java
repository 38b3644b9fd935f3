/*
 * An enum of resource action kinds, each tied to a fixed protobuf integer from 0 to 6. The ADAPTER
 * created by newEnumAdapter converts between wire integers and constants, using getValue when
 * writing and the number mapping in fromValue when reading.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ResourceActionType implements WireEnum {
    RESOURCE_ACTION_TYPE_UNKNOWN(0),
    RESOURCE_ACTION_TYPE_NATIVE(1),
    RESOURCE_ACTION_TYPE_DOWNLOAD(2),
    RESOURCE_ACTION_TYPE_JUMP_AND_DOWNLOAD(3),
    RESOURCE_ACTION_TYPE_GAME_BOOK(4),
    RESOURCE_ACTION_TYPE_APP_OPEN(5),
    RESOURCE_ACTION_TYPE_APP_DOWNLOAD(6);
    
    public static final ProtoAdapter<ResourceActionType> ADAPTER = ProtoAdapter.newEnumAdapter(ResourceActionType.class);
    /**
     * This is the protobuf number rather than the ordinal, though the two coincide for these
     * constants.
     */
    private final int value;

    private ResourceActionType(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0 to 6, such as 7, returns null instead of a constant, so callers must
     * handle null.
     */
    public static ResourceActionType fromValue(int i) {
        switch (i) {
            case 0:
                return RESOURCE_ACTION_TYPE_UNKNOWN;
            case 1:
                return RESOURCE_ACTION_TYPE_NATIVE;
            case 2:
                return RESOURCE_ACTION_TYPE_DOWNLOAD;
            case 3:
                return RESOURCE_ACTION_TYPE_JUMP_AND_DOWNLOAD;
            case 4:
                return RESOURCE_ACTION_TYPE_GAME_BOOK;
            case 5:
                return RESOURCE_ACTION_TYPE_APP_OPEN;
            case 6:
                return RESOURCE_ACTION_TYPE_APP_DOWNLOAD;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
