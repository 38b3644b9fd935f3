/*
 * Encodes and decodes a small algorithm descriptor, an id string and three ints, under tags 0 to 3
 * of a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAlgoInfo
    extends JceStruct {

  static int cache_type = 0;
  public String id = "";
  public int type = 0;
  /**
   * 0为默认, 1为关联, 2为热门
   */
  public int algorithmSource = 0;
  public int rule_id = 0;

  public SAlgoInfo() {
  }

  public SAlgoInfo(String id, int type, int algorithmSource, int rule_id) {
    this.id = id;
    this.type = type;
    this.algorithmSource = algorithmSource;
    this.rule_id = rule_id;
  }

  public void writeTo(JceOutputStream _os) {
    if (id != null) {
      _os.write(id, 0);
    }
    _os.write(type, 1);
    _os.write(algorithmSource, 2);
    _os.write(rule_id, 3);
  }

  /**
   * Each int is read with its current value as the fallback, so a missing tag leaves that field
   * unchanged. A missing id tag yields null rather than the empty-string default.
   */
  public void readFrom(JceInputStream _is) {
    id = _is.readString(0, false);
    type = (int) (_is.read(type, 1, false));
    algorithmSource = (int) (_is.read(algorithmSource, 2, false));
    rule_id = (int) (_is.read(rule_id, 3, false));
  }
}
