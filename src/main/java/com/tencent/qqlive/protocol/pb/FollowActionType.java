/*
 * Lists follow actions with their protobuf numbers 0 to 2; getValue gives the number written on
 * the wire, fromValue maps it back and returns null for any other number, and ADAPTER is built
 * from the enum class for Wire encoding.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FollowActionType implements WireEnum {
  /**
   * 未指定
   */
  FOLLOW_ACTION_TYPE_UNSPECIFIED(0),

  /**
   * 订阅
   */
  FOLLOW_ACTION_TYPE_FOLLOW(1),

  /**
   * 取消订阅
   */
  FOLLOW_ACTION_TYPE_UN_FOLLOW(2);

  public static final ProtoAdapter<FollowActionType> ADAPTER = ProtoAdapter.newEnumAdapter(FollowActionType.class);

  private final int value;

  FollowActionType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static FollowActionType fromValue(int value) {
    switch (value) {
      case 0: return FOLLOW_ACTION_TYPE_UNSPECIFIED;
      case 1: return FOLLOW_ACTION_TYPE_FOLLOW;
      case 2: return FOLLOW_ACTION_TYPE_UN_FOLLOW;
      default: return null;
    }
  }
}
