/*
 * Encodes and decodes the response to the tag feed ID request in the JCE tagged binary format,
 * using tags 0 to 6 in field order. writeTo always writes the int fields and skips null lists.
 * readFrom reads every tag as optional and uses the static cache_ lists, filled once in the static
 * initializer, as element-type prototypes for the three list fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityTagFeedsIdRsp extends JceStruct {
  /**
   * One empty-string element marks tag 2 as a list of strings.
   */
  static ArrayList<String> cache_idList;

  /**
   * One default SFeeds element tells the decoder to build SFeeds objects for tag 3.
   */
  static ArrayList<SFeeds> cache_list;

  /**
   * Plays the same role for tag 5, with TagFeedsListAlgorithm as the element type.
   */
  static ArrayList<TagFeedsListAlgorithm> cache_algorithmList;

  private static final long serialVersionUID = 0L;

  public int isEnd = 0;

  public int rule = 0;

  public ArrayList<String> idList = null;

  public ArrayList<SFeeds> list = null;

  public int algorithmSource = 0;

  public ArrayList<TagFeedsListAlgorithm> algorithmList = null;

  public int sort = 0;

  public SGetCommunityTagFeedsIdRsp() {

  }

  public SGetCommunityTagFeedsIdRsp(int isEnd) {
    this.isEnd = isEnd;
  }

  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule) {
    this.isEnd = isEnd;
    this.rule = rule;
  }

  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule, ArrayList<String> idList) {
    this.isEnd = isEnd;
    this.rule = rule;
    this.idList = idList;
  }

  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule, ArrayList<String> idList,
      ArrayList<SFeeds> list) {
    this.isEnd = isEnd;
    this.rule = rule;
    this.idList = idList;
    this.list = list;
  }

  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule, ArrayList<String> idList,
      ArrayList<SFeeds> list, int algorithmSource) {
    this.isEnd = isEnd;
    this.rule = rule;
    this.idList = idList;
    this.list = list;
    this.algorithmSource = algorithmSource;
  }

  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule, ArrayList<String> idList,
      ArrayList<SFeeds> list, int algorithmSource, ArrayList<TagFeedsListAlgorithm> algorithmList) {
    this.isEnd = isEnd;
    this.rule = rule;
    this.idList = idList;
    this.list = list;
    this.algorithmSource = algorithmSource;
    this.algorithmList = algorithmList;
  }

  /**
   * Full constructor; arguments follow tag order 0 to 6, and the lists are kept by reference.
   */
  public SGetCommunityTagFeedsIdRsp(int isEnd, int rule, ArrayList<String> idList,
      ArrayList<SFeeds> list, int algorithmSource, ArrayList<TagFeedsListAlgorithm> algorithmList,
      int sort) {
    this.isEnd = isEnd;
    this.rule = rule;
    this.idList = idList;
    this.list = list;
    this.algorithmSource = algorithmSource;
    this.algorithmList = algorithmList;
    this.sort = sort;
  }

  /**
   * A response whose lists are all null encodes only tags 0, 1, 4 and 6.
   */
  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    baseAdapterPlugin.write(this.isEnd, 0);
    baseAdapterPlugin.write(this.rule, 1);
    if (this.idList != null) {
      baseAdapterPlugin.write(this.idList, 2);
    }
    if (this.list != null) {
      baseAdapterPlugin.write(this.list, 3);
    }
    baseAdapterPlugin.write(this.algorithmSource, 4);
    if (this.algorithmList != null) {
      baseAdapterPlugin.write(this.algorithmList, 5);
    }
    baseAdapterPlugin.write(this.sort, 6);
  }

  /**
   * The int defaults are the fields' current values, so a missing int tag leaves that field
   * unchanged.
   */
  @Override
  public void readFrom(JceInputStream baseData) {
    this.isEnd = baseData.read(this.isEnd, 0, false);
    this.rule = baseData.read(this.rule, 1, false);
    this.idList = (ArrayList) baseData.read((Object) cache_idList, 2, false);
    this.list = (ArrayList) baseData.read((Object) cache_list, 3, false);
    this.algorithmSource = baseData.read(this.algorithmSource, 4, false);
    this.algorithmList = (ArrayList) baseData.read((Object) cache_algorithmList, 5, false);
    this.sort = baseData.read(this.sort, 6, false);
  }

  static {
    // Built once at class load. These prototypes are shared by every decode, so changing them
    // would affect all later reads.
    cache_idList = new ArrayList<>();
    String str = "";
    cache_idList.add(str);
    cache_list = new ArrayList<>();
    cache_list.add(new SFeeds());
    cache_algorithmList = new ArrayList<>();
    cache_algorithmList.add(new TagFeedsListAlgorithm());
  }
}
