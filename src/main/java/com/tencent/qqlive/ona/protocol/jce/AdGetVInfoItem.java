/*
 * Carries a single video id string through JCE encoding under tag 0, written only when non-null
 * and read back as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdGetVInfoItem extends JceStruct
{
  public String videoId = "";

  public AdGetVInfoItem()
  {
  }

  public AdGetVInfoItem(String videoId)
  {
    this.videoId = videoId;
  }

  @Override
  public void writeTo(JceOutputStream paramOutputStream)
  {
    if (this.videoId != null)
      paramOutputStream.write(this.videoId, 0);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    // An absent tag 0 raises no error because the read is not required.
    this.videoId = paramInputStream.readString(0, false);
  }
}
