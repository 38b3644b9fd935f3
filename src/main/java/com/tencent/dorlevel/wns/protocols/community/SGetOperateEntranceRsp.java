/*
 * Response message carrying a list of SOperateEntrance under JCE tag 0. writeTo skips a null list,
 * and readFrom decodes the list as an optional tag, using cache_list as the element template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOperateEntranceRsp extends JceStruct {

  public  SGetOperateEntranceRsp() {
    this.list = null;
  }

  public  SGetOperateEntranceRsp(ArrayList<SOperateEntrance> list) {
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

  public ArrayList<SOperateEntrance> list;

  /**
   * Holds one default SOperateEntrance so the JCE list reader knows which struct type to build for
   * each element. It is shared by all instances and is not modified by this class.
   */
  static ArrayList<SOperateEntrance> cache_list;
  private static final long serialVersionUID = 0L;
  static {
    SOperateEntrance entrance = new SOperateEntrance();
    cache_list = new ArrayList<>();
    cache_list.add(entrance);
  }
}
