/*
 * Holds the fields of a request for community tag feed IDs and converts them to and from the JCE
 * tagged binary format. Callers fill fields directly or through the constructors, then call
 * writeTo to encode; readFrom decodes the same layout back into an instance. Each field is bound
 * to a fixed tag number from 0 to 12, and both methods use the same numbers. The static cache_
 * fields are type prototypes that readFrom hands to the decoder for the struct and list fields;
 * they are built once in the static initializer at the end of the class.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityTagFeedsIdReq extends JceStruct {
  /**
   * Prototype passed to the decoder for tag 0 so it knows which struct type to build. It is shared
   * by every instance, so it must not be modified.
   */
  static SUinSession cache_session;

  /**
   * Its single String element tells the decoder that tag 7 is a list of strings.
   */
  static ArrayList<String> cache_tag;

  /**
   * Its single Integer element tells the decoder that tag 9 is a list of integers.
   */
  static ArrayList<Integer> cache_dataType;

  private static final long serialVersionUID = 0L;

  /**
   * Starts as null, so tag 0 is left out of the output unless a session is set.
   */
  public SUinSession session = null;

  public int feedsLength = 0;

  /**
   * Defaults to "" rather than null, so writeTo emits tag 2 unless a caller sets it to null.
   */
  public String lastFeedId = "";

  public int idsLength = 0;

  public int type = 0;

  public int sort = 0;

  public int isSimpleMode = 0;

  /**
   * Null means tag 7 is left out of the encoded request, while an empty list is still written.
   */
  public ArrayList<String> tag = null;

  public int page = 0;

  public ArrayList<Integer> dataType = null;

  public String comicId = "";

  public int isRecommend = 0;

  public String partitionTopicId = "";

  /**
   * Leaves every field at its declared default, the usual starting point before readFrom.
   */
  public SGetCommunityTagFeedsIdReq() {

  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session) {
    this.session = _session;
  }

  /**
   * The constructors form a chain in which each takes one more field in tag order. To set a later
   * field such as page through a constructor, every earlier one must be passed as well; the
   * alternative is to assign fields after construction.
   */
  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength) {
    this.session = _session;
    this.feedsLength = feedsLength;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag, int page) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
    this.page = page;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag, int page, ArrayList<Integer> dataType) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
    this.page = page;
    this.dataType = dataType;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag, int page, ArrayList<Integer> dataType, String comicId) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
    this.page = page;
    this.dataType = dataType;
    this.comicId = comicId;
  }

  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag, int page, ArrayList<Integer> dataType, String comicId,
      int isRecommend) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
    this.page = page;
    this.dataType = dataType;
    this.comicId = comicId;
    this.isRecommend = isRecommend;
  }

  /**
   * Sets all thirteen fields, with arguments mapping to tags 0 through 12 in order. The lists are
   * stored by reference, so later changes by the caller show up in what writeTo sends.
   */
  public SGetCommunityTagFeedsIdReq(SUinSession _session, int feedsLength,
      String lastFeedId, int idsLength, int type, int sort, int isSimpleMode,
      ArrayList<String> tag, int page, ArrayList<Integer> dataType, String comicId,
      int isRecommend, String partitionTopicId) {
    this.session = _session;
    this.feedsLength = feedsLength;
    this.lastFeedId = lastFeedId;
    this.idsLength = idsLength;
    this.type = type;
    this.sort = sort;
    this.isSimpleMode = isSimpleMode;
    this.tag = tag;
    this.page = page;
    this.dataType = dataType;
    this.comicId = comicId;
    this.isRecommend = isRecommend;
    this.partitionTopicId = partitionTopicId;
  }

  /**
   * Writes each field under its tag: primitives always, object fields only when non-null. For
   * example, a request built with the one-argument constructor writes tags 0 to 6, 8, 10, 11 and
   * 12, and skips 7 and 9 because tag and dataType are still null.
   */
  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.session != null) {
      baseAdapterPlugin.write(this.session, 0);
    }
    // Int fields are written unconditionally, including when their value is 0.
    baseAdapterPlugin.write(this.feedsLength, 1);
    if (this.lastFeedId != null) {
      baseAdapterPlugin.write(this.lastFeedId, 2);
    }
    baseAdapterPlugin.write(this.idsLength, 3);
    baseAdapterPlugin.write(this.type, 4);
    baseAdapterPlugin.write(this.sort, 5);
    baseAdapterPlugin.write(this.isSimpleMode, 6);
    if (this.tag != null) {
      baseAdapterPlugin.write(this.tag, 7);
    }
    baseAdapterPlugin.write(this.page, 8);
    if (this.dataType != null) {
      baseAdapterPlugin.write(this.dataType, 9);
    }
    if (this.comicId != null) {
      baseAdapterPlugin.write(this.comicId, 10);
    }
    baseAdapterPlugin.write(this.isRecommend, 11);
    if (this.partitionTopicId != null) {
      baseAdapterPlugin.write(this.partitionTopicId, 12);
    }
  }

  /**
   * Reads every tag as optional (the false argument), so a stream lacking any of them still
   * decodes. For the int fields the current value is passed as the default, so an absent tag keeps
   * whatever the field already held.
   */
  @Override
  public void readFrom(JceInputStream baseData) {
    this.session = (SUinSession) baseData.read(cache_session, 0, false);
    this.feedsLength = baseData.read(this.feedsLength, 1, false);
    // Unlike the int reads, readString is given no default, so the field's "" initial value does
    // not act as a fallback here.
    this.lastFeedId = baseData.readString(2, false);
    this.idsLength = baseData.read(this.idsLength, 3, false);
    this.type = baseData.read(this.type, 4, false);
    this.sort = baseData.read(this.sort, 5, false);
    this.isSimpleMode = baseData.read(this.isSimpleMode, 6, false);
    // The raw ArrayList cast is unchecked; the element type comes only from the prototype list
    // cache_tag.
    this.tag = (ArrayList) baseData.read((Object) cache_tag, 7, false);
    this.page = baseData.read(this.page, 8, false);
    this.dataType = (ArrayList) baseData.read((Object) cache_dataType, 9, false);
    this.comicId = baseData.readString(10, false);
    this.isRecommend = baseData.read(this.isRecommend, 11, false);
    this.partitionTopicId = baseData.readString(12, false);
  }

  static {
    // Runs once at class load, before any readFrom call can use the prototypes.
    cache_session = new SUinSession();
    cache_tag = new ArrayList<>();
    // The empty string serves only as a type sample for the decoder.
    String str = "";
    cache_tag.add(str);
    cache_dataType = new ArrayList<>();
    // The zero is likewise only a sample that marks the element type as Integer.
    int nNum = 0;
    cache_dataType.add(nNum);
  }
}
