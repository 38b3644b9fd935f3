/*
 * Carries one tab module record in the JCE wire format as twelve public fields, each bound to a
 * fixed tag from 0 to 11. writeTo emits the fields in tag order and readFrom pulls them back by
 * the same tags. The two methods must keep identical tag numbers, or a peer cannot decode what the
 * other side encoded. The many constructors differ only in how many leading fields they set, and
 * every field a constructor skips keeps its initializer value.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TabModuleItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int id = 0;
   public String name = "";
   public String aliases = "";
   public String objId = "";
   public int contentType = 0;
   public int comicType = 0;
   /**
    * Both button flags start true, so a constructor that does not set them leaves them true, not
    * false.
    */
   public boolean showAllButton = true;
   public boolean showRefreshButton = true;
   /**
    * status starts at 1 rather than 0; for example new TabModuleItem(7, "a") ends with status 1,
    * aliases, objId and url empty, and both timestamps 0.
    */
   public int status = 1;
   public String url = "";
   public long createTs = 0L;
   public long modifyTs = 0L;
   static int cache_contentType;
   static int cache_status;

   public TabModuleItem() {
   }

   /**
    * Sets all twelve fields, storing strings as given, including null, which writeTo then leaves
    * off the wire.
    */
   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status, String url, long createTs, long modifyTs) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
      this.showRefreshButton = showRefreshButton;
      this.status = status;
      this.url = url;
      this.createTs = createTs;
      this.modifyTs = modifyTs;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      _os.write(this.id, 0);
      if (this.name != null) {
         _os.write(this.name, 1);
      }

      if (this.aliases != null) {
         _os.write(this.aliases, 2);
      }

      if (this.objId != null) {
         _os.write(this.objId, 3);
      }

      _os.write(this.contentType, 4);
      _os.write(this.comicType, 5);
      _os.write(this.showAllButton, 6);
      _os.write(this.showRefreshButton, 7);
      _os.write(this.status, 8);
      if (this.url != null) {
         _os.write(this.url, 9);
      }

      _os.write(this.createTs, 10);
      _os.write(this.modifyTs, 11);
   }

   static {
      cache_contentType = 0;
      cache_status = 0;
   }

   /**
    * Sets only id; the other eleven fields keep their initializers, so status is still 1 and both
    * flags are still true.
    */
   public TabModuleItem(int id) {
      this.id = id;
   }

   public TabModuleItem(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public TabModuleItem(int id, String name, String aliases) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
   }

   public TabModuleItem(int id, String name, String aliases, String objId) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
      this.showRefreshButton = showRefreshButton;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
      this.showRefreshButton = showRefreshButton;
      this.status = status;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status, String url) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
      this.showRefreshButton = showRefreshButton;
      this.status = status;
      this.url = url;
   }

   public TabModuleItem(int id, String name, String aliases, String objId, int contentType, int comicType, boolean showAllButton, boolean showRefreshButton, int status, String url, long createTs) {
      this.id = id;
      this.name = name;
      this.aliases = aliases;
      this.objId = objId;
      this.contentType = contentType;
      this.comicType = comicType;
      this.showAllButton = showAllButton;
      this.showRefreshButton = showRefreshButton;
      this.status = status;
      this.url = url;
      this.createTs = createTs;
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.id = _is.read(this.id, 0, false);
      this.name = _is.readString(1, false);
      this.aliases = _is.readString(2, false);
      this.objId = _is.readString(3, false);
      this.contentType = _is.read(this.contentType, 4, false);
      this.comicType = _is.read(this.comicType, 5, false);
      this.showAllButton = _is.read(this.showAllButton, 6, false);
      this.showRefreshButton = _is.read(this.showRefreshButton, 7, false);
      this.status = _is.read(this.status, 8, false);
      this.url = _is.readString(9, false);
      this.createTs = _is.read(this.createTs, 10, false);
      this.modifyTs = _is.read(this.modifyTs, 11, false);
   }
}
