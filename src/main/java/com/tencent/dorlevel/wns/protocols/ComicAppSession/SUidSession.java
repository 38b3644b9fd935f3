/*
 * Holds one user's session credentials and login attributes and converts them to and from the JCE
 * tagged binary format. Callers fill the public fields directly or through a constructor, then
 * writeTo encodes each field under a fixed numeric tag, and readFrom decodes the same tags back
 * into the fields. The two methods and any peer exchanging this struct are linked only by that
 * shared numbering. If a field's tag in writeTo stops matching its tag in readFrom, the field
 * lands in the wrong place or is lost.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSession extends JceStruct {
   static int cache_login_type = 0;
   static int cache_user_type = 0;
   static int cache_token_type = 0;
   static int cache_req_from = 0;
   private static final long serialVersionUID = 0;
   /**
    * String fields start as empty strings, not null, so a freshly built instance writes every tag.
    * A String field drops out of the output only after it is set to null.
    */
   public String access_token = "";
   public String appid = "";
   public String env_id = "";
   public String g_tk = "";
   public int login_type = 0;
   public String openid = "";
   public int req_from = 0;
   public String token = "";
   public int token_type = 0;
   public long uin = 0L;
   public int user_type = 0;

   /**
    * The no-argument form leaves every field at its default. This is the usual starting point
    * before readFrom fills the instance from a stream.
    */
   public SUidSession() {}

   /**
    * Each longer constructor takes one more field, in the same order as the wire tags: uin is tag
    * 0, openid is 1, and so on up to env_id at 10. Fields that are not passed keep their defaults.
    */
   public SUidSession(long uin) {
      this.uin = uin;
   }

   public SUidSession(long uin, String openid) {
      this.uin = uin;
      this.openid = openid;
   }

   public SUidSession(long uin, String openid, String access_token) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid, int token_type) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
      this.token_type = token_type;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid, int token_type, String token) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
      this.token_type = token_type;
      this.token = token;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid, int token_type, String token, String g_tk) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
   }

   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid, int token_type, String token, String g_tk, int req_from) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.req_from = req_from;
   }

   /**
    * This form sets all eleven serialized fields, which map one to one onto tags 0 through 10.
    */
   public SUidSession(long uin, String openid, String access_token, int login_type, int user_type, String appid, int token_type, String token, String g_tk, int req_from, String env_id) {
      this.uin = uin;
      this.openid = openid;
      this.access_token = access_token;
      this.login_type = login_type;
      this.user_type = user_type;
      this.appid = appid;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.req_from = req_from;
      this.env_id = env_id;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Each numeric read passes the field's current value as the fallback and false as the
      // required flag. When a tag is missing, the number therefore keeps what it held before and
      // the read does not fail.
      this.uin = input.read(this.uin, 0, false);
      // String reads take no fallback value, so the field is replaced by whatever readString
      // returns for the tag, even when the tag is absent from the input.
      this.openid = input.readString(1, false);
      this.access_token = input.readString(2, false);
      this.login_type = input.read(this.login_type, 3, false);
      this.user_type = input.read(this.user_type, 4, false);
      this.appid = input.readString(5, false);
      this.token_type = input.read(this.token_type, 6, false);
      this.token = input.readString(7, false);
      this.g_tk = input.readString(8, false);
      this.req_from = input.read(this.req_from, 9, false);
      this.env_id = input.readString(10, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // Numeric fields are written every time, while each String is guarded by a null check. For
      // example, an instance whose openid is null emits tag 0 and tags 2 through 10 but skips tag
      // 1.
      output.write(this.uin, 0);
      if(this.openid != null) {
         output.write(this.openid, 1);
      }

      if(this.access_token != null) {
         output.write(this.access_token, 2);
      }

      // login_type and user_type go out with no guard, so a zero value is still sent explicitly
      // under tags 3 and 4.
      output.write(this.login_type, 3);
      output.write(this.user_type, 4);
      if(this.appid != null) {
         output.write(this.appid, 5);
      }

      output.write(this.token_type, 6);
      if(this.token != null) {
         output.write(this.token, 7);
      }

      if(this.g_tk != null) {
         output.write(this.g_tk, 8);
      }

      // req_from is written unconditionally between the guarded g_tk at tag 8 and env_id at tag
      // 10, keeping the tag sequence ascending.
      output.write(this.req_from, 9);
      if(this.env_id != null) {
         output.write(this.env_id, 10);
      }

   }
}
