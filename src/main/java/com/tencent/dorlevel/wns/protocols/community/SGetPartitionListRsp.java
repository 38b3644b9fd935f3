/*
 * Response listing SPartitionInfo entries at JCE tag 0. The list is encoded only when it is
 * non-null, and it is decoded as an optional tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPartitionListRsp extends JceStruct {

  public  SGetPartitionListRsp() {
    this.list = null;
  }

  public  SGetPartitionListRsp(ArrayList<SPartitionInfo> list) {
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

  public ArrayList<SPartitionInfo> list;

  /**
   * Holds one default SPartitionInfo, because the list reader relies on a first element to learn
   * the element type. That element must therefore stay present.
   */
  static ArrayList<SPartitionInfo> cache_list;
  private static final long serialVersionUID = 0L;
  static {
    SPartitionInfo info = new SPartitionInfo();
    cache_list = new ArrayList<>();
    cache_list.add(info);
  }
}
