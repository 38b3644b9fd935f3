/*
 * Maps the wire numbers 0, 1 and 2 of a video page category to enum constants; ADAPTER writes
 * getValue as a varint and reads it back through fromValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 视频页视频分类
 */
public enum VideoDetailCategoryType implements WireEnum {
  VIDEO_DETAIL_CATEGORY_TYPE_UNSPECIFIED(0),

  /**
   * 长视频
   */
  VIDEO_DETAIL_CATEGORY_TYPE_LONG(1),

  /**
   * 短视频
   */
  VIDEO_DETAIL_CATEGORY_TYPE_SHORT(2);

  public static final ProtoAdapter<VideoDetailCategoryType> ADAPTER = ProtoAdapter.newEnumAdapter(VideoDetailCategoryType.class);

  private final int value;

  private VideoDetailCategoryType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static VideoDetailCategoryType fromValue(int value) {
    switch (value) {
      case 0: return VIDEO_DETAIL_CATEGORY_TYPE_UNSPECIFIED;
      case 1: return VIDEO_DETAIL_CATEGORY_TYPE_LONG;
      case 2: return VIDEO_DETAIL_CATEGORY_TYPE_SHORT;
      // An unknown number gives null; VideoDetailCategoryInfo's decode then keeps such a number as
      // an unknown field instead of failing.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
