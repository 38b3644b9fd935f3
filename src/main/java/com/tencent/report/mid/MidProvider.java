/*
 * Base for reading one type's MID from a single store. When isSupported is true, readValue's raw
 * text is decoded and parsed by MidInfo.parse; otherwise getInfo yields null. Subclasses supply
 * the support check and the raw read, and getKey gives the storage key.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;

public abstract class MidProvider {
    
    protected Context context = null;

    protected abstract boolean isSupported();

    protected abstract String readValue(int type);

    protected MidProvider(Context context) {
        this.context = context;
    }

    private String readMid(int type) {
        return isSupported() ? decode(readValue(type)) : null;
    }

    public MidInfo getInfo(int type) {
        String midRaw = readMid(type);
        return midRaw != null ? MidInfo.parse(midRaw) : null;
    }

    protected String decode(String str) {
        return ReportUtils.decode(str);
    }

    /**
     * Type 1 uses a decoded base name followed by "_" and the build ID; every other type shares
     * one fixed decoded key.
     */
    protected String getKey(int type) {
        if (type == 1) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(ReportUtils.decode("4kU51lpn/yhGrnX5oOksmQnkX/4Q")).append("_").append(Build.ID);
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }
        return ReportUtils.decode("4kU5z1V96TJUomD1vOU9lgj9Tw==");
    }
}
