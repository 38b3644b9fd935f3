// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's logger base: lines go to logcat; the log
// files it would upload live in the app's "wns_logs" folder.
package com.tencent.wns.log;

import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.base.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseLogger implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected static Object tracerConfig;
    protected static Object logConfig;
    protected Object tracer;
    protected Object logWriter;

    public void log(int level, String tag, String msg, Throwable t) {
        int priority = level >= 16 ? Log.ERROR : level >= 8 ? Log.WARN : level >= 4 ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag == null ? "Wns" : tag, t == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(t));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }

    public static File getLogDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "wns_logs");
        dir.mkdirs();
        return dir;
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** The log of the span ending at endTime, or null when none was written. */
    public static File prepareLogFile(long endTime, long span) {
        File file = new File(getLogDir(), "wns.log");
        return file.exists() ? file : null;
    }

    /** Appends the text; a file that can't be written is left as it is. */
    public static void writeToFile(File file, String text) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
        }
    }
}
