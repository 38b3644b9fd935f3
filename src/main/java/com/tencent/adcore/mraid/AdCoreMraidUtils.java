/*
 * Static helpers for MRAID ad display: converting between pixels and density-independent units,
 * reading a bitmap and the bridge script from app assets, downloading a URL, saving a stream to a
 * timestamped file in the shared pictures folder, deriving a base URL from a page URL, and parsing
 * a date string to epoch milliseconds. The download pieces fit together: fetchUrl returns the
 * stream that writeToDisk takes, and generateImageFilePath can supply its destination. The only
 * shared state is the cached bridge script, filled on the first successful read.
 */
package com.tencent.adcore.mraid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AdCoreMraidUtils
{
    /**
     * Cached bridge script text; it stays null until a read succeeds, so a failed read is retried
     * on the next call, and once set it is returned for every later call whatever asset name is
     * passed.
     */
    private static String mraidBridgeJavascript;

    public static float getDensity()
    {
        return AdCoreUtils.sDensity;
    }

    /** Decodes a bitmap from an asset file.
     *  Prints the stack trace & returns null if the asset cannot be read.
     *
     * @param context  Context
     * @param filePath String
     *
     * @return Bitmap
     */
    public static Bitmap bitmapFromFile(Context context, String filePath)
    {
        InputStream in = null;
        Bitmap mBitmap = null;

        try
        {
            in = context.getAssets().open(filePath);
            // decodeStream yields null rather than throwing when the bytes are not a decodable
            // image, so callers get null for both a missing asset and bad data.
            mBitmap = BitmapFactory.decodeStream(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing is attempted even after a read failure; a failure while closing is swallowed
            // so the decoded bitmap (or null) is still returned.
            try
            {
                if (in != null)
                    in.close();
            }
            catch (Throwable ignore)
            {
            }
        }

        return mBitmap;
    }

    public static int pixelToDp(int pixel, float density)
    {
        // Truncates toward zero: 100 px at density 1.5 gives 66, not 67. A density of 0 makes the
        // float quotient infinite, which the cast turns into Integer.MAX_VALUE for a positive
        // pixel.
        return (int) (pixel / density);
    }

    public static int dpToPixel(int dp, float density)
    {
        // Also truncates: 3 dp at density 1.5 is 4.5, returned as 4.
        return (int) (dp * density);
    }

    /** Fetch a URL and return a ready to read Inpustream
     *
     * @param sUrl String
     *
     * @return InputStream
     */
    public static InputStream fetchUrl(String sUrl)
    {
        InputStream in = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet;

        try
        {
            httpGet = new HttpGet(sUrl);
            // Any exception here, including a malformed URL rejected by the HttpGet constructor,
            // is swallowed and null is returned.
            HttpResponse httpResponse = httpClient.execute(httpGet);

            int httpStatusCode = httpResponse.getStatusLine().getStatusCode();
            switch (httpStatusCode)
            {
                // Only a 200 hands back the entity stream; the client is left open because the
                // caller still reads from it, and closing that stream is the caller's job.
                case HttpStatus.SC_OK:
                    in = httpResponse.getEntity().getContent();
                    break;

                default:
                    // Any other status releases the client's connections and leaves in as null, so
                    // null means either a non-200 reply or a failure.
                    httpClient.getConnectionManager().shutdown();
            }
        }
        catch (Exception ignored)
        {
        }

        return in;
    }

    public static File generateImageFilePath(String url)
    {
        // The millisecond timestamp keeps names apart, e.g. picture-<millis>.png for a URL ending
        // in .png; two calls in the same millisecond with the same extension give the same file.
        long timeSinceEpoch = System.currentTimeMillis();

        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // The mkdirs result is not checked; it returns false for a folder that already exists,
        // which is the usual case.
        picturesDir.mkdirs();

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("picture-").append(timeSinceEpoch).append(parseImageExtension(url));
        String filename = sb.toString();
        StringOptimizer.recycleStringBuilder(sb);

        return new File(picturesDir, filename);

    }

    public static String parseImageExtension(String url)
    {
        int dot = url.lastIndexOf(".");
        // The dot counts only if it falls after the last slash: a URL ending in /img/pic.png gives
        // ".png", one ending in /v1.2/pic gives "" because its dot precedes the last slash, and
        // with no dot at all the result is also empty. A query after the extension stays attached,
        // so pic.png?x=1 gives ".png?x=1".
        return dot > url.lastIndexOf("/") ? url.substring(dot) : "";
    }

    /**
     * @param stream
     *            the input stream to be read
     * @param dest
     *            the output file
     *
     * @return absolute path of the output file
     */
    public static String writeToDisk(InputStream stream, File dest) throws IOException
    {
        // A null stream, such as fetchUrl returns on failure, raises an IOException before the
        // destination file is opened.
        if (null == stream)
        {
            throw new IOException("NULL input stream in writeToDisk");
        }

        int bytesRead = 0;
        int byteOffset = 0;

        int length = 1024;

        byte[] buffer = new byte[length];

        FileOutputStream out = null;

        try
        {
            out = new FileOutputStream(dest);

            // Copies in 1 KB chunks until read reports no bytes; byteOffset stays 0 because each
            // chunk is written from the start of the buffer.
            while ((bytesRead = stream.read(buffer)) > 0)
            {
                out.write(buffer, byteOffset, bytesRead);
            }

        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {

            // Both streams are closed here whether or not the copy succeeded, so the caller must
            // not reuse the input stream afterwards; close errors are ignored and any copy
            // exception still propagates.
            try
            {
                if (stream != null)
                    stream.close();
            }
            catch (Throwable ignored)
            {
            }

            try
            {
                if (out != null)
                    out.close();
            }
            catch (Throwable ignored)
            {
            }
        }

        return dest.getAbsolutePath();
    }

    public static String getMraidBridgeJavascript(Context context, String srcJs)
    {
        if (null != mraidBridgeJavascript)
            return mraidBridgeJavascript;

        InputStream is = null;
        BufferedReader reader = null;

        try
        {
            is = context.getAssets().open(srcJs);

            // Decodes as UTF-8 and appends 4 KB blocks until end of stream; any failure, including
            // a missing asset, leaves the cache null and null is returned.
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 16 * 1024);

            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4 * 1024];
            int r;

            while ((r = reader.read(buf)) != -1)
            {
                sb.append(buf, 0, r);
            }
            mraidBridgeJavascript = sb.toString();

        }
        catch (Throwable ignored)
        {
        }
        finally
        {

            // Each stream is closed in its own try so a failure closing one does not skip the
            // other.
            try
            {
                if (is != null)
                    is.close();
            }
            catch (Throwable ignored)
            {
            }

            try
            {
                if (reader != null)
                    reader.close();
            }
            catch (Throwable ignored)
            {
            }

        }

        return mraidBridgeJavascript;
    }

    public static String parseBaseUrl(String html5Url)
    {

        try
        {
            URL mTrueUrl = new URL(html5Url);

            // Example: a page URL whose path is /ads/page.html is cut just after its last slash so
            // it ends in /ads/; a URL with an empty path is returned unchanged, and a string that
            // URL rejects yields null.
            String path = mTrueUrl.getPath();

            //If the path component is not empty, eliminate everything after the last forward "/"
            if (!path.equalsIgnoreCase(""))
            {

                int index = html5Url.lastIndexOf("/");

                if (index > -1)
                    html5Url = html5Url.substring(0, index + 1);
                else
                    //Invalid String
                    html5Url = null;

            }

        }
        catch (Exception ignored)
        {
            html5Url = null;
        }

        return html5Url;
    }

    public static Long parseDateString(String dateString) throws ParseException
    {

        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared
        // between callers. The pattern expects year-month-day, a literal T, hour and minute, then
        // an RFC 822 offset such as +0800; text that does not match raises ParseException, which
        // is rethrown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());

        try
        {
            Date date = simpleDateFormat.parse(dateString);
            // Milliseconds since the epoch, boxed as a Long.
            return date.getTime();

        }
        catch (ParseException pe)
        {
            throw pe;
        }

    }

}
