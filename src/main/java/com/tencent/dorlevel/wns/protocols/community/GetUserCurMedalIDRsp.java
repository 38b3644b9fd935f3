/*
 * Encodes and decodes the current-medal-ID reply: medal_lv_id at JCE tag 0, ret_code at tag 1 and
 * err_msg at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserCurMedalIDRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public String err_msg = "";
  public int medal_lv_id = 0;
  public int ret_code = 0;
  
  public GetUserCurMedalIDRsp() {}
  
  /**
   * The constructor arguments start with medal_lv_id, not the result code, following the tag order
   * used on the wire.
   */
  public GetUserCurMedalIDRsp(int medal_lv_id)
  {
    this.medal_lv_id = medal_lv_id;
  }
  
  public GetUserCurMedalIDRsp(int medal_lv_id, int ret_code)
  {
    this.medal_lv_id = medal_lv_id;
    this.ret_code = ret_code;
  }
  
  public GetUserCurMedalIDRsp(int medal_lv_id, int ret_code, String err_msg)
  {
    this.medal_lv_id = medal_lv_id;
    this.ret_code = ret_code;
    this.err_msg = err_msg;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.medal_lv_id = inputStream.read(this.medal_lv_id, 0, false);
    this.ret_code = inputStream.read(this.ret_code, 1, false);
    this.err_msg = inputStream.readString(2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.medal_lv_id, 0);
    outputStream.write(this.ret_code, 1);
    // Only err_msg can be absent from the output. The two ints are written on every call, so a
    // decoder always finds tags 0 and 1.
    if (this.err_msg != null) {
      outputStream.write(this.err_msg, 2);
    }
  }
}
