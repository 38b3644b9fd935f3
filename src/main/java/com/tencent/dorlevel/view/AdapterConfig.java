package com.tencent.dorlevel.view;


public final class AdapterConfig {
    public static final int MSG_ADD_FOOT = 1;
    public static final int MSG_IS_END = 3;
    public static final int MSG_REMOVE_FOOT = 2;
    public static final AdapterConfig INSTANCE = new AdapterConfig();

    private AdapterConfig() {
    }
}
