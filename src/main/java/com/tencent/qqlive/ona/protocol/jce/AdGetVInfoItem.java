package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdGetVInfoItem extends O0000Oo0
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
  public void writeTo(O0000OOo paramOutputStream)
  {
    // With a null videoId, this writes nothing at all.
    if (this.videoId != null)
      paramOutputStream.O000000o(this.videoId, 0);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    this.videoId = paramInputStream.O000000o(0, false);
  }
}
