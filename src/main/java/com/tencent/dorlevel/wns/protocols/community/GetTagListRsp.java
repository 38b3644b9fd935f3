/*
 * Encodes and decodes a tag-list reply as JCE tagged fields: the result code at tag 0, the message
 * at tag 1 and a TagInfo list at tag 3. Tag 2 is neither read nor written here.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTagListRsp
  extends JceStruct
{
  static ArrayList<TagInfo> cache_queryList;
  private static final long serialVersionUID = 0L;
  public String errMsg = "";
  public ArrayList<TagInfo> queryList = null;
  public int ret = 0;
  
  static
  {
    // The template list holds one TagInfo so the decoder knows each element's type.
    cache_queryList = new ArrayList();
    TagInfo tagInfo = new TagInfo();
    cache_queryList.add(tagInfo);
  }
  
  public GetTagListRsp() {}
  
  public GetTagListRsp(int ret)
  {
    this.ret = ret;
  }
  
  public GetTagListRsp(int ret, String errMsg)
  {
    this.ret = ret;
    this.errMsg = errMsg;
  }
  
  public GetTagListRsp(int ret, String errMsg, ArrayList<TagInfo> queryList)
  {
    this.ret = ret;
    this.errMsg = errMsg;
    this.queryList = queryList;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, false);
    this.errMsg = inputStream.readString(1, false);
    // The list is read from tag 3, matching writeTo, so a list that a sender puts at any other tag
    // is not picked up here.
    this.queryList = ((ArrayList)inputStream.read((Object)cache_queryList, 3, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret, 0);
    if (this.errMsg != null) {
      outputStream.write(this.errMsg, 1);
    }
    if (this.queryList != null) {
      outputStream.write(this.queryList, 3);
    }
  }
}
