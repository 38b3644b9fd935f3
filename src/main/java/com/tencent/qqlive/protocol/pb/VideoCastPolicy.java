/*
 * Maps the wire numbers 0, 1 and 2 of a cast policy to enum constants; getValue gives the number
 * written to the wire and fromValue reads it back.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoCastPolicy implements WireEnum {
  VIDEO_CAST_POLICY_UNSPECIFIED(0),

  VIDEO_CAST_POLICY_ALLOW(1),

  VIDEO_CAST_POLICY_DISALLOW(2);

  public static final ProtoAdapter<VideoCastPolicy> ADAPTER = ProtoAdapter.newEnumAdapter(VideoCastPolicy.class);

  private final int value;

  private VideoCastPolicy(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static VideoCastPolicy fromValue(int value) {
    switch (value) {
      case 0: return VIDEO_CAST_POLICY_UNSPECIFIED;
      case 1: return VIDEO_CAST_POLICY_ALLOW;
      case 2: return VIDEO_CAST_POLICY_DISALLOW;
      // Numbers outside 0 to 2 give null rather than an exception.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
