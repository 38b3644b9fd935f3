package com.tencent.dorlevel.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.dorlevel.account.login.QQAccountManager;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
