/*
 * Maps the wire numbers 0 and 1 of a card block style field to enum constants and back, so Wire
 * messages can carry the style as a varint.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoCardBlockStyleType implements WireEnum {
  /**
   * 未指定
   */
  VIDEO_CARD_BLOCK_STYLE_TYPE_UNSPECIFIED(0),

  /**
   * 封面海报
   */
  VIDEO_CARD_BLOCK_STYLE_TYPE_COVER_POSTER(1);

  public static final ProtoAdapter<VideoCardBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(VideoCardBlockStyleType.class);

  private final int value;

  private VideoCardBlockStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static VideoCardBlockStyleType fromValue(int value) {
    // Any number other than 0 or 1 gives null, so callers must check the result before using it.
    switch (value) {
      case 0: return VIDEO_CARD_BLOCK_STYLE_TYPE_UNSPECIFIED;
      case 1: return VIDEO_CARD_BLOCK_STYLE_TYPE_COVER_POSTER;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
