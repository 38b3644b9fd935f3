/*
 * Builds a request whose only field is a map from String keys to lists of Strings, at JCE tag 0.
 * The field is optional both when written and when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportDataReq extends JceStruct {

   /**
    * The static block seeds this map with a String key and a one-item list of Strings, so the
    * reader knows the nested key, list and element types for tag 0.
    */
   static Map<String, ArrayList<String>> cache_datas = new HashMap<>();
   private static final long serialVersionUID = 0L;
   public Map<String, ArrayList<String>> datas = null;


   public ReportDataReq() {}

   public ReportDataReq(Map<String, ArrayList<String>> datas) {
      this.datas = datas;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // If datas is null, no tag is written at all.
      if(this.datas != null) {
         out.write((Map)this.datas, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.datas = (Map)in.read(cache_datas, 0, false);
   }

   static {
      // The empty key and the empty item are type samples only.
      String key = "";
      ArrayList<String> list = new ArrayList<>();
      String item = "";
      list.add(item);
      cache_datas.put(key, list);
   }
}
