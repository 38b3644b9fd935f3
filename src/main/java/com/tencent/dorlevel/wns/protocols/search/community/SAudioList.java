/*
 * Wraps a list of SAudioDesc under tag 0, so that a feed can carry its audio attachments as one
 * nested struct.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SAudioList
    extends JceStruct {

  /**
   * Holds one default SAudioDesc, added at class load, so that the decoder knows each element of
   * tag 0 is an SAudioDesc.
   */
  static ArrayList<SAudioDesc> cache_list = new ArrayList<SAudioDesc>();
  public ArrayList<SAudioDesc> list = null;

  public SAudioList() {
  }

  public SAudioList(ArrayList<SAudioDesc> list) {
    this.list = list;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.list != null) {
      _os.write(this.list, 0);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.list = ((ArrayList<SAudioDesc>) _is
        .read((Object) cache_list, 0, false));
  }

  static {
    SAudioDesc desc = new SAudioDesc();
    cache_list.add(desc);
  }
}
