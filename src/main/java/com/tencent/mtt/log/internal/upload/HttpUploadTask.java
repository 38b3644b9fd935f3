/*
 * Posts a file to a URL, or only headers when there is no file, and reports the outcome. run calls
 * doUpload, which opens an HttpURLConnection, sets the header map as request properties, streams
 * the file body, reads the whole response and sets state from the response code. The listener then
 * receives that state and a "rspCode=...&rspMsg=..." string that ResponseParser can split. Unlike
 * CallbackTask subclasses, this task notifies its listener on success as well as on failure.
 */
package com.tencent.mtt.log.internal.upload;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.Task;
import com.tencent.mtt.log.internal.result.TaskListener;
import com.tencent.mtt.log.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

class HttpUploadTask extends Task {
    private final String url;
    private final File file;
    /**
     * Copied into request properties; a key or value that is not a String makes
     * configureConnection throw ClassCastException, which doUpload catches as a failure.
     */
    private final Map headers;
    private final TaskListener listener;
    private volatile boolean canceled = false;
    private volatile HttpURLConnection connection;

    HttpUploadTask(String str, File file, Map map, TaskListener taskListener) {
        this.url = str;
        this.file = file;
        this.headers = (Map) Preconditions.checkNotNull(map);
        this.listener = taskListener;
    }

    // 200 -> success (2), 253 with "drop data" body -> dropped (6), otherwise failure (3)
    private static byte resolveState(int i, String str) {
        // E.g. code 253 with body "error: drop data for x" gives 6, and code 253 with any other
        // body gives 3. str is never null here, since it comes from a StringBuilder.
        return i == 200 ? (byte) 2 : (i == 253 && str.startsWith("error: drop data for")) ? (byte) 6 : (byte) 3;
    }

    private String doUpload() {
        int responseCode = 0;
        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
        obtainStringBuilder.append("doUpload, url:").append(this.url).append(", mFile: ").append(this.file);
        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
        InternalLog.debug("LOGSDK_HttpUploadTask", obtainStringBuilder.toString());
        // State stays 1 while the request is in progress and changes only after a response or a
        // failure.
        this.state = 1;
        this.connection = null;
        InputStream responseStream = null;
        InputStream fileStream = null;
        DataOutputStream outputStream = null;
        String result;
        try {
            this.connection = (HttpURLConnection) new URL(this.url).openConnection();
            configureConnection(this.connection);
            this.connection.setRequestMethod("POST");
            // A null or missing file sends no body; ReportTask relies on this for header-only
            // reports.
            if (this.file != null && this.file.exists()) {
                outputStream = new DataOutputStream(this.connection.getOutputStream());
                fileStream = new BufferedInputStream(new FileInputStream(this.file));
                // Copies in 8192-byte chunks and writes only the count each read returned, so the
                // last partial chunk is not padded.
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = fileStream.read(bArr, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
            }
            // getResponseCode completes the request; if it throws, responseCode stays 0 and the
            // result reads rspCode=0.
            responseCode = this.connection.getResponseCode();
            // For status 400 and above, getInputStream throws IOException, so such responses end
            // in the catch block with state 3 and the exception's message.
            responseStream = this.connection.getInputStream();
            StringBuilder response = new StringBuilder();
            while (true) {
                int read = responseStream.read();
                if (read == -1) {
                    break;
                }
                // Each byte is appended as one char with a value from 0 to 255, without charset
                // decoding.
                response.append((char) read);
            }
            String toString = response.toString();
            this.state = resolveState(responseCode, toString);
            StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder();
            resultBuilder.append("rspCode=").append(responseCode).append("&rspMsg=").append(toString);
            StringOptimizer.recycleStringBuilder(resultBuilder);
            result = resultBuilder.toString();
        } catch (Throwable th) {
            InternalLog.errorWithStack("LOGSDK_HttpUploadTask", "doUpload", th);
            this.state = 3;
            StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder();
            resultBuilder.append("rspCode=").append(responseCode).append("&rspMsg=").append(th.getMessage());
            StringOptimizer.recycleStringBuilder(resultBuilder);
            result = resultBuilder.toString();
        } finally {
            // Streams close before disconnect, each in its own try, so a failed close does not
            // skip the rest.
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
        if (this.canceled) {
            this.state = 5;
        }
        StringBuilder resultLog = StringOptimizer.obtainStringBuilder();
        resultLog.append("doUpload, result: ").append(result).append(", mFile: ").append(this.file);
        StringOptimizer.recycleStringBuilder(resultLog);
        InternalLog.info("LOGSDK_HttpUploadTask", resultLog.toString());
        return result;
    }

    /**
     * Caller headers are set after the defaults, so a header with the same name replaces the
     * default value.
     */
    private void configureConnection(HttpURLConnection httpURLConnection) {
        httpURLConnection.setReadTimeout(5000);
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setRequestProperty("Charset", "utf-8");
        httpURLConnection.setRequestProperty("connection", "keep-alive");
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data");
        if (this.headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    @Override
    public void run() {
        // The listener gets the final state together with the same result string that was logged.
        String result = doUpload();
        notifyListener(this.listener, this, this.state, result);
    }
}
