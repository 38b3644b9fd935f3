package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdGestureInfo extends O0000Oo0
{
  public int startTime;
  public int endTime;
  public String color;
  public float distance;
  public String points;

  /**
   * This sets the same defaults the other structs give in field initializers. The full constructor
   * stores nulls as passed, and writeTo skips them.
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
  public void writeTo(O0000OOo paramOutputStream)
  {
    paramOutputStream.O000000o(this.startTime, 0);
    paramOutputStream.O000000o(this.endTime, 1);
    if (this.color != null)
      paramOutputStream.O000000o(this.color, 2);
    // distance goes out as a float at tag 3 and is read back with the float overload at the same
    // tag.
    paramOutputStream.O000000o(this.distance, 3);
    if (this.points != null)
      paramOutputStream.O000000o(this.points, 4);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    this.startTime = paramInputStream.O000000o(this.startTime, 0, false);
    this.endTime = paramInputStream.O000000o(this.endTime, 1, false);
    // No current value is passed for color and points, so their "" default does not act as a
    // fallback when the tag is absent.
    this.color = paramInputStream.O000000o(2, false);
    this.distance = paramInputStream.O000000o(this.distance, 3, false);
    this.points = paramInputStream.O000000o(4, false);
  }
}
