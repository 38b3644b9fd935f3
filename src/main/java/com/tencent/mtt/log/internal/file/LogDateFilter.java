/*
 * Selects the .qlog files in the log home that an upload command asks for, combining the
 * whitelist, process, level-flag and time-range checks of LogFileManager. The && chain stops at
 * the first check that fails.
 */
package com.tencent.mtt.log.internal.file;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.command.UploadParams;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

final class LogDateFilter implements FilenameFilter {
  final UploadParams command;
  final Date startDate;
  final Date endDate;

  LogDateFilter(UploadParams command, Date sDate, Date eDate) {
    this.command = command;
    startDate = sDate;
    endDate = eDate;
  }

  @Override
  public boolean accept(File file, String name) {
    // Empty names are rejected before endsWith is reached.
    return !TextUtils.isEmpty(name)
        && name.endsWith(".qlog")
            //白名单业务过滤
        && LogFileManager.matchesWhitelistAccess(name, command)
            //上传命令指定进程的过滤
        && LogFileManager.matchesProcessList(name, command)
            //开关过滤
        && LogFileManager.matchesFlagTags(name, command)
            //根据文件名中的时间过滤
        && LogFileManager.isLogInTimeRange(name, startDate, endDate);
  }
}
