/*
 * Holds one medal record: a level id, a medal id, a progress value, a grant time and a rank. It
 * converts the record to and from JCE tags 0 to 4. writeTo emits all five fields unconditionally
 * because none is a reference, and readFrom reads them back in the same order as optional tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 勋章信息
 */
public final class MedalDetail extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * grant_ts is an int while rank is a long, and readFrom picks its overload from each field's
    * declared type.
    */
   public int medal_lv_id;
   public int medal_id;
   public int process;
   public int grant_ts;
   public long rank;

   /**
    * All five fields default to 0, and a constructor taking fewer arguments leaves the rest there.
    * For example, new MedalDetail(3, 12) still writes 0 under tags 2, 3 and 4.
    */
   public MedalDetail() {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
   }

   public MedalDetail(int medal_lv_id) {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
      this.medal_lv_id = medal_lv_id;
   }

   public MedalDetail(int medal_lv_id, int medal_id) {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
      this.medal_lv_id = medal_lv_id;
      this.medal_id = medal_id;
   }

   public MedalDetail(int medal_lv_id, int medal_id, int process) {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
      this.medal_lv_id = medal_lv_id;
      this.medal_id = medal_id;
      this.process = process;
   }

   public MedalDetail(int medal_lv_id, int medal_id, int process, int grant_ts) {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
      this.medal_lv_id = medal_lv_id;
      this.medal_id = medal_id;
      this.process = process;
      this.grant_ts = grant_ts;
   }

   public MedalDetail(int medal_lv_id, int medal_id, int process, int grant_ts, long rank) {
      this.medal_lv_id = 0;
      this.medal_id = 0;
      this.process = 0;
      this.grant_ts = 0;
      this.rank = 0L;
      this.medal_lv_id = medal_lv_id;
      this.medal_id = medal_id;
      this.process = process;
      this.grant_ts = grant_ts;
      this.rank = rank;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.medal_lv_id, 0);
      _os.write(this.medal_id, 1);
      _os.write(this.process, 2);
      _os.write(this.grant_ts, 3);
      _os.write(this.rank, 4);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Every tag is optional, so a missing one keeps the field's current value. Reading into a
      // reused object can therefore carry values over from before.
      this.medal_lv_id = _is.read(this.medal_lv_id, 0, false);
      this.medal_id = _is.read(this.medal_id, 1, false);
      this.process = _is.read(this.process, 2, false);
      this.grant_ts = _is.read(this.grant_ts, 3, false);
      this.rank = _is.read(this.rank, 4, false);
   }
}
