package com.tencent.qqlive.log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads the device log (logcat) for a log package.
 */
public class LogPackager {
    /**
     * The logcat buffer as text, dumped with -d so the command exits. Empty on failure.
     */
    public static String getLogcat(boolean dump) {
        StringBuilder sb = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append('\n');
                    }
                } finally {
                    reader.close();
                }
            } finally {
                process.destroy();
            }
        } catch (Exception e) {
            android.util.Log.e("LogPackager", e.toString(), e);
        }
        return sb.toString();
    }
}
