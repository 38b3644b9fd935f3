/*
 * Forms the payload of a modify request: three string lists under JCE tags 0 to 2 and a long time
 * stamp under tag 3. writeTo leaves out any list that is null but always writes time_stamp.
 * readFrom decodes the lists through the static templates and the time stamp as optional.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewGuideReqInfo extends JceStruct {
  static ArrayList<String> cache_kol_tag;
  static ArrayList<String> cache_pgc_tag;
  static ArrayList<String> cache_interest_tag;

  static {
    // Each template list holds one empty string so the decoder can see the element type of the
    // list it must build. The template itself is never sent.
    cache_kol_tag = new ArrayList<String>();
    cache_kol_tag.add("");
  }

  static {
    cache_pgc_tag = new ArrayList<String>();
    cache_pgc_tag.add("");
  }

  static {
    cache_interest_tag = new ArrayList<String>();
    cache_interest_tag.add("");
  }

  public ArrayList<String> kol_tag = null;
  public ArrayList<String> pgc_tag = null;
  public ArrayList<String> interest_tag = null;
  public long time_stamp = 0;

  public SNewGuideReqInfo() {

  }

  public SNewGuideReqInfo(ArrayList<String> kol_tag, ArrayList<String> pgc_tag, ArrayList<String> interest_tag, long time_stamp) {
    this.kol_tag = kol_tag;
    this.pgc_tag = pgc_tag;
    this.interest_tag = interest_tag;
    this.time_stamp = time_stamp;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.kol_tag != null) {
      _os.write(this.kol_tag, 0);
    }
    if (this.pgc_tag != null) {
      _os.write(this.pgc_tag, 1);
    }
    if (this.interest_tag != null) {
      _os.write(this.interest_tag, 2);
    }
    _os.write(this.time_stamp, 3);
  }

  public void readFrom(JceInputStream _is) {
    // The decoded object is cast to a string list, and its element type is fixed by the template's
    // single sample entry.
    this.kol_tag = (ArrayList<String>) _is.read(cache_kol_tag, 0, false);

    this.pgc_tag = (ArrayList<String>) _is.read(cache_pgc_tag, 1, false);

    this.interest_tag = (ArrayList<String>) _is.read(cache_interest_tag, 2, false);

    this.time_stamp = _is.read(this.time_stamp, 3, false);
  }
}
