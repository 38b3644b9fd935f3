/*
 * Holds one community user's profile and relationship counters as a JCE struct. writeTo emits tags
 * 0 to 8 in declaration order and readFrom reads them back in that order. Only the string fields
 * can be left out of the encoded form.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommunityUserInfo
    extends JceStruct {

  public long uin = 0;
  /**
   * 昵称
   */
  public String name = "";
  /**
   * 头像
   */
  public String avatar = "";
  /**
   * 标识
   */
  public int userFlag = 0;
  /**
   * 说明
   */
  public String userDesc = "";
  /**
   * 是否已关注,1表示已关注
   */
  public int hasFollow = 0;
  /**
   * 是否已互粉,1表示互粉
   */
  public int hasFollowMe = 0;
  /**
   * 粉丝总数
   */
  public int fansNum = 0;
  /**
   * Feeds总数
   */
  public int feedsNum = 0;

  public SCommunityUserInfo() {
  }

  public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc,
      int hasFollow, int hasFollowMe, int fansNum, int feedsNum) {
    this.uin = uin;
    this.name = name;
    this.avatar = avatar;
    this.userFlag = userFlag;
    this.userDesc = userDesc;
    this.hasFollow = hasFollow;
    this.hasFollowMe = hasFollowMe;
    this.fansNum = fansNum;
    this.feedsNum = feedsNum;
  }

  /**
   * The uin, the flag, both follow states and both totals are written unconditionally. Even a
   * freshly constructed instance therefore sends zeros for tags 0, 3 and 5 to 8.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.uin, 0);
    if (this.name != null) {
      _os.write(this.name, 1);
    }
    if (this.avatar != null) {
      _os.write(this.avatar, 2);
    }
    _os.write(this.userFlag, 3);
    if (this.userDesc != null) {
      _os.write(this.userDesc, 4);
    }
    _os.write(this.hasFollow, 5);
    _os.write(this.hasFollowMe, 6);
    _os.write(this.fansNum, 7);
    _os.write(this.feedsNum, 8);
  }

  /**
   * With required set to false, a message that stops before tag 8 still decodes. Any missing int
   * keeps whatever this instance held before the call.
   */
  public void readFrom(JceInputStream _is) {
    this.uin = (long) (_is.read(this.uin, 0, false));
    this.name = _is.readString(1, false);
    this.avatar = _is.readString(2, false);
    this.userFlag = (int) (_is.read(this.userFlag, 3, false));
    this.userDesc = _is.readString(4, false);
    this.hasFollow = (int) (_is.read(this.hasFollow, 5, false));
    this.hasFollowMe = (int) (_is.read(this.hasFollowMe, 6, false));
    this.fansNum = (int) (_is.read(this.fansNum, 7, false));
    this.feedsNum = (int) (_is.read(this.feedsNum, 8, false));
  }
}
