/*
 * Lists the page types carried in field 1 of DetailFlowDataKeyInfo, each tied to a fixed wire
 * number that getValue returns and fromValue maps back for ADAPTER.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailFlowPageType implements WireEnum {
    DETAIL_FLOW_PAGE_TYPE_UNSPECIFIED(0),
    DETAIL_FLOW_PAGE_TYPE_COMMENT(1),
    DETAIL_FLOW_PAGE_TYPE_FEED(2),
    DETAIL_FLOW_PAGE_TYPE_FLOAT_PANEL(3),
    DETAIL_FLOW_PAGE_TYPE_MULTI_TAB_FLOAT_PANEL(4);
    
    public static final ProtoAdapter<DetailFlowPageType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailFlowPageType.class);
    private final int value;

    private DetailFlowPageType(int value) {
        this.value = value;
    }

    /**
     * Covers only 0 to 4. Any other number returns null, which the enum adapter turns into
     * EnumConstantNotFoundException while decoding.
     */
    public static DetailFlowPageType fromValue(int i) {
        switch (i) {
            case 0:
                return DETAIL_FLOW_PAGE_TYPE_UNSPECIFIED;
            case 1:
                return DETAIL_FLOW_PAGE_TYPE_COMMENT;
            case 2:
                return DETAIL_FLOW_PAGE_TYPE_FEED;
            case 3:
                return DETAIL_FLOW_PAGE_TYPE_FLOAT_PANEL;
            case 4:
                return DETAIL_FLOW_PAGE_TYPE_MULTI_TAB_FLOAT_PANEL;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
