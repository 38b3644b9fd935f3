/*
 * Forms the request for recommended community feed ids as a JCE struct under tags 0 to 9. It
 * carries a user session, the wanted data sources, a list id, page sizes and a paging position.
 * The session is a nested SUinSession and dataType is an Integer list; both are decoded through
 * static templates, and every other field is a plain int or string.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

import java.util.ArrayList;

public final class SGetCommunityRecommendFeedsIdReq
    extends JceStruct {

  /**
   * Template instance telling the decoder to build an SUinSession for tag 0; it is shared by all
   * requests.
   */
  static SUinSession cache_session = new SUinSession();
  /**
   * Receives a single Integer in the static block so the decoder reads tag 1 as a list of Integer.
   */
  static ArrayList<Integer> cache_dataType = new ArrayList<Integer>();
  /**
   * 一些必传的信息
   */
  public SUinSession session = null;
  /**
   * 期望拉到的数据来源id 0表示默认，1站内 2漫画（目前前两种需要利用类型） 3:表示相似推荐
   */
  public ArrayList<Integer> dataType = null;
  /**
   * 列表ID 1表示最新
   */
  public int listId = 0;
  /**
   * 拉取的条数
   */
  public int feedsLength = 0;
  /**
   * ids数量
   */
  public int idsLength = 0;
  /**
   * 翻页的最后ID
   */
  public String lastFeedId = "";
  /**
   * 是否是略缩图模式
   */
  public int isSimpleMode = 0;
  /**
   * 网络类型
   */
  public String network_type = "";
  /**
   * 是否携带漫画信息(sticker,moving) 0 不携带 1 携带
   */
  public int withComicFeed = 0;
  /**
   * 翻页的批次
   */
  public int lastCnt = 0;

  public SGetCommunityRecommendFeedsIdReq() {
  }

  public SGetCommunityRecommendFeedsIdReq(SUinSession session, ArrayList<Integer> dataType,
      int listId, int feedsLength, int idsLength, String lastFeedId, int isSimpleMode,
      String network_type, int withComicFeed, int lastCnt) {
    this.session = session;
    this.dataType = dataType;
    this.listId = listId;
    this.feedsLength = feedsLength;
    this.idsLength = idsLength;
    this.lastFeedId = lastFeedId;
    this.isSimpleMode = isSimpleMode;
    this.network_type = network_type;
    this.withComicFeed = withComicFeed;
    this.lastCnt = lastCnt;
  }

  /**
   * session and dataType are omitted when null. A request without a session still encodes, and the
   * receiver simply sees tag 0 as absent.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.session != null) {
      _os.write(this.session, 0);
    }
    if (this.dataType != null) {
      _os.write(this.dataType, 1);
    }
    // The sizes and flags are written even when 0. A request built with the no-argument
    // constructor sends listId, feedsLength, idsLength, isSimpleMode, withComicFeed and lastCnt
    // all as 0.
    _os.write(this.listId, 2);
    _os.write(this.feedsLength, 3);
    _os.write(this.idsLength, 4);
    if (this.lastFeedId != null) {
      _os.write(this.lastFeedId, 5);
    }
    _os.write(this.isSimpleMode, 6);
    if (this.network_type != null) {
      _os.write(this.network_type, 7);
    }
    _os.write(this.withComicFeed, 8);
    _os.write(this.lastCnt, 9);
  }

  /**
   * Reads tags 0 to 9 in order with required set to false. A missing session or dataType leaves
   * that field null, and a missing string becomes null rather than the empty default.
   */
  public void readFrom(JceInputStream _is) {
    this.session = ((SUinSession) _is
        .read((JceStruct) cache_session, 0, false));
    this.dataType = ((ArrayList<Integer>) _is
        .read((Object) cache_dataType, 1, false));
    this.listId = (int) (_is.read(this.listId, 2, false));
    this.feedsLength = (int) (_is.read(this.feedsLength, 3, false));
    this.idsLength = (int) (_is.read(this.idsLength, 4, false));
    this.lastFeedId = _is.readString(5, false);
    this.isSimpleMode = (int) (_is.read(this.isSimpleMode, 6, false));
    this.network_type = _is.readString(7, false);
    this.withComicFeed = (int) (_is.read(this.withComicFeed, 8, false));
    this.lastCnt = (int) (_is.read(this.lastCnt, 9, false));
  }

  static {
    // Runs at class load, so the Integer template is in place before the first readFrom decodes
    // tag 1.
    Integer integer = 0;
    cache_dataType.add(integer);
  }
}
