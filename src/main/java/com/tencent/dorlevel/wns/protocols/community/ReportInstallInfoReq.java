/*
 * Builds a request made of an int platform, two VersionID values and a long install_ts, at JCE
 * tags 0 to 3. Every tag is optional when read. If either VersionID is null, it is left out of the
 * encoding. Each version tag has its own sample object, which the input stream decodes against.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportInstallInfoReq extends JceStruct {

   /**
    * Sample instance passed to in.read so that tag 1 decodes as a VersionID.
    */
   static VersionID cache_old_version = new VersionID();
   /**
    * A separate sample instance for tag 2, so the two version fields are read independently.
    */
   static VersionID cache_install_version = new VersionID();
   private static final long serialVersionUID = 0L;
   public int platform = 0;
   public VersionID old_version = null;
   public VersionID install_version = null;
   public long install_ts = 0L;


   public ReportInstallInfoReq() {}

   public ReportInstallInfoReq(int platform) {
      this.platform = platform;
   }

   public ReportInstallInfoReq(int platform, VersionID old_version) {
      this.platform = platform;
      this.old_version = old_version;
   }

   public ReportInstallInfoReq(int platform, VersionID old_version, VersionID install_version) {
      this.platform = platform;
      this.old_version = old_version;
      this.install_version = install_version;
   }

   public ReportInstallInfoReq(int platform, VersionID old_version, VersionID install_version, long install_ts) {
      this.platform = platform;
      this.old_version = old_version;
      this.install_version = install_version;
      this.install_ts = install_ts;
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.platform, 0);
      // If old_version is null, tag 1 is left out.
      if(this.old_version != null) {
         out.write(this.old_version, 1);
      }

      // If install_version is null, tag 2 is left out.
      if(this.install_version != null) {
         out.write(this.install_version, 2);
      }

      // install_ts is always written, as 0 when it was never set.
      out.write(this.install_ts, 3);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.platform = in.read(this.platform, 0, false);
      // If tag 1 or tag 2 is absent, the matching version field can come back null, and writeTo's
      // null checks allow for that.
      this.old_version = (VersionID)in.read(cache_old_version, 1, false);
      this.install_version = (VersionID)in.read(cache_install_version, 2, false);
      // If tag 3 is missing, install_ts keeps its current value.
      this.install_ts = in.read(this.install_ts, 3, false);
   }
}
