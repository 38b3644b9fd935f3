package com.tencent.dorlevel.push.xinge;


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
