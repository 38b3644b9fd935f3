/*
 * Wire enum of promotion event types numbered 0 to 7; ADAPTER converts between the constants and
 * their protobuf numbers through getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PromotionEventType implements WireEnum {
  PROMOTION_EVENT_TYPE_UNKNOWN(0),

  PROMOTION_EVENT_TYPE_FULL_BANNER_LIST(1),

  PROMOTION_EVENT_TYPE_TOP_BANNER_LIST(2),

  PROMOTION_EVENT_TYPE_BOTTOM_BANNER_LIST(3),

  PROMOTION_EVENT_TYPE_FULL_SCREEN_H5_LIST(4),

  PROMOTION_EVENT_TYPE_SHAKE_H5_LIST(5),

  PROMOTION_EVENT_TYPE_LOTTIE_LIST(6),

  PROMOTION_EVENT_TYPE_PULL_REFRESH_LIST(7);

  public static final ProtoAdapter<PromotionEventType> ADAPTER = ProtoAdapter.newEnumAdapter(PromotionEventType.class);

  /**
   * Protobuf number of the constant, fixed at declaration and returned by getValue.
   */
  private final int value;

  private PromotionEventType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PromotionEventType fromValue(int value) {
    // Numbers are matched exactly: anything outside 0 to 7, including negatives, returns null
    // rather than PROMOTION_EVENT_TYPE_UNKNOWN, so callers must handle null themselves.
    switch (value) {
      case 0: return PROMOTION_EVENT_TYPE_UNKNOWN;
      case 1: return PROMOTION_EVENT_TYPE_FULL_BANNER_LIST;
      case 2: return PROMOTION_EVENT_TYPE_TOP_BANNER_LIST;
      case 3: return PROMOTION_EVENT_TYPE_BOTTOM_BANNER_LIST;
      case 4: return PROMOTION_EVENT_TYPE_FULL_SCREEN_H5_LIST;
      case 5: return PROMOTION_EVENT_TYPE_SHAKE_H5_LIST;
      case 6: return PROMOTION_EVENT_TYPE_LOTTIE_LIST;
      case 7: return PROMOTION_EVENT_TYPE_PULL_REFRESH_LIST;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
