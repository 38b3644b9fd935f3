package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Ranking info for a work, using tags 0 to 3.
 */
public final class SWorksPowerInfo extends O0000Oo0 {

  private static final long serialVersionUID = 0L;

  /**
   * 算力排名
   */
  public int powerRank = 0;

  /**
   * 当前作品算力值
   */
  public long curPowerValue = 0L;

  /**
   * 与上一名的差值
   */
  public long offsetToUpper = 0L;

  /**
   * 作品名
   */
  public String worksName = "";

  public SWorksPowerInfo() {
  }

  public SWorksPowerInfo(int powerRank) {
    this.powerRank = powerRank;
  }

  public SWorksPowerInfo(int powerRank, long curPowerValue) {
    this.powerRank = powerRank;
    this.curPowerValue = curPowerValue;
  }

  public SWorksPowerInfo(int powerRank, long curPowerValue, long offsetToUpper) {
    this.powerRank = powerRank;
    this.curPowerValue = curPowerValue;
    this.offsetToUpper = offsetToUpper;
  }

  public SWorksPowerInfo(int powerRank, long curPowerValue, long offsetToUpper, String worksName) {
    this.powerRank = powerRank;
    this.curPowerValue = curPowerValue;
    this.offsetToUpper = offsetToUpper;
    this.worksName = worksName;
  }

  /**
   * The three numbers are always written, worksName only when non-null. powerRank is an int, but
   * tags 1 and 2 hold longs, so their read types must stay long.
   */
  @Override
  public void writeTo(O0000OOo _os) {
    _os.O000000o(this.powerRank, 0);
    _os.O000000o(this.curPowerValue, 1);
    _os.O000000o(this.offsetToUpper, 2);
    if (this.worksName != null) {
      _os.O000000o(this.worksName, 3);
    }
  }

  /**
   * Same tags as writeTo. The number fields pass their current value into the read.
   */
  @Override
  public void readFrom(O0000O0o_2 _is) {
    this.powerRank = _is.O000000o(this.powerRank, 0, false);
    this.curPowerValue = _is.O000000o(this.curPowerValue, 1, false);
    this.offsetToUpper = _is.O000000o(this.offsetToUpper, 2, false);
    this.worksName = _is.O000000o(3, false);
  }
}
