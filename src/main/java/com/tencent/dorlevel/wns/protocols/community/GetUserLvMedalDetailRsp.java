/*
 * Encodes and decodes the medal-detail reply: a UserLvMedalInfo list at JCE tag 0, ret_code at tag
 * 1 and err_msg at tag 2. Here the list, not the result code, takes tag 0 and leads the
 * constructor arguments, so the constructors set list first.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUserLvMedalDetailRsp
  extends JceStruct
{
  static ArrayList<UserLvMedalInfo> cache_list;
  private static final long serialVersionUID = 0L;
  public String err_msg = "";
  public ArrayList<UserLvMedalInfo> list = null;
  public int ret_code = 0;
  
  static
  {
    // The template's single UserLvMedalInfo gives the decoder the element type for tag 0.
    cache_list = new ArrayList();
    UserLvMedalInfo medalInfo = new UserLvMedalInfo();
    cache_list.add(medalInfo);
  }
  
  public GetUserLvMedalDetailRsp() {}
  
  public GetUserLvMedalDetailRsp(ArrayList<UserLvMedalInfo> list)
  {
    this.list = list;
  }
  
  public GetUserLvMedalDetailRsp(ArrayList<UserLvMedalInfo> list, int ret_code)
  {
    this.list = list;
    this.ret_code = ret_code;
  }
  
  public GetUserLvMedalDetailRsp(ArrayList<UserLvMedalInfo> list, int ret_code, String err_msg)
  {
    this.list = list;
    this.ret_code = ret_code;
    this.err_msg = err_msg;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.list = ((ArrayList)inputStream.read((Object)cache_list, 0, false));
    this.ret_code = inputStream.read(this.ret_code, 1, false);
    this.err_msg = inputStream.readString(2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // A null list is left out, so the output may start at tag 1. ret_code is always written.
    if (this.list != null) {
      outputStream.write(this.list, 0);
    }
    outputStream.write(this.ret_code, 1);
    if (this.err_msg != null) {
      outputStream.write(this.err_msg, 2);
    }
  }
}
