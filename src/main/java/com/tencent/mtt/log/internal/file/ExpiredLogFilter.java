/*
 * Decides which entries in the log home directory are expired and should be deleted. Leftover zip
 * archives are always expired. A .qlog file or an UploadFiles folder is dated from the last
 * underscore-separated segment of its name, and it expires when that time is more than 10 days
 * before now or cannot be parsed. Any other entry is kept.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.DateFormatUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;
import java.util.GregorianCalendar;

final class ExpiredLogFilter implements FileFilter {
  @Override
  public boolean accept(File file) {
    boolean isExpired = true;
    String filename = file.getName();
    Date logTime = new Date();
    boolean parseOK = false;

    // Archives with this suffix are what zipFilesForUpload leaves in the log home; isExpired is
    // still true on this branch, so such a file is only logged and then reported as expired.
    if (file.isFile() && filename.endsWith("log.dat.zip")) { // 遗留的zip文件
      StringBuilder output = StringOptimizer.obtainStringBuilder().
              append("orphan zip file found: ").append(filename);
      StringOptimizer.recycleStringBuilder(output);
      InternalLog.error("LOGSDK_LogFileManager", output.toString());

    } else {
      if (file.isFile() && filename.endsWith(".qlog")) { // log日志文件
        filename = filename.replace(".qlog", "");

        String[] words = filename.split("_");
        // The last segment is the one buildLogFileName appends last, the current time when the
        // name was built.
        String timeStr = words[words.length - 1];

        try {
          logTime = DateFormatUtils.parse2(timeStr);
          parseOK = true;
        } catch (Throwable e) {
          StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().
                  append("peekLogsExpired, ").append("fileName: ").append(filename).
                  append(", timeStr: ").append(timeStr).
                  append(", exception: ");
          StringOptimizer.recycleStringBuilder(errorBuilder);

          InternalLog.errorWithStack("LOGSDK_LogFileManager", errorBuilder.toString(), e);
          // 无法解析时间的文件按过期处理
          return isExpired;
        }
      } else if (file.isDirectory() && filename.startsWith("UploadFiles")) {
        String[] tmp = filename.split("_");
        String timeStr = tmp[tmp.length - 1];

        try {
          // Upload folders end in the command timestamp, read here as epoch milliseconds.
          logTime.setTime(Long.parseLong(timeStr));
          parseOK = true;
        } catch (Throwable e) {
          StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().
                  append("peekLogsExpired, ").
                  append("fileName: ").append(filename).
                  append(", timeStr: ").append(timeStr).append(", exception: ");
          StringOptimizer.recycleStringBuilder(errorBuilder);

          InternalLog.errorWithStack("LOGSDK_LogFileManager", errorBuilder.toString(), e);
          return isExpired;
        }
      }

      if (parseOK) {
        GregorianCalendar offsetTime = new GregorianCalendar();
        // The cutoff is now minus 10 days. E.g. run on day 20 at noon, a log dated day 10 at 11:00
        // falls before the cutoff and is expired.
        offsetTime.add(GregorianCalendar.DAY_OF_YEAR, -10);
        isExpired = logTime.before(offsetTime.getTime());
      } else {
        // The entry is neither a .qlog file nor an UploadFiles folder, so it is kept.
        isExpired = false;
      }
    }

    return isExpired;
  }
}
