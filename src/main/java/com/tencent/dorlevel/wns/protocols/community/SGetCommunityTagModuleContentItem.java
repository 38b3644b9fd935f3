/*
 * Describes one content item in a tag module: a post, its name, recommendation text, a tag list,
 * picture and jump URLs, a hot count, a description, a data type and an author number. It is
 * serialized in JCE format under tags 0 to 9. writeTo emits the seven object fields only when
 * non-null and the three numeric fields always, and readFrom reads all ten tags as optional. The
 * nested STagList is decoded using the static cache_tagList prototype, created once at class load.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityTagModuleContentItem extends JceStruct {
  /**
   * Type prototype for tag 3; it is shared across instances, so it must not be changed.
   */
  static STagList cache_tagList;

  private static final long serialVersionUID = 0L;

  public String postId = "";

  public String serialName = "";

  public String recommendText = "";

  /**
   * The only object field that starts as null. By default tag 3 is absent from the output, while
   * the string fields, which start as "", are written.
   */
  public STagList tagList = null;

  public String contentPicUrl = "";

  public long hotCount = 0L;

  public String desc = "";

  public String jumpUrl = "";

  public int dataType = 0;

  /**
   * Stored as a long and written under tag 9.
   */
  public long author = 0L;

  /**
   * Empty constructor, used before readFrom or when fields are set directly.
   */
  public SGetCommunityTagModuleContentItem() {

  }

  /**
   * Each constructor in this chain adds one argument in tag order, and any tagList passed in is
   * stored by reference.
   */
  public SGetCommunityTagModuleContentItem(String postId) {
    this.postId = postId;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName) {
    this.postId = postId;
    this.serialName = serialName;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl, long hotCount) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
    this.hotCount = hotCount;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl, long hotCount, String desc) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
    this.hotCount = hotCount;
    this.desc = desc;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl, long hotCount, String desc,
      String jumpUrl) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
    this.hotCount = hotCount;
    this.desc = desc;
    this.jumpUrl = jumpUrl;
  }

  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl, long hotCount, String desc,
      String jumpUrl, int dataType) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
    this.hotCount = hotCount;
    this.desc = desc;
    this.jumpUrl = jumpUrl;
    this.dataType = dataType;
  }

  /**
   * Sets all ten fields, with arguments lining up with tags 0 through 9.
   */
  public SGetCommunityTagModuleContentItem(String postId, String serialName,
      String recommendText, STagList tagList, String contentPicUrl, long hotCount, String desc,
      String jumpUrl, int dataType, long author) {
    this.postId = postId;
    this.serialName = serialName;
    this.recommendText = recommendText;
    this.tagList = tagList;
    this.contentPicUrl = contentPicUrl;
    this.hotCount = hotCount;
    this.desc = desc;
    this.jumpUrl = jumpUrl;
    this.dataType = dataType;
    this.author = author;
  }

  /**
   * Each object field is copied to a local, checked for null and then written. For example, an
   * item made by the no-argument constructor writes tags 0, 1, 2, 4, 5, 6, 7, 8 and 9 but not 3.
   */
  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    String str = this.postId;
    if (str != null) {
      baseAdapterPlugin.write(str, 0);
    }
    String str2 = this.serialName;
    if (str2 != null) {
      baseAdapterPlugin.write(str2, 1);
    }
    String str3 = this.recommendText;
    if (str3 != null) {
      baseAdapterPlugin.write(str3, 2);
    }
    STagList sTagList = this.tagList;
    if (sTagList != null) {
      baseAdapterPlugin.write(sTagList, 3);
    }
    String str4 = this.contentPicUrl;
    if (str4 != null) {
      baseAdapterPlugin.write(str4, 4);
    }
    // hotCount sits between the strings and is always written, even when 0.
    baseAdapterPlugin.write(this.hotCount, 5);
    String str5 = this.desc;
    if (str5 != null) {
      baseAdapterPlugin.write(str5, 6);
    }
    String str6 = this.jumpUrl;
    if (str6 != null) {
      baseAdapterPlugin.write(str6, 7);
    }
    baseAdapterPlugin.write(this.dataType, 8);
    baseAdapterPlugin.write(this.author, 9);
  }

  /**
   * Reads in tag order. A stream written with tagList null simply lacks tag 3, which is allowed
   * because every read is optional.
   */
  @Override
  public void readFrom(JceInputStream baseData) {
    this.postId = baseData.readString(0, false);
    this.serialName = baseData.readString(1, false);
    this.recommendText = baseData.readString(2, false);
    // The cast relies on the decoder building an object of the prototype's class.
    this.tagList = (STagList) baseData.read(cache_tagList, 3, false);
    this.contentPicUrl = baseData.readString(4, false);
    this.hotCount = baseData.read(this.hotCount, 5, false);
    this.desc = baseData.readString(6, false);
    this.jumpUrl = baseData.readString(7, false);
    this.dataType = baseData.read(this.dataType, 8, false);
    this.author = baseData.read(this.author, 9, false);
  }

  static {
    // Runs once when the class loads, so the prototype is ready before any readFrom.
    cache_tagList = new STagList();
  }
}
