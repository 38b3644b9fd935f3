/*
 * Carries a package name under tag 0 and a report key under tag 1 through JCE encoding; writeTo
 * skips either when null and readFrom treats both as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdGamesAdjustRequest extends JceStruct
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
  public void writeTo(JceOutputStream paramOutputStream)
  {
    if (this.packageName != null)
      paramOutputStream.write(this.packageName, 0);
    if (this.reportKey != null)
      paramOutputStream.write(this.reportKey, 1);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    // Both reads are optional, so an empty stream decodes without error.
    this.packageName = paramInputStream.readString(0, false);
    this.reportKey = paramInputStream.readString(1, false);
  }
}
