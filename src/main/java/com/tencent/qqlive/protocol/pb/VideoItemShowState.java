/*
 * Wire enum for a video's visibility state, mapping four constants to the protobuf numbers 0 to 3
 * used on the wire. ADAPTER reads and writes it through those numbers, and fromValue turns a
 * number back into its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 视频的可见性状态
 */
public enum VideoItemShowState implements WireEnum {
  VIDEO_ITEM_SHOW_STATE_UNSPECIFIED(0),

  VIDEO_ITEM_SHOW_STATE_ALL(1),

  VIDEO_ITEM_SHOW_STATE_VIP(2),

  VIDEO_ITEM_SHOW_STATE_NOT_VIP(3);

  public static final ProtoAdapter<VideoItemShowState> ADAPTER = ProtoAdapter.newEnumAdapter(VideoItemShowState.class);

  private final int value;

  VideoItemShowState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static VideoItemShowState fromValue(int value) {
    switch (value) {
      case 0: return VIDEO_ITEM_SHOW_STATE_UNSPECIFIED;
      case 1: return VIDEO_ITEM_SHOW_STATE_ALL;
      case 2: return VIDEO_ITEM_SHOW_STATE_VIP;
      case 3: return VIDEO_ITEM_SHOW_STATE_NOT_VIP;
      // Any number outside 0 to 3 yields null, so callers must handle a null result.
      default: return null;
    }
  }
}
