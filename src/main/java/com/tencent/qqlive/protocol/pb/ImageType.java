/*
 * Names the image file formats a message can declare. Each constant carries the integer sent on
 * the wire, and an adapter reads and writes it.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 图片类型
 */
public enum ImageType implements WireEnum {
  IMAGE_TYPE_UNSPECIFIED(0),
  IMAGE_TYPE_JPEG(1),
  IMAGE_TYPE_GIF(2),
  IMAGE_TYPE_PNG(3);

  public static final ProtoAdapter<ImageType> ADAPTER = ProtoAdapter.newEnumAdapter(ImageType.class);

  private final int value;

  private ImageType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ImageType fromValue(int value) {
    switch (value) {
      case 0: return IMAGE_TYPE_UNSPECIFIED;
      case 1: return IMAGE_TYPE_JPEG;
      case 2: return IMAGE_TYPE_GIF;
      case 3: return IMAGE_TYPE_PNG;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
