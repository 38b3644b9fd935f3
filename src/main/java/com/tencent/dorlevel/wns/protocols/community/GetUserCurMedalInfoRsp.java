/*
 * Encodes and decodes the current-medal-info reply as five JCE tagged fields: ret_code at tag 0,
 * err_msg at tag 1, a UserLvMedalInfo at tag 2, url at tag 3 and medal_count at tag 4. The
 * constructors set a growing prefix of these fields in tag order, and readFrom and writeTo walk
 * the same tags in ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserCurMedalInfoRsp
  extends JceStruct
{
  static UserLvMedalInfo cache_cur_medal;
  private static final long serialVersionUID = 0L;
  public UserLvMedalInfo cur_medal = null;
  public String err_msg = "";
  public int medal_count = 0;
  public int ret_code = 0;
  public String url = "";
  
  static
  {
    // Template that lets the stream decode tag 2 as a UserLvMedalInfo.
    cache_cur_medal = new UserLvMedalInfo();
  }
  
  public GetUserCurMedalInfoRsp() {}
  
  public GetUserCurMedalInfoRsp(int ret_code)
  {
    this.ret_code = ret_code;
  }
  
  public GetUserCurMedalInfoRsp(int ret_code, String err_msg)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
  }
  
  public GetUserCurMedalInfoRsp(int ret_code, String err_msg, UserLvMedalInfo cur_medal)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
    this.cur_medal = cur_medal;
  }
  
  public GetUserCurMedalInfoRsp(int ret_code, String err_msg, UserLvMedalInfo cur_medal, String url)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
    this.cur_medal = cur_medal;
    this.url = url;
  }
  
  public GetUserCurMedalInfoRsp(int ret_code, String err_msg, UserLvMedalInfo cur_medal, String url, int medal_count)
  {
    this.ret_code = ret_code;
    this.err_msg = err_msg;
    this.cur_medal = cur_medal;
    this.url = url;
    this.medal_count = medal_count;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.ret_code = inputStream.read(this.ret_code, 0, false);
    this.err_msg = inputStream.readString(1, false);
    this.cur_medal = ((UserLvMedalInfo)inputStream.read(cache_cur_medal, 2, false));
    this.url = inputStream.readString(3, false);
    // Passing medal_count as the fallback keeps its current value when tag 4 is missing.
    this.medal_count = inputStream.read(this.medal_count, 4, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Reference fields are skipped when null, and ints are always written. For example, ret_code 0
    // with a null err_msg and cur_medal, url "a" and medal_count 2 writes tags 0, 3 and 4.
    outputStream.write(this.ret_code, 0);
    if (this.err_msg != null) {
      outputStream.write(this.err_msg, 1);
    }
    if (this.cur_medal != null) {
      outputStream.write(this.cur_medal, 2);
    }
    if (this.url != null) {
      outputStream.write(this.url, 3);
    }
    outputStream.write(this.medal_count, 4);
  }
}
