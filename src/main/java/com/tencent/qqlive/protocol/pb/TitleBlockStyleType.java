/*
 * Enum of eight title block style codes numbered 0 to 7, each constant storing its protobuf
 * number. fromValue turns a number back into a constant, getValue goes the other way, and the Wire
 * adapter uses these to read and write the enum inside messages.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TitleBlockStyleType implements WireEnum {
  /**
   * 默认
   */
  TITLE_BLOCK_STYLE_TYPE_DEFAULT(0),

  TITLE_BLOCK_STYLE_TYPE_LIVE(1),

  TITLE_BLOCK_STYLE_TYPE_SINGLE_CENTER(2),

  TITLE_BLOCK_STYLE_TYPE_RIGHT_ARROW(3),

  TITLE_BLOCK_STYLE_TYPE_SINGLE(4),

  TITLE_BLOCK_STYLE_TYPE_THEME(5),

  TITLE_BLOCK_STYLE_TYPE_PURE_TEXT_GRAY(6),

  TITLE_BLOCK_STYLE_TYPE_INTRO(7);

  /**
   * Adapter created from the enum class; it relies on each constant's getValue as its wire number.
   */
  public static final ProtoAdapter<TitleBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(TitleBlockStyleType.class);

  private final int value;

  private TitleBlockStyleType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TitleBlockStyleType fromValue(int value) {
    // Each case returns the constant declared with that number; anything outside 0 to 7, such as 8
    // or -1, returns null rather than throwing.
    switch (value) {
      case 0: return TITLE_BLOCK_STYLE_TYPE_DEFAULT;
      case 1: return TITLE_BLOCK_STYLE_TYPE_LIVE;
      case 2: return TITLE_BLOCK_STYLE_TYPE_SINGLE_CENTER;
      case 3: return TITLE_BLOCK_STYLE_TYPE_RIGHT_ARROW;
      case 4: return TITLE_BLOCK_STYLE_TYPE_SINGLE;
      case 5: return TITLE_BLOCK_STYLE_TYPE_THEME;
      case 6: return TITLE_BLOCK_STYLE_TYPE_PURE_TEXT_GRAY;
      case 7: return TITLE_BLOCK_STYLE_TYPE_INTRO;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the number given in the constant's declaration, for example 7 for
    // TITLE_BLOCK_STYLE_TYPE_INTRO.
    return value;
  }
}
