/*
 * Describes a crop box (x, y, width, height) together with the picture's own width, height and
 * type string plus a crop state, and encodes them as JCE tags 0 to 7 in that order. Constructors
 * fill a leading run of the fields, leaving later ones at 0 or the empty string. Only pic_type can
 * be null, and writeTo leaves it out when it is.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SImageCrop extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * No relation between the crop box and pic_width or pic_height is checked here; x 10 with width
    * 100 on a pic_width of 50 is stored and sent as given.
    */
   public int x = 0;
   public int y = 0;
   public int width = 0;
   public int height = 0;
   public int pic_width = 0;
   public int pic_height = 0;
   public String pic_type = "";
   public int cropState = 0;

   public SImageCrop() {
   }

   public SImageCrop(int x) {
      this.x = x;
   }

   public SImageCrop(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public SImageCrop(int x, int y, int width) {
      this.x = x;
      this.y = y;
      this.width = width;
   }

   public SImageCrop(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public SImageCrop(int x, int y, int width, int height, int pic_width) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.pic_width = pic_width;
   }

   public SImageCrop(int x, int y, int width, int height, int pic_width, int pic_height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.pic_width = pic_width;
      this.pic_height = pic_height;
   }

   public SImageCrop(int x, int y, int width, int height, int pic_width, int pic_height, String pic_type) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.pic_width = pic_width;
      this.pic_height = pic_height;
      this.pic_type = pic_type;
   }

   public SImageCrop(int x, int y, int width, int height, int pic_width, int pic_height, String pic_type, int cropState) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.pic_width = pic_width;
      this.pic_height = pic_height;
      this.pic_type = pic_type;
      this.cropState = cropState;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.x, 0);
      out.write(this.y, 1);
      out.write(this.width, 2);
      out.write(this.height, 3);
      out.write(this.pic_width, 4);
      out.write(this.pic_height, 5);
      if(this.pic_type != null) {
         out.write(this.pic_type, 6);
      }

      // cropState keeps tag 7 even when pic_type at tag 6 is skipped, since tags identify fields
      // rather than positions.
      out.write(this.cropState, 7);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Missing tags fall back to the field's current value, so reading into a reused instance
      // keeps old values for any int tag the stream lacks.
      this.x = in.read(this.x, 0, false);
      this.y = in.read(this.y, 1, false);
      this.width = in.read(this.width, 2, false);
      this.height = in.read(this.height, 3, false);
      this.pic_width = in.read(this.pic_width, 4, false);
      this.pic_height = in.read(this.pic_height, 5, false);
      this.pic_type = in.readString(6, false);
      this.cropState = in.read(this.cropState, 7, false);
   }
}
