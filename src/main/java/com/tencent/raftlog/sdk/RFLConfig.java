package com.tencent.raftlog.sdk;

import com.tencent.raftlog.report.TransferChannel;
import com.tencent.raftlog.xlog.ILog;
import com.tencent.raftlog.xlog.LogConfig;

/**
 * Log engine configuration, made with {@link Builder}.
 */
public class RFLConfig {

    /** Extra text that the host adds to each report. */
    public interface ExtInfoGetter {
        String getExtInfo();
    }

    private String appId;
    private String serverUrl;
    private String uid;
    private boolean debug;
    private ILog logImpl;
    private ExtInfoGetter extInfoGetter;
    private final LogConfig logConfig = new LogConfig();

    private RFLConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        logConfig.userName = uid;
    }

    public boolean isDebug() {
        return debug;
    }

    public ILog getLogImpl() {
        return logImpl;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    /** The app brings no channel of its own: null selects the engine's default HTTP channel. */
    public TransferChannel getTransferChannel() {
        return null;
    }

    public static class Builder {
        private final RFLConfig config = new RFLConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder setEnableConsole(boolean enable) {
            config.logConfig.isConsoleLogOpen = enable;
            return this;
        }

        public Builder setLogLevel(int level) {
            config.logConfig.logLevel = level;
            return this;
        }

        public Builder setKeepDays(int days) {
            config.logConfig.maxLogAliveDays = days;
            return this;
        }

        public Builder setLog(ILog log) {
            config.logImpl = log;
            return this;
        }

        public Builder setExtInfoGetter(ExtInfoGetter getter) {
            config.extInfoGetter = getter;
            return this;
        }

        public RFLConfig build() {
            return config;
        }
    }
}
