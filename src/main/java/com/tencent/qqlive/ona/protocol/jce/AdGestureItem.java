/*
 * Wraps a gesture switch at tag 0 with an optional AdGestureInfo at tag 1 and an optional
 * AdEasterEggInfo at tag 2 for JCE encoding. readFrom decodes the nested structs by passing the
 * static cache objects as type prototypes.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdGestureItem extends JceStruct
{
  static AdGestureInfo cache_gestureInfo;
  static AdEasterEggInfo cache_easterEggInfo;
  public boolean enableGesture = false;
  public AdGestureInfo gestureInfo = null;
  public AdEasterEggInfo easterEggInfo = null;

  public AdGestureItem()
  {
  }

  /**
   * Builds the prototypes once per class load, before readFrom can use them; without this block
   * the reads at tags 1 and 2 would be handed null.
   */
  static
  {
    cache_gestureInfo = new AdGestureInfo();

    cache_easterEggInfo = new AdEasterEggInfo();
  }

  public AdGestureItem(boolean enableGesture, AdGestureInfo gestureInfo, AdEasterEggInfo easterEggInfo)
  {
    this.enableGesture = enableGesture;
    this.gestureInfo = gestureInfo;
    this.easterEggInfo = easterEggInfo;
  }

  @Override
  public void writeTo(JceOutputStream paramOutputStream)
  {
    // enableGesture is always written and defaults to false, while the two nested structs are
    // written only when non-null.
    paramOutputStream.write(this.enableGesture, 0);
    if (this.gestureInfo != null)
      paramOutputStream.write(this.gestureInfo, 1);
    if (this.easterEggInfo != null)
      paramOutputStream.write(this.easterEggInfo, 2);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    this.enableGesture = paramInputStream.read(this.enableGesture, 0, false);
    this.gestureInfo = ((AdGestureInfo)paramInputStream.read(cache_gestureInfo, 1, false));
    this.easterEggInfo = ((AdEasterEggInfo)paramInputStream.read(cache_easterEggInfo, 2, false));
  }
}
