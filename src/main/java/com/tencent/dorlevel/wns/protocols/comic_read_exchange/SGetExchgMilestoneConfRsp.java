/*
 * Response carrying a ret code at tag 0, an errmsg at tag 1 and a list of Integer milestone values
 * at tag 2 of a JCE stream. Constructors set a leading run of these in tag order, writeTo skips
 * null references, and readFrom reads all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetExchgMilestoneConfRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int ret = 0;
   public String errmsg = "";
   public ArrayList<Integer> milestone = null;
   static ArrayList<Integer> cache_milestone;

   public SGetExchgMilestoneConfRsp() {
   }

   public SGetExchgMilestoneConfRsp(int ret) {
      this.ret = ret;
   }

   public SGetExchgMilestoneConfRsp(int ret, String errmsg) {
      this.ret = ret;
      this.errmsg = errmsg;
   }

   public SGetExchgMilestoneConfRsp(int ret, String errmsg, ArrayList<Integer> milestone) {
      this.ret = ret;
      this.errmsg = errmsg;
      this.milestone = milestone;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.ret, 0);
      if(this.errmsg != null) {
         out.write(this.errmsg, 1);
      }

      // A null milestone list omits tag 2, while an empty list is still written with no elements.
      if(this.milestone != null) {
         out.write(this.milestone, 2);
      }

   }

   static {
      // The single boxed 0 only marks the list's element type as Integer for the JCE reader; the
      // list is shared by every instance and never serialised.
      cache_milestone = new ArrayList();
      Integer integer = Integer.valueOf(0);
      cache_milestone.add(integer);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.ret = in.read(this.ret, 0, false);
      this.errmsg = in.readString(1, false);
      // cache_milestone is used as the list template, and the result is cast to ArrayList without
      // a type check.
      this.milestone = (ArrayList)in.read((Object)cache_milestone, 2, false);
   }
}
