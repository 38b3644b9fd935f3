/*
 * Turns a push command string into upload parameters and routes it by command type. Type 12
 * replaces the log tag whitelist in both stored settings and the active writer. Type 13 runs a
 * file inspection and report, type 3 queues an asynchronous upload, and type 9 hands the
 * parameters to plugin actions. An empty string is logged and ignored, and any other type does
 * nothing.
 */
package com.tencent.mtt.log.internal.command;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.SdkPluginManager;
import com.tencent.mtt.log.internal.upload.UploadManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.internal.file.FileInspector;

import java.util.HashSet;

public class PushCommandHandler
{
  public static void handleCommand(String paramString, int paramInt)
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder();
    localStringBuilder.append("handlePushCommand, cmdFromType: ").append(paramInt).append(", commandStr: ").append(paramString);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    InternalLog.info("LOGSDK_PushCommandHandler", localStringBuilder.toString());
    if (TextUtils.isEmpty(paramString)) {
      InternalLog.error("LOGSDK_PushCommandHandler", "handlePushCommand, commandStr is empty, return");
    }
    else
    {
      // parse always returns an object, even for an unparsable string; if no c key was read,
      // cmdType stays 0 and the switch falls to the default branch.
      UploadParams localUploadParams = PushCommandParser.parse(paramString);
      switch (localUploadParams.cmdType)
      {
      default: 
        break;
      case 12: 
        // A blank filter yields an empty set rather than null, so both the stored whitelist and
        // the writer receive an empty selection.
        HashSet localHashSet1 = PushCommandParser.splitFilters(localUploadParams);
        SettingsHelper2.setLogTagWhiteList(localHashSet1);
        LogWriterManager.INSTANCE.setSelectedTags(localHashSet1);
        break;
      case 13: 
        FileInspector.INSTANCE.inspectAndReport(localUploadParams);
        break;
      case 3: 
        // The two nulls and true are passed through unchanged to the upload manager along with the
        // parsed parameters.
        UploadManager.INSTANCE.enqueueCommandAsync(localUploadParams, null, null, true);
        break;
      case 9: 
        SdkPluginManager.dispatchActions(localUploadParams);
      }
    }
  }
}
