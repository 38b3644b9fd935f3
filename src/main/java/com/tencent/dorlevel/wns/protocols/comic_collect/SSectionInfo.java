/*
 * Describes one section with text fields, counters, image details, permission data, price,
 * discount and a read flag, mapped to JCE tags 0 through 12 in declaration order. Every
 * constructor resets all thirteen fields to "" or 0 before copying its arguments, so the
 * constructor with k arguments sets the first k fields and leaves the rest at their defaults.
 * writeTo emits the tags in ascending order and readFrom reads them back in the same order, with
 * every tag optional. Tags 0 to 12 are in use, so a new field needs a tag outside that range in
 * both methods.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String sectionID;
   public String sectionName;
   public String sectionTitle;
   public long commentCount;
   public long totalPage;
   public long imgType;
   public String imgID;
   public String imgVersion;
   public long permission;
   public String permissionTips;
   public long price;
   public long discount;
   public int isRead;

   /**
    * With no arguments, the six string fields start as "" and the seven numeric fields as 0.
    */
   public SSectionInfo() {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
   }

   /**
    * Only sectionID is taken from the caller; the other twelve fields keep their defaults.
    */
   public SSectionInfo(String sectionID) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
   }

   /**
    * Sets sectionID and sectionName; sectionTitle and every later field stay "" or 0.
    */
   public SSectionInfo(String sectionID, String sectionName) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
   }

   /**
    * Sets the three leading text fields; commentCount and all later fields stay at their defaults.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
   }

   /**
    * Adds commentCount as the first numeric field; for example, new SSectionInfo("s1", "n", "t",
    * 5L) gives commentCount 5 and leaves totalPage, imgType and the rest at 0 or "".
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
   }

   /**
    * Sets fields up to totalPage; imgType and all later fields keep their defaults.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
   }

   /**
    * Sets fields through imgType; imgID and imgVersion remain "".
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
   }

   /**
    * Sets fields through imgID, leaving imgVersion as "" and permission, price, discount and
    * isRead at 0.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
   }

   /**
    * Sets both image fields; permission and the later fields stay at their defaults.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
   }

   /**
    * Sets fields through permission; permissionTips stays "" and the last three numbers stay 0.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
      this.permission = permission;
   }

   /**
    * Sets fields through permissionTips; price, discount and isRead remain 0.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission, String permissionTips) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
      this.permission = permission;
      this.permissionTips = permissionTips;
   }

   /**
    * Sets fields through price; discount and isRead remain 0.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission, String permissionTips, long price) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
      this.permission = permission;
      this.permissionTips = permissionTips;
      this.price = price;
   }

   /**
    * Sets all fields but isRead, which stays 0.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission, String permissionTips, long price, long discount) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
      this.permission = permission;
      this.permissionTips = permissionTips;
      this.price = price;
      this.discount = discount;
   }

   /**
    * Sets every field, so all the resets above are overwritten.
    */
   public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission, String permissionTips, long price, long discount, int isRead) {
      this.sectionID = "";
      this.sectionName = "";
      this.sectionTitle = "";
      this.commentCount = 0L;
      this.totalPage = 0L;
      this.imgType = 0L;
      this.imgID = "";
      this.imgVersion = "";
      this.permission = 0L;
      this.permissionTips = "";
      this.price = 0L;
      this.discount = 0L;
      this.isRead = 0;
      this.sectionID = sectionID;
      this.sectionName = sectionName;
      this.sectionTitle = sectionTitle;
      this.commentCount = commentCount;
      this.totalPage = totalPage;
      this.imgType = imgType;
      this.imgID = imgID;
      this.imgVersion = imgVersion;
      this.permission = permission;
      this.permissionTips = permissionTips;
      this.price = price;
      this.discount = discount;
      this.isRead = isRead;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Each string field is written only if non-null, so a null sectionID, sectionName or
      // sectionTitle is missing from the output and a reader sees that tag as absent.
      if (this.sectionID != null) {
         out.write(this.sectionID, 0);
      }

      if (this.sectionName != null) {
         out.write(this.sectionName, 1);
      }

      if (this.sectionTitle != null) {
         out.write(this.sectionTitle, 2);
      }

      // The long fields have no null state and go out on tags 3, 4 and 5 every time, even when 0.
      out.write(this.commentCount, 3);
      out.write(this.totalPage, 4);
      out.write(this.imgType, 5);
      // imgID and imgVersion follow the same null rule on tags 6 and 7.
      if (this.imgID != null) {
         out.write(this.imgID, 6);
      }

      if (this.imgVersion != null) {
         out.write(this.imgVersion, 7);
      }

      // permission is always written on tag 8, while permissionTips on tag 9 is skipped when null.
      out.write(this.permission, 8);
      if (this.permissionTips != null) {
         out.write(this.permissionTips, 9);
      }

      // price and discount are longs and isRead is an int; readFrom passes each current value,
      // which picks the read overload of the same type for tags 10 to 12.
      out.write(this.price, 10);
      out.write(this.discount, 11);
      out.write(this.isRead, 12);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // All reads are optional, so a stream lacking a tag still decodes; numeric fields then keep
      // their current value because it is passed in as the fallback, while the string fields take
      // readString's result, which has no fallback argument.
      this.sectionID = in.readString(0, false);
      this.sectionName = in.readString(1, false);
      this.sectionTitle = in.readString(2, false);
      // Example: decoding bytes that carry only tag 3 with value 7 into a fresh object gives
      // commentCount 7 and leaves totalPage and imgType at 0.
      this.commentCount = in.read(this.commentCount, 3, false);
      this.totalPage = in.read(this.totalPage, 4, false);
      this.imgType = in.read(this.imgType, 5, false);
      this.imgID = in.readString(6, false);
      this.imgVersion = in.readString(7, false);
      this.permission = in.read(this.permission, 8, false);
      // permissionTips sits between permission and price here, matching its tag 9 position in
      // writeTo.
      this.permissionTips = in.readString(9, false);
      this.price = in.read(this.price, 10, false);
      this.discount = in.read(this.discount, 11, false);
      this.isRead = in.read(this.isRead, 12, false);
   }
}
