/*
 * Lists the layouts an image list can be shown in. Each constant is bound to the integer sent on
 * the wire, and an adapter reads and writes that integer.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImageListType implements WireEnum {
  IMAGE_LIST_TYPE_UNKNOWN(0),

  /**
   * 水平展示
   */
  IMAGE_LIST_TYPE_HORIZONTAL(1),

  /**
   * 竖向展示
   */
  IMAGE_LIST_TYPE_VERTICAL(2),

  /**
   * 正方形
   */
  IMAGE_LIST_TYPE_SQUARE(3);

  public static final ProtoAdapter<ImageListType> ADAPTER = ProtoAdapter.newEnumAdapter(ImageListType.class);

  private final int value;

  private ImageListType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ImageListType fromValue(int value) {
    switch (value) {
      case 0: return IMAGE_LIST_TYPE_UNKNOWN;
      case 1: return IMAGE_LIST_TYPE_HORIZONTAL;
      case 2: return IMAGE_LIST_TYPE_VERTICAL;
      case 3: return IMAGE_LIST_TYPE_SQUARE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
