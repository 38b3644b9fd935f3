/*
 * Accepts .qlog names except the device properties file; moveLogFiles uses it when moving logs out
 * of an upload folder.
 */
package com.tencent.mtt.log.internal.file;

import java.io.File;
import java.io.FilenameFilter;

final class LogFileNameFilter implements FilenameFilter {
  @Override
  public boolean accept(File file, String name) {
    return LogFileManager.isQlogFile(name) && !LogFileManager.isPropertiesFileAccess(name);
  }
}
