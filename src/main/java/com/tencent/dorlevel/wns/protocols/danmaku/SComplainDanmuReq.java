/*
 * Carries a danmu complaint request with the same first five fields as the count complaint
 * request: session, target id, type, description and app id, under tags 0 to 4. writeTo leaves out
 * any field that is null rather than encoding it, and readFrom reads the same tags back in the
 * same order as optional.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SComplainDanmuReq extends JceStruct {
  /**
   * Shared static template that tells the decoder to build an SUinSession for tag 0; it is never
   * sent itself.
   */
  static SUinSession cache_session = new SUinSession();

  public SUinSession session = null;
  public String targetid = "";
  public String type = "";
  public String desc = "";
  public String appid = "";

  public SComplainDanmuReq() {

  }

  public SComplainDanmuReq(SUinSession session, String targetid, String type, String desc, String appid) {
    this.session = session;
    this.targetid = targetid;
    this.type = type;
    this.desc = desc;
    this.appid = appid;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.session != null) {
      _os.write(this.session, 0);
    }
    if (this.targetid != null) {
      _os.write(this.targetid, 1);
    }
    if (this.type != null) {
      _os.write(this.type, 2);
    }
    if (this.desc != null) {
      _os.write(this.desc, 3);
    }
    if (this.appid != null) {
      _os.write(this.appid, 4);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.session = (SUinSession) _is.read(cache_session, 0, false);

    this.targetid = _is.readString(1, false);

    this.type = _is.readString(2, false);

    this.desc = _is.readString(3, false);

    this.appid = _is.readString(4, false);
  }
}
