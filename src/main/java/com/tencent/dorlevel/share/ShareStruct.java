package com.tencent.dorlevel.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\b\u0016\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005¢\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0096\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b¨\u0006\n", d2 = {"Lcom/tencent/dorlevel/share/ShareStruct;", "", "()V", "shareType", "", "getShareType", "()I", "setShareType", "(I)V", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\b\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0¨\u0006\f", d2 = {"Lcom/tencent/dorlevel/share/ShareStruct$Companion;", "", "()V", "SHARE_TO_QZONE_TYPE_IMAGE", "", "SHARE_TO_QZONE_TYPE_IMAGE_TEXT", "SHARE_TO_TYPE_APP", "SHARE_TO_TYPE_AUDIO", "SHARE_TO_TYPE_DEFAULT", "SHARE_TO_TYPE_IMAGE", "SHARE_TO_WX_TYPE_IMAGE", "SHARE_TO_WX_TYPE_MP", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
