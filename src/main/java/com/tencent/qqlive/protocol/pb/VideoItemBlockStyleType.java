/*
 * Maps the four block style codes 0 to 3 of a Wire protobuf enum to Java constants and back:
 * getValue gives the code written on the wire, and fromValue turns a decoded code into its
 * constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoItemBlockStyleType
  implements WireEnum
{
  /**
   * Each constant's number is its code on the wire, so renumbering one changes how data that is
   * already encoded decodes.
   */
  VIDEO_ITEM_BLOCK_STYLE_TYPE_TOP_PIC(0),
  VIDEO_ITEM_BLOCK_STYLE_TYPE_LEFT_PIC(1),
  VIDEO_ITEM_BLOCK_STYLE_TYPE_SQUARE(2),
  VIDEO_ITEM_BLOCK_STYLE_TYPE_RECTANGLE(3);
  
  public static final ProtoAdapter<VideoItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(VideoItemBlockStyleType.class);
  
  private final int value;
  
  private VideoItemBlockStyleType(int value)
  {
    this.value = value;
  }
  
  public static VideoItemBlockStyleType fromValue(int value)
  {
    VideoItemBlockStyleType type;
    switch (value)
    {
    case 0:
      type = VIDEO_ITEM_BLOCK_STYLE_TYPE_TOP_PIC;
      break;
    case 1:
      type = VIDEO_ITEM_BLOCK_STYLE_TYPE_LEFT_PIC;
      break;
    case 2:
      type = VIDEO_ITEM_BLOCK_STYLE_TYPE_SQUARE;
      break;
    case 3:
      type = VIDEO_ITEM_BLOCK_STYLE_TYPE_RECTANGLE;
      break;
    // Any code outside 0 to 3 gives null, not an exception, so callers must check the result; for
    // example fromValue(4) returns null.
    default:
      type = null;
      break;
    }
    return type;
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
}
