/*
 * Holds one stored error: its report content, its MD5, when it was saved, and a type that is
 * resent as the frequency. The id stays -1 until setId is called.
 */
package com.tencent.O00000oo.O00000Oo.O000000o.exception;

public class ErrorRecord
{
  private long id = -1L;

  private int type = 1;
  private long time = 0L;
  private String md5 = "";
  private String content = "";

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getTime() {
    return this.time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public String getMd5() {
    return this.md5;
  }

  public void setMd5(String md5) {
    this.md5 = md5;
  }

  public String getContent() {
    return this.content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Output is the content, the MD5 and the type, joined by commas; StoredErrorSendTask logs it.
   */
  public String toString() {
    return this.content + "," + this.md5 + "," + this.type;
  }
}
