/*
 * Describes a game bubble attached to a post as a JCE struct under tags 0 to 6: an image, a game
 * id, platform jump urls, a platform mask and a validity range. The range is a nested
 * SValidDateRange, decoded through a shared prototype, and SGameList carries these bubbles for a
 * feed.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 某条帖子的游戏气泡
 */
public final class SGameBubbleDesc
    extends JceStruct {

  /**
   * Shared prototype that lets readFrom decode tag 3 as an SValidDateRange; it is not the value of
   * any instance.
   */
  static SValidDateRange cache_validDateRange = new SValidDateRange();
  /**
   * 气泡图片
   */
  public String bubblePicUrl = "";
  /**
   * 下载url,保留字段
   */
  public String downloadUrl = "";
  /**
   * 游戏id
   */
  public String gameId = "";
  /**
   * 气泡有效期,如果为0-0认为是常驻气泡模式
   */
  public SValidDateRange validDateRange = null;
  /**
   * bit mask: 1:ios 2:android 4:pc,如果为0认为是常驻气泡模式
   */
  public int plat = 0;
  /**
   * android跳转url(包含下载跳转)
   */
  public String androidUrl = "";
  /**
   * ios跳转url(包含下载跳转)
   */
  public String iosUrl = "";

  public SGameBubbleDesc() {
  }

  public SGameBubbleDesc(String bubblePicUrl, String downloadUrl, String gameId,
      SValidDateRange validDateRange, int plat, String androidUrl, String iosUrl) {
    this.bubblePicUrl = bubblePicUrl;
    this.downloadUrl = downloadUrl;
    this.gameId = gameId;
    this.validDateRange = validDateRange;
    this.plat = plat;
    this.androidUrl = androidUrl;
    this.iosUrl = iosUrl;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.bubblePicUrl != null) {
      _os.write(this.bubblePicUrl, 0);
    }
    if (this.downloadUrl != null) {
      _os.write(this.downloadUrl, 1);
    }
    if (this.gameId != null) {
      _os.write(this.gameId, 2);
    }
    // A null range is skipped, so the reader gets no range object at all. On the wire this differs
    // from sending a range object that holds 0-0.
    if (this.validDateRange != null) {
      _os.write(this.validDateRange, 3);
    }
    // plat is a bit mask, so a bubble for both iOS and Android carries 1 | 2 = 3. It is written
    // even when it is 0.
    _os.write(this.plat, 4);
    if (this.androidUrl != null) {
      _os.write(this.androidUrl, 5);
    }
    if (this.iosUrl != null) {
      _os.write(this.iosUrl, 6);
    }
  }

  /**
   * Reads tags in the same order writeTo writes them. Absent strings come back null, and an absent
   * tag 3 leaves validDateRange null.
   */
  public void readFrom(JceInputStream _is) {
    this.bubblePicUrl = _is.readString(0, false);
    this.downloadUrl = _is.readString(1, false);
    this.gameId = _is.readString(2, false);
    this.validDateRange = ((SValidDateRange) _is
        .read((JceStruct) cache_validDateRange, 3, false));
    this.plat = (int) (_is.read(this.plat, 4, false));
    this.androidUrl = _is.readString(5, false);
    this.iosUrl = _is.readString(6, false);
  }
}
