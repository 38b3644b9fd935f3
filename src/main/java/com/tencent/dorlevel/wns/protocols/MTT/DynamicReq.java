/*
 * Bundles a UserBase struct and a HotWordsReq struct as required JCE tags 0 and 1. readFrom
 * decodes each one against a static prototype of its type, built once in the static block, and
 * writeTo emits both tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DynamicReq
  extends JceStruct
{
  static HotWordsReq cache_stHotWordsReq;
  static UserBase cache_stUB;
  private static final long serialVersionUID = 0L;
  public HotWordsReq stHotWordsReq = null;
  /**
   * Constructors that do not take these fields leave them null, and writeTo writes both tags with
   * no null check.
   */
  public UserBase stUB = null;
  
  static
  {
    cache_stUB = new UserBase();
    cache_stHotWordsReq = new HotWordsReq();
  }
  
  public DynamicReq() {}
  
  public DynamicReq(UserBase stUB)
  {
    this.stUB = stUB;
  }
  
  public DynamicReq(UserBase stUB, HotWordsReq stHotWordsReq)
  {
    this.stUB = stUB;
    this.stHotWordsReq = stHotWordsReq;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    stUB = ((UserBase)inputStream.read(cache_stUB, 0, true));
    stHotWordsReq = ((HotWordsReq)inputStream.read(cache_stHotWordsReq, 1, true));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(stUB, 0);
    outputStream.write(stHotWordsReq, 1);
  }
}
