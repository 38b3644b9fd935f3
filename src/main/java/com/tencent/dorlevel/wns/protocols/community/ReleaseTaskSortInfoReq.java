/*
 * Builds a request made of an administrator's login info, an int release_type and a map of Integer
 * keys to Integer values named task_sort_infos, at JCE tags 0, 1 and 2. When reading, only tag 0
 * is required. If the map is null, it is left out of the encoding. Static sample objects tell the
 * input stream which types to decode for tags 0 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ReleaseTaskSortInfoReq extends JceStruct {

   /**
    * Sample instance passed to in.read so that tag 0 decodes as an SAdminLoginInfo.
    */
   static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
   /**
    * The static block gives this map a single entry, which shows the reader that tag 2 holds
    * Integer keys and Integer values.
    */
   static Map<Integer, Integer> cache_task_sort_infos = new HashMap<>();
   private static final long serialVersionUID = 0L;
   public SAdminLoginInfo administrator = null;
   public int release_type = 0;
   public Map<Integer, Integer> task_sort_infos = null;


   public ReleaseTaskSortInfoReq() {}

   public ReleaseTaskSortInfoReq(SAdminLoginInfo administrator) {
      this.administrator = administrator;
   }

   public ReleaseTaskSortInfoReq(SAdminLoginInfo administrator, int release_type) {
      this.administrator = administrator;
      this.release_type = release_type;
   }

   public ReleaseTaskSortInfoReq(SAdminLoginInfo administrator, int release_type, Map<Integer, Integer> task_sort_infos) {
      this.administrator = administrator;
      this.release_type = release_type;
      this.task_sort_infos = task_sort_infos;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.administrator, 0);
      out.write(this.release_type, 1);
      // A null map leaves tag 2 out, and readFrom accepts that because the tag is optional.
      if(this.task_sort_infos != null) {
         out.write((Map)this.task_sort_infos, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.administrator = (SAdminLoginInfo)in.read(cache_administrator, 0, true);
      // If tag 1 is absent, release_type keeps its current value.
      this.release_type = in.read(this.release_type, 1, false);
      this.task_sort_infos = (Map)in.read(cache_task_sort_infos, 2, false);
   }

   static {
      // The zero key and value only describe types; they are not real sort data.
      Integer key = Integer.valueOf(0);
      Integer value = Integer.valueOf(0);
      cache_task_sort_infos.put(key, value);
   }
}
