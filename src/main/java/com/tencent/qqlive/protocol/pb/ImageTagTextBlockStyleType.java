/*
 * Names the layout styles for a block of tag text. Each constant carries its wire integer, and an
 * adapter converts between the two.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * TAG 文本块的样式类型
 */
public enum ImageTagTextBlockStyleType implements WireEnum {
  IMAGE_TAG_TEXT_BLOCK_STYLE_TYPE_UNSPECIFIED(0),

  IMAGE_TAG_TEXT_BLOCK_STYLE_LEFT_PIC(1);

  public static final ProtoAdapter<ImageTagTextBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ImageTagTextBlockStyleType.class);

  private final int value;

  private ImageTagTextBlockStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ImageTagTextBlockStyleType fromValue(int value) {
    switch (value) {
      case 0: return IMAGE_TAG_TEXT_BLOCK_STYLE_TYPE_UNSPECIFIED;
      case 1: return IMAGE_TAG_TEXT_BLOCK_STYLE_LEFT_PIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
