/*
 * Builds a request made of an administrator's login info, an int release_type and a map from
 * Integer to TaskModuleInfo, stored under JCE tags 0, 1 and 2. writeTo and readFrom must use the
 * same tag numbers for each field. When reading, only tag 0 is required. The static cache fields
 * are sample objects handed to the input stream so it knows which types to decode for tags 0 and
 * 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ReleaseTaskModuleReq extends JceStruct {

   /**
    * Sample instance passed to in.read so that tag 0 decodes as an SAdminLoginInfo.
    */
   static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
   /**
    * The static block seeds this map with one entry, whose key and value give the reader the types
    * it needs to decode tag 2.
    */
   static Map<Integer, TaskModuleInfo> cache_release_module_infos = new HashMap<>();
   private static final long serialVersionUID = 0L;
   public SAdminLoginInfo administrator = null;
   public int release_type = 0;
   public Map<Integer, TaskModuleInfo> release_module_infos = null;


   public ReleaseTaskModuleReq() {}

   public ReleaseTaskModuleReq(SAdminLoginInfo administrator) {
      this.administrator = administrator;
   }

   public ReleaseTaskModuleReq(SAdminLoginInfo administrator, int release_type) {
      this.administrator = administrator;
      this.release_type = release_type;
   }

   public ReleaseTaskModuleReq(SAdminLoginInfo administrator, int release_type, Map<Integer, TaskModuleInfo> release_module_infos) {
      this.administrator = administrator;
      this.release_type = release_type;
      this.release_module_infos = release_module_infos;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Written without a null check, which matches readFrom marking tag 0 as required.
      out.write(this.administrator, 0);
      out.write(this.release_type, 1);
      // When the map is null, tag 2 is left out, and readFrom accepts that because the tag is
      // optional.
      if(this.release_module_infos != null) {
         out.write((Map)this.release_module_infos, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Decoding fails if tag 0 is missing, because it is marked required.
      this.administrator = (SAdminLoginInfo)in.read(cache_administrator, 0, true);
      // If tag 1 is absent, the current value is passed back as the default, so release_type stays
      // 0 on a new object.
      this.release_type = in.read(this.release_type, 1, false);
      this.release_module_infos = (Map)in.read(cache_release_module_infos, 2, false);
   }

   static {
      // The zero key and the empty TaskModuleInfo only describe types; they are never sent as
      // data.
      Integer key = Integer.valueOf(0);
      TaskModuleInfo value = new TaskModuleInfo();
      cache_release_module_infos.put(key, value);
   }
}
