/*
 * Bundles the common fields sent with a request: the session content, app, client and visitor
 * structs, two string-to-string maps, two ints and two strings, each under a JCE tag from 0 to 9.
 * writeTo emits the reference fields only when they are non-null and always emits the two ints.
 * readFrom reads the same tags back, decoding the nested structs and maps by handing the stream
 * the static cache_ objects as type templates. Those objects are shared by all instances and built
 * once in the static initializer, which runs before any instance method can execute.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ScomicCommReqInfo extends JceStruct {
   /**
    * Static samples passed to input.read so the stream knows which struct type sits at tags 0 to
    * 3. This class never reassigns them after initialization.
    */
   static SUidSessionContent cache_all_session = new SUidSessionContent();
   static SAppInfo cache_app_info = new SAppInfo();
   static SClientInfo cache_client_info = new SClientInfo();
   static SVisitorInfo cache_visitor_info = new SVisitorInfo();
   /**
    * Map samples for tags 4 and 5, filled in the static block below.
    */
   static Map<String, String> cache_cookies;
   static Map<String, String> cache_comm_params;
   private static final long serialVersionUID = 0;
   /**
    * The nested structs and both maps start null, while guid and qbid start as empty strings. A
    * default instance therefore writes only tags 6 through 9.
    */
   public SUidSessionContent all_session = null;
   public SAppInfo app_info = null;
   public SClientInfo client_info = null;
   public Map<String, String> comm_params = null;
   public Map<String, String> cookies = null;
   public String guid = "";
   public int is_from_fcgi = 0;
   public int is_from_tst = 0;
   public String qbid = "";
   public SVisitorInfo visitor_info = null;

   static {
      // Each sample map holds one entry whose key and value are both strings. The entry acts as
      // the type template for decoding tags 4 and 5 as string-to-string maps.
      cache_cookies = new HashMap<>();
      cache_cookies.put("", "");
      cache_comm_params = new HashMap<>();
      cache_comm_params.put("", "");
   }

   public ScomicCommReqInfo() {}

   /**
    * Each longer constructor appends the next field in tag order, from all_session at 0 through
    * qbid at 9. Maps and structs are stored by reference, so later changes the caller makes to
    * them show up in what writeTo sends.
    */
   public ScomicCommReqInfo(SUidSessionContent all_session) {
      this.all_session = all_session;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info) {
      this.all_session = all_session;
      this.app_info = app_info;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
      this.comm_params = comm_params;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
      this.comm_params = comm_params;
      this.is_from_tst = is_from_tst;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst, int is_from_fcgi) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
      this.comm_params = comm_params;
      this.is_from_tst = is_from_tst;
      this.is_from_fcgi = is_from_fcgi;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst, int is_from_fcgi, String guid) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
      this.comm_params = comm_params;
      this.is_from_tst = is_from_tst;
      this.is_from_fcgi = is_from_fcgi;
      this.guid = guid;
   }

   public ScomicCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst, int is_from_fcgi, String guid, String qbid) {
      this.all_session = all_session;
      this.app_info = app_info;
      this.client_info = client_info;
      this.visitor_info = visitor_info;
      this.cookies = cookies;
      this.comm_params = comm_params;
      this.is_from_tst = is_from_tst;
      this.is_from_fcgi = is_from_fcgi;
      this.guid = guid;
      this.qbid = qbid;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Each nested read returns an object that is cast to the field's struct type. The cast
      // relies on the matching cache_ sample having been passed for that tag.
      this.all_session = (SUidSessionContent)input.read(cache_all_session, 0, false);
      this.app_info = (SAppInfo)input.read(cache_app_info, 1, false);
      this.client_info = (SClientInfo)input.read(cache_client_info, 2, false);
      this.visitor_info = (SVisitorInfo)input.read(cache_visitor_info, 3, false);
      // The Object cast routes the map samples to the read overload taking Object. The result is
      // then cast to a raw Map, so the element types are not checked in this class.
      this.cookies = (Map)input.read((Object)cache_cookies, 4, false);
      this.comm_params = (Map)input.read((Object)cache_comm_params, 5, false);
      // The int flags fall back to their current values when tags 6 or 7 are absent, because the
      // required flag is false.
      this.is_from_tst = input.read(this.is_from_tst, 6, false);
      this.is_from_fcgi = input.read(this.is_from_fcgi, 7, false);
      // guid and qbid are read with no fallback, so each is replaced by readString's result for
      // its tag.
      this.guid = input.readString(8, false);
      this.qbid = input.readString(9, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // Each reference field is guarded separately. For instance, with all_session null and
      // cookies set, the output skips tag 0 but still carries tag 4 and every other non-null
      // field.
      if(this.all_session != null) {
         output.write(this.all_session, 0);
      }

      if(this.app_info != null) {
         output.write(this.app_info, 1);
      }

      if(this.client_info != null) {
         output.write(this.client_info, 2);
      }

      if(this.visitor_info != null) {
         output.write(this.visitor_info, 3);
      }

      if(this.cookies != null) {
         output.write(this.cookies, 4);
      }

      if(this.comm_params != null) {
         output.write(this.comm_params, 5);
      }

      // The two int flags are written unconditionally, so they appear even in an otherwise empty
      // request.
      output.write(this.is_from_tst, 6);
      output.write(this.is_from_fcgi, 7);
      if(this.guid != null) {
         output.write(this.guid, 8);
      }

      // qbid is the last tag written, so its null guard decides whether the output ends at tag 9
      // or earlier.
      if(this.qbid != null) {
         output.write(this.qbid, 9);
      }

   }
}
