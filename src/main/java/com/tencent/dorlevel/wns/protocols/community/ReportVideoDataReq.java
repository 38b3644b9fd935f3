/*
 * Builds a request made of a url string, an int type, an id string and an int errcode, at JCE tags
 * 0 to 3. Every tag is optional when read. The two strings are left out of the encoding when null.
 * The two ints are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportVideoDataReq extends JceStruct {

   private static final long serialVersionUID = 0L;
   public String url = "";
   public int type = 0;
   public String id = "";
   public int errcode = 0;


   public ReportVideoDataReq() {}

   public ReportVideoDataReq(String url) {
      this.url = url;
   }

   public ReportVideoDataReq(String url, int type) {
      this.url = url;
      this.type = type;
   }

   public ReportVideoDataReq(String url, int type, String id) {
      this.url = url;
      this.type = type;
      this.id = id;
   }

   public ReportVideoDataReq(String url, int type, String id, int errcode) {
      this.url = url;
      this.type = type;
      this.id = id;
      this.errcode = errcode;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // If url is null, tag 0 is absent, so a decoded request can start at tag 1.
      if(this.url != null) {
         out.write(this.url, 0);
      }

      // type is written unconditionally, as 0 when it was never set.
      out.write(this.type, 1);
      // If id is null, tag 2 is skipped.
      if(this.id != null) {
         out.write(this.id, 2);
      }

      out.write(this.errcode, 3);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // If tag 0 or tag 2 is absent, the matching string can come back null.
      this.url = in.readString(0, false);
      // If tag 1 or tag 3 is missing, the int field keeps its current value.
      this.type = in.read(this.type, 1, false);
      this.id = in.readString(2, false);
      this.errcode = in.read(this.errcode, 3, false);
   }
}
