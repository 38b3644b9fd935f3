/*
 * Enum of the two title bar style codes, each tied to its protobuf number, with a Wire adapter
 * built from the constants so that messages can read and write it.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TitleBarStyleType implements WireEnum {
  TITLE_BAR_NORMAL_STYLE_TYPE(0),

  /**
   * 导航模式
   */
  TITLE_BAR_NAVIGATION_STYLE_TYPE(1);

  public static final ProtoAdapter<TitleBarStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(TitleBarStyleType.class);

  private final int value;

  private TitleBarStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TitleBarStyleType fromValue(int value) {
    // Maps a wire number back to a constant; any number other than 0 or 1 gives null, which
    // callers have to handle.
    switch (value) {
      case 0: return TITLE_BAR_NORMAL_STYLE_TYPE;
      case 1: return TITLE_BAR_NAVIGATION_STYLE_TYPE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
