/*
 * Describes one audio attachment as a JCE struct under tags 0 to 3, and SAudioList carries these
 * in a list.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAudioDesc
    extends JceStruct {

  public String fileId = "";
  /**
   * 音频url
   */
  public String audioUrl = "";
  /**
   * 音频icon
   */
  public String coverUrl = "";
  /**
   * 音频时长
   */
  public long duration = 0;

  public SAudioDesc() {
  }

  public SAudioDesc(String fileId, String audioUrl, String coverUrl, long duration) {
    this.fileId = fileId;
    this.audioUrl = audioUrl;
    this.coverUrl = coverUrl;
    this.duration = duration;
  }

  /**
   * Null strings are skipped, but duration is always written. After a round trip, duration is
   * therefore restored, while any string that was null stays absent on the reading side.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.fileId != null) {
      _os.write(this.fileId, 0);
    }
    if (this.audioUrl != null) {
      _os.write(this.audioUrl, 1);
    }
    if (this.coverUrl != null) {
      _os.write(this.coverUrl, 2);
    }
    _os.write(this.duration, 3);
  }

  /**
   * Reads in the same tag order as writeTo. An absent string becomes null instead of the empty
   * string the field starts with.
   */
  public void readFrom(JceInputStream _is) {
    this.fileId = _is.readString(0, false);
    this.audioUrl = _is.readString(1, false);
    this.coverUrl = _is.readString(2, false);
    this.duration = (long) (_is.read(this.duration, 3, false));
  }
}
