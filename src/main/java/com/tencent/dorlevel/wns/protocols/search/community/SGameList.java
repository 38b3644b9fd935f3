/*
 * Wraps the list of SGameBubbleDesc bubbles under tag 0; SFeeds carries this wrapper under its own
 * tag 33.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameList
    extends JceStruct {

  /**
   * Holds one default bubble, added at class load, so the decoder knows the element type of tag 0.
   */
  static ArrayList<SGameBubbleDesc> cache_list = new ArrayList<SGameBubbleDesc>();
  public ArrayList<SGameBubbleDesc> list = null;

  public SGameList() {
  }

  public SGameList(ArrayList<SGameBubbleDesc> list) {
    this.list = list;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.list != null) {
      _os.write(this.list, 0);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.list = ((ArrayList<SGameBubbleDesc>) _is
        .read((Object) cache_list, 0, false));
  }

  static {
    SGameBubbleDesc desc = new SGameBubbleDesc();
    cache_list.add(desc);
  }
}
