/*
 * Describes one entry with an id, cover image, name, author and two int flags, serialized as JCE
 * tags 0 to 5. Each constructor first resets every field to its default and then copies its
 * arguments into the leading fields in declaration order, so fields past the last argument keep ""
 * or 0. writeTo and readFrom walk the same tag order, and any new field needs an unused tag in
 * both.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPubUpdateStatusItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   public String id;
   public String coverImg;
   public String name;
   public String author;
   public int isOpen;
   public int isFav;

   public SPubUpdateStatusItem() {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
   }

   public SPubUpdateStatusItem(String id) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
   }

   /**
    * Example: new SPubUpdateStatusItem("a", "b") sets id and coverImg, leaving name and author as
    * "" and isOpen and isFav as 0.
    */
   public SPubUpdateStatusItem(String id, String coverImg) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
      this.coverImg = coverImg;
   }

   public SPubUpdateStatusItem(String id, String coverImg, String name) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
      this.coverImg = coverImg;
      this.name = name;
   }

   public SPubUpdateStatusItem(String id, String coverImg, String name, String author) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
      this.coverImg = coverImg;
      this.name = name;
      this.author = author;
   }

   public SPubUpdateStatusItem(String id, String coverImg, String name, String author, int isOpen) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
      this.coverImg = coverImg;
      this.name = name;
      this.author = author;
      this.isOpen = isOpen;
   }

   public SPubUpdateStatusItem(String id, String coverImg, String name, String author, int isOpen, int isFav) {
      this.id = "";
      this.coverImg = "";
      this.name = "";
      this.author = "";
      this.isOpen = 0;
      this.isFav = 0;
      this.id = id;
      this.coverImg = coverImg;
      this.name = name;
      this.author = author;
      this.isOpen = isOpen;
      this.isFav = isFav;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // String fields are written only when non-null, so a null field is left out of the encoded
      // bytes instead of being sent as an empty string.
      if (this.id != null) {
         out.write(this.id, 0);
      }

      if (this.coverImg != null) {
         out.write(this.coverImg, 1);
      }

      if (this.name != null) {
         out.write(this.name, 2);
      }

      if (this.author != null) {
         out.write(this.author, 3);
      }

      // The int flags have no null state and are always written, even when 0.
      out.write(this.isOpen, 4);
      out.write(this.isFav, 5);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Every tag is read as optional; readString takes no fallback argument, unlike the int
      // reads, which pass the current field value as the result for a missing tag.
      this.id = in.readString(0, false);
      this.coverImg = in.readString(1, false);
      this.name = in.readString(2, false);
      this.author = in.readString(3, false);
      this.isOpen = in.read(this.isOpen, 4, false);
      this.isFav = in.read(this.isFav, 5, false);
   }
}
