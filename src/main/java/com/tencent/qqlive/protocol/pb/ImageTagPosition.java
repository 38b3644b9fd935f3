/*
 * Gives the side on which a tag icon sits. Each constant carries its wire integer, and an adapter
 * reads and writes it when ImageTagText is encoded or decoded.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImageTagPosition implements WireEnum {
  /**
   * 未定义
   */
  IMAGE_TAG_POSTION_UNSPECIFIED(0),

  /**
   * 左侧图标
   */
  IMAGE_TAG_POSTION_ICON_LEFT(1),

  /**
   * 右侧图标
   */
  IMAGE_TAG_POSTION_ICON_RIGHT(2);

  public static final ProtoAdapter<ImageTagPosition> ADAPTER = ProtoAdapter.newEnumAdapter(ImageTagPosition.class);

  private final int value;

  private ImageTagPosition(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ImageTagPosition fromValue(int value) {
    switch (value) {
      case 0: return IMAGE_TAG_POSTION_UNSPECIFIED;
      case 1: return IMAGE_TAG_POSTION_ICON_LEFT;
      case 2: return IMAGE_TAG_POSTION_ICON_RIGHT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
