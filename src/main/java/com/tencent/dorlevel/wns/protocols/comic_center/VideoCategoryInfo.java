/*
 * Describes a video category as nine fields at tags 0 through 8: longs for id, styleVersion,
 * entranceId and seq, and strings for the rest. Unlike the optional structs in this package, every
 * field here is written on each call and every tag is required on read, so a message must carry
 * all nine. The constructors set a growing prefix of the fields, leaving later longs at 0 and
 * later strings empty.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VideoCategoryInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long id = 0L;
   public String name = "";
   public String bgImg = "";
   /**
    * limitVersionStart and limitVersionEnd are plain strings; nothing in this class parses or
    * compares them.
    */
   public String limitVersionStart = "";
   public String limitVersionEnd = "";
   public long styleVersion = 0L;
   public long entranceId = 0L;
   /**
    * Despite its name, list is a single string rather than a collection, and it travels at tag 7
    * like the other strings.
    */
   public String list = "";
   public long seq = 0L;

   public VideoCategoryInfo() {
   }

   /**
    * Full constructor; the shorter overloads below drop parameters from the end, seq first.
    */
   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd, long styleVersion, long entranceId, String list, long seq) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
      this.limitVersionEnd = limitVersionEnd;
      this.styleVersion = styleVersion;
      this.entranceId = entranceId;
      this.list = list;
      this.seq = seq;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.id, 0);
      _os.write(this.name, 1);
      _os.write(this.bgImg, 2);
      _os.write(this.limitVersionStart, 3);
      _os.write(this.limitVersionEnd, 4);
      _os.write(this.styleVersion, 5);
      _os.write(this.entranceId, 6);
      _os.write(this.list, 7);
      _os.write(this.seq, 8);
   }

   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd, long styleVersion, long entranceId, String list) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
      this.limitVersionEnd = limitVersionEnd;
      this.styleVersion = styleVersion;
      this.entranceId = entranceId;
      this.list = list;
   }

   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd, long styleVersion, long entranceId) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
      this.limitVersionEnd = limitVersionEnd;
      this.styleVersion = styleVersion;
      this.entranceId = entranceId;
   }

   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd, long styleVersion) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
      this.limitVersionEnd = limitVersionEnd;
      this.styleVersion = styleVersion;
   }

   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart, String limitVersionEnd) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
      this.limitVersionEnd = limitVersionEnd;
   }

   public VideoCategoryInfo(long id, String name, String bgImg, String limitVersionStart) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
      this.limitVersionStart = limitVersionStart;
   }

   public VideoCategoryInfo(long id, String name, String bgImg) {
      this.id = id;
      this.name = name;
      this.bgImg = bgImg;
   }

   public VideoCategoryInfo(long id, String name) {
      this.id = id;
      this.name = name;
   }

   /**
    * Sets only id; writeTo still sends the other eight fields at their defaults, which a reader
    * needs because every tag is required.
    */
   public VideoCategoryInfo(long id) {
      this.id = id;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.id = _is.read(this.id, 0, true);
      this.name = _is.readString(1, true);
      this.bgImg = _is.readString(2, true);
      this.limitVersionStart = _is.readString(3, true);
      this.limitVersionEnd = _is.readString(4, true);
      this.styleVersion = _is.read(this.styleVersion, 5, true);
      this.entranceId = _is.read(this.entranceId, 6, true);
      this.list = _is.readString(7, true);
      this.seq = _is.read(this.seq, 8, true);
   }
}
