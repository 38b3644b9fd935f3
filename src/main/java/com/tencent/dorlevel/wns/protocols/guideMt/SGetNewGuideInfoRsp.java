/*
 * Replies to a new-guide info request with three SNewGuideRspInfo groups under tags 0, 1 and 2 and
 * an integer flag under tag 3. writeTo leaves out any group that is null but always writes
 * new_flag. readFrom decodes each tag as optional, in the same order.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetNewGuideInfoRsp extends JceStruct {
  /**
   * These three static instances are shared type templates that tell the decoder which struct to
   * build for tags 0 to 2; they are never written.
   */
  static SNewGuideRspInfo cache_pgc_list = new SNewGuideRspInfo();
  static SNewGuideRspInfo cache_kol_list = new SNewGuideRspInfo();
  static SNewGuideRspInfo cache_interest_list = new SNewGuideRspInfo();

  public SNewGuideRspInfo pgc_list = null;
  public SNewGuideRspInfo kol_list = null;
  public SNewGuideRspInfo interest_list = null;
  public int new_flag = 0;

  public SGetNewGuideInfoRsp() {

  }

  public SGetNewGuideInfoRsp(SNewGuideRspInfo pgc_list, SNewGuideRspInfo kol_list, SNewGuideRspInfo interest_list, int new_flag) {
    this.pgc_list = pgc_list;
    this.kol_list = kol_list;
    this.interest_list = interest_list;
    this.new_flag = new_flag;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.pgc_list != null) {
      _os.write(this.pgc_list, 0);
    }
    if (this.kol_list != null) {
      _os.write(this.kol_list, 1);
    }
    if (this.interest_list != null) {
      _os.write(this.interest_list, 2);
    }
    _os.write(this.new_flag, 3);
  }

  public void readFrom(JceInputStream _is) {
    this.pgc_list = (SNewGuideRspInfo) _is.read(cache_pgc_list, 0, false);

    this.kol_list = (SNewGuideRspInfo) _is.read(cache_kol_list, 1, false);

    this.interest_list = (SNewGuideRspInfo) _is.read(cache_interest_list, 2, false);

    this.new_flag = _is.read(this.new_flag, 3, false);
  }
}
