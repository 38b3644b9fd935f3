package com.tencent.dorlevel.view;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/view/AdapterConfig;", "", "()V", "MSG_ADD_FOOT", "", "MSG_IS_END", "MSG_REMOVE_FOOT", "app_release"})
public final class AdapterConfig {
    public static final int MSG_ADD_FOOT = 1;
    public static final int MSG_IS_END = 3;
    public static final int MSG_REMOVE_FOOT = 2;
    public static final AdapterConfig INSTANCE = new AdapterConfig();

    private AdapterConfig() {
    }
}
