/*
 * Carries a context string, an int ret, an errmsg string, a list of templateItem and an int
 * totalSize, and converts them to and from the JCE tagged binary format on tags 0 to 4. Reading
 * the list relies on the static cache_list, whose single templateItem tells the read what element
 * type to decode. That list is built once when the class loads and shared by all instances.
 * Constructors take a prefix of the fields in tag order over fixed defaults.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CGetTemplateListRsp extends JceStruct {
   public String context;
   public int ret;
   public String errmsg;
   /**
    * Null by default; in that case writeTo omits tag 3. Setting it to an empty list still sends
    * tag 3.
    */
   public ArrayList<templateItem> list;
   public int totalSize;
   /**
    * Created at class load and given one templateItem by the static block before any readFrom
    * runs, since static initializers run in textual order.
    */
   static ArrayList<templateItem> cache_list = new ArrayList();
   private static final long serialVersionUID = 0L;

   /**
    * ret and totalSize are ints and always written, at tags 1 and 4. context, errmsg and list are
    * each skipped when null.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(null != this.context) {
         out.write(this.context, 0);
      }

      out.write(this.ret, 1);
      if(null != this.errmsg) {
         out.write(this.errmsg, 2);
      }

      if(null != this.list) {
         out.write(this.list, 3);
      }

      out.write(this.totalSize, 4);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.context = in.readString(0, false);
      this.ret = in.read(this.ret, 1, false);
      this.errmsg = in.readString(2, false);
      // cache_list is passed as the type template for tag 3, and the result is cast to a raw
      // ArrayList before it is stored in list.
      this.list = (ArrayList)in.read((Object)cache_list, 3, false);
      // totalSize falls back to its current value, 0 on a new object, if tag 4 is missing; it is
      // read independently of how many items list holds.
      this.totalSize = in.read(this.totalSize, 4, false);
   }

   public CGetTemplateListRsp() {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
   }

   public CGetTemplateListRsp(String context) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
      this.context = context;
   }

   public CGetTemplateListRsp(String context, int ret) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
      this.context = context;
      this.ret = ret;
   }

   public CGetTemplateListRsp(String context, int ret, String errmsg) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
   }

   /**
    * The caller's list is kept by reference, without a copy in this code, so items added to it
    * later are also sent by writeTo.
    */
   public CGetTemplateListRsp(String context, int ret, String errmsg, ArrayList<templateItem> list) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
      this.list = list;
   }

   public CGetTemplateListRsp(String context, int ret, String errmsg, ArrayList<templateItem> list, int totalSize) {
      this.context = "";
      this.ret = 0;
      this.errmsg = "";
      this.list = null;
      this.totalSize = 0;
      this.context = context;
      this.ret = ret;
      this.errmsg = errmsg;
      this.list = list;
      this.totalSize = totalSize;
   }

   static {
      // One empty templateItem is added so the tag 3 read has an element to take the list's type
      // from.
      templateItem item = new templateItem();
      cache_list.add(item);
   }
}
