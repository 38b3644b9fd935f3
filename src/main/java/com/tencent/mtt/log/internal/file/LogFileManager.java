/*
 * Manages the on-disk log store: locating the log home, naming log files, gathering files for an
 * upload command, zipping them and cleaning up. For a command with a date, getAttachments picks
 * .qlog files through LogDateFilter and trimFilesBySize. It moves them into an
 * UploadFiles_<timestamp> folder together with a device properties file and returns the matching
 * folders. zipFilesForUpload packs command.sessionIds, and moveAllLogFiles or deleteUploadedFiles
 * later return or remove those entries. Names are '_'-separated segments read back by index, so
 * process name and version have underscores replaced by hyphens. processName and cachedLogHome are
 * static state shared by all callers.
 */
package com.tencent.mtt.log.internal.file;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.LogConstant;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.error.LogException;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.DateFormatUtils;
import com.tencent.mtt.log.util.DeviceInfo2;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.util.NetworkUtil;
import com.tencent.mtt.log.util.StringUtils2;
import com.tencent.mtt.log.util.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogFileManager {

  /**
   * Cached result of createLogHomeDir. It is read and replaced under the class lock in
   * getLogHomeDir and rebuilt when it is null or the folder has been deleted.
   */
  private static volatile File cachedLogHome = null;
  /**
   * First segment of each name built by buildFileNamePrefix. It holds a default until
   * initProcessName runs, and volatile makes the update visible to other threads.
   */
  private static volatile String processName = "com.northwind.mtt@Main";

  /**
   * Returns the cached folder, recreating it when it is missing; the result may be null when
   * createLogHomeDir could not build the folder chain.
   */
  public static synchronized File getLogHomeDir() {
    if (cachedLogHome == null || !cachedLogHome.exists()) {
      cachedLogHome = createLogHomeDir();
    }

    return cachedLogHome;
  }

  /**
   * 获取从日志文件夹中移出需上传或打包文件的临时目录
   * @param command 上传命令
   * @return 临时目录
   */
  public static File getUploadLogDir(UploadParams command, File logHomeDir) {
    // The path is <logHome>/UploadFiles_<command.timestamp>, which UploadFolderFilter and
    // ExpiredLogFilter parse by taking the last '_' segment. Only a File object is built here;
    // nothing is created on disk.
    StringBuilder logDir = StringOptimizer.obtainStringBuilder()
            .append(logHomeDir.getAbsolutePath()).append(File.separator)
            .append("UploadFiles")
            .append("_")
            .append(command.timestamp);

    StringOptimizer.recycleStringBuilder(logDir);

    String path = logDir.toString();

    logDir = StringOptimizer.obtainStringBuilder().
        append("getUploadLogDir, ").
        append(path);
    StringOptimizer.recycleStringBuilder(logDir);

    InternalLog.debug("LOGSDK_LogFileManager", logDir.toString());
    return new File(path);
  }

  /**
   * Builds the text of the device properties file: device info, a separator line, SDK and command
   * details, command.extraInfo, host properties and Wi-Fi info, in that order.
   */
  private static String buildExtraInfo(UploadParams command) {
    // Lines reach output only in the last step of the try, so an exception before that step leaves
    // the returned string empty.
    StringBuilder output = new StringBuilder(2500);

    try {
      List<String> props = new ArrayList<String>();
      props.addAll(DeviceInfo2.getDeviceInfo(AppContextHolder.getContext()));

      props.add("==================================================ExtraInfo==================================================");
      props.add("sdk_release_version=1.0.8");
      StringBuilder writerTypeSb = StringOptimizer.obtainStringBuilder()
              .append("log_writer_type=").append(LogWriterManager.getWriterType());
      StringOptimizer.recycleStringBuilder(writerTypeSb);
      props.add(writerTypeSb.toString());
      StringBuilder commandSourceSb = StringOptimizer.obtainStringBuilder()
              .append("command_source=").append(LogConstant.getCmdSourceString(command.cacheFlag));
      StringOptimizer.recycleStringBuilder(commandSourceSb);
      props.add(commandSourceSb.toString());
      StringBuilder commandSearchTagSb = StringOptimizer.obtainStringBuilder()
              .append("command_searchTag=").append(command.info);
      StringOptimizer.recycleStringBuilder(commandSearchTagSb);
      props.add(commandSearchTagSb.toString());
      StringBuilder businessWhitelistSb = StringOptimizer.obtainStringBuilder()
              .append("business_whitelist=").append(SettingsHelper2.getLogTagWhiteList());
      StringOptimizer.recycleStringBuilder(businessWhitelistSb);
      props.add(businessWhitelistSb.toString());

      CollectionUtils.forEachEntry(command.extraInfo, new EncodedEntryWriter(props));
      // The current command.flag is passed to the host and then set to true, so every later call
      // with this command passes true.
      Map<String, String> encrypted = LogHostManager.INSTANCE.getProperties(command.flag);
      command.flag = true;
      CollectionUtils.forEachEntry(encrypted, new PlainEntryWriter(props));
      props.addAll(NetworkUtil.getWifiInfoList(AppContextHolder.getContext()));

      CollectionUtils.forEachNonNull(props, new PropertiesAppender(output));
    } catch (Exception e) {
      InternalLog.errorWithThrowable("LOGSDK_LogFileManager", e);
    }

    return output.toString();
  }

  public static String buildLogFileName(String fileFlag, String fileTime) {
    // The end time is the current time; together with the prefix the name becomes
    // process_version_flag_time_end.qlog.
    String endTimeStr = DateFormatUtils.format4(System.currentTimeMillis());

    String retFileName = buildFileNamePrefix(fileFlag, fileTime)
            .append("_")
            .append(endTimeStr)
            .append(".qlog").toString();

    return retFileName;
  }

  /**
   * Offsets command.date by the given value times 60, in minutes: backward for the start bound and
   * forward for the end bound. E.g. beginDays 1.5 gives 90 minutes before date; the int cast drops
   * any part below one minute.
   */
  private static Date calcTimeBoundary(final UploadParams command, boolean forBegin) {
    GregorianCalendar calculator = new GregorianCalendar();

    calculator.setTime(command.date);

    if (forBegin) {
      int beginMinutes = (int) (command.beginDays * 60);
      calculator.add(GregorianCalendar.MINUTE, -beginMinutes);
    } else {
      int endMinutes = (int) (command.endDays * 60);
      calculator.add(GregorianCalendar.MINUTE, endMinutes);
    }

    return calculator.getTime();
  }

  /**
   * Keeps the newest files until their total size in KB reaches command.sizeLimit and nulls the
   * rest in place, so the list keeps its length and may hold nulls. When there is no limit (a null
   * command or sizeLimit <= 0), every file is returned unsorted.
   */
  private static List trimFilesBySize(UploadParams command, File[] files) {
    List<File> fileList = null;

    if (files == null || files.length == 0) {
      fileList = new ArrayList<File>();
    } else {
      // Arrays.asList is backed by files, so the sort and set() below also reorder and clear the
      // array; its size cannot change, hence nulls instead of removal.
      fileList = Arrays.asList(files);

      if (command == null || command.sizeLimit <= 0 || CollectionUtils.isEmpty(fileList)) {
        return fileList;
      }

      // The sort is newest first by the timestamp segment, so the oldest files are the ones
      // dropped.
      Collections.sort(fileList, new NewestFirstComparator());

      int len = fileList.size();
      boolean done = false;
      int totalSize = 0;
      for (int i = 0; i < len; ++i) {
        if (done) {
          fileList.set(i, null);
        } else {
          File file = fileList.get(i);

          if (file != null) {
            // Integer division means a file under 1 KB adds 0.
            totalSize += file.length() / 1024;
          }

          // The file that reaches the limit is still kept. E.g. with a limit of 100 and files of
          // 60, 50 and 30 KB, the totals run 60 then 110, so the third file is set to null.
          if (totalSize >= command.sizeLimit) {
            done = true;
          }
        }
      }
    }

    return fileList;
  }

  // 1.获取命令中指定的日志文件
  // 2.按照时间戳归档(目录命名为UploadFiles_#时间戳)
  // 3.将日志文件移动到该临时目录UploadFiles_#时间戳
  public static List<File> getAttachments(File logHomeDir, UploadParams command) throws LogException {
    // Explicit command.files that exist and are non-empty come first; then, if command.date is
    // set, the matching UploadFiles folders are added. Throws 8005 for an unusable log home and
    // 8006 when nothing was collected.
    StringBuilder output = StringOptimizer.obtainStringBuilder()
            .append("getAttachmentsByCommand +++, commandId: ")
            .append(command.sessionId);
    StringOptimizer.recycleStringBuilder(output);

    InternalLog.info("LOGSDK_LogFileManager", output.toString());

    List<File> attachmentList = new ArrayList<File>();

    if (!CollectionUtils.isEmpty(command.files)) { // 优选通过命令中传递的文件
      File file = null;

      for (String path : command.files) {
        file = new File(path);

        if (file.exists() && file.length() > 0) {
          attachmentList.add(file);
        }
      }
    }

    if (command.date != null) { // 其次通过时间点加筛选条件来获得文件
      if (logHomeDir == null || StringUtils2.isNullOrEmpty(logHomeDir.getAbsolutePath())
              || !logHomeDir.exists()) {
        throw new LogException(8005, "logHomeDir error while packing attachments");
      }

      File logDir = null;

      logDir = getUploadLogDir(command, logHomeDir);
      // The folder is filled only on first use. If it already exists for this timestamp, no files
      // are picked or moved again and the existing folder is reused.
      if (!logDir.exists()) {
        List<File> fileList = peekLogFilesByCommand(command, logHomeDir);

        // With no matching logs no folder is created, so this call adds no new upload folder.
        if (!CollectionUtils.isEmpty(fileList)) {
          StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                  .append("create uploadDir and move ")
                  .append(fileList.size()).append(" logs into it");

          StringOptimizer.recycleStringBuilder(logBuilder);

          InternalLog.debug("LOGSDK_LogFileManager", logBuilder.toString());

          FileUtils.createDir(logDir);
          // fileList may hold nulls left by trimFilesBySize.
          FileUtils.moveFilesToDir(logDir, fileList);

          // Runs after the move, so the properties file ends up in the upload folder next to the
          // logs.
          ensurePropertiesFile(command, logDir);
        }
      }

      // The upload folder itself becomes an attachment, not the files inside it.
      File[] dirList = listUploadFolders(command, logHomeDir);

      CollectionUtils.addAllNonNull(dirList, attachmentList);
    }

    if (CollectionUtils.isEmpty(attachmentList)) {
      throw new LogException(8006, "no attachment");
    }

    output = StringOptimizer.obtainStringBuilder()
            .append("getAttachmentsByCommand ---, attachments count: ")
            .append(attachmentList.size());
    StringOptimizer.recycleStringBuilder(output);

    InternalLog.info("LOGSDK_LogFileManager", output.toString());

    return attachmentList;
  }

  public static void initProcessName(Context context) {
    // Must run before names are built, or buildFileNamePrefix uses the default process name.
    processName = buildProcessName(context);
  }

  public static void moveLogFiles(File destDir, File fromDir) {
    // Moves .qlog logs back from an upload folder into destDir and then deletes that folder with
    // whatever is left, such as its properties file. It acts only when
    // FileUtils.isParentOf(destDir, fromDir) holds and fromDir is a directory.
    if (destDir == null || !destDir.exists()) {
      InternalLog.error("LOGSDK_LogFileManager", "moveLogFiles, invalid destDir ");

      return;
    }

    if (fromDir == null || !fromDir.exists()) {
      InternalLog.error("LOGSDK_LogFileManager", "moveLogFiles, invalid fromDir");

      return;
    }

    if (FileUtils.isParentOf(destDir, fromDir) && fromDir.isDirectory()) {
      FileUtils.moveFilesToDir(destDir, fromDir.listFiles(new LogFileNameFilter()));
      FileUtils.deleteRecursively(fromDir);
    }
  }

  /**
   * 将本次上传的所有文件压缩成zip包
   * @param command 上传命令
   */
  public static File zipFilesForUpload(File logHomeDir, UploadParams command) throws LogException {
    // Zips every entry of command.sessionIds into <logHome>/<time>log.dat.zip and returns that
    // file. Throws 8003 when the home is unusable, the list is empty, no entry exists, zipping
    // fails or the result is empty.
    StringBuilder output = StringOptimizer.obtainStringBuilder()
            .append("zipFilesForUpload +++, commandId: ")
            .append(command.sessionId);
    StringOptimizer.recycleStringBuilder(output);

    InternalLog.info("LOGSDK_LogFileManager", output.toString());

    if (logHomeDir == null || !logHomeDir.exists() ||
            StringUtils2.isNullOrEmpty(logHomeDir.getAbsolutePath())) {
      throw new LogException(8003, "logHomeDir dir is null");
    }

    List<File> allUploadFiles = command.sessionIds;

    if (CollectionUtils.isEmpty(allUploadFiles)) {
      throw new LogException(8003, "no attachments");
    }

    // ok stays true only when no entry exists; a single existing entry is enough to go on.
    boolean ok = true;

    for (File file : allUploadFiles) {
      if (file != null && file.exists()) {
        ok = false;
        break;
      }
    }

    if (ok) {
      throw new LogException(8003, "no attachments exist indeed");
    }

    File zipfile = null;
    // The log.dat.zip suffix is what lets ExpiredLogFilter treat a leftover archive as expired.
    String zipFileName = logHomeDir.getAbsolutePath()
            + File.separatorChar
            + DateFormatUtils.format4(new Date()) + "log.dat.zip";

    // toArray fills this array in place because its size equals the list size.
    File[] sourceFiles = new File[allUploadFiles.size()]; // 创建一个和files相同大小的数组

    try {
      ZipUtils.zipFiles(allUploadFiles.toArray(sourceFiles), zipFileName);
    } catch (Exception e) {
      StringBuilder sb = StringOptimizer.obtainStringBuilder()
              .append("compress zip file failed: ")
              .append(e.getMessage());
      StringOptimizer.recycleStringBuilder(sb);
      String error = sb.toString();

      throw new LogException(8003, error);
    }

    zipfile = new File(zipFileName);

    if (!zipfile.exists() || zipfile.length() <= 0) {
      throw new LogException(8003, "zip file is empty");
    }

    InternalLog.info("LOGSDK_LogFileManager", "zipFilesForUpload ---");

    return zipfile;
  }


  private static String buildProcessName(Context context) {
    String realProcessName = DeviceInfo2.getProcessName(context);

    if (realProcessName != null && realProcessName.contains(":")) {
      realProcessName = realProcessName.replace(":", "@");
    } else {
      StringBuilder sb = StringOptimizer.obtainStringBuilder()
              .append(DeviceInfo2.getPackageName(context))
              .append("@").append("Main");
      StringOptimizer.recycleStringBuilder(sb);
      realProcessName = sb.toString();
    }

    realProcessName = realProcessName.replace("_", "-");

    return realProcessName;
  }

  /**
   * Returns a builder so callers can append more segments. Version underscores are replaced
   * because '_' separates the segments.
   */
  public static StringBuilder buildFileNamePrefix(String fileFlag, String fileTime) {
    String version = LogHostManager.INSTANCE.getVersion();

    if (version.contains("_")) { // "_"是文件名各段的分割符
      version = version.replace("_", "-");
    }

    return new StringBuilder(80).append(processName)
            .append("_").append(version)
            .append("_").append(fileFlag)
            .append("_").append(fileTime);
  }

  /**
   * Lists the .qlog files in the log home that LogDateFilter accepts for the window around
   * command.date, then applies the size limit. listFiles returns null on an I/O error or a
   * non-directory, and trimFilesBySize turns that into an empty list.
   */
  private static List peekLogFilesByCommand(UploadParams command, File logHomeDir) {
    StringBuilder sb = StringOptimizer.obtainStringBuilder()
            .append("peekLogFilesByCommand +++, commandId: ").append(command.sessionId);
    StringOptimizer.recycleStringBuilder(sb);

    InternalLog.info("LOGSDK_LogFileManager", sb.toString());

    Date startDate = calcTimeBoundary(command, true);
    Date endDate = calcTimeBoundary(command, false);

    File[] files = logHomeDir.listFiles(new LogDateFilter(command, startDate, endDate));

    List logFiles = trimFilesBySize(command, files);

    sb = StringOptimizer.obtainStringBuilder()
            .append("peekLogFilesByCommand ---, log file count: ").append(logFiles.size());
    StringOptimizer.recycleStringBuilder(sb);

    InternalLog.info("LOGSDK_LogFileManager", sb.toString());

    return logFiles;
  }

  //通过过期日期删除过期日志
  public static void removeLogsOutOfDate() {
    // Recursively deletes every entry in the log home that ExpiredLogFilter accepts. Any Throwable
    // is logged here and not passed to the caller.
    InternalLog.info("LOGSDK_LogFileManager", "removeLogsOutOfDate +++");

    try {
      File homeDir = getLogHomeDir();

      if (homeDir == null || !homeDir.exists()) {
        InternalLog.error("LOGSDK_LogFileManager", "removeLogsOutOfDate, no logHome dir!");
        return;
      }

      File[] files = listExpiredFiles(homeDir);

      if (files != null && files.length != 0) {
        for (int i = 0; i < files.length; ++i) {
          File file = files[i];

          FileUtils.deleteRecursively(file);
          StringBuilder sb = StringOptimizer.obtainStringBuilder()
                  .append("removeLogsOutOfDate, file ").append(i).append(": ").append(file.getName());
          StringOptimizer.recycleStringBuilder(sb);
          InternalLog.debug("LOGSDK_LogFileManager", sb.toString());
        }
      }
    } catch (Throwable e) {
      InternalLog.errorWithStack("LOGSDK_LogFileManager", "removeLogsOutOfDate", e);
    }

    InternalLog.info("LOGSDK_LogFileManager", "removeLogsOutOfDate ---");
  }

  /**
   * These package-level wrappers expose private helpers to the filter and comparator classes of
   * this package.
   */
  static long getFileTimestampAccess(File file) {
    return getFileTimestamp(file);
  }

  static boolean isPropertiesFileAccess(String name) {
    return isPropertiesFile(name);
  }

  static boolean isQlogFile(String name) {
    return !TextUtils.isEmpty(name) && name.endsWith(".qlog");
  }

  static boolean matchesWhitelistAccess(String fileName, UploadParams command) {
    return matchesWhitelist(fileName, command);
  }

  static boolean matchesProcessList(String fileName, UploadParams command) {
    if (fileName != null && command != null) {
      // An empty command.tag means no process restriction, so every file passes. Otherwise tag is
      // a comma list; each entry, with '_' turned into '-', is compared case-insensitively with
      // the process part of the name. E.g. tag 'Main' matches 'pkg@Main_...'.
      if (!TextUtils.isEmpty(command.tag)) {
        final String[] tmpProcessList = command.tag.split(",");

        if (tmpProcessList.length > 0) {
          String procameName = getProcessNameFromFile(fileName);

          for (String process : tmpProcessList) {
            if (process != null && procameName != null && process.replace("_", "-").equalsIgnoreCase(procameName)) {
              return true;
            }
          }
        }
      } else {
        return true;
      }
    }

    return false;
  }

  static boolean matchesFlagTags(String fileName, UploadParams command) {
    boolean flagMatched = false;

    if (fileName != null && command != null) {
      int flag = command.logLevel;
      Set<Map.Entry<Integer, String>> entrySet = LogWriterManager.levelNames.entrySet();

      for (Map.Entry<Integer, String> item : entrySet) {
        int level = item.getKey().intValue();
        // The expression parses as flag & (1 << (level - 1)), so level n uses bit n-1 of
        // command.logLevel. E.g. logLevel 5 (binary 101) selects levels 1 and 3, and a file passes
        // if its name contains the name of any selected level.
        int userFlag = flag & 1 << level - 1;

        if (userFlag > 0) {
          String flagPrefix = (String) item.getValue();

          if (!TextUtils.isEmpty(flagPrefix) && fileName.contains(flagPrefix)) {
            flagMatched = true;
            break;
          }
        }
      }
    }

    return flagMatched;
  }

  static boolean isLogInTimeRange(String fileName, Date startDate, Date endDate) {
    if (fileName != null && startDate != null && endDate != null) {
      // The sixth segment is parsed with parse2. Both bounds are exclusive, so a time equal to
      // either bound is rejected, as are a name with too few segments and an unparsable time.
      String timeStr = getFileTimeString(fileName);

      if (!TextUtils.isEmpty(timeStr)) {
        try {
          Date logDate = DateFormatUtils.parse2(timeStr);

          if (logDate.after(startDate) && logDate.before(endDate)) {
            return true;
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }

    return false;
  }

  private static boolean matchesWhitelist(String fileName, UploadParams command) {
    boolean matched = false;

    if (fileName != null && command != null) {
      // A non-empty command.blockedFiles acts as an allow list: the file passes only if its fourth
      // segment equals one of the entries. A null or empty list lets every file pass.
      boolean whiteListEnabled = command.blockedFiles != null && command.blockedFiles.size() > 0;

      if (whiteListEnabled) {
        String fileTag = getFileSourceTag(fileName);

        for (String item : command.blockedFiles) {
          if (TextUtils.equals(fileTag, item)) {
            matched = true;
            break;
          }
        }
      } else {
        matched = true;
      }
    }

    return matched;
  }

  private static File[] listExpiredFiles(File logHomeDir) {
    return logHomeDir.listFiles(new ExpiredLogFilter());
  }

  /**
   * Reads the sixth segment as a number; Long.parseLong throws NumberFormatException when it is
   * not numeric. A missing file or a short name yields 0.
   */
  private static long getFileTimestamp(File file) {
    long ts = 0;

    if (file != null && file.exists()) {
      String fileName = file.getName();
      String timeStr = getFileTimeString(fileName);

      if (!TextUtils.isEmpty(timeStr)) {
        ts = Long.parseLong(timeStr);
      }
    }

    return ts;
  }

  /**
   * Creates or reuses three nested folders under external storage, the last named after the host
   * package. Returns null when either of the first two levels is missing.
   */
  private static synchronized File createLogHomeDir() {
    File sdcardRoot = FileUtils.getExternalStorageDir();
    File tencentFolder = FileUtils.getOrCreateDir(sdcardRoot, "Northwind");
    File pangolinFolder = null;
    File appFolder = null;

    if (tencentFolder != null && tencentFolder.exists()) {
      pangolinFolder = FileUtils.getOrCreateDir(tencentFolder, "Pangolin");
      if (pangolinFolder == null || !pangolinFolder.exists()) {
        appFolder = null;
      } else {
        appFolder = FileUtils.getOrCreateDir(pangolinFolder, LogHostManager.INSTANCE.getPackageName());
      }
    }

    StringBuilder sb = StringOptimizer.obtainStringBuilder()
            .append("createLogHomeDir, ");
    if (appFolder == null) {
      sb.append("null path");
    } else {
      sb.append(appFolder.getAbsolutePath());
    }
    StringOptimizer.recycleStringBuilder(sb);
    InternalLog.debug("LOGSDK_LogFileManager",  sb.toString());

    return appFolder;
  }

  /**
   * Writes at most one properties file per upload folder: a folder that already has a file
   * containing #DEVICEPROPERTIES is left alone. The flag 'useraction_#DEVICEPROPERTIES' is what
   * LogFileNameFilter excludes when logs are moved back. Throws 8007 if the folder is gone and
   * 8008 if writing fails.
   */
  private static void ensurePropertiesFile(final UploadParams command, final File dir) throws LogException {
    if (!dir.exists()) {
      throw new LogException(8007, "uploadDir not exist");
    }

    File[] files = dir.listFiles(new PropertiesFileFilter());

    if (files == null || files.length == 0) {
      StringBuilder sb = StringOptimizer.obtainStringBuilder()
              .append(dir.getAbsolutePath())
              .append(File.separator)
              .append(buildLogFileName("useraction_#DEVICEPROPERTIES", "1.3"));
      StringOptimizer.recycleStringBuilder(sb);
      String propFileName = sb.toString();
      String content = buildExtraInfo(command);
      File propFile = LogWriterManager.getLogFile(propFileName, content);

      if (propFile == null) {
        throw new LogException(8008,
                "create prop file failed");
      }
    }
  }

  public static void moveAllLogFiles(File logHomeDir, UploadParams command) {
    // Passes each entry of command.sessionIds to moveLogFiles, which returns its logs to the log
    // home.
    if (logHomeDir != null && logHomeDir.exists()) {
      if (command.sessionIds != null) {
        for (File file : command.sessionIds) {
          moveLogFiles(logHomeDir, file);
        }
      }
    }
  }

  private static boolean isPropertiesFile(String name) {
    return !TextUtils.isEmpty(name) && name.contains("#DEVICEPROPERTIES");
  }

  public static void deleteUploadedFiles(File logHomeDir, UploadParams command) {
    if (logHomeDir != null && logHomeDir.exists()) {
      if (command.sessionIds != null) {
        for (File file : command.sessionIds) {
          // Deletes only the entries for which FileUtils.isParentOf(logHomeDir, entry) holds.
          if (FileUtils.isParentOf(logHomeDir, file)) {
            FileUtils.deleteRecursively(file);
          }
        }
      }
    }
  }

  private static File[] listUploadFolders(UploadParams command, File logHomeDir) {
    return logHomeDir.listFiles(new UploadFolderFilter(command));
  }

  /**
   * Strips .qlog and splits on '_'. Each segment helper below indexes into this array and returns
   * an empty string when the index is out of range.
   */
  private static String[] splitFileName(String fileName) {
    return fileName.replace(".qlog", "").split("_");
  }

  /**
   * Takes the first segment, reduced to the part after its first '@' when one is present:
   * 'pkg@Main' gives 'Main'.
   */
  private static String getProcessNameFromFile(String fileName) {
    String[] elements = splitFileName(fileName);
    String processName = "";

    if (!CollectionUtils.isInvalidIndex(elements, 0)) {
      processName = elements[0];
      final String[] tmp = processName.split("@");
      if (tmp.length > 1 && tmp[1] != null) {
          processName = tmp[1];
      }
    }

    return processName;
  }

  private static String getFileSourceTag(String fileName) {
    String[] elements = splitFileName(fileName);
    String sourceTag = "";

    // Index 3 is the fourth segment.
    if (!CollectionUtils.isInvalidIndex(elements, 3)) {
      sourceTag = elements[3];
    }

    return sourceTag;
  }

  private static String getFileTimeString(String fileName) {
    String[] elements = splitFileName(fileName);
    String timeStr = "";

    // Index 5 is the sixth segment.
    if (!CollectionUtils.isInvalidIndex(elements, 5)) {
      timeStr = elements[5];
    }

    return timeStr;
  }

}
