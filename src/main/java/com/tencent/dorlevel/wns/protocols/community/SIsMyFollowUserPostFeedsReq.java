package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SIsMyFollowUserPostFeedsReq extends O0000Oo0 {
   private static final long serialVersionUID = 0L;
   /**
    * Static prototypes passed to readFrom for the nested session and the list. They are built once
    * in the static block and shared by every instance.
    */
   static SUinSession cache_session;
   static ArrayList<Integer> cache_dataType;
   public SUinSession session = null;
   public ArrayList<Integer> dataType = null;
   public int withFriendsFeeds = 0;

   public SIsMyFollowUserPostFeedsReq() {
   }

   public SIsMyFollowUserPostFeedsReq(SUinSession session) {
      this.session = session;
   }

   public SIsMyFollowUserPostFeedsReq(SUinSession session, ArrayList<Integer> dataType) {
      this.session = session;
      this.dataType = dataType;
   }

   public SIsMyFollowUserPostFeedsReq(SUinSession session, ArrayList<Integer> dataType, int withFriendsFeeds) {
      this.session = session;
      this.dataType = dataType;
      this.withFriendsFeeds = withFriendsFeeds;
   }

   @Override
   public void writeTo(O0000OOo out) {
      // session and dataType are skipped when null. withFriendsFeeds at tag 2 is always written.
      if(this.session != null) {
         out.O000000o(this.session, 0);
      }

      if(this.dataType != null) {
         out.O000000o(this.dataType, 1);
      }

      out.O000000o(this.withFriendsFeeds, 2);
   }

   @Override
   public void readFrom(O0000O0o_2 in) {
      this.session = (SUinSession)in.O000000o(cache_session, 0, false);
      this.dataType = (ArrayList)in.O000000o((Object)cache_dataType, 1, false);
      this.withFriendsFeeds = in.O000000o(this.withFriendsFeeds, 2, false);
   }

   static {
      cache_session = new SUinSession();
      cache_dataType = new ArrayList();
      // The list prototype holds exactly one Integer 0.
      Integer element = Integer.valueOf(0);
      cache_dataType.add(element);
   }
}
