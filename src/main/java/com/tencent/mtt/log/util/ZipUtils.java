/*
 * Builds zip archives from files and directories, and gzips strings in memory. zipFiles opens the
 * target file, layers a CRC32-checked stream and a ZipOutputStream on it, and calls addEntry for
 * each given file with an empty prefix. addEntry sends directories to addDirectory, which recurses
 * with the directory name appended to the prefix, and sends plain files to addFile, which streams
 * their bytes into one entry. gzipCompress works on its own through a byte array stream.
 */
package com.tencent.mtt.log.util;

import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Entry names grow by one directory level per call. For example, a top-level directory logs
     * holding a.txt and an empty sub yields the entries logs/a.txt and logs/sub/.
     */
    private static void addDirectory(File fileToZip, ZipOutputStream out, String path /* relative to parent */) throws IOException {

        // listFiles returns null for a directory it cannot read, and then nothing is written for
        // that directory.
        File[] files = fileToZip.listFiles();
        if (files != null && files.length < 1) {
            // if directory is empty, then you have to create a ZipEntry for the
            // directory
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(path).append(fileToZip.getName()).append("/");
            StringOptimizer.recycleStringBuilder(builder);
            ZipEntry entry = new ZipEntry(builder.toString());
            out.putNextEntry(entry);
            out.closeEntry();
        }

        // Each child gets the same prefix: this directory's prefix plus its name and a slash.
        if (files != null) {
            for (File file : files) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(path).append(fileToZip.getName()).append("/");
                StringOptimizer.recycleStringBuilder(builder);
                addEntry(file, out, builder.toString());
            }
        }
    }

    /**
     * Writes one entry named prefix plus file name. The entry is closed in finally even when
     * reading fails, and the failure still propagates.
     */
    private static void addFile(File fileToZip, ZipOutputStream out, String path /* relative to parent */) throws IOException {
        BufferedInputStream origin = null;
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(path).append(fileToZip.getName());
            StringOptimizer.recycleStringBuilder(builder);
            ZipEntry entry = new ZipEntry(builder.toString());
            out.putNextEntry(entry);

            origin = new BufferedInputStream(new FileInputStream(fileToZip));

            int count;

            byte data[] = new byte[1024];
            // Copies 1 KB at a time until end of stream.
            while ((count = origin.read(data, 0, 1024)) != -1) {
                out.write(data, 0, count);
            }
        } finally {

            if (origin != null) {
                try {
                    origin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.closeEntry();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Directories recurse; anything else is stored as a file entry.
     */
    private static void addEntry(File fileToZip, ZipOutputStream out, String path /* relative to parent */) throws IOException {
        if (fileToZip.isDirectory()) {
            addDirectory(fileToZip, out, path);
        } else {
            addFile(fileToZip, out, path);
        }
    }

    /**
     * 压缩文件列表到指定的目标zip文件路径
     */
    public static void zipFiles(File[] files, String destFilePath) throws IOException {
        FileOutputStream dest = null;
        CheckedOutputStream checksum = null;
        ZipOutputStream out = null;
        try {
            // An existing file at destFilePath is overwritten.
            dest = new FileOutputStream(destFilePath);
            checksum = new CheckedOutputStream(dest, new CRC32());
            out = new ZipOutputStream(checksum);

            // Top-level files get an empty prefix, so their names sit at the archive root.
            for (File file : files) {
                addEntry(file, out, "");
            }

            out.flush();
        } finally {
            // The zip stream is closed first, so its central directory is written before the file
            // underneath is closed. Close failures are printed rather than thrown, while
            // exceptions from the try block still propagate.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (checksum != null) {
                try {
                    checksum.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dest != null) {
                try {
                    dest.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static byte[] gzipCompress(String content) {
        if (content == null) {
            // A null string gives null, the same result as a failed compression.
            return null;
        }

        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        byte[] zipBytes = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            // getBytes uses the platform default charset.
            gzip.write(content.getBytes());
            // finish writes the gzip trailer, so the byte array read next holds a complete stream.
            gzip.finish();

            zipBytes = out.toByteArray();
        } catch (IOException e) {
            // 压缩失败时返回null
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return zipBytes;
    }
}
