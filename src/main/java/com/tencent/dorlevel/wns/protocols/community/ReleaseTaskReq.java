/*
 * Builds a request that names one task by an int task_id, together with the administrator's login
 * info, at JCE tags 0 and 1. Both tags are required when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReleaseTaskReq extends JceStruct {

   /**
    * Sample instance passed to in.read so that tag 0 decodes as an SAdminLoginInfo.
    */
   static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
   private static final long serialVersionUID = 0L;
   public SAdminLoginInfo administrator = null;
   public int task_id = 0;


   public ReleaseTaskReq() {}

   public ReleaseTaskReq(SAdminLoginInfo administrator) {
      this.administrator = administrator;
   }

   public ReleaseTaskReq(SAdminLoginInfo administrator, int task_id) {
      this.administrator = administrator;
      this.task_id = task_id;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Both fields are written with no null check, so every encoded request carries the two tags
      // readFrom demands.
      out.write(this.administrator, 0);
      out.write(this.task_id, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.administrator = (SAdminLoginInfo)in.read(cache_administrator, 0, true);
      // Here task_id is required, so a message without tag 1 fails to decode instead of falling
      // back to 0.
      this.task_id = in.read(this.task_id, 1, true);
   }
}
