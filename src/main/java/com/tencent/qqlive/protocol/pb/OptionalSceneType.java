/*
 * Wire enum of scene types, mapping unknown, image and widget to wire numbers 0, 1 and 2.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OptionalSceneType implements WireEnum {
    OPTIONAL_SCENE_TYPE_UNKNOWN(0),
    OPTIONAL_SCENE_TYPE_IMAGE(1),
    OPTIONAL_SCENE_TYPE_WIDGET(2);

    public static final ProtoAdapter<OptionalSceneType> ADAPTER = ProtoAdapter.newEnumAdapter(OptionalSceneType.class);
    private final int value;

    OptionalSceneType(int i) {
        this.value = i;
    }

    /**
     * Any number outside 0 to 2 returns null rather than OPTIONAL_SCENE_TYPE_UNKNOWN; for example,
     * fromValue(3) gives null, so callers must handle null.
     */
    public static OptionalSceneType fromValue(int i) {
        if (i == 0) {
            return OPTIONAL_SCENE_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return OPTIONAL_SCENE_TYPE_IMAGE;
        }
        if (i != 2) {
            return null;
        }
        return OPTIONAL_SCENE_TYPE_WIDGET;
    }

    public int getValue() {
        return this.value;
    }
}
