/*
 * Protobuf enum for a board block's style type, mapping three constants to wire numbers 0, 1 and 2
 * and exposing a Wire adapter for encoding and decoding.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImmersiveVideoBoardBlockStyleType implements WireEnum {
  IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_DEFAULT(0),

  IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_IMMERSIVE(1),

  IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_DETAIL_CARD(2);

  public static final ProtoAdapter<ImmersiveVideoBoardBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ImmersiveVideoBoardBlockStyleType.class);

  private final int value;

  ImmersiveVideoBoardBlockStyleType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number other than 0, 1 or 2, so callers must be ready for a null result.
   */
  public static ImmersiveVideoBoardBlockStyleType fromValue(int value) {
    switch (value) {
      case 0: return IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_DEFAULT;
      case 1: return IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_IMMERSIVE;
      case 2: return IMMERSIVE_VIDEO_BOARD_BLOCK_STYLE_TYPE_DETAIL_CARD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
