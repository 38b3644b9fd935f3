package com.tencent.dorlevel.keepalive;

/**
 * Settings for a keep-alive: the sync interval in minutes, the service component to restart and
 * the lock file the native watcher holds.
 */
public class KeepAliveParams {
    public int mSyncIntervalMin;
    public String mComponent;
    public String mLockFilePath;

    public static class Builder {
        private final KeepAliveParams params = new KeepAliveParams();

        public Builder setSyncIntervalMin(int syncIntervalMin) {
            params.mSyncIntervalMin = syncIntervalMin;
            return this;
        }

        public Builder setService(String component) {
            params.mComponent = component;
            return this;
        }

        public Builder setLockFilePath(String lockFilePath) {
            params.mLockFilePath = lockFilePath;
            return this;
        }

        public KeepAliveParams get() {
            return params;
        }
    }
}
