/*
 * Holds one topic ranking entry, a rank number and a description, and converts it to and from JCE
 * tags 0 and 1. MainPageTopicRankInfo decodes these entries as the values of its guideInfo map.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 首页话题排行条目
 */
public final class MainPageTopicRankItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int rank;
   public String desc;

   public MainPageTopicRankItem() {
      this.rank = 0;
      this.desc = "";
   }

   public MainPageTopicRankItem(int rank) {
      this.rank = 0;
      this.desc = "";
      this.rank = rank;
   }

   public MainPageTopicRankItem(int rank, String desc) {
      this.rank = 0;
      this.desc = "";
      this.rank = rank;
      this.desc = desc;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.rank, 0);
      // A null description leaves tag 1 out rather than writing it.
      if(null != this.desc) {
         _os.write(this.desc, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.rank = _is.read(this.rank, 0, false);
      this.desc = _is.readString(1, false);
   }
}
