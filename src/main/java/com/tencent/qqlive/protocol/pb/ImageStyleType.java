/*
 * Names the shapes an image can be styled as. Each constant carries the integer used on the wire,
 * and an adapter converts between the two.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 图片样式类型
 */
public enum ImageStyleType implements WireEnum {
  IMAGE_STYLE_TYPE_UNKNOWN(0),

  /**
   * 大图
   */
  IMAGE_STYLE_TYPE_BIG(1),

  /**
   * 正圆形
   */
  IMAGE_STYLE_TYPE_CIRCLE(2);

  public static final ProtoAdapter<ImageStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ImageStyleType.class);

  private final int value;

  private ImageStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ImageStyleType fromValue(int value) {
    switch (value) {
      case 0: return IMAGE_STYLE_TYPE_UNKNOWN;
      case 1: return IMAGE_STYLE_TYPE_BIG;
      case 2: return IMAGE_STYLE_TYPE_CIRCLE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
