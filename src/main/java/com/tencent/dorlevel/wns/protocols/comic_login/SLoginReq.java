/*
 * A JCE request struct with an int login_type under tag 0 and four strings under tags 1 to 4.
 * writeTo always emits the int and skips any null string. readFrom reads all five tags as
 * optional, in the same order, so the two methods must keep their tag numbers aligned.
 */
package com.tencent.dorlevel.wns.protocols.comic_login;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginReq
  extends JceStruct
{
  static int cache_login_type = 0;
  public int login_type = 0;
  public String code = "";
  public String openid = "";
  public String access_token = "";
  public String appid = "";
  
  public SLoginReq() {}
  
  public SLoginReq(int login_type, String code, String openid, String access_token, String appid)
  {
    this.login_type = login_type;
    this.code = code;
    this.openid = openid;
    this.access_token = access_token;
    this.appid = appid;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    // login_type is written without a null guard as a plain int; with the no-argument constructor
    // it goes out as 0.
    stream.write(this.login_type, 0);
    if (this.code != null) {
      stream.write(this.code, 1);
    }
    if (this.openid != null) {
      stream.write(this.openid, 2);
    }
    if (this.access_token != null) {
      stream.write(this.access_token, 3);
    }
    if (this.appid != null) {
      stream.write(this.appid, 4);
    }
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    // The current login_type is the fallback, so a missing tag 0 leaves it unchanged. The string
    // reads below take no fallback.
    this.login_type = stream.read(this.login_type, 0, false);
    this.code = stream.readString(1, false);
    this.openid = stream.readString(2, false);
    this.access_token = stream.readString(3, false);
    this.appid = stream.readString(4, false);
  }
}
