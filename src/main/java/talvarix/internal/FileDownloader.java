/*
 * Downloads one URL into a temp file in the app cache directory, resuming from that file's length
 * with a Range header, then copies the finished file to the save directory under the chosen name.
 * The constructor fixes the directories and, for network type 3, the system default proxy;
 * setFileName and setSaveDir can override name and directory before a download. Both start methods
 * run the same blocking download and return 0 or a negative status. Per-download state lives in
 * fields, so the file name and byte counts carry over between calls on one instance.
 */
package talvarix.internal;

import android.content.Context;
import android.net.Proxy;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public final class FileDownloader implements Downloader {

    private Context context = null;
    private String cacheDirPath = null;
    private String saveDirPath = null;
    /**
     * Temp name derived from the URL plus .tmp; written by downloadFile and read by copyTempFile,
     * so the copy relies on the download that just ran on this instance.
     */
    private String tempFileName = null;
    private String fileName = null;
    private URI uri = null;
    private int retryCount = 0;
    private boolean useProxy = false;
    private String proxyHost = null;
    private int proxyPort = 0;
    private boolean cancelled = false;
    private long downloadedBytes = 0;
    private long totalBytes = 0;

    public FileDownloader(Context context) {
        // Refuse main-thread use unless the network helper allows it.
        if (!NetworkHelper.isMainThreadNetworkAllowed(context) &&
                Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            throw new NetworkOnMainThreadException();
        }
        this.context = context;

        // Temp files always go to the cache directory; the save directory is the cache directory
        // as well when StorageChecker says so, otherwise the files directory.
        this.cacheDirPath = context.getCacheDir().getAbsolutePath();
        if (StorageChecker.useCacheDirForSave()) {
            this.saveDirPath = this.cacheDirPath;
        } else {
            this.saveDirPath = context.getFilesDir().getAbsolutePath();
        }
        // For network type 3 the default proxy host and port are read once here and handed to
        // every HttpConnection this instance creates.
        if (NetworkHelper.getNetworkType(context) == 3) {
            this.proxyHost = Proxy.getDefaultHost();
            this.proxyPort = Proxy.getDefaultPort();
            this.useProxy = true;
        }
    }

    /**
     * Returns -3 when cancelled, -3000 for a response other than 200 or 206 or for an Exception in
     * the try block, -4000 when no positive size is given, -7 when the temp file length differs
     * from the size, a copy status from copyTempFile, or 0 after the copy and onFinish. The
     * connection is disconnected and the streams closed in finally.
     */
    private int downloadFile(Context context, String url, ProgressListener listener) {
        InputStream ins = null;
        FileOutputStream out = null;
        HttpConnection httpConnection = null;
        File tempFile = null;
        int totalFileSize = 0;
        // a failed close turns a finished or failed download into -7000
        int result;
        try {
            new Bundle();
            parseUrl(url);
            if (cancelled) return -3;
            if (uri == null) return -3000;

            httpConnection = HttpConnection.create(context, url, useProxy, proxyHost, proxyPort);
            String tempName = "";
            if (!TextUtils.isEmpty(null)) {
                tempName = null;
            } else {
                // The name is the last segment of the decoded URL with any query cut off: a URL
                // ending in /files/app.apk?v=2 gives app.apk and temp name app.apk.tmp; a URL
                // ending in '/' falls back to downloadfile.
                String path = null;
                String query_part = null;
                String tmpUrl = Uri.decode(url);
                if (tmpUrl != null) {
                    int query_pos = tmpUrl.indexOf('?');
                    query_part = tmpUrl;

                    if (query_pos > 0) {
                        query_part = tmpUrl.substring(0, query_pos);
                    }
                    if (!query_part.endsWith("/")) {
                        query_pos = query_part.lastIndexOf('/') + 1;
                        if (query_pos > 0) {
                            path = query_part.substring(query_pos);
                        }
                    }
                }
                tempName = path;
                if (tempName == null) {
                    tempName = "downloadfile";
                }
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb = sb.append(tempName).append(".tmp");
            StringOptimizer.recycleStringBuilder(sb);
            tempFileName = sb.toString();
            new StringBuilder("mTempName: ").append(tempFileName);
            // Set only while unset, so on a reused instance the first URL's name stays the saved
            // name unless setFileName changes it.
            if (fileName == null) {
                fileName = tempName;
            }
            tempFile = new File(cacheDirPath, tempFileName);
            // A leftover temp file is a partial earlier download: its length becomes the resume
            // offset, sent as e.g. Range: bytes=40000-. Otherwise the directory and an empty temp
            // file are created.
            if (tempFile.exists()) {
                downloadedBytes = tempFile.length();
                String fileRange = "bytes=" + downloadedBytes + "-";
                if (fileRange != null && httpConnection.connection != null) {
                    httpConnection.connection.setRequestProperty("Range", fileRange);
                    httpConnection.requestHeaders.put("Range", fileRange);
                }
            } else {
                if (!tempFile.getParentFile().exists()) {
                    tempFile.getParentFile().mkdirs();
                }
                tempFile.createNewFile();
            }

            httpConnection.connect(context);
            new StringBuilder("========httpConnection.getResponseCode()======").append(httpConnection.responseCode);
            switch (httpConnection.responseCode) {
            case 200:
            case 206:
                String contentRange = httpConnection.getHeaderField("Content-Range");
                // e.g. bytes 0-100249/100250

                String contentLen = httpConnection.getHeaderField("Content-Length");

                // Content-Range gives the full size after the slash, so bytes 40000-100249/100250
                // yields 100250, not the 60250 bytes of this response; otherwise Content-Length is
                // used.
                if (contentRange != null) {
                    String[] strs = contentRange.split("/");
                    totalFileSize = Integer.parseInt(strs[1]);
                } else if (null != contentLen) {
                    totalFileSize = Integer.parseInt(contentLen);
                }

                if (totalFileSize > 0) {
                    // A temp file already at or past the full size cannot be extended, so it is
                    // discarded and the body written from the start.
                    if (downloadedBytes >= totalFileSize) {
                        tempFile.delete();
                        downloadedBytes = 0;
                    }
                    if (listener != null) {
                        listener.onStart(totalFileSize);
                    }
                    ins = httpConnection.getInputStream();
                    // A 200 means the whole file is being sent despite any Range, so the offset is
                    // dropped and the temp file overwritten rather than appended to.
                    if (httpConnection.responseCode == 200) {
                        downloadedBytes = 0;
                    }
                    out = new FileOutputStream(tempFile, downloadedBytes != 0);
                    byte[] buffer = new byte[8192];
                    int writeLen = (int) downloadedBytes;
                    int readLen = 0;
                    int curProgress = 0;
                    while ((readLen = ins.read(buffer, 0, buffer.length)) > 0) {
                        if (cancelled) {
                            return -3;
                        }
                        out.write(buffer, 0, readLen);
                        if (listener != null) {
                            writeLen += readLen;
                            // Percent of the full size including resumed bytes, truncated: 50000
                            // of 100250 gives 49. onProgress fires only when this whole number
                            // changes.
                            int progress = (int) ((float) writeLen / totalFileSize * 100f);
                            if (curProgress != progress) {
                                curProgress = progress;
                                listener.onProgress(totalFileSize, curProgress);
                            }
                        }
                    }
                    new StringBuilder().append(totalFileSize).append("===tempFile.length()===").append(tempFile.length());
                    // Completion is judged by the temp file's length on disk; a mismatch returns
                    // -7 and leaves the temp file in place.
                    if (tempFile.length() == totalFileSize) {
                        int ret2 = copyTempFile();
                        if (ret2 != 0) {
                            return ret2;
                        }
                        if (listener != null) {
                            listener.onFinish(totalFileSize);
                        }
                        result = 0;
                        break;
                    } else {
                        return -7;
                    }
                } else {
                    return -4000;
                }
            default:
                return -3000;
            }
        } catch (Exception e) {
            result = -3000;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    result = -7000;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    result = -7000;
                }
            }
        }
        return result;
    }

    /**
     * A malformed URL is rethrown as a DownloadException with code -1053; on success the parsed
     * URI is kept in the uri field.
     */
    private int parseUrl(String url) throws DownloadException {
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            new StringBuilder("url error: ").append(e.getMessage());
            throw new DownloadException(-1053, e.getMessage());
        }

        return 0;
    }

    /**
     * Copies the temp file byte for byte to saveDirPath/fileName, replacing any existing file.
     * Returns -7001 if the temp file is gone, -7000 if a close fails, else 0; open and copy
     * failures are thrown with -7001 for a missing file, -7056 for other I/O errors and -7000
     * otherwise.
     */
    private int copyTempFile() throws DownloadException {
        File tempFile = null;
        FileInputStream in = null;
        FileOutputStream out = null;
        String path = cacheDirPath;
        int result = 0;
        try {
            tempFile = new File(path, tempFileName);
            if (!tempFile.exists()) {
                return -7001;
            }
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb = sb.append(saveDirPath).append(File.separator).append(fileName);
            StringOptimizer.recycleStringBuilder(sb);
            File saveFile = new File(sb.toString());
            if (saveFile.exists()) {
                saveFile.delete();
                out = new FileOutputStream(saveFile);
            } else {
                saveFile.getParentFile().mkdirs();
                saveFile.createNewFile();
                out = new FileOutputStream(saveFile);
            }
            in = new FileInputStream(tempFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            throw new DownloadException(-7001, e.getMessage());
        } catch (IOException e) {
            throw new DownloadException(-7056, e.getMessage());
        } catch (Exception e) {
            throw new DownloadException(-7000, e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    result = -7000;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    result = -7000;
                }
            }
            // The temp file is removed whatever the outcome, so after a failed copy the next
            // download fetches the whole file again.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
        return result;
    }

    /**
     * With no listener, progress is not computed at all.
     */
    @Override
    public int startDownload(Context context, String url) {
        return downloadFile(context, url, null);
    }

    @Override
    public int startDownloadWithListener(Context context, String url, ProgressListener listener) {
        return downloadFile(context, url, listener);
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void setSaveDir(String path) {
        this.saveDirPath = path;
    }
}
