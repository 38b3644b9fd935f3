/*
 * Lists the intensify keys with their protobuf numbers, 0 for unknown and 1 for share. fromValue
 * maps a wire number back to a constant, or to null for any other number. ADAPTER, made by Wire
 * from this class, encodes constants through getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EffectIntensifyConfigKey implements WireEnum {
    EFFECT_INTENSITY_UNKNOWN(0),

    /**
     * 分享
     */
    EFFECT_INTENSITY_SHARE(1);

    public static final ProtoAdapter<EffectIntensifyConfigKey> ADAPTER = ProtoAdapter.newEnumAdapter(EffectIntensifyConfigKey.class);

    private final int value;

    private EffectIntensifyConfigKey(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static EffectIntensifyConfigKey fromValue(int value) {
        switch (value) {
            case 0: return EFFECT_INTENSITY_UNKNOWN;
            case 1: return EFFECT_INTENSITY_SHARE;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
