/*
 * Runs on the writer's looper and turns queued log records into an encrypted file that is only
 * appended to. Each file starts with a line holding an RSA-encrypted random key, kept in plain
 * form in fileKeys under the file name; every later line is one block of formatted text, gzipped,
 * encrypted with that key and hex-encoded. handleMessage takes either a flush request or a batch
 * posted by LogDispatcher, puts batches behind the backlog in cache, and cacheEntries formats them
 * into cacheBuffer, which flushCache writes out when it grows past 512 characters. A file is
 * replaced once it is missing or an hour or more old by the time in its name.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.CryptoUtils;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.util.HexUtils;
import com.tencent.mtt.log.util.RsaEncryptor;
import com.tencent.mtt.log.util.StringUtils2;
import com.tencent.mtt.log.util.ZipUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

class LogFileHandler extends Handler {
    private static final byte NEWLINE_BYTES[] = "\n".getBytes();
    /**
     * Formatted text waiting to become one encrypted block; written when it passes 512 characters
     * or on a flush message.
     */
    private final StringBuffer cacheBuffer = new StringBuffer();
    private LogDispatcher dispatcher = null;
    /**
     * Null until the first message, then holds whether external storage was available at that
     * moment; it is not checked again.
     */
    private static volatile Boolean enabled = null;
    /**
     * One Time instance shared by every call of formatLogEntry, which sets it before formatting
     * each entry.
     */
    private static Time time = new Time();
    private final WriterKey sink;
    private FileOutputStream outputStream;
    private File logFile;
    /**
     * Maps a file name to the plain 8-letter key its blocks are encrypted with; only createLogFile
     * adds entries.
     */
    private Map fileKeys = new HashMap();
    /**
     * Backlog of records left unwritten after a permission error; handleMessage puts it ahead of
     * the next batch and trims it once it reaches 10000.
     */
    private final List cache = new LinkedList();
    /**
     * Counts permission-denied IOExceptions since cacheEntries last reset it; a successful write
     * sets it back to zero.
     */
    private static final AtomicInteger permissionDeniedCount = new AtomicInteger(0);
    /**
     * Counts how often the backlog reached 10000 entries; past 10 it is reset and logging is
     * stopped.
     */
    private static volatile int flushCount = 0;

    LogFileHandler(Looper looper, WriterKey sink) {
        super(looper);
        this.sink = sink;
    }

    /**
     * Parses the text between the last underscore and the last dot of the name as a date; on a
     * parse failure it logs and returns 0, which isLogFileValid then treats as too old.
     */
    private static long parseTimeFromFileName(String filename) {
        String timeStr = filename.substring(filename.lastIndexOf("_") + 1, filename.lastIndexOf("."));
        long time = 0L;
        try {
            time = com.tencent.mtt.log.util.DateFormatUtils.parse2(timeStr).getTime();
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getTimeFromLogFileName").append("\t");
            sb.append("seq=").append(4544).append("; ");
            sb.append("filename").append(": ").append(filename).append(", ");
            sb.append("timeStr").append(": ").append(timeStr).append(", ");
            sb.append("exception").append(": ");
            StringOptimizer.recycleStringBuilder(sb);
            InternalLog.errorWithStack("LOGSDK_FileLogHandler", sb.toString(), e);
        }

        return time;
    }

    /**
     * Writes a standalone file in the same layout as the log files: an RSA-encrypted key line,
     * then the content as one encoded line followed by one more newline. Returns null for an empty
     * name or content, when RSA encryption gives null, or on any exception.
     */
    static File createEncryptedFile(String filename, String content) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(content)) {
            return null;
        }

        FileOutputStream fos = null;
        try {
            File result = new File(filename);
            result.createNewFile();

            // Each call uses a new random 8-letter key; only its RSA-encrypted form is written, on
            // the first line.
            String randomKey = StringUtils2.randomLetters(8);
            String encryptedKey = RsaEncryptor.encrypt(randomKey.getBytes("utf-8"));
            // Checked before the stream is opened, so nothing is written when RSA encryption
            // yields null.
            if (encryptedKey == null) {
                return null;
            }

            fos = new FileOutputStream(result);
            fos.write(encryptedKey.getBytes("utf-8"));
            fos.write('\n');

            byte[] zipBytes = ZipUtils.gzipCompress(content);
            String encodeBytes = HexUtils.bytesToHex(CryptoUtils.crypt(randomKey.getBytes(), zipBytes, Cipher.ENCRYPT_MODE));
            byte[] desBytes = encodeBytes.getBytes();

            byte[] block = new byte[desBytes.length + NEWLINE_BYTES.length];
            System.arraycopy(desBytes, 0, block, 0, desBytes.length);
            System.arraycopy(NEWLINE_BYTES, 0, block, desBytes.length, NEWLINE_BYTES.length);

            fos.write(block);
            fos.write('\n');

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one tab-separated prefix of date and time with milliseconds, thread id in hex, level,
     * tag and sequence, and repeats it before every non-blank line of the content. Content "a\n
     * \nb" from thread 26 gives two lines whose prefix has "1a" as its second column; the blank
     * middle line is skipped.
     */
    static StringBuffer formatLogEntry(LogEntry entry) {
        long timeMills = entry.timestamp;
        long threadId = entry.threadId;
        int level = entry.level;
        String tag = entry.tag;
        String log = entry.content;
        long sequence = entry.sequence;

        time.set(timeMills);
        CharSequence addZero = StringUtils2.formatMillis(timeMills);
        StringBuffer strBuff = new StringBuffer();
        strBuff.append(time.format("%Y-%m-%d %H:%M:%S")).append(".").append(addZero).append("\t")
                .append(Long.toHexString(threadId)).append("\t")
                .append(level).append("\t")
                .append(tag).append("\t")
                .append(Long.toString(sequence)).append("\t");

        StringBuffer result = new StringBuffer();
        // A null content makes split throw; the error is logged and an empty buffer is returned.
        try {
            String[] info = log.split("\\n");
            for (String logStr : info) {
                if (logStr != null && logStr.trim().length() > 0) {
                    result.append(strBuff).append(logStr).append("\n");
                }
            }
        } catch (Throwable e) {
            InternalLog.errorWithStack("LOGSDK_FileLogHandler", "getLogStrFromLogData" + "\t" + "seq=" + 2691 + ";" + "exception" + "=", e);
        }

        return result;
    }

    /**
     * Only IOExceptions whose message contains "Permission denied" are counted; anything else is
     * ignored.
     */
    private static void checkPermissionDenied(Throwable tThrowable) {
        if (tThrowable != null
                && tThrowable instanceof IOException
                && tThrowable.getMessage() != null
                && tThrowable.getMessage().contains("Permission denied")) {
            permissionDeniedCount.incrementAndGet();
        }
    }

    /**
     * Formats entries into cacheBuffer in order, removing each one appended, and flushes whenever
     * the buffer passes 512 characters. Once a flush records a permission error, appending stops
     * and the entries still in the list go into cache for a later batch.
     */
    private void cacheEntries(Collection entries) {
        // Reset so that only errors raised while writing this batch stop it.
        permissionDeniedCount.set(0);
        try {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                if (permissionDeniedCount.get() > 0) {
                    cache.addAll(entries);
                    return;
                }

                LogEntry entry = (LogEntry) it.next();

                StringBuffer cached = formatLogEntry(entry);
                if (cached != null) {
                    // Checked before appending, so a written block can pass 512 characters by up
                    // to one formatted entry.
                    if (cacheBuffer.length() > 512) {
                        flushCache();
                    }

                    // If that flush just hit a permission error, the current entry stays in the
                    // list instead of being appended.
                    if (permissionDeniedCount.get() == 0) {
                        cacheBuffer.append(cached);
                        it.remove();
                    }
                }
            }
            // Covers an error raised by a flush in the last iteration, when the loop ends without
            // reaching the check at its top.
            if (permissionDeniedCount.get() > 0) {
                cache.addAll(entries);
            }
        } catch (Throwable e) {
            InternalLog.errorWithStack("LOGSDK_FileLogHandler", "writeToL2Cache" + "\t" + "seq=" + 7986 + ";" + "exception" + "=", e);
        }
    }

    /**
     * A null or missing file counts as valid, leaving recreation to the callers; otherwise the
     * file is valid only while less than an hour has passed since the time in its name.
     */
    private static boolean isLogFileValid(File file) {
        if (file == null) {
            return true;
        }

        if (!file.exists()) {
            return true;
        }

        long delta = parseTimeFromFileName(file.getName());
        long caliber = 60 * 60 * 1000L;

        // A name stamped 59 minutes ago passes; one stamped 60 minutes ago, or unparsable and so
        // read as 0, fails.
        if (System.currentTimeMillis() - delta < caliber) {
            return true;
        } else {
            InternalLog.info("LOGSDK_FileLogHandler", "isValidLogTimeByHour" + "\t" + "seq=" + 4841 + ";" + "return" + "=" + false);
            return false;
        }
    }

    /**
     * Gzips the buffer text, encrypts it with the key registered for filename, hex-encodes it and
     * appends a newline. Returns null if any step throws, including when fileKeys has no key for
     * that name.
     */
    private byte[] encodeLogBlock(StringBuffer logBuffer, String filename) {
        byte[] zipLog = ZipUtils.gzipCompress(logBuffer.toString());
        byte[] block = null;
        byte[] desBytes;
        try {
            desBytes = HexUtils.bytesToHex(CryptoUtils.crypt(((String) fileKeys.get(filename)).getBytes(), zipLog, Cipher.ENCRYPT_MODE)).getBytes();
        } catch (Throwable e) {
            return block;
        }

        if (desBytes == null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getZipAndDesLog").append("\t");
            sb.append("seq=").append(2507).append(";");
            sb.append("return").append("=").append((Object) null);
            StringOptimizer.recycleStringBuilder(sb);
            InternalLog.info("LOGSDK_FileLogHandler", sb.toString());
            block = null;
        } else {
            block = new byte[desBytes.length + NEWLINE_BYTES.length];
            System.arraycopy(desBytes, 0, block, 0, desBytes.length);
            System.arraycopy(NEWLINE_BYTES, 0, block, desBytes.length, NEWLINE_BYTES.length);
        }

        return block;
    }

    /**
     * Makes sure a current file and stream exist, encodes cacheBuffer with that file's key and
     * appends it; a successful write clears permissionDeniedCount and a failed one may raise it.
     */
    private void flushCache() {
        File file = obtainLogFile();
        if (file == null) {
            InternalLog.error("LOGSDK_FileLogHandler", "zipAndDesLog, logFile is null");
            return;
        }

        // Encoded with the key of the file just obtained, so the block matches that file's header
        // line.
        byte[] block = encodeLogBlock(cacheBuffer, file.getName());

        if (block != null) {
            FileOutputStream fos = null;
            try {
                // Normally returns the stream obtainLogFile just opened; it is closed after this
                // write, so each flush opens its own stream.
                fos = getLogOutput();
                if (fos != null) {
                    fos.write(block, 0, block.length);
                    permissionDeniedCount.set(0);
                }
            } catch (Throwable e) {
                checkPermissionDenied(e);
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached whenever a block was built, so the buffer is emptied whether or not the
            // write succeeded; if encoding fails the text stays for the next attempt.
            cacheBuffer.setLength(0);
        }
    }

    /**
     * Replaces the file when it is unset, deleted or an hour old, closing the old stream, then
     * opens a new append stream on the current file and stores it in outputStream. Returns null
     * when no file could be created or opened.
     */
    private File obtainLogFile() {
        if (logFile == null || !logFile.exists() || !isLogFileValid(logFile)) {
            logFile = createLogFile();
            closeOutputStream();
        }

        File file = null;
        try {
            if (logFile == null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("getLogFile").append("\t");
                sb.append("seq=").append(5601).append(";");
                sb.append("return").append("=").append(logFile);
                StringOptimizer.recycleStringBuilder(sb);
                InternalLog.info("LOGSDK_FileLogHandler", sb.toString());
                return null;
            }

            outputStream = new FileOutputStream(logFile, true);
        } catch (FileNotFoundException e) {
            InternalLog.errorWithStack("LOGSDK_FileLogHandler", "getLogFile" + "\t" + "exception" + "=", e);
            return null;
        }

        file = logFile;
        return file;
    }

    /**
     * Returns the open stream, first creating a file if none exists and reopening when there is no
     * stream, the file is stale or was just created; if a stream was already open in that case,
     * another new file is created and the old stream closed first.
     */
    private FileOutputStream getLogOutput() {
        boolean crossNewDay = false;
        if (logFile == null || !logFile.exists()) {
            logFile = createLogFile();
            crossNewDay = true;
        }

        boolean logFileValid = isLogFileValid(logFile);

        if (outputStream == null || !logFileValid || crossNewDay) {
            if (outputStream != null) {
                logFile = createLogFile();
                closeOutputStream();
            }

            try {
                if (logFile == null) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("getLogOutput").append("\t");
                    sb.append("seq=").append(1171).append(";");
                    sb.append("return").append("=").append(logFile);
                    StringOptimizer.recycleStringBuilder(sb);
                    InternalLog.info("LOGSDK_FileLogHandler", sb.toString());
                    return null;
                }
                outputStream = new FileOutputStream(logFile, true);
                return outputStream;
            } catch (FileNotFoundException e) {
                InternalLog.errorWithStack("LOGSDK_FileLogHandler", "getLogOutput" + "\t" + "seq=" + 8539 + ";" + "exception" + "=", e);
            }
        }
        return outputStream;
    }

    private boolean isLogEnabled() {
        if (enabled == null) {
            enabled = FileUtils.isExternalStorageAvailable();
        }
        return enabled;
    }

    /**
     * Registers the key in fileKeys before encrypting, so the file gets an entry even if the
     * header write fails. Returns null after an exception, so a file without a header is not used.
     * Returns null when the log home directory is absent.
     */
    public File createLogFile() {
        File result = null;
        FileOutputStream fos = null;
        String filename = null;
        File dir = LogFileManager.getLogHomeDir();

        if (dir == null || !dir.exists()) {
            return null;
        }

        filename = LogFileManager.buildLogFileName(sink.key, "1.3");
        result = new File(dir, filename);
        try {
            result.createNewFile();

            String randomKey = StringUtils2.randomLetters(8);
            fileKeys.put(filename, randomKey);
            String encryptedKey = RsaEncryptor.encrypt(randomKey.getBytes("utf-8"));

            // Opened without append, so a file of the same name is truncated before the key line
            // is written.
            fos = new FileOutputStream(result);
            fos.write(encryptedKey.getBytes("utf-8"));
            fos.write('\n');

            return result;
        } catch (Exception e) {
            checkPermissionDenied(e);
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable t) {
                    InternalLog.errorWithStack("LOGSDK_FileLogHandler", "createLogFile" + "\t" + "seq=" + 4610 + ";" + "exception" + "=", t);
                }
            }
        }
    }


    void setDispatcher(LogDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Leaves the field pointing at the closed stream; obtainLogFile opens a new one before each
     * write.
     */
    public void closeOutputStream() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            InternalLog.errorWithStack("LOGSDK_FileLogHandler", "closeOutputStream" + "\t" + "seq=" + 1430 + ";" + "exception" + "=", e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("handleMessage").append("\t");
        sb.append("msg").append("=").append(msg.what);
        StringOptimizer.recycleStringBuilder(sb);
        com.tencent.mtt.log.internal.logger.InternalLog.debug("LOGSDK_FileLogHandler", sb.toString());
        // While storage is unavailable every message is ignored, so posted batches are discarded.
        if (!isLogEnabled()) {
            StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
            sb2.append("handleMessage").append("\t");
            sb2.append("seq=").append("0999").append(";");
            sb2.append("end").append("=").append(1).append(";");
            sb2.append("handleMsg").append("=").append(msg.what);
            StringOptimizer.recycleStringBuilder(sb2);
            InternalLog.info("LOGSDK_FileLogHandler", sb2.toString());
            return;
        }

        if (dispatcher == null) {
            return;
        }

        // The queue is concurrent, so writers can keep adding while it is drained here;
        // cacheBuffer is written even when the queue was empty.
        if (msg.what == 1000) {
            try {
                Queue cache = dispatcher.getPendingEntries();
                if (cache != null && cache.size() > 0) {
                    for (Iterator it = cache.iterator(); it.hasNext(); ) {
                        LogEntry entry = (LogEntry) it.next();
                        StringBuffer cached = formatLogEntry(entry);
                        cacheBuffer.append(cached);
                        it.remove();
                    }
                }

                if (cacheBuffer.length() > 0) {
                    flushCache();
                }
            } catch (Throwable e) {
                InternalLog.errorWithStack("LOGSDK_FileLogHandler", "handleMessage" + "\t" + "seq=" + 3032 + ";" + "exception" + "=", e);
            }
            return;
        }

        // Batches tagged with a different level are logged and dropped.
        if (sink.level != msg.what) {
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder();
            sb1.append("handleMessage").append("\t");
            sb1.append("seq=").append(4005).append(";");
            sb1.append("end").append("=").append(1).append(";");
            sb1.append("handleMsg").append("=").append(msg.what);
            StringOptimizer.recycleStringBuilder(sb1);
            InternalLog.info("LOGSDK_FileLogHandler", sb1.toString());
            return;
        }
        // LogDispatcher packs the queue it replaced as the only element of an Object array.
        ConcurrentLinkedQueue pending = (ConcurrentLinkedQueue) ((Object[]) msg.obj)[0];

        List cachedTmp = new LinkedList();
        // Keeps the newest 10000 - min(pending, 10000) entries of the backlog, dropping one old entry per new
        // pending entry. With 10000 cached and 201 pending, 9799 are kept and the total returns to
        // 10000.
        if (cache.size() >= 10000) {
            int cnt = cache.size();
            int start = cnt - 10000 + Math.min(pending.size(), 10000);

            cachedTmp.addAll(cache.subList(start, cnt));
            cache.clear();

            // Each trim counts; after more than 10 the counter resets, logging is stopped through
            // LogWriterManager and this batch and the trimmed backlog are dropped.
            flushCount++;
            if (flushCount > 10) {
                flushCount = 0;
                LogWriterManager.stopLog();
                return;
            }
        } else if (cache.size() > 0) {
            cachedTmp.addAll(cache);
            cache.clear();
        }

        // Backlog first, then the new batch, so records keep the order they were written in.
        cachedTmp.addAll(pending);

        cacheEntries(cachedTmp);
    }
}
