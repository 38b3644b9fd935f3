/*
 * Orders files by the numeric timestamp in their names, newest first; equal timestamps compare as
 * 0, and files without a timestamp read as 0 and sort last.
 */
package com.tencent.mtt.log.internal.file;

import java.io.File;
import java.util.Comparator;

final class NewestFirstComparator implements Comparator<File> {
  @Override
  public int compare(File file1, File file2) {
    long ts1 = LogFileManager.getFileTimestampAccess(file1);
    long ts2 = LogFileManager.getFileTimestampAccess(file2);

    return ts1 > ts2 ? -1 : ts1 == ts2 ? 0 : 1;
  }
}
