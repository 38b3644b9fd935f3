/*
 * Response pairing an int result code (tag 0) with a two-level map of StatisticalData, keyed first
 * by String and then by Integer (tag 1). ret is always encoded, while the map is skipped when
 * null. On decode, cache_mapType2StatistiaclData supplies the key and value types for both map
 * levels.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetOuterManualCheckTopicStatRsp extends JceStruct {

  public  SGetOuterManualCheckTopicStatRsp() {
    this.ret = 0;
    this.mapType2StatistiaclData = null;
  }

  public  SGetOuterManualCheckTopicStatRsp(int ret) {
    this.mapType2StatistiaclData = null;
    this.ret = ret;
  }

  public  SGetOuterManualCheckTopicStatRsp(int ret, Map<String, Map<Integer, StatisticalData>> mapType2StatistiaclData) {
    this.ret = ret;
    this.mapType2StatistiaclData = mapType2StatistiaclData;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    baseAdapterPlugin.write(this.ret, 0);
    if (this.mapType2StatistiaclData != null) {
      baseAdapterPlugin.write(this.mapType2StatistiaclData, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    // A missing tag 0 keeps the current ret, which is 0 after the default constructor.
    this.ret = baseData.read(this.ret, 0, false);
    this.mapType2StatistiaclData = (Map) baseData.read(cache_mapType2StatistiaclData, 1, false);
  }

  public int ret;

  public Map<String, Map<Integer, StatisticalData>> mapType2StatistiaclData;

  /**
   * One entry with an empty-string key maps to a one-entry inner map keyed by 0. The JCE map
   * reader uses this entry for its key and value types at both levels.
   */
  static Map<String, Map<Integer, StatisticalData>> cache_mapType2StatistiaclData;
  private static final long serialVersionUID = 0L;
  static {
    StatisticalData statisticalData = new StatisticalData();
    Map<Integer, StatisticalData> typeMap = new HashMap<>();
    typeMap.put(0, statisticalData);
    cache_mapType2StatistiaclData = new HashMap<>();
    cache_mapType2StatistiaclData.put("", typeMap);
  }
}
