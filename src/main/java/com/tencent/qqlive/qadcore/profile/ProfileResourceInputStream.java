/*
 * Times how long a cached landing-page resource takes to be read from disk. The constructor stamps
 * the opening time, and the first buffered read logs the delay from opening to that read. The
 * first read that hits end of stream logs how long reading took. The first close logs the total
 * open-to-close time and adds it to the shared ProfileReportData.
 */
package com.tencent.qqlive.qadcore.profile;

import com.tencent.qqlive.qadutils.QAdLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

/**
 * 落地页资源加载过程监控InputStream
 * 监控打点数据<br>
 * -- InputStream.init -> InputStream.read().first -> InputStream.read().end -> InputStream.close
 */
public class ProfileResourceInputStream extends FileInputStream {

    private final static String TAG = ProfileResourceInputStream.class.getSimpleName();

    /**
     * Wall-clock milliseconds at construction, used as the base for readTime and finishTime. Each
     * timing field below uses zero to mean not yet recorded, so each measurement is taken only
     * once per stream.
     */
    long initStart;
    long readStart;
    long readCost;
    long finishTime;
    String url; // 资源文件对应的Url.

    boolean isSysWeb;
    private ProfileReportData profileReportData;

    public ProfileResourceInputStream(File fromFile, String url, boolean isSysWeb, ProfileReportData profileReportData) throws FileNotFoundException {
        super(fromFile);
        this.url = url;
        this.isSysWeb = isSysWeb;
        this.initStart = System.currentTimeMillis();
        this.profileReportData = profileReportData;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // readStart is zero only before the first read, so the delay is logged once; opened at
        // 1000 and first read at 1030 gives a readTime of 30.
        if (readStart == 0) {
            readStart = System.currentTimeMillis();
            long readTime = readStart - initStart;
            QAdLog.i(TAG, String.format(Locale.getDefault(), "makeWebResponseFromProfile[%s], InputStream[%s] - read(), url: %s, readTime: %d", (isSysWeb ? "sys" : "web"), hashCode(), url, readTime));
        }
        int ret = super.read(buffer, offset, length);

        // Only the first -1 result records readCost; later reads at end of stream leave it
        // unchanged.
        if (ret == -1 && readCost == 0) {
            readCost = System.currentTimeMillis() - readStart;
            QAdLog.d(TAG, String.format(Locale.getDefault(), "makeWebResponseFromProfile[%s], InputStream[%s] - Reading data in thread: %s[%s], url: %s, bufferLength: %d, readCost: %d",
                    (isSysWeb ? "sys" : "web"), hashCode(), Thread.currentThread().getName() ,Thread.currentThread().getId(), url, length, readCost));
        }
        return ret;
    }

    @Override
    public void close() throws IOException {
        // The file is closed before the timing is taken, so finishTime includes the close.
        // Repeated close calls do not report the cost again because finishTime is then non-zero.
        super.close();
        if (finishTime == 0) {
            finishTime = (System.currentTimeMillis() - initStart);
            if(profileReportData != null) {
                profileReportData.addResHitIoCost(finishTime);
            }
            QAdLog.i(TAG, String.format(Locale.getDefault(), "makeWebResponseFromProfile[%s], InputStream[%s] - close(), url: %s, finishTime: %d", (isSysWeb ? "sys" : "web"),  hashCode(), url, finishTime));
        }
    }
}
