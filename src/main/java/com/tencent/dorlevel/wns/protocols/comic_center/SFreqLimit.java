/*
 * Holds two numbers, interval_type and threhold, and encodes them to or decodes them from a JCE
 * stream as tags 0 and 1. readFrom and writeTo must use the same tag numbers so both sides agree
 * on the layout.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFreqLimit
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  static int cache_interval_type;
  public int interval_type = 0;
  /**
   * Starts at 1 rather than 0, and readFrom passes the current value to read as the fallback for
   * tag 1.
   */
  public long threhold = 1L;
  
  public SFreqLimit() {}
  
  public SFreqLimit(int interval_type)
  {
    this.interval_type = interval_type;
  }
  
  public SFreqLimit(int interval_type, long threhold)
  {
    this.interval_type = interval_type;
    this.threhold = threhold;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.interval_type = inputStream.read(this.interval_type, 0, false);
    this.threhold = inputStream.read(this.threhold, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.interval_type, 0);
    outputStream.write(this.threhold, 1);
  }
}
