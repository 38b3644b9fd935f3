/*
 * Accepts names containing #DEVICEPROPERTIES, which lets ensurePropertiesFile tell whether an
 * upload folder already has its properties file.
 */
package com.tencent.mtt.log.internal.file;

import java.io.File;
import java.io.FilenameFilter;

final class PropertiesFileFilter implements FilenameFilter {
  @Override
  public boolean accept(File file, String name) {
    return LogFileManager.isPropertiesFileAccess(name);
  }
}
