package com.tencent.dorlevel.share;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ShareStruct {
    public static final int SHARE_TO_QZONE_TYPE_IMAGE = 1001;
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1000;
    public static final int SHARE_TO_TYPE_APP = 6;
    public static final int SHARE_TO_TYPE_AUDIO = 2;
    public static final int SHARE_TO_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_TYPE_IMAGE = 5;
    public static final int SHARE_TO_WX_TYPE_IMAGE = 1002;
    public static final int SHARE_TO_WX_TYPE_MP = 1003;
    public static final Companion Companion = new Companion(null);
    private int shareType = 1;

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
