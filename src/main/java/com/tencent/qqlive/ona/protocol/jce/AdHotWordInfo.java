package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdHotWordInfo extends O0000Oo0
{
  /**
   * Shared object for reading tag 0. One instance serves all AdHotWordInfo objects.
   */
  static AdBaseInfo cache_adBaseInfo;
  public AdBaseInfo adBaseInfo = null;

  public int from = 0;
  public String dataKey = "";

  public AdHotWordInfo()
  {
  }

  static
  {
    cache_adBaseInfo = new AdBaseInfo();
  }

  public AdHotWordInfo(AdBaseInfo adBaseInfo, int from, String dataKey)
  {
    this.adBaseInfo = adBaseInfo;
    this.from = from;
    this.dataKey = dataKey;
  }

  @Override
  public void writeTo(O0000OOo paramOutputStream)
  {
    // Here the nested struct holds tag 0. A null adBaseInfo omits it, leaving only from and
    // dataKey.
    if (this.adBaseInfo != null)
      paramOutputStream.O000000o(this.adBaseInfo, 0);
    paramOutputStream.O000000o(this.from, 1);
    if (this.dataKey != null)
      paramOutputStream.O000000o(this.dataKey, 2);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    this.adBaseInfo = ((AdBaseInfo)paramInputStream.O000000o(cache_adBaseInfo, 0, false));
    this.from = paramInputStream.O000000o(this.from, 1, false);
    this.dataKey = paramInputStream.O000000o(2, false);
  }
}
