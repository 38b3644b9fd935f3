/*
 * Holds one twelve-field record of ids, statuses, a score date, a name, counts and amounts, and
 * encodes it under JCE tags 0 to 11 in declaration order. Constructors take a leading run of
 * fields in that same order, and any field not passed keeps 0 or the empty string. writeTo always
 * writes the long and int fields and skips null strings; readFrom treats every tag as optional,
 * using current values as fallbacks for the numbers.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SKolProfitData extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long id = 0L;
   public long uin = 0L;
   public int userStatus = 0;
   public int pushStatus = 0;
   /**
    * A free-form string; no date format is parsed or checked here.
    */
   public String scoreDate = "";
   public long cpid = 0L;
   public String name = "";
   public int feedsNum = 0;
   /**
    * score and amount are plain longs with no unit or scale given in this class; whatever the
    * sender stores is carried unchanged.
    */
   public long score = 0L;
   public long amount = 0L;
   public String contractNo = "";
   public String remarks = "";

   /**
    * Starts from the initializers, so readFrom on this instance gives 0 for any numeric tag the
    * stream lacks.
    */
   public SKolProfitData() {
   }

   /**
    * Each constructor in this chain adds the next field in tag order. For example, new
    * SKolProfitData(7L, 42L, 1) sets id 7, uin 42 and userStatus 1, leaving pushStatus at 0,
    * scoreDate empty and the rest at their initial values.
    */
   public SKolProfitData(long id) {
      this.id = id;
   }

   public SKolProfitData(long id, long uin) {
      this.id = id;
      this.uin = uin;
   }

   public SKolProfitData(long id, long uin, int userStatus) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name, int feedsNum) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
      this.feedsNum = feedsNum;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name, int feedsNum, long score) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
      this.feedsNum = feedsNum;
      this.score = score;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name, int feedsNum, long score, long amount) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
      this.feedsNum = feedsNum;
      this.score = score;
      this.amount = amount;
   }

   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name, int feedsNum, long score, long amount, String contractNo) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
      this.feedsNum = feedsNum;
      this.score = score;
      this.amount = amount;
      this.contractNo = contractNo;
   }

   /**
    * Sets all twelve fields; null strings passed here stay null and are then omitted by writeTo
    * rather than sent empty.
    */
   public SKolProfitData(long id, long uin, int userStatus, int pushStatus, String scoreDate, long cpid, String name, int feedsNum, long score, long amount, String contractNo, String remarks) {
      this.id = id;
      this.uin = uin;
      this.userStatus = userStatus;
      this.pushStatus = pushStatus;
      this.scoreDate = scoreDate;
      this.cpid = cpid;
      this.name = name;
      this.feedsNum = feedsNum;
      this.score = score;
      this.amount = amount;
      this.contractNo = contractNo;
      this.remarks = remarks;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Tag numbers here must match readFrom and the peer's schema; swapping score (8) and amount
      // (9) would silently exchange the two values on decode.
      out.write(this.id, 0);
      out.write(this.uin, 1);
      out.write(this.userStatus, 2);
      out.write(this.pushStatus, 3);
      // A null scoreDate leaves tag 4 out entirely, while cpid still goes out under tag 5.
      if(this.scoreDate != null) {
         out.write(this.scoreDate, 4);
      }

      out.write(this.cpid, 5);
      if(this.name != null) {
         out.write(this.name, 6);
      }

      out.write(this.feedsNum, 7);
      out.write(this.score, 8);
      out.write(this.amount, 9);
      if(this.contractNo != null) {
         out.write(this.contractNo, 10);
      }

      if(this.remarks != null) {
         out.write(this.remarks, 11);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Numeric reads pass the current value as the fallback for a missing tag, so on a reused
      // instance an absent tag keeps the old number rather than resetting it.
      this.id = in.read(this.id, 0, false);
      this.uin = in.read(this.uin, 1, false);
      this.userStatus = in.read(this.userStatus, 2, false);
      this.pushStatus = in.read(this.pushStatus, 3, false);
      // Strings come back through readString, which takes no fallback argument, unlike the numeric
      // reads around it.
      this.scoreDate = in.readString(4, false);
      this.cpid = in.read(this.cpid, 5, false);
      this.name = in.readString(6, false);
      this.feedsNum = in.read(this.feedsNum, 7, false);
      this.score = in.read(this.score, 8, false);
      this.amount = in.read(this.amount, 9, false);
      this.contractNo = in.readString(10, false);
      this.remarks = in.readString(11, false);
   }
}
