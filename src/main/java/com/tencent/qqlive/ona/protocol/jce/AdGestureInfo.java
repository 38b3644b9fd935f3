/*
 * Holds gesture parameters (a start and end time, a color string, a float distance and a points
 * string) and maps them to JCE tags 0 through 4 in that order.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdGestureInfo extends JceStruct
{
  public int startTime;
  public int endTime;
  public String color;
  public float distance;
  public String points;

  /**
   * Defaults are set here instead of in field initializers; the other constructor assigns every
   * field directly, so a null color or points passed there is later skipped by writeTo.
   */
  public AdGestureInfo()
  {
    this.startTime = 0;
    this.endTime = 0;
    this.color = "";
    this.distance = 0.0F;
    this.points = "";
  }

  public AdGestureInfo(int startTime, int endTime, String color, float distance, String points)
  {
    this.startTime = startTime;
    this.endTime = endTime;
    this.color = color;
    this.distance = distance;
    this.points = points;
  }

  @Override
  public void writeTo(JceOutputStream paramOutputStream)
  {
    paramOutputStream.write(this.startTime, 0);
    paramOutputStream.write(this.endTime, 1);
    if (this.color != null)
      paramOutputStream.write(this.color, 2);
    // distance goes out as a float and is read back through the float overload, so tag 3 keeps the
    // same type in both directions.
    paramOutputStream.write(this.distance, 3);
    if (this.points != null)
      paramOutputStream.write(this.points, 4);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    this.startTime = paramInputStream.read(this.startTime, 0, false);
    this.endTime = paramInputStream.read(this.endTime, 1, false);
    this.color = paramInputStream.readString(2, false);
    this.distance = paramInputStream.read(this.distance, 3, false);
    this.points = paramInputStream.readString(4, false);
  }
}
