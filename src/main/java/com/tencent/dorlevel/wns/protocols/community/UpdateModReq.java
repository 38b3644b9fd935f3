/*
 * Request struct for a module record identified by biz_id and mod_id, plus a name, an operator, a
 * delete flag, a sort key and a parent id. writeTo emits all seven fields in tag order 0 to 6
 * without null checks. readFrom requires tags 0 through 4 but treats sort_id and parent_id as
 * optional, so a payload that carries only the first five tags still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpdateModReq extends JceStruct {

   private static final long serialVersionUID = 0L;
   public long biz_id = 0L;
   public int delflag = 0;
   public String mod_name = "";
   public long mod_id = 0L;
   public String opr_user = "";
   public long parent_id = 0L;
   public long sort_id = 0L;


   public UpdateModReq() {}

   /**
    * Each constructor fills a longer prefix of the fields in the order biz_id, mod_id, mod_name,
    * opr_user, delflag, sort_id, parent_id. Fields not passed keep their declared defaults of 0 or
    * the empty string.
    */
   public UpdateModReq(long biz_id) {
      this.biz_id = biz_id;
   }

   public UpdateModReq(long biz_id, long mod_id) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
   }

   public UpdateModReq(long biz_id, long mod_id, String mod_name) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
      this.mod_name = mod_name;
   }

   public UpdateModReq(long biz_id, long mod_id, String mod_name, String opr_user) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
      this.mod_name = mod_name;
      this.opr_user = opr_user;
   }

   public UpdateModReq(long biz_id, long mod_id, String mod_name, String opr_user, int delflag) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
      this.mod_name = mod_name;
      this.opr_user = opr_user;
      this.delflag = delflag;
   }

   public UpdateModReq(long biz_id, long mod_id, String mod_name, String opr_user, int delflag, long sort_id) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
      this.mod_name = mod_name;
      this.opr_user = opr_user;
      this.delflag = delflag;
      this.sort_id = sort_id;
   }

   public UpdateModReq(long biz_id, long mod_id, String mod_name, String opr_user, int delflag, long sort_id, long parent_id) {
      this.biz_id = biz_id;
      this.mod_id = mod_id;
      this.mod_name = mod_name;
      this.opr_user = opr_user;
      this.delflag = delflag;
      this.sort_id = sort_id;
      this.parent_id = parent_id;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.biz_id, 0);
      out.write(this.mod_id, 1);
      out.write(this.mod_name, 2);
      out.write(this.opr_user, 3);
      out.write(this.delflag, 4);
      out.write(this.sort_id, 5);
      out.write(this.parent_id, 6);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.biz_id = in.read(this.biz_id, 0, true);
      this.mod_id = in.read(this.mod_id, 1, true);
      this.mod_name = in.readString(2, true);
      this.opr_user = in.readString(3, true);
      this.delflag = in.read(this.delflag, 4, true);
      // The optional tags pass the current value as the fallback. On a fresh instance with tags 5
      // and 6 absent, sort_id and parent_id stay 0, while the required tags before them must still
      // be present.
      this.sort_id = in.read(this.sort_id, 5, false);
      this.parent_id = in.read(this.parent_id, 6, false);
   }
}
