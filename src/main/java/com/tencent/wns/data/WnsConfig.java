/*
 * Groups client configuration constants: push broadcast action names built from the app's package
 * name, a relative log directory, and the ClientMode enum that Client serializes by ordinal.
 */
package com.tencent.wns.data;

import android.os.Parcel;

import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;

/**
 * WNS Client配置项
 */
public final class WnsConfig {
    public interface PushActions {

        static String buildRecvAction() {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(AppContext.getPackageName()).append(".wns.push.recv");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        static String buildActAction() {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(AppContext.getPackageName()).append(".wns.push.act");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        /**
         * Interface fields are static final, so both actions are built once, when the interface is
         * first initialized. A package name "a.b" gives "a.b.wns.push.recv" and
         * "a.b.wns.push.act".
         */
        String recvAction = buildRecvAction();
        String actAction = buildActAction();
    }

    public interface LogPaths {

        static String buildLogDir() {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("Tencent").
                    append(File.separator).
                    append("wns").
                    append(File.separator).
                    append("Logs");

            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        /**
         * Three segments are joined by File.separator, so the path is relative and uses the
         * platform's separator.
         */
        String logDir = buildLogDir();
    }

    public enum ClientMode {
        SIMPLE("SIMPLE"),
        IM("IM");

        ClientMode(String label) {
            this.label = label;
        }

        private String label;

        public String getLabel() {
            return label;
        }

        @Override
        public String toString() {
            return getLabel();
        }

        /**
         * Only the ordinal is stored, both here and in Client's text form, so reordering or
         * inserting constants changes how stored values read back.
         */
        public void writeTo(Parcel out) {
            out.writeInt(ordinal());
        }

        public static ClientMode readFrom(Parcel in) {
            return fromOrdinal(in.readInt());
        }

        // Returns null for an out-of-range ordinal
        public static ClientMode fromOrdinal(int ordinal) {
            ClientMode[] values = values();
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
        }
    }
}
