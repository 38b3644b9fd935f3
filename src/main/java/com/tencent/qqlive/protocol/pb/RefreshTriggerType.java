package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Protocol enum for what triggers a refresh. The numbers are wire values and must not change.
 */
public enum RefreshTriggerType implements WireEnum {
  /**
   * 没有
   */
  REFRESG_TRIGGER_TYPE_NONE(0),

  /**
   * 轮询
   */
  REFRESG_TRIGGER_TYPE_POLL(1),

  /**
   * 曝光触发
   */
  REFRESG_TRIGGER_EXPOSURE(2),

  /**
   * JsApi Event
   */
  REFRESG_TRIGGER_JSAPI_EVENT(3),

  /**
   * h5关闭
   */
  REFRESG_TRIGGER_CLOSE_H5(4);

  public static final ProtoAdapter<RefreshTriggerType> ADAPTER = ProtoAdapter.newEnumAdapter(RefreshTriggerType.class);

  private final int value;

  RefreshTriggerType(int value) {
    this.value = value;
  }

  /**
   * get protocol value
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * get the constant for a protocol int value, or null if there is none
   */
  public static RefreshTriggerType fromValue(int value) {
    // Keep in step with the constants. A wire number with no constant yields null, which callers
    // must handle.
    switch (value) {
      case 0: return REFRESG_TRIGGER_TYPE_NONE;
      case 1: return REFRESG_TRIGGER_TYPE_POLL;
      case 2: return REFRESG_TRIGGER_EXPOSURE;
      case 3: return REFRESG_TRIGGER_JSAPI_EVENT;
      case 4: return REFRESG_TRIGGER_CLOSE_H5;
      default: return null;
    }
  }
}
