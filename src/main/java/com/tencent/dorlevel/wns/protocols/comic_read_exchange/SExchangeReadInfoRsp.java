/*
 * Describes a response made of a ret code and errmsg, reward counts, comic details and trailing
 * type, bd and prize fields, serialised into a JCE stream under tags 0 through 16 in field order.
 * Constructors take a growing leading run of the fields in that same order. writeTo emits every
 * int and the long but only the non-null references. readFrom reads all seventeen tags as optional
 * and decodes the tags list by using the static cache_tags list as its element template.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SExchangeReadInfoRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";
   public int exchangeType = 0;
   public int exchangeNum = 0;
   public int coin = 0;
   public int exp = 0;
   public int qb = 0;
   public String comicId = "";
   /**
    * Unlike the string fields, tags starts as null, so unless a constructor or caller sets it,
    * writeTo leaves tag 8 out entirely.
    */
   public ArrayList<String> tags = null;
   public String comicCover = "";
   /**
    * The only long field; it goes to tag 10 and is read back through the long overload of read.
    */
   public long readCount = 0L;
   public String comicName = "";
   public String comicAuthor = "";
   public String comicDesc = "";
   public int type = 0;
   public int bd = 0;
   public String prize = "";
   /**
    * Static and shared by every instance; it is never written out and only tells the JCE reader
    * that tag 8 holds a list of strings. It is filled once in the static block below.
    */
   static ArrayList<String> cache_tags = new ArrayList<>();

   /**
    * Keeps every declared default, so writeTo then writes the ints and readCount as 0 and the
    * empty strings, and skips tag 8 because tags is null.
    */
   public SExchangeReadInfoRsp() {
   }

   /**
    * The constructors form a chain by length: each takes the first n fields in tag order and
    * leaves the rest at their declared defaults. For example, new SExchangeReadInfoRsp(-1, "fail")
    * leaves exchangeType through prize at 0, "" or null.
    */
   public SExchangeReadInfoRsp(int ret) {
      this.ret = ret;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
   }

   /**
    * The list argument is stored by reference, so changes the caller makes to it afterwards appear
    * in what writeTo emits.
    */
   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName, String comicAuthor) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
      this.comicAuthor = comicAuthor;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName, String comicAuthor, String comicDesc) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
      this.comicAuthor = comicAuthor;
      this.comicDesc = comicDesc;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName, String comicAuthor, String comicDesc, int type) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
      this.comicAuthor = comicAuthor;
      this.comicDesc = comicDesc;
      this.type = type;
   }

   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName, String comicAuthor, String comicDesc, int type, int bd) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
      this.comicAuthor = comicAuthor;
      this.comicDesc = comicDesc;
      this.type = type;
      this.bd = bd;
   }

   /**
    * Sets all seventeen fields; any reference argument may be null, and writeTo then leaves that
    * tag out of the stream.
    */
   public SExchangeReadInfoRsp(int ret, String errmsg, int exchangeType, int exchangeNum, int coin, int exp, int qb, String comicId, ArrayList<String> tags, String comicCover, long readCount, String comicName, String comicAuthor, String comicDesc, int type, int bd, String prize) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.exchangeType = exchangeType;
      this.exchangeNum = exchangeNum;
      this.coin = coin;
      this.exp = exp;
      this.qb = qb;
      this.comicId = comicId;
      this.tags = tags;
      this.comicCover = comicCover;
      this.readCount = readCount;
      this.comicName = comicName;
      this.comicAuthor = comicAuthor;
      this.comicDesc = comicDesc;
      this.type = type;
      this.bd = bd;
      this.prize = prize;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Ints and the long are written unconditionally, while each reference field is checked for
      // null first; writes run in ascending tag order, the same order readFrom reads them.
      out.write(this.ret, 0);
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

      out.write(this.exchangeType, 2);
      out.write(this.exchangeNum, 3);
      out.write(this.coin, 4);
      out.write(this.exp, 5);
      out.write(this.qb, 6);
      if(this.comicId != null) {
         out.write(this.comicId, 7);
      }

      // A non-null empty list is still written under tag 8 with no elements, whereas a null list
      // writes nothing for that tag.
      if(this.tags != null) {
         out.write(this.tags, 8);
      }

      if(this.comicCover != null) {
         out.write(this.comicCover, 9);
      }

      // readCount sits at tag 10 between two string tags; keeping each write at its own tag and in
      // this order lets readFrom find it.
      out.write(this.readCount, 10);
      if(this.comicName != null) {
         out.write(this.comicName, 11);
      }

      if(this.comicAuthor != null) {
         out.write(this.comicAuthor, 12);
      }

      if(this.comicDesc != null) {
         out.write(this.comicDesc, 13);
      }

      out.write(this.type, 14);
      out.write(this.bd, 15);
      // prize holds the last tag, 16, so any new field would need a higher tag added to both
      // writeTo and readFrom.
      if(this.prize != null) {
         out.write(this.prize, 16);
      }

   }

   static {
      // Runs once when the class loads, before any readFrom; the single empty string only marks
      // the element type and is never treated as data.
      cache_tags.add("");
   }

   @Override
   public void readFrom(JceInputStream in) {
      // The false flag makes each tag optional, so a stream that lacks a tag does not fail; for
      // the ints and the long, the current field value is passed as the fallback.
      this.ret = in.read(this.ret, 0, false);
      this.errmsg = in.readString(1, false);
      this.exchangeType = in.read(this.exchangeType, 2, false);
      this.exchangeNum = in.read(this.exchangeNum, 3, false);
      this.coin = in.read(this.coin, 4, false);
      this.exp = in.read(this.exp, 5, false);
      this.qb = in.read(this.qb, 6, false);
      this.comicId = in.readString(7, false);
      // cache_tags serves only as the template for the list's element type, and the cast of the
      // result to ArrayList is unchecked.
      this.tags = (ArrayList)in.read((Object)cache_tags, 8, false);
      this.comicCover = in.readString(9, false);
      this.readCount = in.read(this.readCount, 10, false);
      this.comicName = in.readString(11, false);
      this.comicAuthor = in.readString(12, false);
      this.comicDesc = in.readString(13, false);
      this.type = in.read(this.type, 14, false);
      this.bd = in.read(this.bd, 15, false);
      this.prize = in.readString(16, false);
   }
}
