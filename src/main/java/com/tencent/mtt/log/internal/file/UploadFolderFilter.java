/*
 * Accepts the upload folders in the log home whose name ends in the timestamp of the given
 * command, the form getUploadLogDir builds.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.io.File;
import java.io.FileFilter;

final class UploadFolderFilter implements FileFilter {
  final UploadParams command;

  UploadFolderFilter(UploadParams command) {
    this.command = command;
  }

  @Override
  public boolean accept(File file) {
    String name = file.getName();

    // The last '_' segment must parse as a long equal to command.timestamp; e.g. UploadFiles_1700
    // matches only timestamp 1700. A folder with a non-numeric ending is logged and rejected
    // rather than throwing.
    if (file.isDirectory() && name.startsWith("UploadFiles")) {
      String[] tmp = name.split("_");

      try {
        long ts = Long.parseLong(tmp[tmp.length - 1]);

        if (command.timestamp == ts) {
          return true;
        }
      } catch (Throwable e) {
        StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().
                append("getUploadFolders.accept\t").append("seq=1920;filename=").append(name);
        StringOptimizer.recycleStringBuilder(errorBuilder);

        InternalLog.errorWithStack("LOGSDK_LogFileManager", errorBuilder.toString(), e);
      }
    }

    return false;
  }
}
