/*
 * Holds the reply for a comic's update timestamp and status: ret at tag 0, errmsg at 1, updateTs
 * at 2 and newComicStatus at 3. Unlike the read-time responses, every tag here is optional on
 * read, and only errmsg is skipped on write when null.
 */
package com.tencent.dorlevel.wns.protocols.comic_reader;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicUpdateTsAndStatusRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String errmsg = "";
  public int newComicStatus = 0;
  public int ret = 0;
  public long updateTs = 0L;
  
  public SGetComicUpdateTsAndStatusRsp() {}
  
  public SGetComicUpdateTsAndStatusRsp(int ret)
  {
    this.ret = ret;
  }
  
  public SGetComicUpdateTsAndStatusRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  public SGetComicUpdateTsAndStatusRsp(int ret, String errmsg, long updateTs)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.updateTs = updateTs;
  }
  
  /**
   * newComicStatus can only be set through this four-argument form. The shorter constructors leave
   * it at 0.
   */
  public SGetComicUpdateTsAndStatusRsp(int ret, String errmsg, long updateTs, int newComicStatus)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.updateTs = updateTs;
    this.newComicStatus = newComicStatus;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    // Each primitive read passes the field's current value as the fallback, so a response that
    // omits tag 2 or 3 decodes with updateTs or newComicStatus unchanged.
    this.ret = in.read(this.ret, 0, false);
    this.errmsg = in.readString(1, false);
    this.updateTs = in.read(this.updateTs, 2, false);
    this.newComicStatus = in.read(this.newComicStatus, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    out.write(this.ret, 0);
    if (this.errmsg != null) {
      out.write(this.errmsg, 1);
    }
    out.write(this.updateTs, 2);
    out.write(this.newComicStatus, 3);
  }
}
