/*
 * Wire enum of post block style types numbered 0 to 3; ADAPTER reads and writes each constant as
 * its protobuf number from getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

//帖子block块样式类型
public enum PrimaryFeedBlockStyleType implements WireEnum {
  PRIMARY_FEED_BLOCK_STYLE_TYPE_UNSPECIFIED(0),

  PRIMARY_FEED_BLOCK_STYLE_TYPE_DOKI(1),

  PRIMARY_FEED_BLOCK_STYLE_TYPE_COMMENT_LIST(2),

  PRIMARY_FEED_BLOCK_STYLE_TYPE_COMMENT_DETAIL(3);

  public static final ProtoAdapter<PrimaryFeedBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(PrimaryFeedBlockStyleType.class);

  private final int value;

  private PrimaryFeedBlockStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PrimaryFeedBlockStyleType fromValue(int value) {
    // Numbers are matched exactly: anything outside 0 to 3, such as 4 or -1, yields null, so
    // callers must check.
    switch (value) {
      case 0: return PRIMARY_FEED_BLOCK_STYLE_TYPE_UNSPECIFIED;
      case 1: return PRIMARY_FEED_BLOCK_STYLE_TYPE_DOKI;
      case 2: return PRIMARY_FEED_BLOCK_STYLE_TYPE_COMMENT_LIST;
      case 3: return PRIMARY_FEED_BLOCK_STYLE_TYPE_COMMENT_DETAIL;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
