/*
 * Lists label kinds (unknown, single text or image) as protobuf enum numbers 0 to 2 for ADAPTER to
 * read and write.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AdMarkLabelType implements WireEnum {
    AD_MARK_LABEL_TYPE_UNKNOWN(0),
    AD_MARK_LABEL_TYPE_SINGLE_TEXT(1),
    AD_MARK_LABEL_TYPE_IMAGE(2);

    public static final ProtoAdapter<AdMarkLabelType> ADAPTER = ProtoAdapter.newEnumAdapter(AdMarkLabelType.class);
    private final int value;

    private AdMarkLabelType(int value) {
        this.value = value;
    }

    /**
     * Inverse of getValue; numbers other than 0, 1 and 2 return null instead of throwing.
     */
    public static AdMarkLabelType fromValue(int value) {
        switch (value) {
            case 0:
                return AD_MARK_LABEL_TYPE_UNKNOWN;
            case 1:
                return AD_MARK_LABEL_TYPE_SINGLE_TEXT;
            case 2:
                return AD_MARK_LABEL_TYPE_IMAGE;
            default:
                return null;
        }
    }

    /**
     * The wire number for this kind.
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
