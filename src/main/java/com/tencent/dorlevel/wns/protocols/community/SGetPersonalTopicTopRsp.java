/*
 * Response holding a Long-to-Long map, topTopic (tag 0), and two ints, topLimit and topCount (tags
 * 1 and 2). Constructors take the fields in that order, defaulting the map to null and the ints to
 * 0. The map is written only when non-null, while both ints are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetPersonalTopicTopRsp extends JceStruct {

  public  SGetPersonalTopicTopRsp() {
    this.topTopic = null;
    this.topLimit = 0;
    this.topCount = 0;
  }

  public  SGetPersonalTopicTopRsp(Map<Long, Long> topTopic) {
    this.topLimit = 0;
    this.topCount = 0;
    this.topTopic = topTopic;
  }

  public  SGetPersonalTopicTopRsp(Map<Long, Long> topTopic, int topLimit) {
    this.topCount = 0;
    this.topTopic = topTopic;
    this.topLimit = topLimit;
  }

  public  SGetPersonalTopicTopRsp(Map<Long, Long> topTopic, int topLimit, int topCount) {
    this.topTopic = topTopic;
    this.topLimit = topLimit;
    this.topCount = topCount;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.topTopic != null) {
      baseAdapterPlugin.write(this.topTopic, 0);
    }
    baseAdapterPlugin.write(this.topLimit, 1);
    baseAdapterPlugin.write(this.topCount, 2);
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    // cache_topTopic is passed only to tell the map reader to decode both keys and values as Long.
    this.topTopic = (Map) baseData.read(cache_topTopic, 0, false);
    // The ints use their current values as defaults, so absent tags leave them unchanged.
    this.topLimit = baseData.read(this.topLimit, 1, false);
    this.topCount = baseData.read(this.topCount, 2, false);
  }

  public Map<Long, Long> topTopic;

  public int topLimit;

  public int topCount;

  static Map<Long, Long> cache_topTopic;
  private static final long serialVersionUID = 0L;
  static {
    // One zero-to-zero entry is enough for the reader to learn both the key type and the value
    // type.
    Long defaultKey = 0L;
    Long defaultValue = 0L;
    cache_topTopic = new HashMap<>();
    cache_topTopic.put(defaultKey, defaultValue);
  }
}
