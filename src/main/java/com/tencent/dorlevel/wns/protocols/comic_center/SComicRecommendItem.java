/*
 * Holds one recommended comic entry as a JCE struct with seventeen public instance fields, each
 * bound to a fixed tag from 0 to 16. Callers fill the fields directly or through a chain of
 * constructors. writeTo then encodes them into a JceOutputStream, and readFrom fills them back
 * from a JceInputStream. Both methods walk the tags in the same ascending order. The tag numbers,
 * not the field names, are what other code writing or reading this struct must agree on.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Extending JceStruct lets this item be encoded on its own or nested inside other JCE messages
 * through the writeTo and readFrom pair below.
 */
public final class SComicRecommendItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * String fields start as "" rather than null. A default-built item therefore writes every
    * string tag, and only a field that is explicitly set to null drops out of the output.
    */
   public String sComicId = "";
   public String sComicName = "";
   public String sComicAuthor = "";
   /**
    * Declared long, so writeTo and readFrom pick the long overloads for tag 3; the int fields use
    * the int overloads.
    */
   public long uUpdateTime = 0L;
   public int iComicPermission = 0;
   public int iComicRecommendTag = 0;
   public int iBgImpStyle = 0;
   public String sComicImgId = "";
   public String sComicTag = "";
   public int iChapterCount = 0;
   public int iSectionCount = 0;
   public int iLikeCount = 0;
   public int iSeqNo = 0;
   public String sOneWord = "";
   public int iImgVersion = 0;
   /**
    * This is the only numeric field whose default is not 0. readFrom passes the current value as
    * the fallback, so decoding into a fresh item from a stream without tag 15 leaves iImgType at 1
    * rather than 0.
    */
   public int iImgType = 1;
   public String sLink = "";

   /**
    * Keeps every initializer default. readFrom uses these defaults as the fallback for numeric
    * tags that are missing from the stream when it decodes into a fresh instance.
    */
   public SComicRecommendItem() {
   }

   /**
    * The constructors form a chain in which each one takes one more field, in tag order. Fields
    * that are not passed keep their defaults; for example, the three-argument form leaves
    * uUpdateTime at 0 and iImgType at 1. A null string argument is stored as given, and writeTo
    * then omits that tag.
    */
   public SComicRecommendItem(String sComicId) {
      this.sComicId = sComicId;
   }

   public SComicRecommendItem(String sComicId, String sComicName) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount, int iSeqNo) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
      this.iSeqNo = iSeqNo;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount, int iSeqNo, String sOneWord) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
      this.iSeqNo = iSeqNo;
      this.sOneWord = sOneWord;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount, int iSeqNo, String sOneWord, int iImgVersion) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
      this.iSeqNo = iSeqNo;
      this.sOneWord = sOneWord;
      this.iImgVersion = iImgVersion;
   }

   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount, int iSeqNo, String sOneWord, int iImgVersion, int iImgType) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
      this.iSeqNo = iSeqNo;
      this.sOneWord = sOneWord;
      this.iImgVersion = iImgVersion;
      this.iImgType = iImgType;
   }

   /**
    * Sets all seventeen fields, and its arguments follow tags 0 through 16 exactly. A new field
    * added to the struct would extend this chain with one more constructor.
    */
   public SComicRecommendItem(String sComicId, String sComicName, String sComicAuthor, long uUpdateTime, int iComicPermission, int iComicRecommendTag, int iBgImpStyle, String sComicImgId, String sComicTag, int iChapterCount, int iSectionCount, int iLikeCount, int iSeqNo, String sOneWord, int iImgVersion, int iImgType, String sLink) {
      this.sComicId = sComicId;
      this.sComicName = sComicName;
      this.sComicAuthor = sComicAuthor;
      this.uUpdateTime = uUpdateTime;
      this.iComicPermission = iComicPermission;
      this.iComicRecommendTag = iComicRecommendTag;
      this.iBgImpStyle = iBgImpStyle;
      this.sComicImgId = sComicImgId;
      this.sComicTag = sComicTag;
      this.iChapterCount = iChapterCount;
      this.iSectionCount = iSectionCount;
      this.iLikeCount = iLikeCount;
      this.iSeqNo = iSeqNo;
      this.sOneWord = sOneWord;
      this.iImgVersion = iImgVersion;
      this.iImgType = iImgType;
      this.sLink = sLink;
   }

   /**
    * Emits each field under its tag in ascending order from 0 to 16. Numeric fields are always
    * written, even when they are zero. String fields are written only when they are non-null, and
    * an empty string still counts as present and is written.
    */
   @Override
   public void writeTo(JceOutputStream os) {
      // The null check means a null field produces no tag 0 at all. A reader then gets whatever
      // its own handling of a missing optional tag yields, not an empty string.
      if(null != this.sComicId) {
         os.write(this.sComicId, 0);
      }

      if(null != this.sComicName) {
         os.write(this.sComicName, 1);
      }

      if(null != this.sComicAuthor) {
         os.write(this.sComicAuthor, 2);
      }

      // Primitives cannot be null, so tags 3 through 6 are written unconditionally. For example, a
      // fresh item still sends uUpdateTime 0 and iComicPermission 0.
      os.write(this.uUpdateTime, 3);
      os.write(this.iComicPermission, 4);
      os.write(this.iComicRecommendTag, 5);
      os.write(this.iBgImpStyle, 6);
      // Tags 7 and 8 follow the same rule as the earlier strings: each is skipped when null and
      // otherwise written, even if it is "".
      if(null != this.sComicImgId) {
         os.write(this.sComicImgId, 7);
      }

      if(null != this.sComicTag) {
         os.write(this.sComicTag, 8);
      }

      // Tags 9 through 12 are written unconditionally, because their fields are ints and can never
      // be absent.
      os.write(this.iChapterCount, 9);
      os.write(this.iSectionCount, 10);
      os.write(this.iLikeCount, 11);
      os.write(this.iSeqNo, 12);
      if(null != this.sOneWord) {
         os.write(this.sOneWord, 13);
      }

      // Both image tags are always sent, so a reader sees iImgType even when it is still at its
      // default of 1.
      os.write(this.iImgVersion, 14);
      os.write(this.iImgType, 15);
      // sLink is the last and highest tag, so a new field added after it needs tag 17 here and in
      // readFrom.
      if(null != this.sLink) {
         os.write(this.sLink, 16);
      }

   }

   /**
    * Every tag is read with the required flag set to false, so a stream that lacks some tags still
    * decodes. Numeric fields pass their current value as the fallback for a missing tag. String
    * fields take whatever readString returns.
    */
   @Override
   public void readFrom(JceInputStream is) {
      // readString receives no fallback argument, so this assignment always replaces the field. A
      // value set before decoding is not kept when tag 0 is absent, unlike the numeric fields
      // below.
      this.sComicId = is.readString(0, false);
      this.sComicName = is.readString(1, false);
      this.sComicAuthor = is.readString(2, false);
      // Passing the field's own value does two jobs: it selects the long overload, and it serves
      // as the result when tag 3 is not in the stream. For example, an item constructed with
      // uUpdateTime 5 keeps 5 if the tag is missing.
      this.uUpdateTime = is.read(this.uUpdateTime, 3, false);
      this.iComicPermission = is.read(this.iComicPermission, 4, false);
      this.iComicRecommendTag = is.read(this.iComicRecommendTag, 5, false);
      this.iBgImpStyle = is.read(this.iBgImpStyle, 6, false);
      // Tags 7 and 8 are read as strings in the same order writeTo wrote them, which keeps the two
      // methods in step.
      this.sComicImgId = is.readString(7, false);
      this.sComicTag = is.readString(8, false);
      // Each count field falls back to its current value. Decoding into an instance that already
      // holds iLikeCount 10, from a stream without tag 11, leaves it at 10.
      this.iChapterCount = is.read(this.iChapterCount, 9, false);
      this.iSectionCount = is.read(this.iSectionCount, 10, false);
      this.iLikeCount = is.read(this.iLikeCount, 11, false);
      this.iSeqNo = is.read(this.iSeqNo, 12, false);
      // Like the other strings, sOneWord is overwritten by the readString result whether or not
      // tag 13 was present.
      this.sOneWord = is.readString(13, false);
      this.iImgVersion = is.read(this.iImgVersion, 14, false);
      // Because the fallback here is the current iImgType, a fresh instance keeps 1 when tag 15 is
      // missing. An instance reused after an earlier decode keeps whatever value that decode set.
      this.iImgType = is.read(this.iImgType, 15, false);
      // The reads stay in the same ascending tag order as writeTo. Changing the tag number of any
      // field here, or only in writeTo, makes this side disagree with every peer that uses the
      // original numbering.
      this.sLink = is.readString(16, false);
   }
}
