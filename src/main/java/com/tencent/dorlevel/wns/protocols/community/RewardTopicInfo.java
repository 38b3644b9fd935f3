/*
 * Holds an int topicId at JCE tag 0 and two strings, rewardName and imgUrl, at tags 1 and 2. Every
 * tag is optional when read. A null string is left out of the encoding.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RewardTopicInfo extends JceStruct {

   private static final long serialVersionUID = 0L;
   public int topicId = 0;
   public String rewardName = "";
   public String imgUrl = "";


   public RewardTopicInfo() {}

   public RewardTopicInfo(int topicId) {
      this.topicId = topicId;
   }

   public RewardTopicInfo(int topicId, String rewardName) {
      this.topicId = topicId;
      this.rewardName = rewardName;
   }

   public RewardTopicInfo(int topicId, String rewardName, String imgUrl) {
      this.topicId = topicId;
      this.rewardName = rewardName;
      this.imgUrl = imgUrl;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // topicId is always written, as 0 when it was never set.
      out.write(this.topicId, 0);
      // If rewardName is null, tag 1 is skipped.
      if(this.rewardName != null) {
         out.write(this.rewardName, 1);
      }

      // If imgUrl is null, tag 2 is skipped, whether or not tag 1 was written.
      if(this.imgUrl != null) {
         out.write(this.imgUrl, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 is missing, topicId keeps its current value.
      this.topicId = in.read(this.topicId, 0, false);
      // If tag 1 or tag 2 is absent, the matching string can come back null, and writeTo's checks
      // allow for that.
      this.rewardName = in.readString(1, false);
      this.imgUrl = in.readString(2, false);
   }
}
