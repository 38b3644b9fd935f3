/*
 * Carries a complaint request in the JCE wire format: a session, a target id, a type, a
 * description, an app id, a numeric defendant and an extension string. writeTo puts these under
 * tags 0 to 6 in field order, and readFrom reads the same tags back as optional. The two tag lists
 * must stay in step, or messages from one side decode into the wrong fields on the other.
 */
package com.tencent.dorlevel.wns.protocols.count_report;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SCountComplainReq extends JceStruct {
  /**
   * Shared by all instances and never written. readFrom passes it to the stream only so the
   * decoder knows which struct type to build for tag 0.
   */
  static SUinSession cache_session = new SUinSession();

  public SUinSession session = null;
  public String targetid = "";
  public String type = "";
  public String desc = "";
  /**
   * Unlike the other string fields, this one defaults to "origin" rather than an empty string.
   */
  public String appid = "origin";
  public long defendant = 0;
  public String extend_field = "";

  public SCountComplainReq() {

  }

  public SCountComplainReq(SUinSession session, String targetid, String type, String desc, String appid, long defendant, String extend_field) {
    this.session = session;
    this.targetid = targetid;
    this.type = type;
    this.desc = desc;
    this.appid = appid;
    this.defendant = defendant;
    this.extend_field = extend_field;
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
    _os.write(this.defendant, 5);
    if (this.extend_field != null) {
      _os.write(this.extend_field, 6);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.session = (SUinSession) _is.read(cache_session, 0, false);

    this.targetid = _is.readString(1, false);

    this.type = _is.readString(2, false);

    this.desc = _is.readString(3, false);

    this.appid = _is.readString(4, false);

    this.defendant = _is.read(this.defendant, 5, false);

    this.extend_field = _is.readString(6, false);
  }
}
