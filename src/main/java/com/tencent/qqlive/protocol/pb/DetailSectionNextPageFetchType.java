/*
 * Lists how the next page of a detail section is fetched and maps each constant to its protobuf
 * integer; the Wire enum adapter uses getValue to encode and fromValue to decode.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailSectionNextPageFetchType implements WireEnum {
    DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_UNSPECIFIED(0),
    DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_AUTO(1),
    DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_MANUAL(2);

    public static final ProtoAdapter<DetailSectionNextPageFetchType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailSectionNextPageFetchType.class);

    private final int value;

    private DetailSectionNextPageFetchType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number with no constant, for example 3. The adapter then raises
     * EnumConstantNotFoundException, which DetailSectionNextPageInfo catches.
     */
    public static DetailSectionNextPageFetchType fromValue(int value) {
        switch(value) {
            case 0:
                return DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_UNSPECIFIED;
            case 1:
                return DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_AUTO;
            case 2:
                return DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_MANUAL;
            default:
                return null;
        }
    }
}
