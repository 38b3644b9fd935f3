/*
 * Encodes and decodes the grow-level reply: ret_code at JCE tag 0, err_msg at tag 1 and cur_level
 * at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserGrowLevelRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int cur_level = 0;
  public String err_msg = "";
  public int ret_code = 0;
  
  public GetUserGrowLevelRsp() {}
  
  public GetUserGrowLevelRsp(int ret_code)
  {
    this.ret_code = ret_code;
  }
  
  public GetUserGrowLevelRsp(int ret_code, String err_msg)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
  }
  
  public GetUserGrowLevelRsp(int ret_code, String err_msg, int cur_level)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
    this.cur_level = cur_level;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Each int read passes the field's current value as the fallback, so a missing tag 0 or 2
    // leaves ret_code or cur_level as it was.
    this.ret_code = inputStream.read(this.ret_code, 0, false);
    this.err_msg = inputStream.readString(1, false);
    this.cur_level = inputStream.read(this.cur_level, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret_code, 0);
    // err_msg is the only field that can be omitted, and only when it is null.
    if (this.err_msg != null) {
      outputStream.write(this.err_msg, 1);
    }
    outputStream.write(this.cur_level, 2);
  }
}
