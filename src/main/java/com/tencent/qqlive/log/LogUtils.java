/*
 * Turns xlog files, alone or inside a zip, into readable .log files, and separately packs log
 * files into a zip stream. Decoding reads the whole file into memory, finds the first offset where
 * well-formed records begin, then decodes record after record: decodeBuffer skips damaged bytes,
 * reads the header, and decodeBytes inflates the body into the output. Each record is a start
 * magic byte, a header of 13 or 73 bytes counted from that byte, a body whose length the header
 * stores, and a MAGIC_END byte. writeLogPackage copies files and optionally logcat output into zip
 * entries.
 */
package com.tencent.qqlive.log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.BaseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Records starting with the first three markers have a 13-byte header including the marker;
     * the other start markers below give a 73-byte header.
     */
    private static final int MAGIC_NO_COMPRESS_START = 0x03;
    private static final int MAGIC_COMPRESS_START = 0x04;
    private static final int MAGIC_COMPRESS_START1 = 0x05;
    /**
     * Every record must end with this byte right after its body.
     */
    private static final int MAGIC_END = 0x00;
    private static final int MAGIC_NO_COMPRESS_NO_CRYPT_START = 0x08;
    private static final int MAGIC_COMPRESS_NO_CRYPT_START = 0x09;
    private static final int MAGIC_COMPRESS_START2 = 0x07;
    private static final int MAGIC_NO_COMPRESS_START1 = 0x06;

    /**
     * 对xlog文件进行解密
     * @param file xlog原文件或者打包的zip文件
     * @return 如果是xlog文件，则返回解密后的文本文件；如果是zip，则返回解压后的目录；如果不是xlog相关文件则直接返回null
     */
    public static File decryptXLogFile(File file){
        // Names ending in neither .xlog nor .zip yield null, and so does any failure while
        // decoding; the exception is only printed.
        File res = null;
        String sourcePath = file.getName();
        try {
            if (sourcePath.endsWith(".xlog")) {
                res = decryptXlogFile(file);
            } else if (sourcePath.endsWith(".zip")) {
                res = decryptZip(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    private static File decryptZip(File logFile) throws Exception {
        String name = logFile.getName();
        File parent = logFile.getParentFile();
        // Extracts next to the zip, into a directory named after it minus its last four
        // characters, so logs.zip unpacks into logs.
        File unZipDir = new File(parent, name.substring(0, name.length() - 4));
        if (!unZipDir.exists()) {
            unZipDir.mkdirs();
        }

        FileInputStream fis = null;

        byte buffer[] = new byte[8192];
        try {
            fis = new FileInputStream(logFile);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {
                // Each .xlog entry is written out and then decoded to a .log beside it, so the
                // returned directory holds both the extracted and the decoded files; other entries
                // are only extracted.
                String fileName = entry.getName();
                //排除压缩包中包含../的文件，防止攻击
                if (fileName != null && fileName.contains("../")) {
                    // Any entry name containing "../" aborts the whole extraction, and
                    // decryptXLogFile then returns null.
                    throw new IllegalArgumentException("文件夹不能用../命名");
                }
                if (!entry.isDirectory()) { //是文件
                    File file = new File(unZipDir, fileName);
                    // Creates the parent directories even when no directory entry for them has
                    // come yet.
                    file.getParentFile().mkdirs();
                    extractFile(zis, buffer, file);

                    //解密
                    if (fileName.endsWith(".xlog")){
                        decryptXlogFile(file);
                    }
                } else { //是目录
                    File file = new File(unZipDir, fileName);
                    file.mkdirs();
                }
                zis.closeEntry();
            }

            // Closing the zip stream also closes fis; the finally block covers the path where an
            // exception skips this line.
            zis.close();
            return unZipDir;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static File decryptXlogFile(File file) throws Exception {
        FileInputStream in = null;
        FileOutputStream fos = null;
        try {
            // The whole file goes into one array, so its size must fit in an int and in memory.
            byte[] buffer = new byte[(int) file.length()];
            in = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(in);
            dis.readFully(buffer);
            in.close();
            in = null;

            //解密
            String absPath = file.getAbsolutePath();
            String destPath;
            // a.xlog becomes a.log; any other name gets .log appended, as in a.txt.log.
            if (absPath.endsWith(".xlog")){
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(absPath.substring(0,absPath.length() - 5)).append(".log");
                StringOptimizer.recycleStringBuilder(sb);
                destPath = sb.toString();
            }else{
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(absPath).append(".log");
                StringOptimizer.recycleStringBuilder(sb);
                destPath = sb.toString();
            }
            fos = new FileOutputStream(destPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos, 8192);
            decodeXLog(buffer, bos);
            // bos itself is never closed, so this flush is what pushes its last buffered bytes
            // into fos before the finally block closes fos.
            bos.flush();

            // Returns the decoded file; the source .xlog is left in place.
            return new File(destPath);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads only the current zip entry: read returns -1 at the end of that entry, not of the
     * archive. The caller's buffer is reused for every entry.
     */
    private static void extractFile(ZipInputStream zis, byte[] buffer, File file) throws IOException{
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            int len = -1;
            while ((len = zis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static void decodeXLog(byte[] source, OutputStream destFileOutputStream) throws IOException {
        // The first start must be a valid record followed by another valid record or by the end of
        // the buffer (count 2); bytes before it are skipped. decodeBuffer then returns each next
        // offset until it returns -1.
        int startPos = LogUtils.getLogStartPos(source, 0, 2);
        if (startPos >= 0) {
            while ((startPos = LogUtils.decodeBuffer(source, startPos, destFileOutputStream)) >= 0);
        }
    }

    private static void decodeBytes(int magic, byte[] source, int offset, int length, OutputStream dest) throws IOException {
        byte[] realData = null;
        // COMPRESS_START and COMPRESS_NO_CRYPT_START bodies are inflated in place, COMPRESS_START1
        // bodies are first reassembled from chunks, and for any other magic realData stays null so
        // the record writes nothing.
        if(magic != MAGIC_COMPRESS_START && magic != MAGIC_COMPRESS_NO_CRYPT_START) {
            if (magic == MAGIC_COMPRESS_START1) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(length);
                // data is split into chunks, each prefixed with a 2-byte little-endian length
                for (int i = offset, l = length; l > 0; ) {
                    // Example: a 10-byte body 03 00 a b c 03 00 d e f gives l = 10 - 5 = 5, then
                    // 0, leaving the six bytes abcdef to inflate.
                    int size = readShort(source, i);
                    i += 2;
                    bos.write(source, i, size);
                    i += size;
                    l = l - 2 - size;
                }
                // Offset and length now describe the reassembled array instead of the source
                // buffer.
                length = (realData = bos.toByteArray()).length;
                offset = 0;
            }
        } else {
            realData = source;
        }
        if (realData != null) { //raw deflate data
            // nowrap true: the body is raw deflate with no zlib header or checksum.
            Inflater decompresser = new Inflater(true);
            //处理bytes
            decompresser
                    .setInput(realData, offset, length);
            byte[] header = new byte[4096];
            // Stops when the stream ends or the input is used up; a corrupt stream prints the
            // error and keeps whatever was already written for this record.
            while (!decompresser.finished() && !decompresser.needsInput()) {
                int l = 0;
                try {
                    l = decompresser.inflate(header);
                } catch (DataFormatException e) {
                    e.printStackTrace();
                    break;
                }
                dest.write(header, 0, l);
            }
            // Frees the inflater's native memory; each record gets a new Inflater.
            decompresser.end();
        }

    }

    private static int readInt(byte[] buffer, int pos) {
        // Little-endian, so bytes 64 00 00 00 read as 100; a last byte of 0x80 or more gives a
        // negative int.
        return (0xFF & buffer[pos]) | (0xFF & buffer[pos + 1]) << 8 | (0xFF & buffer[pos + 2]) << 16 | (0xFF & buffer[pos + 3]) << 24;
    }

    private static int readShort(byte[] buffer, int pos) {
        // Little-endian unsigned 16-bit value, 0 to 65535.
        return (0xFF & buffer[pos]) | (0xFF & buffer[pos + 1]) << 8;
    }

    private static boolean isGoodLogBuffer(byte[] buffer, int offset, int count) {
        // Checks that count records in a row start at offset, each with a known start magic, a
        // body that fits in the buffer and MAGIC_END right after the body. Landing exactly on the
        // end of the buffer counts as valid, so the last record passes however many more were
        // asked for.
        boolean result = false;
        if (offset == buffer.length) {
            result = true;
        } else {
            int magic_start_count = 4;
            byte magic_start = buffer[offset];
            if (MAGIC_NO_COMPRESS_START == magic_start || MAGIC_COMPRESS_START == magic_start || MAGIC_COMPRESS_START1 == magic_start) {
                magic_start_count = 4;
            } else if (MAGIC_COMPRESS_START2 == magic_start || MAGIC_NO_COMPRESS_START1 == magic_start || MAGIC_NO_COMPRESS_NO_CRYPT_START == magic_start || MAGIC_COMPRESS_NO_CRYPT_START == magic_start) {
                magic_start_count = 64;
            } else {
                return result;
            }
            // Example for a 13-byte-header magic at offset 0: the body starts at 13 and its length
            // comes from bytes 5 to 8; with length 100, byte 113 must be MAGIC_END and the next
            // record starts at 114.
            int length_pos = offset + magic_start_count + 9;
            // Requires at least two bytes from the body start, which also puts the length bytes
            // before it in range.
            if (length_pos + 1 + 1 > buffer.length) {
                return result;
            }
            int length = readInt(buffer, length_pos - 4 - magic_start_count);
            if (length_pos + length + 1 > buffer.length) {
                result = false;
            } else {
                int end_pos = length_pos + length;
                byte magic_end = buffer[end_pos];
                if (MAGIC_END != magic_end) {
                    result = false;
                } else {
                    // count 1 stops here; larger counts recurse on the byte after MAGIC_END.
                    if (1 >= count) {
                        result = true;
                    } else {
                        result = isGoodLogBuffer(
                                buffer, end_pos + 1, count - 1);
                    }
                }
            }
        }
        return result;
    }

    private static int getLogStartPos(byte[] buffer, int start_pos, int count) {
        // Scans forward from start_pos and returns the first index holding a start magic from
        // which count records check out, or -1 if there is none.
        int result = -1;
        for (int i = start_pos; i < buffer.length; ++i) {
            switch (buffer[i]) {
                case MAGIC_NO_COMPRESS_START:
                case MAGIC_COMPRESS_START:
                case MAGIC_COMPRESS_START1:
                case MAGIC_NO_COMPRESS_START1:
                case MAGIC_NO_COMPRESS_NO_CRYPT_START:
                case MAGIC_COMPRESS_NO_CRYPT_START:
                case MAGIC_COMPRESS_START2:
                    if (isGoodLogBuffer(buffer, i, count)) {
                        result = i;
                        return result;
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    private static int decodeBuffer(byte[] buffer, int offset, OutputStream buffer_writer) throws IOException {
        // Returns the offset just past this record's end byte, or -1 when offset is at or past the
        // end or no valid record lies ahead. If offset doesn't begin a valid record, the bytes up
        // to the next valid one are skipped.
        int result = -1;
        if (offset >= buffer.length) {
            return result;
        } else if (!LogUtils.isGoodLogBuffer(buffer, offset, 1)) {
            int pos = LogUtils.getLogStartPos(buffer, offset, 1);
            if (pos < 0) {
                return result;
            } else {
                offset = pos;
            }
        }
        // Header size is chosen as in isGoodLogBuffer; offset holds a validated record here, so
        // the final else is not reached.
        int magic_start_count = 4;
        //获取MAGIC_START
        byte magic_start = buffer[offset];
        if (MAGIC_NO_COMPRESS_START == magic_start || MAGIC_COMPRESS_START == magic_start || MAGIC_COMPRESS_START1 == magic_start) {
            magic_start_count = 4;
        } else if (MAGIC_COMPRESS_START2 == magic_start || MAGIC_NO_COMPRESS_START1 == magic_start || MAGIC_NO_COMPRESS_NO_CRYPT_START == magic_start || MAGIC_COMPRESS_NO_CRYPT_START == magic_start) {
            magic_start_count = 64;
        } else {
            return result;
        }
        //获取数据体长度
        int length_pos = offset + magic_start_count + 9;
        // The body length sits at offset + 5, as in isGoodLogBuffer.
        int length = readInt(buffer, length_pos - 4 - magic_start_count);
        //maxhourcount
        int maxhourcount = readShort(buffer, length_pos - 4 - magic_start_count - 2 - 2);
        byte zeroFill = buffer[length_pos - 4 - magic_start_count - 1 - 1];
        byte beginHour = buffer[length_pos - 4 - magic_start_count - 1];
        decodeBytes(magic_start, buffer, length_pos, length, buffer_writer);
        // Skips the body and its MAGIC_END byte.
        result = length_pos + length + 1;
        return result;
    }


    /**
     * Writes files and optionally logcat output into one zip over outputStream. fileList stops
     * once the summed sizes reach fileSize, and fileSize 0 or less means no limit; the check runs
     * before each file, so the last one added can overshoot: with a 10 MB limit and three 6 MB
     * files, two go in (12 MB) and the third is skipped. otherFileList has no limit and logcat.log
     * comes last.
     */
    static void writeLogPackage(OutputStream outputStream, boolean includeLogcat,
                                        List<File> fileList, long fileSize, List<File> otherFileList) throws IOException {
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("writeLogPackage() begin!  maxLength=")
                .append(fileSize);
        StringOptimizer.recycleStringBuilder(sb);
        android.util.Log.i(TAG, sb.toString());

        ZipOutputStream zipOutput = null;
        try {
            // With nothing to write no ZipOutputStream is made and outputStream receives nothing.
            if (!BaseUtils.isEmpty(fileList) || includeLogcat || !BaseUtils.isEmpty(otherFileList)) {
                zipOutput = new ZipOutputStream(outputStream);
            }

            byte[] buffer = new byte[4096];
            int read;

            if (!BaseUtils.isEmpty(fileList)) {
                android.util.Log.i(TAG, "writeLogPackage() fileList begin");
                long totalLength = 0;
                for (File file : fileList) {
                    if (fileSize > 0 && totalLength >= fileSize) {
                        break;
                    }

                    long length = file.length();
                    // Empty or missing files report length 0, are skipped and do not count toward
                    // the limit.
                    if (length <= 0) {
                        continue;
                    }
                    totalLength += length;
                    ZipEntry entry = new ZipEntry(file.getName());
                    entry.setTime(file.lastModified());
                    entry.setSize(file.length());
                    zipOutput.putNextEntry(entry);
                    BufferedInputStream bis = null;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(file));
                        while ((read = bis.read(buffer)) != -1) {
                            zipOutput.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        // A read failure is logged, the entry is closed with what was copied so
                        // far, and the next file is tried.
                        android.util.Log.e(TAG, e.toString(), e);
                    } finally {
                        try {
                            bis.close();
                        } catch (Exception e) {
                        }
                        try {
                            zipOutput.closeEntry();
                        } catch (IOException e) {
                        }
                    }
                }
                android.util.Log.i(TAG, "writeLogPackage() fileList end");
            }

            if (!BaseUtils.isEmpty(otherFileList)) {
                for (int i = 0, size = otherFileList.size(); i < size; i++) {
                    File otherFile = otherFileList.get(i);
                    if (otherFile.length() <= 0) {
                        continue;
                    }
                    ZipEntry entry = new ZipEntry(otherFile.getName());
                    entry.setTime(otherFile.lastModified());
                    entry.setSize(otherFile.length());
                    zipOutput.putNextEntry(entry);
                    BufferedInputStream bis = null;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(otherFile));
                        while ((read = bis.read(buffer)) != -1) {
                            zipOutput.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        android.util.Log.e(TAG, e.toString(), e);
                    } finally {
                        try {
                            bis.close();
                        } catch (Exception e) {
                        }
                        try {
                            zipOutput.closeEntry();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            if (includeLogcat) {
                android.util.Log.i(TAG, "writeLogPackage() logcat begin");
                final String logcat = LogPackager.getLogcat(true);
                ZipEntry entry = new ZipEntry("logcat.log");
                // Uses the platform default charset; the byte count is known before the entry is
                // opened.
                byte[] contentBytes = logcat.getBytes();
                entry.setSize(contentBytes.length);
                zipOutput.putNextEntry(entry);
                try {
                    zipOutput.write(contentBytes);
                } catch (Exception e) {
                    android.util.Log.e(TAG, e.toString(), e);
                } finally {
                    try {
                        zipOutput.closeEntry();
                    } catch (Exception e) {
                    }
                }

                android.util.Log.i(TAG, "writeLogPackage() logcat end");
            }
        } finally {
            // finish writes the zip's central directory but, unlike close, leaves outputStream
            // open for the caller.
            if (zipOutput != null) {
                try {
                    zipOutput.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    zipOutput.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            android.util.Log.i(TAG, "writeLogPackage() end");
        }
    }

}
