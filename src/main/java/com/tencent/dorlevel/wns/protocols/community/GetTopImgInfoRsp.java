/*
 * Encodes and decodes the top-image reply: ret_code at JCE tag 0, errmsg at tag 1 and a TopImgInfo
 * list at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTopImgInfoRsp
  extends JceStruct
{
  static ArrayList<TopImgInfo> cache_vTopImgList;
  private static final long serialVersionUID = 0L;
  public String errmsg = "";
  public int ret_code = 0;
  public ArrayList<TopImgInfo> vTopImgList = null;
  
  static
  {
    // The template's single TopImgInfo tells the decoder how to read each element of tag 2.
    cache_vTopImgList = new ArrayList();
    TopImgInfo topImgInfo = new TopImgInfo();
    cache_vTopImgList.add(topImgInfo);
  }
  
  public GetTopImgInfoRsp() {}
  
  public GetTopImgInfoRsp(int ret_code)
  {
    this.ret_code = ret_code;
  }
  
  public GetTopImgInfoRsp(int ret_code, String errmsg)
  {
    this.ret_code = ret_code;
    this.errmsg = errmsg;
  }
  
  public GetTopImgInfoRsp(int ret_code, String errmsg, ArrayList<TopImgInfo> vTopImgList)
  {
    this.ret_code = ret_code;
    this.errmsg = errmsg;
    this.vTopImgList = vTopImgList;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Unlike the other fields, tag 0 is read as required, so input that lacks ret_code makes the
    // stream fail instead of keeping the current value. writeTo always emits tag 0, so this
    // class's own output meets the requirement.
    this.ret_code = inputStream.read(this.ret_code, 0, true);
    this.errmsg = inputStream.readString(1, false);
    this.vTopImgList = ((ArrayList)inputStream.read((Object)cache_vTopImgList, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret_code, 0);
    if (this.errmsg != null) {
      outputStream.write(this.errmsg, 1);
    }
    if (this.vTopImgList != null) {
      outputStream.write(this.vTopImgList, 2);
    }
  }
}
