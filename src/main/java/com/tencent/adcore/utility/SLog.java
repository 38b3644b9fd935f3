/*
 * Thin wrapper over android.util.Log that prefixes every tag with AD_TAG and logs only while
 * enableLog is true. The static block reads the first line of tad/log.log on external storage,
 * trims it, lowercases it and compares its MD5 with a fixed hash. A match sets LOG_GATE, which
 * keeps logging on for the whole process. setDebug can switch logging on but cannot switch it off
 * while the gate is open. Toasts are shown only after setDebug(true).
 */
package com.tencent.adcore.utility;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class SLog {

    /**
     * Tagged overloads log under AD_TAG followed by the given tag, so tag "Net" becomes AD_TAG +
     * "Net".
     */
    private static final String AD_TAG = "TENCENT_AD_";
    protected static boolean enableLog;
    private static boolean enableToast = false;
    /**
     * Fixed once in the static block. It is the floor that setDebug cannot lower.
     */
    private static final boolean LOG_GATE;

    static {
        // A local value is used so that the final LOG_GATE is assigned exactly once, after the try
        // block, whatever happens inside it.
        boolean LOG_GATE_TEMP = false;
        BufferedReader in = null;
        try {
            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("tad");
            StringOptimizer.recycleStringBuilder(pathBuilder);
            String path = pathBuilder.toString();
            File f = new File(path, "log.log");
            if (f.exists() && f.isFile()) {
                in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
                String line = in.readLine();
                // An empty file gives a null line, which then fails the comparison below.
                if (line != null)
                    line = AdCoreUtils.toMd5(line.trim().toLowerCase());
                StringBuilder md5Builder = StringOptimizer.obtainStringBuilder().append("md5: ").append(line);
                StringOptimizer.recycleStringBuilder(md5Builder);
                // Logs the computed hash even when logging is off.
                Log.d(AD_TAG, md5Builder.toString());
                // equalsIgnoreCase returns false for a null line, so a missing or empty line keeps
                // the gate closed.
                LOG_GATE_TEMP = "790beb25f0aec4109de4b6882c1800a7".equalsIgnoreCase(line);
            }
        } catch(Throwable e) {
            e.printStackTrace();
        } finally {
            if(in != null) {
                try {
                    in.close();
                }catch(Throwable e){
                }
            }
        }

        StringBuilder openBuilder = StringOptimizer.obtainStringBuilder().append("isOpen:").append(LOG_GATE_TEMP);
        StringOptimizer.recycleStringBuilder(openBuilder);
        Log.d(AD_TAG, openBuilder.toString());
        LOG_GATE = LOG_GATE_TEMP;
        enableLog = LOG_GATE;
    }

    public static boolean isDebug(){
        return enableLog;
    }

    public static void setDebug(boolean isDebug) {
        // Example: with the gate open, setDebug(false) gives enableLog = false | true = true,
        // while enableToast becomes false.
        enableLog = isDebug | LOG_GATE;
        enableToast = isDebug;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setDebug, enableLog").append(enableLog).append(", enableToast: ").append(enableToast);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(AD_TAG, builder.toString());
    }

    public static void d(String msg) {
        if (enableLog) {
            // String.valueOf lets a null message print as "null". Every overload below does the
            // same.
            Log.d(AD_TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg)
    {
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(builder.toString(), String.valueOf(msg));
        }
    }

    public static void e(String msg)
    {
        if (enableLog){
            Log.e(AD_TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg)
    {
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(builder.toString(), String.valueOf(msg));
        }
    }

    /**
     * Appends the throwable's stack trace after the message.
     */
    public static void e(String msg, Throwable th)
    {
        if(enableLog){
            Log.e(AD_TAG, String.valueOf(msg), th);
        }
    }

    public static void e(String tag, String msg, Throwable th)
    {
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(builder.toString(), String.valueOf(msg), th);
        }
    }

    public static void i(String tag, String msg)
    {
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i(builder.toString(), String.valueOf(msg));
        }
    }

    public static void i(String msg)
    {
        if (enableLog){
            Log.i(AD_TAG, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg){
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.v(builder.toString(), String.valueOf(msg));
        }
    }

    public static void v(String msg){
        if (enableLog){
            Log.v(AD_TAG, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg)
    {
        if (enableLog) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(AD_TAG)
                    .append(tag);
            StringOptimizer.recycleStringBuilder(builder);
            Log.w(builder.toString(), String.valueOf(msg));
        }
    }

    public static void w(String msg)
    {
        if(enableLog){
            Log.w(AD_TAG, String.valueOf(msg));
        }
    }

    /**
     * Shows a short toast prefixed "==OMGAD==", but only when enableToast is set,
     * AdCoreUtils.CONTEXT is non-null and msg is non-empty.
     */
    public static void toast(String msg)
    {
        if (enableToast) {
            final Context context = AdCoreUtils.CONTEXT;
            if (context != null && !TextUtils.isEmpty(msg)) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("==OMGAD==").append(msg);
                StringOptimizer.recycleStringBuilder(builder);
                final String toastMsg = builder.toString();
                // Posted to the UI thread with zero delay. Errors thrown while building or showing
                // the toast are swallowed.
                AdCoreUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                        } catch (Throwable t) {
                        }
                    }
                }, 0L);

            }
        }
    }
}
