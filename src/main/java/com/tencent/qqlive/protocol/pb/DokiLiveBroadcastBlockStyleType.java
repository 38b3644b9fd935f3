/*
 * Wire enum for a live-broadcast block style with one known value, 0; fromValue maps 0 to that
 * constant and returns null for any other number, and getValue supplies the number written on the
 * wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DokiLiveBroadcastBlockStyleType implements WireEnum {
  DOKI_LIVE_BROADCAST_BLOCK_STYLE_TYPE_DEFAULT(0);

  public static final ProtoAdapter<DokiLiveBroadcastBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(DokiLiveBroadcastBlockStyleType.class);

  private final int value;

  DokiLiveBroadcastBlockStyleType(int value) {
    this.value = value;
  }

  public static DokiLiveBroadcastBlockStyleType fromValue(int value) {
    switch (value) {
      case 0: return DOKI_LIVE_BROADCAST_BLOCK_STYLE_TYPE_DEFAULT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
