/*
 * Builds an upload-ready log bundle for a time window. The constructor asks WnsTracer for the
 * report log covering the span that ends at the end time, and copies it to a ".tmp" file cut off
 * at the first line containing WNS_LOG_HINT. It then zips that copy together with any
 * caller-listed files that exist. mLogFile is the working file that each step replaces with its
 * own output, and mData keeps the final one. Failures never throw; they go to mErrorCode and
 * mErrorString, or are only logged when zipping fails.
 */
package com.tencent.dorlevel.cio;

import com.tencent.base.util.FileUtils;
import com.tencent.dorlevel.utils.FileUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.wns.debug.WnsTracer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogFile {
    private static final String TAG = "LogFile";
    /**
     * Marker line in the report log; deleteServiceLog keeps only the lines before the first line
     * containing it.
     */
    public static final String WNS_LOG_HINT = "------wns log. block count:";

    /**
     * Values for mErrorCode; SUCCESS stays unless the time check or the log copy fails.
     */
    public static final int SUCCESS = 0;
    public static final int PARAM_INVALID = -1;
    public static final int IO_EXCEPTION = -2;

    private long mStartTime = 0;
    private long mEndTime = 0;

    protected String mToken = "";
    protected String mUid = "";
    protected int mErrorCode = SUCCESS;
    protected String mErrorString = "";

    private File mLogFile;
    private File mData;
    private String mName = "files";
    private String mFileName = "";

    public LogFile(long startTime, long endTime, String token, String uid,
                   List<String> files) {
        mStartTime = startTime;
        mEndTime = endTime;
        mToken = token;
        mUid = uid;

        // Example: start 1000 and end 5000 pass a 4000 window below; start 5000 and end 1000 give
        // -4000, so no log is prepared and mLogFile and mData stay null.
        if (mEndTime - mStartTime < 0) {
            mErrorCode = PARAM_INVALID;
            mErrorString = "param invalid, uploadTime:" + mEndTime
                    + " is bigger than startTime:" + mStartTime;
        } else {
            mLogFile = WnsTracer.prepareReportLogFileByTime(mEndTime,
                    mEndTime - mStartTime);
            // The copy must run before zipping so the archive holds the trimmed .tmp file rather
            // than the raw log.
            deleteServiceLog();
            // Runs even for a null or empty list; the archive then holds only the trimmed log, if
            // there is one.
            zipFiles(files);
        }

        if (mToken == null) {
            mToken = "";
        }

        // Holds whichever file the last step left in mLogFile: the zip, the .tmp copy, or null.
        mData = mLogFile;
    }

    public LogFile(long startTime, long endTime, List<String> files) {
        mStartTime = startTime;
        mEndTime = endTime;

        if (mEndTime - mStartTime < 0) {
            mErrorCode = PARAM_INVALID;
            mErrorString = "param invalid, uploadTime:" + mEndTime
                    + " is bigger than startTime:" + mStartTime;
        } else {
            mLogFile = WnsTracer.prepareReportLogFileByTime(mEndTime,
                    mEndTime - mStartTime);
            deleteServiceLog();
            // Unlike the other constructor, this one skips zipping when no extra files are given,
            // leaving the trimmed .tmp log as the result.
            if (files != null && files.size() > 0)
                zipFiles(files);
        }

        mData = mLogFile;
    }

    public File getLogFile() {
        return mLogFile;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LogFile setFileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    private void zipFiles(List<String> inListFileNames) {
        List<File> files = new ArrayList<File>();
        if (mLogFile != null)
            files.add(mLogFile);

        try {
            // add user files
            if (inListFileNames != null && inListFileNames.size() > 0) {
                for (int i = 0; i < inListFileNames.size(); i++) {
                    File file = new File(inListFileNames.get(i));
                    // Paths that do not exist are skipped instead of failing the archive.
                    if (file.exists()) {
                        files.add(file);
                    }
                }
            }

            if (files.size() > 0) {
                String outFileName;
                File zipFile;
                // With no log file, the archive goes to a relative "tmp.zip" path.
                if (mLogFile != null)
                    outFileName = mLogFile.getPath() + "_tmp.zip";
                else
                    outFileName = "tmp.zip";
                zipFile = new File(outFileName);
                // The archive is deleted when the JVM exits, so it lasts only for the current
                // process.
                zipFile.deleteOnExit();

                FileUtils.zip(files.toArray(new File[files.size()]), zipFile);
                // Assigned only after zip returns, so on an exception mLogFile still points at the
                // unzipped input.
                mLogFile = zipFile;
            }
        } catch (Exception ex) {
            LogUtil.INSTANCE.e(TAG, "zipFiles error:" + ex.getMessage());
        }
    }

    private void deleteServiceLog() {
        if (mLogFile != null) {
            BufferedReader br = null;
            BufferedWriter bw = null;
            try {
                br = new BufferedReader(new FileReader(mLogFile));

                // The field switches to the copy before writing, so zipping later sees the trimmed
                // file; the reader already holds the original open.
                mLogFile = new File(mLogFile.getPath() + ".tmp");
                if (!mLogFile.exists() && !FileUtil.createFile(mLogFile)) {
                    mErrorCode = IO_EXCEPTION;
                    mErrorString = "LogFile delete service log error";
                    return;
                }

                bw = new BufferedWriter(new FileWriter(mLogFile));
                String line = "";
                while ((line = br.readLine()) != null) {
                    // Stops at the hint line itself, so that line and everything after it are
                    // dropped.
                    if (line.contains(WNS_LOG_HINT)) {
                        break;
                    }
                    bw.write(line);
                    bw.newLine();
                }

                bw.flush();
            } catch (Throwable ex) {
                ex.printStackTrace();
                LogUtil.INSTANCE.e(TAG, "deleteServiceLog error:" + ex.getMessage());
                mErrorCode = IO_EXCEPTION;
                mErrorString = "LogFile delete service log error";
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.INSTANCE.e(TAG, "deleteServiceLog error:" + e.getMessage());
                    }
                }
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
