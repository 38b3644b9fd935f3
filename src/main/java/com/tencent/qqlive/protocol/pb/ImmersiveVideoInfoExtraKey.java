/*
 * Protobuf enum of extra-data keys for immersive video, with numbers 0 and 1 and a Wire adapter
 * for reading and writing them.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImmersiveVideoInfoExtraKey implements WireEnum {
  IMMERSIVE_VIDEO_EXTRA_DATAKEY_UNSPECIFIED(0),

  IMMERSIVE_VIDEO_EXTRA_DATAKEY_CIRCLEFEEDKEY(1);

  public static final ProtoAdapter<ImmersiveVideoInfoExtraKey> ADAPTER = ProtoAdapter.newEnumAdapter(ImmersiveVideoInfoExtraKey.class);

  private final int value;

  ImmersiveVideoInfoExtraKey(int value) {
    this.value = value;
  }

  /**
   * Only 0 and 1 map to constants; any other number yields null.
   */
  public static ImmersiveVideoInfoExtraKey fromValue(int value) {
    switch (value) {
      case 0: return IMMERSIVE_VIDEO_EXTRA_DATAKEY_UNSPECIFIED;
      case 1: return IMMERSIVE_VIDEO_EXTRA_DATAKEY_CIRCLEFEEDKEY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
