/*
 * A JCE struct that carries a comic id and a section id, written under tags 0 and 1 and read back
 * from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConsumeReadCouponReq
  extends JceStruct
{
  public String comicId = "";
  public String sectionId = "";
  
  public SConsumeReadCouponReq() {}
  
  public SConsumeReadCouponReq(String comicId, String sectionId)
  {
    this.comicId = comicId;
    this.sectionId = sectionId;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.comicId, 0);
    stream.write(this.sectionId, 1);
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    // The true flag makes both tags mandatory, so these reads have no fallback to the empty-string
    // initializers.
    this.comicId = stream.readString(0, true);
    this.sectionId = stream.readString(1, true);
  }
}
