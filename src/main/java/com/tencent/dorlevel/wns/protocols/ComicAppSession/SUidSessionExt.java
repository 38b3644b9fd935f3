/*
 * Holds a second set of token data for one user: a user number, a token type, an expiry number and
 * six strings. It encodes and decodes them in the JCE tagged format under tags 0 through 8.
 * writeTo and readFrom handle the fields in the same tag order, from uin at 0 to bd_openid at 8.
 * The constructors add their parameters in that same order.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSessionExt extends JceStruct {
   static int cache_token_type = 0;
   private static final long serialVersionUID = 0;
   /**
    * Every String field defaults to an empty string, so all six are emitted unless a caller sets
    * one to null.
    */
   public String access_token = "";
   public String bd_openid = "";
   public String g_tk = "";
   public String refresh_token = "";
   public String token = "";
   public long token_expires = 0L;
   public int token_type = 0;
   public String unionid = "";
   public long uin = 0L;

   /**
    * With no arguments every field keeps its default, ready for readFrom to fill.
    */
   public SUidSessionExt() {}

   /**
    * Each longer constructor appends the next field in tag order: token_type after uin, then
    * token, g_tk, token_expires, unionid, refresh_token, access_token and bd_openid. Parameters
    * that are not passed leave their fields at the declared defaults.
    */
   public SUidSessionExt(long uin) {
      this.uin = uin;
   }

   public SUidSessionExt(long uin, int token_type) {
      this.uin = uin;
      this.token_type = token_type;
   }

   public SUidSessionExt(long uin, int token_type, String token) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk, long token_expires) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.token_expires = token_expires;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk, long token_expires, String unionid) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.token_expires = token_expires;
      this.unionid = unionid;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk, long token_expires, String unionid, String refresh_token) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.token_expires = token_expires;
      this.unionid = unionid;
      this.refresh_token = refresh_token;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk, long token_expires, String unionid, String refresh_token, String access_token) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.token_expires = token_expires;
      this.unionid = unionid;
      this.refresh_token = refresh_token;
      this.access_token = access_token;
   }

   public SUidSessionExt(long uin, int token_type, String token, String g_tk, long token_expires, String unionid, String refresh_token, String access_token, String bd_openid) {
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
      this.g_tk = g_tk;
      this.token_expires = token_expires;
      this.unionid = unionid;
      this.refresh_token = refresh_token;
      this.access_token = access_token;
      this.bd_openid = bd_openid;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Numeric reads pass the current field value as the fallback with the required flag off. A
      // stream lacking tag 0, 1 or 4 therefore leaves uin, token_type or token_expires unchanged.
      this.uin = input.read(this.uin, 0, false);
      this.token_type = input.read(this.token_type, 1, false);
      // String reads supply no fallback, so each one replaces the field with readString's result
      // for its tag.
      this.token = input.readString(2, false);
      this.g_tk = input.readString(3, false);
      this.token_expires = input.read(this.token_expires, 4, false);
      this.unionid = input.readString(5, false);
      this.refresh_token = input.readString(6, false);
      this.access_token = input.readString(7, false);
      this.bd_openid = input.readString(8, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // uin, token_type and token_expires are written every time. The six Strings are written only
      // when non-null, so setting refresh_token to null, for example, removes tag 6 from the
      // output while tags 7 and 8 still follow.
      output.write(this.uin, 0);
      output.write(this.token_type, 1);
      if(this.token != null) {
         output.write(this.token, 2);
      }

      if(this.g_tk != null) {
         output.write(this.g_tk, 3);
      }

      output.write(this.token_expires, 4);
      if(this.unionid != null) {
         output.write(this.unionid, 5);
      }

      if(this.refresh_token != null) {
         output.write(this.refresh_token, 6);
      }

      if(this.access_token != null) {
         output.write(this.access_token, 7);
      }

      if(this.bd_openid != null) {
         output.write(this.bd_openid, 8);
      }

   }
}
