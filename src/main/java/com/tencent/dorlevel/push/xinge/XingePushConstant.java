package com.tencent.dorlevel.push.xinge;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/tencent/dorlevel/push/xinge/XingePushConstant;", "", "()V", "HW_PUSH_APP_ID", "", "HW_PUSH_APP_SECRET", "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY", "MI_PUSH_APP_SECRET", "MZ_PUSH_APP_ID", "MZ_PUSH_APP_KEY", "MZ_PUSH_APP_SECRET", "app_release"})
public final class XingePushConstant {
    public static final String HW_PUSH_APP_ID = "YOUR_HW_PUSH_APP_ID";
    public static final String HW_PUSH_APP_SECRET = "YOUR_HW_PUSH_APP_SECRET";
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    public static final String MI_PUSH_APP_SECRET = "YOUR_MI_PUSH_APP_SECRET";
    public static final String MZ_PUSH_APP_ID = "YOUR_MZ_PUSH_APP_ID";
    public static final String MZ_PUSH_APP_KEY = "YOUR_MZ_PUSH_APP_KEY";
    public static final String MZ_PUSH_APP_SECRET = "YOUR_MZ_PUSH_APP_SECRET";
    public static final XingePushConstant INSTANCE = new XingePushConstant();

    private XingePushConstant() {
    }
}
