/*
 * Encodes two integers in JCE form, a close delay at tag 0 and a display type at tag 1; both are
 * always written and both are read optionally.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdHalfPageItem extends JceStruct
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
  public void writeTo(JceOutputStream paramOutputStream)
  {
    paramOutputStream.write(this.delayCloseTime, 0);
    paramOutputStream.write(this.displayType, 1);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    // Each read passes the field's current value, so a missing tag keeps the default of 0 on a
    // fresh instance.
    this.delayCloseTime = paramInputStream.read(this.delayCloseTime, 0, false);
    this.displayType = paramInputStream.read(this.displayType, 1, false);
  }
}
