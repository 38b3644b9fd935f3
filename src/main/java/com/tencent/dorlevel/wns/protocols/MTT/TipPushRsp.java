/*
 * Models a tip push reply as a JCE struct with seven tagged fields: three ints at tags 0 to 2, two
 * strings at 3 and 4, a byte array at 5 and a string at 6. writeTo always writes the ints and
 * skips null strings and a null byte array. readFrom reads all seven tags as optional. The byte
 * array is decoded against a one-byte static template that is declared and filled at the end of
 * the class.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TipPushRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int 	iId;
   public int 	iStype;
   public int 	iNextTime;
   public String sContent;
   public String sImgName;
   /**
    * Tag 5. It is null by default, so a reply built without this array omits the tag.
    */
   public byte[] vImg;
   public String sUrl;
   
   public TipPushRsp() {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
   }
   /**
    * Like the other constructors, this one resets all fields and then sets a leading run of them,
    * here only iId.
    */
   public TipPushRsp(int iId) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
   }
   public TipPushRsp(int iId, int iStype) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
   }
   public TipPushRsp(int iId, int iStype, int iNextTime) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
      this.iNextTime = iNextTime;
   }
   public TipPushRsp(int iId, int iStype, int iNextTime, String sContent) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
      this.iNextTime = iNextTime;
      this.sContent = sContent;
   }
   public TipPushRsp(int iId, int iStype, int iNextTime, String sContent, String sImgName) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
      this.iNextTime = iNextTime;
      this.sContent = sContent;
      this.sImgName = sImgName;
   }
   /**
    * The array reference is stored as given, so later changes to the caller's array show up in
    * writeTo output.
    */
   public TipPushRsp(int iId, int iStype, int iNextTime, String sContent, String sImgName, byte[] vImg) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
      this.iNextTime = iNextTime;
      this.sContent = sContent;
      this.sImgName = sImgName;
      this.vImg = vImg;
   }
   public TipPushRsp(int iId, int iStype, int iNextTime, String sContent, String sImgName, byte[] vImg, String sUrl) {
      this.iId = 0;
      this.iStype = 0;
      this.iNextTime = 0;
      this.sContent = "";
      this.sImgName = "";
      this.vImg = null;
      this.sUrl = "";
      this.iId = iId;
      this.iStype = iStype;
      this.iNextTime = iNextTime;
      this.sContent = sContent;
      this.sImgName = sImgName;
      this.vImg = vImg;
      this.sUrl = sUrl;
   }
   
   @Override
   public void writeTo(JceOutputStream os) {
      // Tags 0 to 2 are written every time, so even an all-zero reply carries three ints.
      os.write(this.iId, 0);
      os.write(this.iStype, 1);
      os.write(this.iNextTime, 2);
      if(null != this.sContent) {
         os.write(this.sContent, 3);
      }
      
      if(null != this.sImgName) {
         os.write(this.sImgName, 4);
      }
      
      // A null vImg leaves tag 5 out, as the default constructor does.
      if(null != this.vImg) {
         os.write(this.vImg, 5);
      }
      
      if(null != this.sUrl) {
         os.write(this.sUrl, 6);
      }
      
   }
   
   @Override
   public void readFrom(JceInputStream is) {
      // Each int falls back to its current value when its tag is missing.
      this.iId = is.read(this.iId, 0, false);
      this.iStype = is.read(this.iStype, 1, false);
      this.iNextTime = is.read(this.iNextTime, 2, false);
      this.sContent = is.readString(3, false);
      this.sImgName = is.readString(4, false);
      // cacheVImg is passed only to tell the stream to decode tag 5 as a byte array.
      this.vImg = (byte[]) is.read(cacheVImg, 5, false);
      this.sUrl = is.readString(6, false);
   }
   
   /**
    * Declared after readFrom, but static fields are set when the class is initialized, before any
    * instance method can run, so its position does not matter.
    */
   static byte[] cacheVImg;
   
   static {
      // Allocates the one-element byte template, and the next line sets its element to zero, a
      // value new byte[1] already holds. Only the array type is used by readFrom.
      cacheVImg = (byte[])(new byte[1]);
      ((byte[])cacheVImg)[0] = (byte)0;
   }
}
