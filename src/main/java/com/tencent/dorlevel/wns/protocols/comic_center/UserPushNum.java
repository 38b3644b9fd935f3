/*
 * Holds five int counts bound to tags 0 through 4, written every time and read back as optional;
 * UserPushInfo carries one at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserPushNum extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int followNum = 0;
   public int likeNum = 0;
   public int postNum = 0;
   public int adNum = 0;
   public int sixingNum = 0;

   public UserPushNum() {
   }

   public UserPushNum(int followNum, int likeNum, int postNum, int adNum, int sixingNum) {
      this.followNum = followNum;
      this.likeNum = likeNum;
      this.postNum = postNum;
      this.adNum = adNum;
      this.sixingNum = sixingNum;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.followNum, 0);
      _os.write(this.likeNum, 1);
      _os.write(this.postNum, 2);
      _os.write(this.adNum, 3);
      _os.write(this.sixingNum, 4);
   }

   /**
    * Shorter constructors fill counts left to right, and any count not given stays 0.
    */
   public UserPushNum(int followNum) {
      this.followNum = followNum;
   }

   public UserPushNum(int followNum, int likeNum) {
      this.followNum = followNum;
      this.likeNum = likeNum;
   }

   public UserPushNum(int followNum, int likeNum, int postNum) {
      this.followNum = followNum;
      this.likeNum = likeNum;
      this.postNum = postNum;
   }

   public UserPushNum(int followNum, int likeNum, int postNum, int adNum) {
      this.followNum = followNum;
      this.likeNum = likeNum;
      this.postNum = postNum;
      this.adNum = adNum;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.followNum = _is.read(this.followNum, 0, false);
      this.likeNum = _is.read(this.likeNum, 1, false);
      this.postNum = _is.read(this.postNum, 2, false);
      this.adNum = _is.read(this.adNum, 3, false);
      this.sixingNum = _is.read(this.sixingNum, 4, false);
   }
}
