/*
 * Aggregates a user's push state: two lists of UserPushXgInfo at tags 0 and 1, a UserPushNum at
 * tag 2 and two UserPushFreq values at tags 3 and 4. Nested structs are encoded through their own
 * writeTo and readFrom, so each sub-struct's tags are defined in its own class. All five fields
 * start null and are written only when set. The static cache instances are handed to the stream
 * during reads to supply the types being decoded.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class UserPushInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Null until set, and writeTo skips a null list, so leaving this unset emits no tag 0.
    */
   public ArrayList<UserPushXgInfo> xgAndroidInfos = null;
   public ArrayList<UserPushXgInfo> xgIosInfos = null;
   public UserPushNum userPushNum = null;
   public UserPushFreq userPushFreq = null;
   /**
    * Has the same type as userPushFreq but travels under its own tag 4, so the two values never
    * overwrite each other.
    */
   public UserPushFreq userMarketingPushFreq = null;
   /**
    * Holds one UserPushXgInfo so readFrom can show the stream what element type the list at tag 0
    * contains; cache_xgIosInfos plays the same role for tag 1.
    */
   static ArrayList<UserPushXgInfo> cache_xgAndroidInfos;
   static ArrayList<UserPushXgInfo> cache_xgIosInfos;
   static UserPushNum cache_userPushNum;
   static UserPushFreq cache_userPushFreq;
   static UserPushFreq cache_userMarketingPushFreq;

   public UserPushInfo() {
   }

   public UserPushInfo(ArrayList<UserPushXgInfo> xgAndroidInfos, ArrayList<UserPushXgInfo> xgIosInfos, UserPushNum userPushNum, UserPushFreq userPushFreq, UserPushFreq userMarketingPushFreq) {
      this.xgAndroidInfos = xgAndroidInfos;
      this.xgIosInfos = xgIosInfos;
      this.userPushNum = userPushNum;
      this.userPushFreq = userPushFreq;
      this.userMarketingPushFreq = userMarketingPushFreq;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if (this.xgAndroidInfos != null) {
         _os.write(this.xgAndroidInfos, 0);
      }

      if (this.xgIosInfos != null) {
         _os.write(this.xgIosInfos, 1);
      }

      if (this.userPushNum != null) {
         _os.write(this.userPushNum, 2);
      }

      if (this.userPushFreq != null) {
         _os.write(this.userPushFreq, 3);
      }

      if (this.userMarketingPushFreq != null) {
         _os.write(this.userMarketingPushFreq, 4);
      }

   }

   static {
      // Runs once at class load, before any readFrom can use the caches, and gives each list one
      // element for the reader to model entries on.
      cache_xgAndroidInfos = new ArrayList();
      UserPushXgInfo info = new UserPushXgInfo();
      cache_xgAndroidInfos.add(info);
      cache_xgIosInfos = new ArrayList();
      info = new UserPushXgInfo();
      cache_xgIosInfos.add(info);
      cache_userPushNum = new UserPushNum();
      cache_userPushFreq = new UserPushFreq();
      cache_userMarketingPushFreq = new UserPushFreq();
   }

   public UserPushInfo(ArrayList<UserPushXgInfo> xgAndroidInfos, ArrayList<UserPushXgInfo> xgIosInfos, UserPushNum userPushNum, UserPushFreq userPushFreq) {
      this.xgAndroidInfos = xgAndroidInfos;
      this.xgIosInfos = xgIosInfos;
      this.userPushNum = userPushNum;
      this.userPushFreq = userPushFreq;
   }

   public UserPushInfo(ArrayList<UserPushXgInfo> xgAndroidInfos, ArrayList<UserPushXgInfo> xgIosInfos, UserPushNum userPushNum) {
      this.xgAndroidInfos = xgAndroidInfos;
      this.xgIosInfos = xgIosInfos;
      this.userPushNum = userPushNum;
   }

   public UserPushInfo(ArrayList<UserPushXgInfo> xgAndroidInfos, ArrayList<UserPushXgInfo> xgIosInfos) {
      this.xgAndroidInfos = xgAndroidInfos;
      this.xgIosInfos = xgIosInfos;
   }

   /**
    * Sets only the Android list; the other four fields stay null and are therefore left off the
    * wire.
    */
   public UserPushInfo(ArrayList<UserPushXgInfo> xgAndroidInfos) {
      this.xgAndroidInfos = xgAndroidInfos;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.xgAndroidInfos = (ArrayList)_is.read((Object)cache_xgAndroidInfos, 0, false);
      this.xgIosInfos = (ArrayList)_is.read((Object)cache_xgIosInfos, 1, false);
      this.userPushNum = (UserPushNum)_is.read(cache_userPushNum, 2, false);
      this.userPushFreq = (UserPushFreq)_is.read(cache_userPushFreq, 3, false);
      this.userMarketingPushFreq = (UserPushFreq)_is.read(cache_userMarketingPushFreq, 4, false);
   }
}
