/*
 * Wraps one HotWordsRsp struct as required JCE tag 0. readFrom decodes it against the static
 * prototype instance, so input without tag 0 makes the read fail, and writeTo always emits the
 * tag.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DynamicRsp
  extends JceStruct
{
  static HotWordsRsp cache_stHotRsp;
  private static final long serialVersionUID = 0L;
  public HotWordsRsp stHotRsp = null;
  
  static
  {
    cache_stHotRsp = new HotWordsRsp();
  }
  
  public DynamicRsp() {}
  
  public DynamicRsp(HotWordsRsp stHotRsp)
  {
    this.stHotRsp = stHotRsp;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    stHotRsp = ((HotWordsRsp)inputStream.read(cache_stHotRsp, 0, true));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(stHotRsp, 0);
  }
}
