/*
 * Requests the update timestamp and status of one comic, sending only its comicId as optional JCE
 * tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_reader;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicUpdateTsAndStatusReq
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String comicId = "";
  
  public SGetComicUpdateTsAndStatusReq() {}
  
  public SGetComicUpdateTsAndStatusReq(String comicId)
  {
    this.comicId = comicId;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    this.comicId = in.readString(0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    // A null comicId produces a message with no tags at all.
    if (this.comicId != null) {
      out.write(this.comicId, 0);
    }
  }
}
