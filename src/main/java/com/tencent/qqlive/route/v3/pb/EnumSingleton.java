package com.tencent.qqlive.route.v3.pb;

/** Holds the process's one PBProtocolManager, made on first use. */
public enum EnumSingleton {
    INSTANCE;

    private volatile PBProtocolManager mPbProtocolManager;

    public PBProtocolManager PbProtocolManager() {
        if (mPbProtocolManager == null) {
            synchronized (this) {
                if (mPbProtocolManager == null) {
                    mPbProtocolManager = new PBProtocolManager();
                }
            }
        }
        return mPbProtocolManager;
    }
}
