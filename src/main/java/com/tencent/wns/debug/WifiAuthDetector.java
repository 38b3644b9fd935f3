/*
 * Probes the network by fetching a fixed PNG from an HTTPS host and checks that the same host
 * answers with a decodable image, to detect networks that redirect the request elsewhere or return
 * other content. checkPicDownload runs one probe and maps the outcome to a result code.
 * guessMimeType sniffs the leading bytes so that a failed decode can be told apart from foreign
 * content. detectWifiAuth repeats probes and, when the final code is not 0, reports a statistic
 * through AccessCollector. Static state shared across threads includes a sequence counter, a
 * one-shot download gate and a report counter, and the name tables also serve
 * ServerAddress.toString.
 */
package com.tencent.wns.debug;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.log.WnsLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class WifiAuthDetector {

    /**
     * Starts at 1, and getAndIncrement hands out each value once across threads, wrapping to
     * negative after Integer.MAX_VALUE.
     */
    private static AtomicInteger sequence = new AtomicInteger(1);

    /**
     * One-shot gate that tryAcquireDownload reads and clears and only setDownloadAllowed can
     * reopen.
     */
    private static volatile boolean downloadAllowed = true;
    /**
     * Counts the reports made by detectWifiAuth for the life of the process, incremented only
     * through the synchronized nextReportTimes so concurrent reports get distinct numbers.
     */
    private static volatile int reportTimes = 0;

    /**
     * Code-to-name tables filled once in the static block; a code not registered there, such as
     * type 8, maps to null.
     */
    private static SparseArray<String> protocolNames = new SparseArray<String>();
    private static SparseArray<String> typeNames = new SparseArray<String>();
    /**
     * The two PNG content types, used by checkPicDownload to decide whether an undecodable body
     * still looked like the expected picture.
     */
    private static final Set<String> imageMimeTypes;

    static {
        protocolNames.put(0, "none");
        protocolNames.put(1, "tcp");
        protocolNames.put(2, "http");

        typeNames.put(1, "opt");
        typeNames.put(2, "redirect");
        typeNames.put(3, "recently");
        typeNames.put(4, "dns");
        typeNames.put(5, "bak");
        typeNames.put(6, "cdn");
        typeNames.put(7, "test");
        typeNames.put(9, "free");

        imageMimeTypes = new HashSet<>();
        imageMimeTypes.add("image/png");
        imageMimeTypes.add("application/x-png");
    }

    /**
     * Returns the current value and then advances it, so the first call yields 1.
     */
    public static int nextSequence() {
        return WifiAuthDetector.sequence.getAndIncrement();
    }

    public static String getProtocolName(int protocol) {
        return protocolNames.get(protocol);
    }

    public static String getTypeName(int type) {
        return typeNames.get(type);
    }

    /**
     * 0: picture decoded, 1: request or decoding failed, 2: redirected to another host
     */
    public static int probePicDownload() throws IOException {
        // Three-way form of the probe without content sniffing: 0 when the body decodes to a
        // bitmap; 1 for a non-200 status, a decode failure or any throwable; 2 when the final host
        // differs from the requested one.
        URL url = new URL("https://imgcache.example/zljk/one.png");
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        InputStream inputStream = null;
        Bitmap netBitmap = null;
        int result;

        try {
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("User-Agent", "MSIE");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            // Reading the headers makes the request complete, so getURL below reflects any
            // redirect that HttpURLConnection followed.
            urlConnection.getHeaderFields();

            // A changed host means the request was redirected elsewhere; this is checked before
            // the status, because a followed redirect can still end in 200.
            if (!url.getHost().equals(urlConnection.getURL().getHost())) {
                final StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("redirect url = ").append(urlConnection.getURL());
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.error("SessionConst", sb.toString());
                result = 2;
                return result;
            }

            int response = urlConnection.getResponseCode();
            final StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("The canDownloadPic response is: ").append(response);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.error("SessionConst", sb.toString());

            if (response != HttpURLConnection.HTTP_OK) {
                result = 1;
                return result;
            }

            inputStream = urlConnection.getInputStream();
            netBitmap = BitmapFactory.decodeStream(inputStream);

            if (netBitmap != null) {
                result = 0;
            } else {
                result = 1;
            }
            return result;
        } catch (Throwable t) {
            // Catching Throwable turns every failure inside the try, decoding errors included,
            // into code 1; only an IOException from closing the stream in finally can still
            // escape.
            result = 1;
            return result;
        } finally {
            // Runs on every return path, and the bitmap only tests whether the body decodes, so it
            // is recycled at once.
            if (netBitmap != null) {
                netBitmap.recycle();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            // disconnect is guarded so that a failure while tearing down cannot replace the
            // computed result.
            try {
                urlConnection.disconnect();
            } catch (Throwable t) {
            }
        }
    }

    public static void setDownloadAllowed(boolean downloadAllowed) {
        WifiAuthDetector.downloadAllowed = downloadAllowed;
    }

    private static synchronized int nextReportTimes() {
        return ++reportTimes;
    }

    /**
     * Synchronized test-and-clear: the first caller gets true and closes the gate, and later
     * callers get false until setDownloadAllowed(true).
     */
    public static synchronized boolean tryAcquireDownload() {
        boolean result = false;
        if (downloadAllowed) {
            downloadAllowed = false;
            result = true;
        }
        return result;
    }

    /**
     * Runs up to times probes and returns true only when every probe returned 574; any other code,
     * or an IOException, stops the loop and gives false. With times 0 or less no probe runs,
     * cheResult stays 0, and the method returns true without reporting. The logged times value is
     * the number of attempts still left.
     */
    public static boolean detectWifiAuth(int times, String errorMsg, String ssid, String bssid) {
        boolean isWifiAuthNetwork = true;

        long start = System.currentTimeMillis();
        int cheResult = 0;
        while (times-- > 0) {
            try {
                cheResult = WifiAuthDetector.checkPicDownload();
                {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("needWifiAuth times=").append(times)
                            .append(", download result=").append(cheResult);
                    StringOptimizer.recycleStringBuilder(sb);
                    WnsLogger.warn("SessionConst", sb.toString());
                }
                // 0x23e equals 574, the redirect or foreign-content code of checkPicDownload, and
                // it is the only result that leads to another attempt.
                if (cheResult == 0x23e) {
                    continue;
                } else {
                    isWifiAuthNetwork = false;
                    break;
                }
            } catch (IOException e) {
                WnsLogger.error("SessionConst", "download pic fail", e);
                isWifiAuthNetwork = false;
                break;
            }
        }
        // Only the last probe's code decides whether to report. For example, results 574 then 0
        // give false and no report, while 574 then 573 give false and report 573. After an
        // IOException, cheResult keeps the previous attempt's code.
        if (cheResult != 0) {
            long end = System.currentTimeMillis();
            // detail grows to the form |ssid=..|bssid=..|times=N|timecost=ms, where N is the
            // process-wide report count and timecost covers all attempts.
            String detail = "";

            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(detail);
                sb.append("|ssid=").append(ssid);
                StringOptimizer.recycleStringBuilder(sb);
                detail = sb.toString();
            }
            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(detail);
                sb.append("|bssid=").append(bssid);
                StringOptimizer.recycleStringBuilder(sb);
                detail = sb.toString();
            }
            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(detail);
                sb.append("|times=").append(nextReportTimes());
                StringOptimizer.recycleStringBuilder(sb);
                detail = sb.toString();
            }
            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(detail);
                sb.append("|timecost=").append((end - start));
                StringOptimizer.recycleStringBuilder(sb);
                detail = sb.toString();
            }
            {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("wifi auth detect report detail=").append(detail);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.warn("SessionConst", sb.toString());
            }
            // The event name, the caller's error message, the final code and the detail string are
            // stored under integer keys 10, 9, 11 and 17 and sent as one report.
            Statistic statistic = AccessCollector.getInstance().newStatistic();
            statistic.setValue(10, "wns.wifi.auth");
            statistic.setValue(9, errorMsg);
            statistic.setValue(11, cheResult);
            statistic.setValue(17, detail);
            AccessCollector.getInstance().report(statistic);
        }
        return isWifiAuthNetwork;
    }


    /**
     * 检查GIF,JPEG与PNG图片验证是否出现WIFI验证
     * 0: picture decoded, 573: request failed, 574: redirected or unexpected content,
     * 575: content looks like a PNG but could not be decoded
     *
     * @throws IOException 文件下载出错
     */
    public static int checkPicDownload() throws IOException {
        // Result codes: 0 when the image decodes; 573 for a non-200 status or any exception inside
        // the try; 574 for a host change or an undecodable body not identified as PNG; 575 when
        // the sniffed type and the Content-Type header are both PNG types but decoding failed. An
        // IOException can still be thrown when the stream is closed.
        URL url = new URL("https://imgcache.example/zljk/one.png");
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        InputStream inputStream = null;
        Bitmap netBitmap = null;
        int response = 0;
        int result;
        try {
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("User-Agent", "MSIE");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            urlConnection.getHeaderFields();

            if (!url.getHost().equals(urlConnection.getURL().getHost())) {
                final StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("redirect url = ").append(urlConnection.getURL());
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.error("SessionConst", sb.toString());
                result = 574;
                return result;
            }

            response = urlConnection.getResponseCode();
            final StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("The canDownloadPic response is: ").append(response);
            StringOptimizer.recycleStringBuilder(sb);
            WnsLogger.error("SessionConst", sb.toString());

            if (response != HttpURLConnection.HTTP_OK) {
                result = 573;
                return result;
            }

            inputStream = urlConnection.getInputStream();
            // guessMimeType needs mark and reset, and wrapping provides them; without them
            // sniffing returns null and the 575 case can never be reached.
            if (!inputStream.markSupported()) {
                inputStream = new BufferedInputStream(inputStream);
            }
            // Sniffing must come before decoding, since it resets the stream to its start so that
            // decodeStream still sees the complete image.
            String guessMimeType = guessMimeType(inputStream);
            netBitmap = BitmapFactory.decodeStream(inputStream);

            if (netBitmap != null) {
                result = 0;
                return result;
            } else {
                String contentType = urlConnection.getContentType();
                final StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
                sb2.append("guessMimeType=").append(guessMimeType).append(",content-type=").append(contentType);
                StringOptimizer.recycleStringBuilder(sb2);
                WnsLogger.warn("SessionConst", sb2.toString());
                // Both the sniffed type and the header must be non-empty and in imageMimeTypes; a
                // GIF or JPEG signature is not in the set and leads to 574.
                if (!TextUtils.isEmpty(guessMimeType)
                        && !TextUtils.isEmpty(contentType)
                        && imageMimeTypes.contains(guessMimeType)) {
                    if (imageMimeTypes.contains(contentType)) {
                        result = 575;
                        return result;
                    }
                }
                result = 574;
                return result;
            }
        } catch (IOException io) {
            WnsLogger.error("SessionConst", "", io);
            result = 573;
            return result;
        } catch (Throwable throwable) {
            WnsLogger.error("SessionConst", "", throwable);
            result = 573;
            return result;
        } finally {
            if (netBitmap != null) {
                netBitmap.recycle();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            urlConnection.disconnect();
        }
    }


    /**
     * 根据文件的magic值猜文件类型
     */
    public static String guessMimeType(InputStream in) throws IOException {
        // Returns a content type for a recognised signature in the first bytes, or null when the
        // stream cannot mark or nothing matches. The stream position is restored afterwards, so
        // the caller can still read the whole content.
        String mime = null;
        if (!in.markSupported()) {
            return null;
        }

        // The mark limit of 12 covers the 11 bytes read; read returns -1 past the end, which
        // matches no signature, so very short bodies fall through to null.
        in.mark(12);
        int magic1 = in.read();
        int magic2 = in.read();
        int magic3 = in.read();
        int magic4 = in.read();
        int magic5 = in.read();
        int magic6 = in.read();
        int magic7 = in.read();
        int magic8 = in.read();
        int magic9 = in.read();
        int magic10 = in.read();
        int magic11 = in.read();
        in.reset();

        // Checks run in a fixed order and the first match wins, with text and markup signatures
        // tested before the image ones.
        if ((magic1 == 0xCA && magic2 == 0xFE) && (magic3 == 0xBA && magic4 == 0xBE)) {
            return "application/java-vm";
        } else if ((magic1 == 0xAC && magic2 == 0xED)) {
            return "application/x-java-serialized-object";
        }

        // Tag names count in all lower or all upper case, but not mixed case such as <Html; the
        // XML form needs a space right after the declaration name.
        if (magic1 == '<') {
            if (magic2 == '!'
                    || (magic2 == 'h' && magic3 == 't' && magic4 == 'm' && magic5 == 'l')
                    || (magic2 == 'h' && magic3 == 'e' && magic4 == 'a' && magic5 == 'd')
                    || (magic2 == 'b' && magic3 == 'o' && magic4 == 'd' && magic5 == 'y')
                    || (magic2 == 'H' && magic3 == 'T' && magic4 == 'M' && magic5 == 'L')
                    || (magic2 == 'H' && magic3 == 'E' && magic4 == 'A' && magic5 == 'D')
                    || (magic2 == 'B' && magic3 == 'O' && magic4 == 'D' && magic5 == 'Y')) {
                mime = "text/html";
                return mime;
            } else if (magic2 == '?' && magic3 == 'x' && magic4 == 'm'
                    && magic5 == 'l' && magic6 == ' ') {
                mime = "application/xml";
                return mime;
            }
        }

        // These two branches recognise an XML declaration in a two-byte-per-character encoding, in
        // either byte order, with zero bytes between the characters.
        if (magic1 == 0xFE && magic2 == 0xFF && magic3 == 0x00
                && magic4 == '<' && magic5 == 0x00 && magic6 == '?'
                && magic7 == 0x00 && magic8 == 'x') {
            return "application/xml";
        } else if (magic1 == 0xFF && magic2 == 0xFE && magic3 == '<'
                && magic4 == 0x00 && magic5 == '?' && magic6 == 0x00
                && magic7 == 'x' && magic8 == 0x00) {
            return "application/xml";
        } else if (magic1 == 'G' && magic2 == 'I' && magic3 == 'F'
                && magic4 == '8') {
            return "image/gif";
        } else if (magic1 == '#' && magic2 == 'd' && magic3 == 'e'
                && magic4 == 'f') {
            return "image/x-bitmap";
        } else if (magic1 == '!' && magic2 == ' ' && magic3 == 'X'
                && magic4 == 'P' && magic5 == 'M' && magic6 == '2') {
            return "image/x-pixmap";
        } else if (magic1 == 0x89 && magic2 == 'P' && magic3 == 'N'
                && magic4 == 'G' && magic5 == 0x0D && magic6 == 0x0A
                && magic7 == 0x1A && magic8 == 0x0A) {
            return "image/png";
        }

        // JPEG forms share the first three bytes and are told apart by the fourth. The 0xE1 form
        // must also carry the marker text at bytes 7 to 11, and 0xEE returns image/jpg rather than
        // image/jpeg.
        if (magic1 == 0xFF && magic2 == 0xD8 && magic3 == 0xFF) {
            if (magic4 == 0xE0) {
                return "image/jpeg";
            } else if (magic4 == 0xE1 && magic7 == 'E' && magic8 == 'x'
                    && magic9 == 'i' && magic10 == 'f' && magic11 == 0x00) {
                return "image/jpeg";
            } else if (magic4 == 0xEE) {
                return "image/jpg";
            }
        }

        return null;
    }

}
