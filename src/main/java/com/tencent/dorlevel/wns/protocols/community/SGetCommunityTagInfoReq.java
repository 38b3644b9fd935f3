/*
 * Carries a session and one tag string for a tag info request; writeTo encodes them under tags 0
 * and 1, and readFrom decodes them from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityTagInfoReq extends JceStruct {
  static SUinSession cache_session;

  private static final long serialVersionUID = 0L;

  public SUinSession session = null;

  public String tag = "";

  public SGetCommunityTagInfoReq() {

  }

  public SGetCommunityTagInfoReq(SUinSession _session) {
    this.session = _session;
  }

  public SGetCommunityTagInfoReq(SUinSession _session, String tag) {
    this.session = _session;
    this.tag = tag;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    // Each field is copied to a local before the null check and write, and a null field is simply
    // left out of the output.
    SUinSession sUinSession = this.session;
    if (sUinSession != null) {
      baseAdapterPlugin.write(sUinSession, 0);
    }
    String str = this.tag;
    if (str != null) {
      baseAdapterPlugin.write(str, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // cache_session is only a type prototype for tag 0, created once in the static initializer.
    this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
    this.tag = jceInputStream.readString(1, false);
  }

  static {
    cache_session = new SUinSession();
  }
}
