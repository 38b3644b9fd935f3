/*
 * Wire enum for whether a video id is encrypted, with constants numbered 0 to 2 on the wire.
 * ADAPTER encodes each constant by getValue, and fromValue maps a number back to its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * VID加密状态
 */
public enum VideoItemVidEncryptState implements WireEnum {
  /**
   * 未知，默认值
   */
  VIDEO_ITEM_VID_ENCRYPT_STATE_UNKNOWN(0),

  /**
   * 未加密
   */
  VIDEO_ITEM_VID_ENCRYPT_STATE_UNENCRYPT(1),

  /**
   * 加密
   */
  VIDEO_ITEM_VID_ENCRYPT_STATE_ENCRYPT(2);

  public static final ProtoAdapter<VideoItemVidEncryptState> ADAPTER = ProtoAdapter.newEnumAdapter(VideoItemVidEncryptState.class);

  private final int value;

  VideoItemVidEncryptState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static VideoItemVidEncryptState fromValue(int value) {
    switch (value) {
      case 0: return VIDEO_ITEM_VID_ENCRYPT_STATE_UNKNOWN;
      case 1: return VIDEO_ITEM_VID_ENCRYPT_STATE_UNENCRYPT;
      case 2: return VIDEO_ITEM_VID_ENCRYPT_STATE_ENCRYPT;
      // Numbers other than 0, 1 and 2 give null rather than the UNKNOWN constant 0, so callers
      // must check for null.
      default: return null;
    }
  }
}
