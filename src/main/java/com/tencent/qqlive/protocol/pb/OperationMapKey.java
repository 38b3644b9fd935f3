/*
 * Maps the integer codes of a protocol enum to named constants and back, for use with the Wire
 * library. Each constant stores its wire number, and getValue hands that number out for encoding.
 * fromValue turns a decoded number back into a constant and returns null for numbers that have no
 * constant. ADAPTER reads and writes the enum through these two methods.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OperationMapKey
  implements WireEnum
{
  /**
   * Codes 0 to 21 run without gaps. After them the numbering jumps in steps of 100 from 100 to
   * 1100, then to 100000, so the numbers in between are not valid keys.
   */
  OPERATION_MAP_KEY_ACTION_WHOLE(0),
  OPERATION_MAP_KEY_ACTION_POSTER(1),
  OPERATION_MAP_KEY_ACTION_TITLE(2),
  OPERATION_MAP_KEY_ACTION_TAG(3),
  OPERATION_MAP_KEY_ACTION_POSTER_ATTACH_1(4),
  OPERATION_MAP_KEY_ACTION_POSTER_ATTACH_2(5),
  OPERATION_MAP_KEY_ACTION_MSG_BTN(6),
  OPERATION_MAP_KEY_ACTION_MORE_BTN(7),
  OPERATION_MAP_KEY_ACTION_HEAD_ICON(8),
  OPERATION_MAP_KEY_ACTION_NICKNAME(9),
  OPERATION_MAP_KEY_ACTION_EDIT_PROFILE(10),
  OPERATION_MAP_KEY_ACTION_BOTTOM_BAR(11),
  OPERATION_MAP_KEY_ACTION_REPORT(12),
  OPERATION_MAP_KEY_ACTION_VIPACTIVITY(13),
  OPERATION_MAP_KEY_ACTION_BUYTICKET(14),
  OPERATION_MAP_KEY_ACTION_POWER_BTN(15),
  OPERATION_MAP_KEY_ACTION_COMMENT_BTN(16),
  OPERATION_MAP_KEY_ACTION_LEFT(17),
  OPERATION_MAP_KEY_ACTION_RIGHT(18),
  OPERATION_MAP_KEY_ACTION_VIP_STATUS(19),
  OPERATION_MAP_KEY_ACTION_FULL_SCREEN_BTN(20),
  OPERATION_MAP_KEY_ACTION_VOTE_PK(21),
  OPERATION_MAP_KEY_ATTENT_BUTTON(100),
  OPERATION_MAP_KEY_SHARE_BUTTON(200),
  OPERATION_MAP_KEY_PRAISE_BUTTON(300),
  OPERATION_MAP_KEY_FOLLOW_BUTTON(400),
  OPERATION_MAP_KEY_CHANGE_BAR(500),
  OPERATION_MAP_KEY_NAVIGATION(600),
  OPERATION_MAP_KEY_NAVIGATION_RIGHT_BUTTON(700),
  OPERATION_MAP_KEY_COMMENT_BUTTON(800),
  OPERATION_MAP_KEY_SECTION_TRIGGER_REFRESH(900),
  OPERATION_MAP_KEY_INTERACT_TRIGGER(1000),
  OPERATION_MAP_KEY_FEEDBACK_BUTTON(1100),
  OPERATION_MAP_KEY_ACTION_LIST_BASE(100000);
  
  /**
   * Wire's enum adapter finds constants by calling the static fromValue method. A null result
   * there therefore becomes an EnumConstantNotFoundException when a message field of this type is
   * decoded.
   */
  public static final ProtoAdapter<OperationMapKey> ADAPTER = ProtoAdapter.newEnumAdapter(OperationMapKey.class);
  /**
   * The protocol number written to the wire. It is fixed per constant and unrelated to ordinal(),
   * so reordering the constants does not change the encoding.
   */
  private final int value;
  
  private OperationMapKey(int paramInt)
  {
    this.value = paramInt;
  }
  
  /**
   * Every constant is listed explicitly, so a new constant needs a matching case here or its
   * number will decode as null. For example, fromValue(300) gives OPERATION_MAP_KEY_PRAISE_BUTTON,
   * while fromValue(22) or fromValue(150) fall to the default and give null.
   */
  public static OperationMapKey fromValue(int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return null;
    case 0: 
      return OPERATION_MAP_KEY_ACTION_WHOLE;
    case 1: 
      return OPERATION_MAP_KEY_ACTION_POSTER;
    case 2: 
      return OPERATION_MAP_KEY_ACTION_TITLE;
    case 3: 
      return OPERATION_MAP_KEY_ACTION_TAG;
    case 4: 
      return OPERATION_MAP_KEY_ACTION_POSTER_ATTACH_1;
    case 5: 
      return OPERATION_MAP_KEY_ACTION_POSTER_ATTACH_2;
    case 6: 
      return OPERATION_MAP_KEY_ACTION_MSG_BTN;
    case 7: 
      return OPERATION_MAP_KEY_ACTION_MORE_BTN;
    case 8: 
      return OPERATION_MAP_KEY_ACTION_HEAD_ICON;
    case 9: 
      return OPERATION_MAP_KEY_ACTION_NICKNAME;
    case 10: 
      return OPERATION_MAP_KEY_ACTION_EDIT_PROFILE;
    case 11: 
      return OPERATION_MAP_KEY_ACTION_BOTTOM_BAR;
    case 12: 
      return OPERATION_MAP_KEY_ACTION_REPORT;
    case 13: 
      return OPERATION_MAP_KEY_ACTION_VIPACTIVITY;
    case 14: 
      return OPERATION_MAP_KEY_ACTION_BUYTICKET;
    case 15: 
      return OPERATION_MAP_KEY_ACTION_POWER_BTN;
    case 16: 
      return OPERATION_MAP_KEY_ACTION_COMMENT_BTN;
    case 17: 
      return OPERATION_MAP_KEY_ACTION_LEFT;
    case 18: 
      return OPERATION_MAP_KEY_ACTION_RIGHT;
    case 19: 
      return OPERATION_MAP_KEY_ACTION_VIP_STATUS;
    case 20: 
      return OPERATION_MAP_KEY_ACTION_FULL_SCREEN_BTN;
    case 21: 
      return OPERATION_MAP_KEY_ACTION_VOTE_PK;
    case 100: 
      return OPERATION_MAP_KEY_ATTENT_BUTTON;
    case 200: 
      return OPERATION_MAP_KEY_SHARE_BUTTON;
    case 300: 
      return OPERATION_MAP_KEY_PRAISE_BUTTON;
    case 400: 
      return OPERATION_MAP_KEY_FOLLOW_BUTTON;
    case 500: 
      return OPERATION_MAP_KEY_CHANGE_BAR;
    case 600: 
      return OPERATION_MAP_KEY_NAVIGATION;
    case 700: 
      return OPERATION_MAP_KEY_NAVIGATION_RIGHT_BUTTON;
    case 800: 
      return OPERATION_MAP_KEY_COMMENT_BUTTON;
    case 900: 
      return OPERATION_MAP_KEY_SECTION_TRIGGER_REFRESH;
    case 1000: 
      return OPERATION_MAP_KEY_INTERACT_TRIGGER;
    case 1100: 
      return OPERATION_MAP_KEY_FEEDBACK_BUTTON;
    case 100000: 
      return OPERATION_MAP_KEY_ACTION_LIST_BASE;
    }
  }
  
  /**
   * Required by WireEnum; the adapter writes this number as the varint, not the ordinal.
   */
  @Override
  public int getValue()
  {
    return this.value;
  }
}
