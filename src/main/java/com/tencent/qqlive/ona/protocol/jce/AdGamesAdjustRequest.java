package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with two optional string tags, 0 and 1.
 */
public final class AdGamesAdjustRequest extends O0000Oo0
{
  public String packageName = "";
  public String reportKey = "";

  public AdGamesAdjustRequest()
  {
  }

  public AdGamesAdjustRequest(String packageName, String reportKey)
  {
    this.packageName = packageName;
    this.reportKey = reportKey;
  }

  @Override
  public void writeTo(O0000OOo paramOutputStream)
  {
    // A null packageName or reportKey is left out of the output rather than written as empty.
    if (this.packageName != null)
      paramOutputStream.O000000o(this.packageName, 0);
    if (this.reportKey != null)
      paramOutputStream.O000000o(this.reportKey, 1);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    this.packageName = paramInputStream.O000000o(0, false);
    this.reportKey = paramInputStream.O000000o(1, false);
  }
}
