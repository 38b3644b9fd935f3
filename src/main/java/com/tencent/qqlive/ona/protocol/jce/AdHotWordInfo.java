/*
 * Pairs an AdBaseInfo struct at tag 0 with an int from at tag 1 and a dataKey string at tag 2 for
 * JCE encoding. readFrom decodes the nested struct using the static cache_adBaseInfo prototype.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdHotWordInfo extends JceStruct
{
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
  public void writeTo(JceOutputStream paramOutputStream)
  {
    // A null adBaseInfo or dataKey is left out of the output, while from is always written.
    if (this.adBaseInfo != null)
      paramOutputStream.write(this.adBaseInfo, 0);
    paramOutputStream.write(this.from, 1);
    if (this.dataKey != null)
      paramOutputStream.write(this.dataKey, 2);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    this.adBaseInfo = ((AdBaseInfo)paramInputStream.read(cache_adBaseInfo, 0, false));
    this.from = paramInputStream.read(this.from, 1, false);
    this.dataKey = paramInputStream.readString(2, false);
  }
}
