/*
 * Holds a result code, a message, an index, an end flag, a list of SCommunityUserInfo structs and
 * a total, written under JCE tags 0 to 5 and read back from the same tags. The list is decoded
 * with the help of cache_list, a one-element prototype built in the static block. Class
 * initialization runs that block before readFrom can be called on any instance.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFansListRsp extends JceStruct {
   public int ret;
   public String errMsg;
   public long index;
   public int isEnd;
   public ArrayList<SCommunityUserInfo> list;
   public long total;
   static ArrayList<SCommunityUserInfo> cache_list;

   public SGetFansListRsp() {
      this.ret = 0;
      this.errMsg = "";
      this.index = 0L;
      this.isEnd = 0;
      this.list = null;
      this.total = 0L;
   }

   /**
    * Fields are first reset to defaults and then overwritten by the arguments. A null errMsg or
    * list passed here therefore stays null, and writeTo then skips tag 1 or tag 4.
    */
   public SGetFansListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list, long total) {
      this.ret = 0;
      this.errMsg = "";
      this.index = 0L;
      this.isEnd = 0;
      this.list = null;
      this.total = 0L;
      this.ret = ret;
      this.errMsg = errMsg;
      this.index = index;
      this.isEnd = isEnd;
      this.list = list;
      this.total = total;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.ret, 0);
      if (null != this.errMsg) {
         stream.write(this.errMsg, 1);
      }

      stream.write(this.index, 2);
      stream.write(this.isEnd, 3);
      if (null != this.list) {
         stream.write(this.list, 4);
      }

      stream.write(this.total, 5);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.ret = stream.read(this.ret, 0, false);
      // readString takes no fallback, so the constructor's default string does not survive when
      // tag 1 is missing; the field takes whatever readString returns.
      this.errMsg = stream.readString(1, false);
      this.index = stream.read(this.index, 2, false);
      this.isEnd = stream.read(this.isEnd, 3, false);
      // The decoded list length comes from the stream; the one entry in cache_list only fixes the
      // element type.
      this.list = (ArrayList)stream.read(cache_list, 4, false);
      this.total = stream.read(this.total, 5, false);
   }

   static {
      cache_list = new ArrayList();
      SCommunityUserInfo info = new SCommunityUserInfo();
      cache_list.add(info);
   }
}
