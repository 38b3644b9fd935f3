/*
 * Holds a decode resolution as public mutable width and height fields, plus a flag that starts
 * true. It also offers a shared 1920 by 1920 default and a bracketed text form built from all
 * three fields.
 */
package com.tencent.tmediacodec.config;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;

public final class ResolutionConfig {

    /**
     * Every caller shares this one instance, and its fields are public, so a change made through
     * DEFAULT is seen by every holder.
     */
    public static final ResolutionConfig DEFAULT = new ResolutionConfig(1920, 1920);

    public int initWidth;
    public int initHeight;
    public boolean reConfigByRealFormat;

    public ResolutionConfig(int initWidth, int initHeight) {
        this.initWidth = initWidth;
        this.initHeight = initHeight;
        // The flag is true for every new instance and changes only by direct assignment.
        reConfigByRealFormat = true;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("[initWidth:").append(initWidth)
                .append(", initHeight:").append(initHeight)
                .append(", reConfigByRealFormat:").append(reConfigByRealFormat)
                .append(']');

        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
