/*
 * Response with an int result code and three strings, errMsg, nickname and avatar, at JCE tags 0
 * to 3. Each constructor takes a leading run of these fields in that order and defaults the rest
 * to 0 or to empty strings. writeTo always emits ret but drops null strings, and readFrom reads
 * each tag as optional in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPersonalBaseInfoRsp extends JceStruct {

  public  SGetPersonalBaseInfoRsp() {
    this.ret = 0;
    this.errMsg = "";
    this.nickname = "";
    this.avatar = "";
  }

  public  SGetPersonalBaseInfoRsp(int ret) {
    this.errMsg = "";
    this.nickname = "";
    this.avatar = "";
    this.ret = ret;
  }

  public  SGetPersonalBaseInfoRsp(int ret, String errMsg) {
    this.nickname = "";
    this.avatar = "";
    this.ret = ret;
    this.errMsg = errMsg;
  }

  public  SGetPersonalBaseInfoRsp(int ret, String errMsg, String nickname) {
    this.avatar = "";
    this.ret = ret;
    this.errMsg = errMsg;
    this.nickname = nickname;
  }

  public  SGetPersonalBaseInfoRsp(int ret, String errMsg, String nickname, String avatar) {
    this.ret = ret;
    this.errMsg = errMsg;
    this.nickname = nickname;
    this.avatar = avatar;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    // ret is a primitive, so tag 0 is present in every encoded message.
    baseAdapterPlugin.write(this.ret, 0);
    if (this.errMsg != null) {
      baseAdapterPlugin.write(this.errMsg, 1);
    }
    if (this.nickname != null) {
      baseAdapterPlugin.write(this.nickname, 2);
    }
    if (this.avatar != null) {
      baseAdapterPlugin.write(this.avatar, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    // Using this.ret as the default keeps the prior value when tag 0 is missing. For example, a
    // freshly constructed instance reads as 0.
    this.ret = baseData.read(this.ret, 0, false);
    this.errMsg = baseData.readString(1, false);
    this.nickname = baseData.readString(2, false);
    this.avatar = baseData.readString(3, false);
  }

  public int ret;

  public String errMsg;

  public String nickname;

  public String avatar;

  private static final long serialVersionUID = 0L;
}
