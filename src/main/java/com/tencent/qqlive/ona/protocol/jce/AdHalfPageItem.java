package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdHalfPageItem extends O0000Oo0
{
  public int delayCloseTime = 0;
  public int displayType = 0;

  public AdHalfPageItem()
  {
  }

  public AdHalfPageItem(int delayCloseTime, int displayType)
  {
    this.delayCloseTime = delayCloseTime;
    this.displayType = displayType;
  }

  @Override
  public void writeTo(O0000OOo paramOutputStream)
  {
    paramOutputStream.O000000o(this.delayCloseTime, 0);
    paramOutputStream.O000000o(this.displayType, 1);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    // Both ints are always written. On read, an absent tag keeps the current value, which is 0 for
    // a newly built item.
    this.delayCloseTime = paramInputStream.O000000o(this.delayCloseTime, 0, false);
    this.displayType = paramInputStream.O000000o(this.displayType, 1, false);
  }
}
