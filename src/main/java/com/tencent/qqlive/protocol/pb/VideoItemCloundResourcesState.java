/*
 * Maps the three resource state codes 0, 1 and 2 of a Wire protobuf enum to Java constants and
 * back: getValue gives the wire code and fromValue does the reverse lookup.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoItemCloundResourcesState
  implements WireEnum
{
  /**
   * The number in each constant is the code stored on the wire, so changing it changes how
   * existing encoded data decodes.
   */
  VIDEO_ITEM_CLOUND_RESOURCES_STATE_UNKNOW(0),  VIDEO_ITEM_CLOUND_RESOURCES_STATE_NOT_HAVE(1),  VIDEO_ITEM_CLOUND_RESOURCES_STATE_HAVE(2);
  
  public static final ProtoAdapter<VideoItemCloundResourcesState> ADAPTER = ProtoAdapter.newEnumAdapter(VideoItemCloundResourcesState.class);
  
  private final int value;
  
  private VideoItemCloundResourcesState(int value)
  {
    this.value = value;
  }
  
  public static VideoItemCloundResourcesState fromValue(int value)
  {
    VideoItemCloundResourcesState state;
    switch (value)
    {
    case 0:
      state = VIDEO_ITEM_CLOUND_RESOURCES_STATE_UNKNOW;
      break;
    case 1:
      state = VIDEO_ITEM_CLOUND_RESOURCES_STATE_NOT_HAVE;
      break;
    case 2:
      state = VIDEO_ITEM_CLOUND_RESOURCES_STATE_HAVE;
      break;
    // Any code other than 0, 1 or 2 yields null, so fromValue(3) returns null and callers must
    // check before use.
    default:
      state = null;
      break;
    }
    return state;
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
}
