/*
 * Names a widget's layout position and ties each constant to its protobuf enum number, with
 * ADAPTER converting between constants and wire varints.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WidgetLayoutType implements WireEnum {
    /**
     * 未知布局
     */
    WIDGET_LAYOUT_TYPE_UNKNOWN(0),

    /**
     * 组件位于页面顶部
     */
    WIDGET_LAYOUT_TYPE_TOP(1),

    /**
     * 组件位于页面底部
     */
    WIDGET_LAYOUT_TYPE_BOTTOM(2),
    ;

    /**
     * An unmatched number makes this adapter throw EnumConstantNotFoundException, which
     * WidgetConfigInfo's decoder catches.
     */
    public static final ProtoAdapter<WidgetLayoutType> ADAPTER = ProtoAdapter.newEnumAdapter(WidgetLayoutType.class);

    private final int value;

    WidgetLayoutType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static WidgetLayoutType fromValue(int value) {
        switch (value) {
            case 0: return WIDGET_LAYOUT_TYPE_UNKNOWN;
            case 1: return WIDGET_LAYOUT_TYPE_TOP;
            case 2: return WIDGET_LAYOUT_TYPE_BOTTOM;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
