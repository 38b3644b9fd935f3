/*
 * Lists six block styles for a movement card, each tied to a fixed protobuf integer from 0 to 5.
 * ADAPTER converts between those integers and constants, and fromValue maps an integer back to its
 * constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DokiMovementBlockStyleType implements WireEnum {
  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_IMAGE(0),

  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_VIDEO(1),

  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_VOICE(2),

  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_TXT(3),

  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_OPERATION(4),

  DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_MORE(5);

  /**
   * The adapter writes the number from getValue, not the declaration ordinal, so reordering
   * constants keeps the wire format.
   */
  public static final ProtoAdapter<DokiMovementBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(DokiMovementBlockStyleType.class);

  private final int value;

  private DokiMovementBlockStyleType(int value) {
    this.value = value;
  }

  public static DokiMovementBlockStyleType fromValue(int value) {
    switch (value) {
      case 0: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_IMAGE;
      case 1: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_VIDEO;
      case 2: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_VOICE;
      case 3: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_TXT;
      case 4: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_OPERATION;
      case 5: return DOKI_MOVEMENT_CARD_BLOCK_STYLE_TYPE_MORE;
      // Any number outside 0 to 5 gives null, for example fromValue(6), so callers must handle a
      // null result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
