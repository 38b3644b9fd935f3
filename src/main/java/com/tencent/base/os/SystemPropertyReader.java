/*
 * Reads an Android system property by name, first through a reflective call to
 * android.os.SystemProperties.get and, when that yields nothing, through the getprop shell command
 * with a caller-given timeout. The reflective lookup is resolved once at class load and shared by
 * every call; the default value is returned only after both lookups come back empty.
 */
package com.tencent.base.os;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    private static Method getMethod;
    private static Class systemPropertiesClass;

    static {
        // If the class or method cannot be resolved, both fields stay null and every reflective
        // lookup simply returns its default.
        try {
            systemPropertiesClass = Class
                    .forName("android.os.SystemProperties");
            getMethod = systemPropertiesClass.getDeclaredMethod("get",
                    String.class, String.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * An empty or null name skips both lookups and returns defValue directly.
     */
    public static String getProperty(final String propertyName, final String defValue, long timeout) {
        if (!TextUtils.isEmpty(propertyName)) {
            // Passing null as the default makes an unset property come back empty or null, which
            // is what triggers the shell fallback.
            String value = getSystemProperty(propertyName, null);
            // Fall back to the getprop shell command when reflection yields nothing
            if (TextUtils.isEmpty(value)) {
                value = getPropertyByShell(propertyName, timeout);
            }
            // An empty shell result also falls through to defValue.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        return defValue;
    }

    private static String getSystemProperty(final String propertyName, final String def) {
        String result = def;
        if (systemPropertiesClass != null && getMethod != null) {
            try {
                // get is static, so the receiver argument is ignored by Method.invoke.
                result = (String) getMethod.invoke(systemPropertiesClass,
                        propertyName, def);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return result;
    }

    private static String getPropertyByShell(final String propertyName, long timeout) {
        String command;
        {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getprop ").append(propertyName);
            StringOptimizer.recycleStringBuilder(sb);
            command = sb.toString();
        }

        return ShellCommand.runCommand(command, timeout);
    }

}
