package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AdGamesAdjustResponse extends O0000Oo0
{
  public int errCode = 0;
  public int isChange = 0;
  public String downloadURL = "";
  public String iwanKey = "";

  public AdGamesAdjustResponse()
  {
  }

  public AdGamesAdjustResponse(int errCode, int isChange, String downloadURL, String iwanKey)
  {
    this.errCode = errCode;
    this.isChange = isChange;
    this.downloadURL = downloadURL;
    this.iwanKey = iwanKey;
  }

  @Override
  public void writeTo(O0000OOo paramOutputStream)
  {
    // errCode and isChange are always written; the two strings only when non-null.
    paramOutputStream.O000000o(this.errCode, 0);
    paramOutputStream.O000000o(this.isChange, 1);
    if (this.downloadURL != null)
      paramOutputStream.O000000o(this.downloadURL, 2);
    if (this.iwanKey != null)
      paramOutputStream.O000000o(this.iwanKey, 3);
  }

  @Override
  public void readFrom(O0000O0o_2 paramInputStream)
  {
    // errCode is the only field read with the required flag set to true. The other three are
    // optional.
    this.errCode = paramInputStream.O000000o(this.errCode, 0, true);
    this.isChange = paramInputStream.O000000o(this.isChange, 1, false);
    this.downloadURL = paramInputStream.O000000o(2, false);
    this.iwanKey = paramInputStream.O000000o(3, false);
  }
}
