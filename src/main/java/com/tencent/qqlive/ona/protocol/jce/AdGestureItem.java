package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdGestureItem extends O0000Oo0
{
  /**
   * Shared objects passed to the reader for tags 1 and 2. Every AdGestureItem uses the same ones,
   * so they must not be modified.
   */
  static AdGestureInfo cache_gestureInfo;
  static AdEasterEggInfo cache_easterEggInfo;
  public boolean enableGesture = false;
  public AdGestureInfo gestureInfo = null;
  public AdEasterEggInfo easterEggInfo = null;

  public AdGestureItem()
  {
  }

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
  public void writeTo(O0000OOo paramOutputStream)
  {
    paramOutputStream.O000000o(this.enableGesture, 0);
    // gestureInfo and easterEggInfo are optional. A null one means its tag is not written, so
    // enableGesture can be sent alone.
    if (this.gestureInfo != null)
      paramOutputStream.O000000o(this.gestureInfo, 1);
    if (this.easterEggInfo != null)
      paramOutputStream.O000000o(this.easterEggInfo, 2);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    this.enableGesture = paramInputStream.O000000o(this.enableGesture, 0, false);
    this.gestureInfo = ((AdGestureInfo)paramInputStream.O000000o(cache_gestureInfo, 1, false));
    this.easterEggInfo = ((AdEasterEggInfo)paramInputStream.O000000o(cache_easterEggInfo, 2, false));
  }
}
