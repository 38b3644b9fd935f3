/*
 * Holds one work's ranking figures (rank, current value and gap to the entry above) and its name,
 * encoded as JCE tags 0 to 3. writeTo and readFrom walk the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWorksPowerInfo extends JceStruct {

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

  @Override
  public void writeTo(JceOutputStream _os) {
    // The three numeric tags are written unconditionally, even when zero, while worksName at tag 3
    // is skipped when null.
    _os.write(this.powerRank, 0);
    _os.write(this.curPowerValue, 1);
    _os.write(this.offsetToUpper, 2);
    if (this.worksName != null) {
      _os.write(this.worksName, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each read passes the current value as the default. For example, an encoding with no tag 2
    // leaves offsetToUpper at 0 on a fresh object, or at its previous value on a reused one.
    this.powerRank = _is.read(this.powerRank, 0, false);
    this.curPowerValue = _is.read(this.curPowerValue, 1, false);
    this.offsetToUpper = _is.read(this.offsetToUpper, 2, false);
    this.worksName = _is.readString(3, false);
  }
}
