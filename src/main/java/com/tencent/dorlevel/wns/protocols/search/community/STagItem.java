/*
 * Holds an entry with type, name, category and jumpUrl, encoded under JCE tags 0 to 3. The two
 * ints are always written, and the two strings only when they are non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagItem extends JceStruct {
   public int type;
   public String name;
   public int category;
   public String jumpUrl;

   public STagItem() {
      this.type = 0;
      this.name = "";
      this.category = 0;
      this.jumpUrl = "";
   }

   /**
    * Defaults are set first and then replaced by the arguments. Passing null for name or jumpUrl
    * leaves that field null, and writeTo then omits tag 1 or tag 3.
    */
   public STagItem(int type, String name, int category, String jumpUrl) {
      this.type = 0;
      this.name = "";
      this.category = 0;
      this.jumpUrl = "";
      this.type = type;
      this.name = name;
      this.category = category;
      this.jumpUrl = jumpUrl;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.type, 0);
      if (null != this.name) {
         stream.write(this.name, 1);
      }

      stream.write(this.category, 2);
      if (null != this.jumpUrl) {
         stream.write(this.jumpUrl, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.type = stream.read(this.type, 0, false);
      this.name = stream.readString(1, false);
      this.category = stream.read(this.category, 2, false);
      this.jumpUrl = stream.readString(3, false);
   }
}
