/*
 * Holds a friend flag and an action string as a JCE struct under tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 此为服务端识别使用，目前接入放有如下字段
 */
public final class SExtInfo
    extends JceStruct {

  public int isFriend = 0;
  /**
   * itil算法部id /item/随机生成id/热词/
   */
  public String actionData = "";

  public SExtInfo() {
  }

  public SExtInfo(int isFriend, String actionData) {
    this.isFriend = isFriend;
    this.actionData = actionData;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.isFriend, 0);
    if (this.actionData != null) {
      _os.write(this.actionData, 1);
    }
  }

  /**
   * If tag 1 is absent, actionData becomes null rather than the empty string it was initialised
   * with.
   */
  public void readFrom(JceInputStream _is) {
    this.isFriend = (int) (_is.read(this.isFriend, 0, false));
    this.actionData = _is.readString(1, false);
  }
}
