/*
 * Builds a request from a session struct, a list of integer data types and an int flag, encoded
 * under JCE tags 0, 1 and 2. A null session or list is left out on write; on read, the static
 * prototypes tell the decoder the struct type and the list element type for those tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SIsMyFollowUserPostFeedsReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Shared prototypes, created once when the class loads, that readFrom hands to the reader as
    * type templates for tags 0 and 1.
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
   public void writeTo(JceOutputStream out) {
      if(this.session != null) {
         out.write(this.session, 0);
      }

      if(this.dataType != null) {
         out.write(this.dataType, 1);
      }

      out.write(this.withFriendsFeeds, 2);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.session = (SUinSession)in.read(cache_session, 0, false);
      this.dataType = (ArrayList)in.read((Object)cache_dataType, 1, false);
      this.withFriendsFeeds = in.read(this.withFriendsFeeds, 2, false);
   }

   static {
      // The single Integer added to the list gives the reader its element type; the value 0 itself
      // plays no part.
      cache_session = new SUinSession();
      cache_dataType = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_dataType.add(element);
   }
}
