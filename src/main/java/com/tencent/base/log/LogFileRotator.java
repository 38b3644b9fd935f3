/*
 * Chooses the file that logging should write to at a given moment and prunes old output.
 * getCurrentFile turns the current time into a day directory name, creates that directory if
 * needed, and then selectLogFile reuses the highest-numbered file or starts the next number when
 * that file is too large. The same call deletes the lowest-numbered files beyond maxFileCount.
 * deleteExpiredDirs separately removes whole day directories older than maxAge.
 */
package com.tencent.base.log;

import com.tencent.base.AppContext;
import com.tencent.base.util.FileUtils;
import com.tencent.base.util.TextUtils2;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileFilter;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Log file rotator, it provides methods to manage log files and directories
 *
 * Log directory structure:
 *
 * <pre>
 * {@code
 * logDir
 *   - yyyy-MM-dd/
 *   - yyyy-MM-dd/
 *   ...
 * }
 * </pre>
 *
 * Log file structure:
 *
 * <pre>
 * {@code
 * yyyy-MM-dd/
 *   - 1.log
 *   - 2.log
 *   - 3.log
 *   ...
 * }
 * </pre>
 *
 *
 */
public class LogFileRotator {

    /**
     * Accepts only directories whose name parses as a yyyy-MM-dd date with a positive time, so
     * stray folders and failed parses (-1) are never removed by deleteExpiredDirs.
     */
    private static FileFilter dirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) { return pathname.isDirectory() && parseDirTime(pathname) > 0;}
    };

    /**
     * Returns the directory's date in epoch milliseconds, or -1 when the name does not parse;
     * DateFormat.parse reads from the start of the name and need not consume all of it.
     */
    public static long parseDirTime(File dir) {
        try {
            return TextUtils2.newDateFormat("yyyy-MM-dd").parse(dir.getName()).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    private File logDir;
    private String prefix = "Tracer.File";
    private int maxFileSize = Integer.MAX_VALUE;
    private int maxFileCount = Integer.MAX_VALUE;
    private int bufferSize = 4 * 1024;
    private long flushInterval = 10 * 1000;

    /**
     * Max log sub directories, default is 10
     */
    private int maxDirCount = 10;
    private String fileSuffix = ".log";
    private long maxAge = Long.MAX_VALUE;

    /**
     * Accepts names like 3.log, which end with the current suffix and have an integer before the
     * first dot; files such as a.log are left out of rotation and never deleted here.
     */
    private FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.getName().endsWith(getFileSuffix()) && parseFileIndex(pathname) != -1;
        }
    };


    public LogFileRotator(File logDir, int maxFileCount, int maxFileSize,
                          int bufferSize, String prefix, long flushInterval, int maxDirCount, String fileSuffix,
                          long maxAge) {
        setLogDir(logDir);
        setMaxFileCount(maxFileCount);
        setMaxFileSize(maxFileSize);
        setBufferSize(bufferSize);
        setPrefix(prefix);
        setFlushInterval(flushInterval);
        setMaxDirCount(maxDirCount);
        setFileSuffix(fileSuffix);
        setMaxAge(maxAge);
    }

    /**
     * Each call may create today's directory and delete surplus files as side effects.
     */
    public File getCurrentFile() {
        return getLogFileAt(System.currentTimeMillis());
    }

    private File getLogFileAt(long time) {

        File dir = ensureDirForTime(time);
        File logFile = selectLogFile(dir);

        return logFile;
    }

    public File ensureDirForTime(long time) {
        File dir = dirForTime(time);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public boolean hasDirForTime(long time) {
        return dirForTime(time).exists();
    }

    /**
     * The long is boxed to a Long, which DateFormat.format treats as epoch milliseconds; the day
     * boundary follows the formatter's time zone.
     */
    private File dirForTime(long time) {
        DateFormat dateFormat = TextUtils2.newDateFormat("yyyy-MM-dd");
        String dirName = dateFormat.format(time);
        return new File(getLogDir(), dirName);
    }

    private File selectLogFile(File dir) {
        File[] files = listLogFiles(dir);
        File file;
        int ignore = 0;
        // No numbered file yet, or the listing failed and returned null: start at index 1, such as
        // 1.log, with nothing to delete.
        if (files == null || files.length == 0) {
            StringBuilder fileName = StringOptimizer.obtainStringBuilder();
            fileName.append(1).append(getFileSuffix());
            StringOptimizer.recycleStringBuilder(fileName);
            file = new File(dir, fileName.toString());
        } else {
            sortFiles(files);
            file = files[files.length - 1];
            // Surplus count, which is negative when under the limit, so the loop below deletes
            // nothing.
            ignore = files.length - getMaxFileCount();
            if ((int) file.length() > getMaxFileSize()) {
                // Current file is exhausted, ignore the oldest one if reach the max file count.

                int index = parseFileIndex(file) + 1;
                // Next index after the full file, and ignore grows by one to make room for it.
                // Example: 1.log to 5.log with maxFileCount 3 and 5.log over maxFileSize gives
                // ignore 2, then 3. The method returns 6.log and deletes 1, 2 and 3.log, leaving
                // 4, 5 and 6.log.
                StringBuilder fileName = StringOptimizer.obtainStringBuilder();
                fileName.append(index).append(getFileSuffix());
                StringOptimizer.recycleStringBuilder(fileName);
                file = new File(dir,fileName.toString());
                ignore++;
            }

            // Deletes from the low-numbered end of the sorted array; failed deletes are not
            // reported.
            for (int i = 0; i < ignore; i++) {
                files[i].delete();
            }
        }
        return file;
    }

    /**
     * As with File.listFiles, returns null when dir is not a readable directory.
     */
    public File[] listLogFiles(File dir) {
        return dir.listFiles(fileFilter);
    }

    /**
     * Age is measured from the start of the directory's date, so a day is kept until maxAge has
     * passed since it began; with the default Long.MAX_VALUE nothing is deleted.
     */
    public void deleteExpiredDirs() {
        if (getLogDir() != null) {
            File[] subs = getLogDir().listFiles(dirFilter);
            if (subs != null) {
                for (File file : subs) {
                    long time = parseDirTime(file);
                    if (System.currentTimeMillis() - time > getMaxAge()) {
                        FileUtils.delete(file);
                    }
                }
            }
        }
    }

    /**
     * Sorts in place and returns the same array.
     */
    public File[] sortFiles(File[] files) {
        Arrays.sort(files, fileComparator);
        return files;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    /**
     * When AppContext.isDebug() is true this reports no limit, so selectLogFile deletes nothing.
     */
    public int getMaxFileCount() {
        return AppContext.isDebug() ? Integer.MAX_VALUE : maxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public void setFlushInterval(long flushInterval) {
        this.flushInterval = flushInterval;
    }

    public File getLogDir() {
        return logDir;
    }

    public void setLogDir(File logDir) {
        this.logDir = logDir;
    }

    public int getMaxDirCount() {
        return maxDirCount;
    }

    public void setMaxDirCount(int maxDirCount) {
        this.maxDirCount = maxDirCount;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Orders by numeric index rather than by name, so 10.log sorts after 9.log.
     */
    private Comparator<? super File> fileComparator = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            return parseFileIndex(lhs) - parseFileIndex(rhs);
        }
    };

    /**
     * Uses the text before the first dot as the index, so 12.log gives 12; a name with no dot or a
     * non-numeric start throws inside and yields -1.
     */
    public static int parseFileIndex(File file) {
        try {
            String name = file.getName();
            return Integer.parseInt(name.substring(0, name.indexOf('.')));
        } catch (Exception e) {
            return -1;
        }
    }
}
