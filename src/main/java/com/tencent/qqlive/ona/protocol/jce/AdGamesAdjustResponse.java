/*
 * Encodes and decodes a four-field JCE reply: an error code at tag 0, a change flag at tag 1 and
 * two strings at tags 2 and 3.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdGamesAdjustResponse extends JceStruct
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
  public void writeTo(JceOutputStream paramOutputStream)
  {
    // Tag 0 is written unconditionally, so writeTo's own output always satisfies the required read
    // of errCode.
    paramOutputStream.write(this.errCode, 0);
    paramOutputStream.write(this.isChange, 1);
    if (this.downloadURL != null)
      paramOutputStream.write(this.downloadURL, 2);
    if (this.iwanKey != null)
      paramOutputStream.write(this.iwanKey, 3);
  }

  @Override
  public void readFrom(JceInputStream paramInputStream)
  {
    // errCode is the only required tag, so reading input that lacks tag 0 raises an error, while
    // the other three fall back when absent.
    this.errCode = paramInputStream.read(this.errCode, 0, true);
    this.isChange = paramInputStream.read(this.isChange, 1, false);
    this.downloadURL = paramInputStream.readString(2, false);
    this.iwanKey = paramInputStream.readString(3, false);
  }
}
