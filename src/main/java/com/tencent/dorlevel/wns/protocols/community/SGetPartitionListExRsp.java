/*
 * Response listing SPartitionRangeInfo entries under JCE tag 0. A null list is left out of the
 * encoding, and an absent tag is accepted when reading.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPartitionListExRsp extends JceStruct {

  public  SGetPartitionListExRsp() {
    this.list = null;
  }

  public  SGetPartitionListExRsp(ArrayList<SPartitionRangeInfo> list) {
    this.list = list;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    if (this.list != null) {
      baseAdapterPlugin.write(this.list, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    this.list = (ArrayList) baseData.read(cache_list, 0, false);
  }

  public ArrayList<SPartitionRangeInfo> list;

  /**
   * The single default entry lets the JCE list reader build each decoded element as an
   * SPartitionRangeInfo.
   */
  static ArrayList<SPartitionRangeInfo> cache_list;
  private static final long serialVersionUID = 0L;
  static {
    SPartitionRangeInfo info = new SPartitionRangeInfo();
    cache_list = new ArrayList<>();
    cache_list.add(info);
  }
}
