/*
 * Enumerates the keys for a section's extra info as Wire protobuf enum constants, each tied to a
 * fixed integer wire value. The shared ADAPTER writes a constant as its getValue() number and
 * reads one back through fromValue, so the constant list and the switch must stay in step. The
 * values fall in separate ranges (0 to 4, 1001 to 1005, and 2001), so the numbers are not
 * contiguous.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SectionExtraInfoKey implements WireEnum {
    SECTION_EXTRA_KEY_UNSPECIFIED(0),
    SECTION_EXTRA_INFO_KEY_RIGHT_BLOCK(1),
    SECTION_EXTRA_INFO_KEY_IP_CAROUSEL_CONFIGURE(2),
    SECTION_EXTRA_INFO_KEY_CAROUSEL_CONFIGURE(3),
    SECTION_EXTRA_INFO_KEY_FILTER_GROUP_INFO(4),
    SECTION_EXTRA_INFO_KEY_DETAIL_SECTION_INFO(1001),
    SECTION_EXTRA_INFO_KEY_DETAIL_IMMERSIVE_DATA_KEY(1002),
    SECTION_EXTRA_INFO_KEY_INNER_AD_RECOMMEND_BANNER(1003),
    SECTION_EXTRA_INFO_KEY_BIZ_UI_INFO(1004),
    SECTION_EXTRA_INFO_KEY_INNER_AD_OPERATE_CAROUSEL(1005),
    SECTION_EXTRA_INFO_KEY_DOKI_MOVEMENT_INFO(2001);


    private final int value;

    public static final ProtoAdapter<SectionExtraInfoKey> ADAPTER = ProtoAdapter.newEnumAdapter(SectionExtraInfoKey.class);

    SectionExtraInfoKey(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SectionExtraInfoKey fromValue(int value) {
        // Wire numbers are mapped back by explicit cases rather than by ordinal(), because the
        // values jump from 4 to 1001. An unlisted number such as 5 falls to default and gives
        // null, which the enum adapter reports as an unknown constant.
        switch(value) {
        case 0: return SECTION_EXTRA_KEY_UNSPECIFIED;
        case 1: return SECTION_EXTRA_INFO_KEY_RIGHT_BLOCK;
        case 2: return SECTION_EXTRA_INFO_KEY_IP_CAROUSEL_CONFIGURE;
        case 3: return SECTION_EXTRA_INFO_KEY_CAROUSEL_CONFIGURE;
        case 4: return SECTION_EXTRA_INFO_KEY_FILTER_GROUP_INFO;
        case 1001: return SECTION_EXTRA_INFO_KEY_DETAIL_SECTION_INFO;
        case 1002: return SECTION_EXTRA_INFO_KEY_DETAIL_IMMERSIVE_DATA_KEY;
        case 1003: return SECTION_EXTRA_INFO_KEY_INNER_AD_RECOMMEND_BANNER;
        case 1004: return SECTION_EXTRA_INFO_KEY_BIZ_UI_INFO;
        case 1005: return SECTION_EXTRA_INFO_KEY_INNER_AD_OPERATE_CAROUSEL;
        case 2001: return SECTION_EXTRA_INFO_KEY_DOKI_MOVEMENT_INFO;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
