/*
 * Edit request with a type at tag 0 and a list of SBannerModule entries at tag 1. Unlike the
 * banner-info request, it has no multi-channel field.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerModule;

import java.util.ArrayList;

public final class SEditBannerModuleReq extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<SBannerModule> cache_list = new ArrayList();
   public int type = 0;
   public ArrayList<SBannerModule> list = null;

   public SEditBannerModuleReq() {
   }

   public SEditBannerModuleReq(int type) {
      this.type = type;
   }

   public SEditBannerModuleReq(int type, ArrayList<SBannerModule> list) {
      this.type = type;
      this.list = list;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      this.type = inputStream.read(this.type, 0, false);
      // cache_list serves only as a type template holding one empty SBannerModule; the decoded
      // list is what ends up in this.list.
      this.list = (ArrayList)inputStream.read((Object)cache_list, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.type, 0);
      // A null list is skipped, so a request built with only a type encodes just tag 0.
      if(this.list != null) {
         outputStream.write(this.list, 1);
      }

   }

   static {
      SBannerModule module = new SBannerModule();
      cache_list.add(module);
   }
}
