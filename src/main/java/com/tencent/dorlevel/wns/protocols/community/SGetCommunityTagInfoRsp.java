/*
 * Carries a tag's info in a response: a count, the tag name, an icon image string, a subscriber
 * count and a subscribe status, mapped to tags 0 to 4. writeTo and readFrom use the same tag
 * numbers. Because there are no struct or list fields, no static prototypes are needed.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityTagInfoRsp extends JceStruct {
  private static final long serialVersionUID = 0L;

  public int count = 0;

  public String tag = "";

  public String iconImg = "";

  /**
   * Declared as a long, so readFrom goes through the long overload of read for tag 3.
   */
  public long tagSubscribeUserCount = 0L;

  public int tagSubscribeStatus = 0;

  public SGetCommunityTagInfoRsp() {

  }

  public SGetCommunityTagInfoRsp(int count) {
    this.count = count;
  }

  public SGetCommunityTagInfoRsp(int count, String tag) {
    this.count = count;
    this.tag = tag;
  }

  public SGetCommunityTagInfoRsp(int count, String tag, String iconImg) {
    this.count = count;
    this.tag = tag;
    this.iconImg = iconImg;
  }

  public SGetCommunityTagInfoRsp(int count, String tag, String iconImg,
      long tagSubscribeUserCount) {
    this.count = count;
    this.tag = tag;
    this.iconImg = iconImg;
    this.tagSubscribeUserCount = tagSubscribeUserCount;
  }

  /**
   * Fills all five fields in tag order.
   */
  public SGetCommunityTagInfoRsp(int count, String tag, String iconImg,
      long tagSubscribeUserCount, int tagSubscribeStatus) {
    this.count = count;
    this.tag = tag;
    this.iconImg = iconImg;
    this.tagSubscribeUserCount = tagSubscribeUserCount;
    this.tagSubscribeStatus = tagSubscribeStatus;
  }

  /**
   * The two strings are skipped when null; the three numbers are always written, including a zero
   * subscriber count.
   */
  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    baseAdapterPlugin.write(this.count, 0);
    String str = this.tag;
    if (str != null) {
      baseAdapterPlugin.write(str, 1);
    }
    String str2 = this.iconImg;
    if (str2 != null) {
      baseAdapterPlugin.write(str2, 2);
    }
    baseAdapterPlugin.write(this.tagSubscribeUserCount, 3);
    baseAdapterPlugin.write(this.tagSubscribeStatus, 4);
  }

  /**
   * Every tag is optional, and each numeric field passes its current value as the fallback for an
   * absent tag.
   */
  @Override
  public void readFrom(JceInputStream baseData) {
    this.count = baseData.read(this.count, 0, false);
    this.tag = baseData.readString(1, false);
    this.iconImg = baseData.readString(2, false);
    this.tagSubscribeUserCount = baseData.read(this.tagSubscribeUserCount, 3, false);
    this.tagSubscribeStatus = baseData.read(this.tagSubscribeStatus, 4, false);
  }
}
