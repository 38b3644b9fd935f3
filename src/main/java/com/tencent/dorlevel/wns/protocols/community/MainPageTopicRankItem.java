package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 首页话题排行条目
 */
public final class MainPageTopicRankItem extends O0000Oo0 {
   private static final long serialVersionUID = 0L;
   public int rank;
   public String desc;

   /**
    * Each constructor resets rank to 0 and desc to "" before copying its arguments.
    */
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
   public void writeTo(O0000OOo _os) {
      _os.O000000o(this.rank, 0);
      // rank at tag 0 is always written, but desc at tag 1 only when it is not null.
      if(null != this.desc) {
         _os.O000000o(this.desc, 1);
      }

   }

   @Override
   public void readFrom(O0000O0o_2 _is) {
      this.rank = _is.O000000o(this.rank, 0, false);
      this.desc = _is.O000000o(1, false);
   }
}
