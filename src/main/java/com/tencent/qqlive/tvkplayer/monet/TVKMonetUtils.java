/*
 * Reports the device's graphics capability for the Monet processing path. checkSRAbility logs the
 * Android release, the device model, the CPU hardware name and the OpenGL ES version, then returns
 * the GL ES version from the device configuration. getCpuName reads /proc/cpuinfo line by line and
 * is used here only for that log line.
 */
package com.tencent.qqlive.tvkplayer.monet;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class TVKMonetUtils {
    private static String LOGTAG = "TVKMonetUtils";

    /**
     * Returns ConfigurationInfo.reqGlEsVersion, which packs the major version in the upper 16 bits
     * and the minor in the lower 16; for example 0x30002 means OpenGL ES 3.2, so callers compare
     * it against a packed threshold.
     */
    public static int checkSRAbility() {
        StringBuilder versionBuilder = StringOptimizer.obtainStringBuilder()
                .append("[Aphone Information]:安卓版本: ").append(Build.VERSION.RELEASE);
        StringOptimizer.recycleStringBuilder(versionBuilder);
        TVKLogUtil.i(LOGTAG, versionBuilder.toString());
        StringBuilder modelBuilder = StringOptimizer.obtainStringBuilder()
                .append("[Aphone Information]:手机型号: ").append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(modelBuilder);
        TVKLogUtil.i(LOGTAG, modelBuilder.toString());

        ConfigurationInfo info = ((ActivityManager) TVKCommParams.getApplicationContext()
                .getSystemService("activity")).getDeviceConfigurationInfo();

        String monetCpu = TVKMonetUtils.getCpuName();
        StringBuilder cpuBuilder = StringOptimizer.obtainStringBuilder().
                append("MonetCPU: ").append(monetCpu);
        StringOptimizer.recycleStringBuilder(cpuBuilder);
        TVKLogUtil.i(LOGTAG, cpuBuilder.toString());
        StringBuilder glBuilder = StringOptimizer.obtainStringBuilder()
                .append("OpenGL Version is: ").append(Integer.toHexString(info.reqGlEsVersion));
        StringOptimizer.recycleStringBuilder(glBuilder);
        TVKLogUtil.i(LOGTAG, glBuilder.toString());

        return info.reqGlEsVersion;
    }


    /**
     * 获取CPU的硬件信息名
     */
    public static String getCpuName() {
        BufferedReader reader = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fr);

            String text = null;

            // Stops at the first line containing "Hardware"; any later matching line is ignored.
            while ((text = reader.readLine()) != null) {
                if (text.contains("Hardware")) {
                    // Returns the text between the first and second colon, untrimmed, so
                    // "Hardware\t: X" yields " X" with its leading space.
                    return text.split(":")[1];
                }

            }
            // Null means no Hardware line was found; the catch below also returns null on a read
            // failure, so callers cannot tell the two apart.
            return null;
        } catch (IOException ex) {
            TVKLogUtil.e("TVKPlayer[TVKPlayerUtils.java]",  ex);
            return null;
        } finally {
            // Closing in finally releases the file on every exit path, including the early return
            // inside the loop; a close failure is only logged.
            try {
                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                TVKLogUtil.e("TVKPlayer[TVKPlayerUtils.java]", e);
            }
        }

    }
}
