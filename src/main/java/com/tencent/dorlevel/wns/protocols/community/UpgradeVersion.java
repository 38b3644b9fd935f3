/*
 * Holds a VersionID, a platform code, prompt title and content strings, a link string, an MD5
 * string and four numeric prompt settings as a JCE struct on tags 0 to 9. writeTo emits the fields
 * in tag order, skipping the VersionID and each of the four strings when null, while the numeric
 * fields are always written. readFrom treats all ten tags as optional, so partial payloads still
 * decode. The static block prepares the VersionID template before any readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpgradeVersion extends JceStruct {

   /**
    * Template for decoding tag 0 as a VersionID. The static block creates it at class
    * initialization.
    */
   static VersionID cache_version;
   private static final long serialVersionUID = 0L;
   public String app_link = "";
   public String app_md5 = "";
   public int platform = 0;
   public String prompt_content = "";
   public short prompt_freq = 0;
   public String prompt_title = "";
   /**
    * The only field with a nonzero default. A fresh instance reads back 1 when tag 9 is absent,
    * because readFrom passes the current value as the fallback.
    */
   public short prompt_times_perday = 1;
   public short prompt_type = 0;
   public int should_prompt = 0;
   /**
    * The no-argument constructor leaves this null, so writeTo omits tag 0 unless a version is
    * supplied.
    */
   public VersionID version = null;


   public UpgradeVersion() {}

   /**
    * The constructors take a growing prefix of the fields in tag order, from version alone up to
    * all ten. Any field not passed keeps its declared default.
    */
   public UpgradeVersion(VersionID version) {
      this.version = version;
   }

   public UpgradeVersion(VersionID version, int platform) {
      this.version = version;
      this.platform = platform;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
      this.app_md5 = app_md5;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5, int should_prompt) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
      this.app_md5 = app_md5;
      this.should_prompt = should_prompt;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5, int should_prompt, short prompt_type) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
      this.app_md5 = app_md5;
      this.should_prompt = should_prompt;
      this.prompt_type = prompt_type;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5, int should_prompt, short prompt_type, short prompt_freq) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
      this.app_md5 = app_md5;
      this.should_prompt = should_prompt;
      this.prompt_type = prompt_type;
      this.prompt_freq = prompt_freq;
   }

   public UpgradeVersion(VersionID version, int platform, String prompt_title, String prompt_content, String app_link, String app_md5, int should_prompt, short prompt_type, short prompt_freq, short prompt_times_perday) {
      this.version = version;
      this.platform = platform;
      this.prompt_title = prompt_title;
      this.prompt_content = prompt_content;
      this.app_link = app_link;
      this.app_md5 = app_md5;
      this.should_prompt = should_prompt;
      this.prompt_type = prompt_type;
      this.prompt_freq = prompt_freq;
      this.prompt_times_perday = prompt_times_perday;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Null reference fields are left out entirely, so the receiver sees those tags as missing.
      // For the strings, readFrom then stores readString's result for an absent tag rather than
      // keeping any earlier value.
      if(this.version != null) {
         out.write(this.version, 0);
      }

      out.write(this.platform, 1);
      if(this.prompt_title != null) {
         out.write(this.prompt_title, 2);
      }

      if(this.prompt_content != null) {
         out.write(this.prompt_content, 3);
      }

      if(this.app_link != null) {
         out.write(this.app_link, 4);
      }

      if(this.app_md5 != null) {
         out.write(this.app_md5, 5);
      }

      // The four numeric prompt settings are always written. Tags 6 to 9 are therefore present in
      // every payload produced here, even when they still hold their defaults of 0, 0, 0 and 1.
      out.write(this.should_prompt, 6);
      out.write(this.prompt_type, 7);
      out.write(this.prompt_freq, 8);
      out.write(this.prompt_times_perday, 9);
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Each numeric read uses the field's current value as its fallback. With an empty payload, a
      // new instance keeps platform 0, should_prompt 0 and prompt_times_perday 1.
      this.version = (VersionID)in.read(cache_version, 0, false);
      this.platform = in.read(this.platform, 1, false);
      this.prompt_title = in.readString(2, false);
      this.prompt_content = in.readString(3, false);
      this.app_link = in.readString(4, false);
      this.app_md5 = in.readString(5, false);
      this.should_prompt = in.read(this.should_prompt, 6, false);
      this.prompt_type = in.read(this.prompt_type, 7, false);
      this.prompt_freq = in.read(this.prompt_freq, 8, false);
      this.prompt_times_perday = in.read(this.prompt_times_perday, 9, false);
   }

   static {
      cache_version = new VersionID();
   }
}
