package com.tencent.dorlevel.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.dorlevel.account.Login.QQAccountManager;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u0016\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u000bJ\u0018\u0010\f\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0016\u0010\u000f\u001a\u00020\b2\u0006\u0010\u0010\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u0011J\u0018\u0010\u0012\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u000eH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e¢\u0006\u0002\n\0¨\u0006\u0014", d2 = {"Lcom/tencent/dorlevel/share/ShareQQ;", "", "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "mTencent", "Lcom/tencent/tauth/Tencent;", "share", "", "mActivity", "shareStruct", "Lcom/tencent/dorlevel/share/ShareStructQQ;", "shareDefault", "structQQ", "Lcom/tencent/dorlevel/share/DefaultShareStructQQ;", "shareLocalImage", "outActivity", "Lcom/tencent/dorlevel/share/LocalImageShareStructQQ;", "shareToQZone", "Companion", "app_release"})
public final class ShareQQ {
    public static final String TAG = "ShareQQ";
    public static final Companion Companion = new Companion(null);
    private Tencent mTencent;

    public ShareQQ(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.mTencent = QQAccountManager.Companion.getInstance(activity).getTencent();
    }

    public final void share(Activity activity, ShareStructQQ shareStruct) {
        Intrinsics.checkParameterIsNotNull(activity, "mActivity");
        Intrinsics.checkParameterIsNotNull(shareStruct, "shareStruct");
        QQAccountManager.Companion.getInstance(activity).setShareListener(shareStruct.getShareListener());
        switch (shareStruct.getShareType()) {
            case ShareStruct.SHARE_TO_TYPE_DEFAULT /*1*/:
                if (shareStruct instanceof DefaultShareStructQQ) {
                    shareDefault(activity, (DefaultShareStructQQ) shareStruct);
                    return;
                }
                return;
            case ShareStruct.SHARE_TO_TYPE_IMAGE /*5*/:
                if (shareStruct instanceof LocalImageShareStructQQ) {
                    shareLocalImage(activity, (LocalImageShareStructQQ) shareStruct);
                    return;
                }
                return;
            case ShareStruct.SHARE_TO_QZONE_TYPE_IMAGE_TEXT /*1000*/:
                if (shareStruct instanceof DefaultShareStructQQ) {
                    shareToQZone(activity, (DefaultShareStructQQ) shareStruct);
                    return;
                }
                return;
            case ShareStruct.SHARE_TO_QZONE_TYPE_IMAGE /*1001*/:
                if (shareStruct instanceof LocalImageShareStructQQ) {
                    shareStruct.setShareType(5);
                    shareLocalImage(activity, (LocalImageShareStructQQ) shareStruct);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void shareDefault(Activity activity, DefaultShareStructQQ defaultShareStruct) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", defaultShareStruct.getShareType());
        bundle.putString("title", defaultShareStruct.getTitle());
        bundle.putString("summary", defaultShareStruct.getSummary());
        if (defaultShareStruct.getTargetUrl() != null) {
            bundle.putString("targetUrl", defaultShareStruct.getTargetUrl());
        }
        bundle.putString("imageUrl", defaultShareStruct.getImageUrl());
        this.mTencent.shareToQQ(activity, bundle, defaultShareStruct.getShareListener());
    }

    public final void shareLocalImage(Activity outActivity, LocalImageShareStructQQ structQQ) {
        Intrinsics.checkParameterIsNotNull(outActivity, "outActivity");
        Intrinsics.checkParameterIsNotNull(structQQ, "structQQ");
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", structQQ.getLocalImageUrl());
        bundle.putInt("req_type", structQQ.getShareType());
        bundle.putInt("cflag", structQQ.getExt());
        this.mTencent.shareToQQ(outActivity, bundle, structQQ.getShareListener());
    }

    private final void shareToQZone(Activity activity, DefaultShareStructQQ defaultShareStruct) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", defaultShareStruct.getTitle());
        bundle.putString("summary", defaultShareStruct.getSummary());
        bundle.putString("targetUrl", defaultShareStruct.getTargetUrl());
        String imageUrl = defaultShareStruct.getImageUrl();
        if (imageUrl != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(imageUrl);
            bundle.putStringArrayList("imageUrl", list);
        }
        this.mTencent.shareToQzone(activity, bundle, defaultShareStruct.getShareListener());
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\0¨\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/share/ShareQQ$Companion;", "", "()V", "TAG", "", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
