/*
 * Base for authentication strategies. Subclasses implement authenticate and report their outcome
 * through the RemoteCallback. They may call reportFailure to upload logs for a sampled share of
 * failures, and hashToUid turns a string into a numeric uid.
 */
package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.BundleBase.AuthArgs;
import com.tencent.wns.service.upload.TraceUploader;

import java.util.Random;

public abstract class AuthBase
{
  /**
   * Seeded with the construction time; reportFailure uses it only to decide whether a given
   * failure is sampled.
   */
  private Random random = new Random(System.currentTimeMillis());
  
  // Maps a string to a uid of at least 20000
  public static long hashToUid(String value)
  {
    int hash = Math.abs(value == null ? 0 : value.hashCode());
    // Worked values: a null string hashes to 0 and becomes 20000, a hash of 5 becomes 20005, and a
    // hash of 30000 is returned unchanged.
    return hash < 20000 ? hash + 20000 : hash;
  }
  
  public abstract int authenticate(AuthArgs authArgs, RemoteCallback remoteCallback)
    throws RemoteException;
  
  // Uploads the last day's log for a small sample of failures
  protected void reportFailure(long uin)
  {
    // nextInt(100000) is 0 on about one call in 100000, so nearly every failure returns here
    // without uploading anything.
    if (this.random.nextInt(100000) != 0) {
      return;
    }
    long endTime = System.currentTimeMillis();
    // 86400000 ms is 24 hours, so the upload window runs from one day ago to now; the server host
    // comes from the ReportLogServer setting, with a default.
    long startTime = System.currentTimeMillis() - 86400000L;
    String server = (String)ConfigManager.getInstance().getSettingsStore().getValue("ReportLogServer", "203.0.113.10");
    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("http://").append(server).append(":80");
    StringOptimizer.recycleStringBuilder(builder);
    TraceUploader.startUpload(uin, builder.toString(), null, endTime, startTime, 0, "", "", 0, "wns-login-fail", 0L, "", null);
  }
}
