/*
 * Lists the four trend states with their protobuf numbers 0 to 3, used by DokiRankInfo's field 2.
 * The adapter from newEnumAdapter converts between these constants and their numbers.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DokiRankTrendType implements WireEnum {
    DOKI_RANK_TREND_TYPE_UNSPECIFIED(0),
    DOKI_RANK_TREND_TYPE_STABLE(1),
    DOKI_RANK_TREND_TYPE_ASCEND(2),
    DOKI_RANK_TREND_TYPE_DESCEND(3);
    
    public static final ProtoAdapter<DokiRankTrendType> ADAPTER = ProtoAdapter.newEnumAdapter(DokiRankTrendType.class);

    private final int value;

    private DokiRankTrendType(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0 to 3, such as 4, yields null. The enum codec reports that as
     * EnumConstantNotFoundException, which DokiRankInfo's decode catches.
     */
    public static DokiRankTrendType fromValue(int value) {
        switch (value) {
            case 0:
                return DOKI_RANK_TREND_TYPE_UNSPECIFIED;
            case 1:
                return DOKI_RANK_TREND_TYPE_STABLE;
            case 2:
                return DOKI_RANK_TREND_TYPE_ASCEND;
            case 3:
                return DOKI_RANK_TREND_TYPE_DESCEND;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
