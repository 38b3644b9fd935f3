/*
 * Streams the body of a blocking HTTP GET straight into a local file. The shared HTTP processor
 * pushes the body through a write callback, and each chunk is appended to the file.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.bridge.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHttpProcessorFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 下载模块类
 */
public final class TVKModuleDownload {
    private static final String TAG = "TPModuleU[TVKModuleDownload]";

    private TVKModuleDownload() {}

    /**
     * Opening the stream creates or truncates the file before any request is made; header and
     * end-of-body callbacks are ignored.
     */
    public static void download(@NonNull String url, File file, int timeoutMs) throws IOException {
        final FileOutputStream fileOutput = new FileOutputStream(file);
        try {
            TVKHttpProcessorFactory.getInstance().httpGetCommonSync(url, null, timeoutMs, new ITVKHttpProcessor.IWriteCallback() {
                @Override
                public void writeHeaders(Map<String, List<String>> headers) throws IOException {

                }

                @Override
                public void writeBody(byte[] buf, int curWrite) throws IOException {
                    // Only the first curWrite bytes of buf are valid for this chunk.
                    fileOutput.write(buf, 0, curWrite);
                }

                @Override
                public void onWriteBodyEnd() throws IOException {

                }
            });
        } catch (IOException e) {
            throw e;
        } finally {
            // Closing in finally releases the file handle whether the request succeeds or throws.
            fileOutput.close();
        }
    }
}
