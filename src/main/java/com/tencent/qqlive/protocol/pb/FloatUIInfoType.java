/*
 * Enumerates the floating-window layout styles, each tied to its protobuf number; ADAPTER converts
 * between constants and wire varints, and fromValue maps 0 to 2 back to constants and any other
 * number to null.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 悬浮窗口UI样式和位置
 */
public enum FloatUIInfoType implements WireEnum {
  FLOAT_UI_INFO_TYPE_UNSPECIFIED(0),

  FLOAT_UI_INFO_TYPE_NO_FIXED(1),

  FLOAT_UI_INFO_TYPE_LEFT_FIXED(2);

  public static final ProtoAdapter<FloatUIInfoType> ADAPTER = ProtoAdapter.newEnumAdapter(FloatUIInfoType.class);

  private final int value;

  FloatUIInfoType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static FloatUIInfoType fromValue(int value) {
    switch (value) {
      case 0: return FLOAT_UI_INFO_TYPE_UNSPECIFIED;
      case 1: return FLOAT_UI_INFO_TYPE_NO_FIXED;
      case 2: return FLOAT_UI_INFO_TYPE_LEFT_FIXED;
      default: return null;
    }
  }
}
