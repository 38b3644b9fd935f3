package com.tencent.dorlevel.push;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/push/BoodoPushNotifier;", "", "()V", "TAG", "", "app_release"})
public final class BoodoPushNotifier {
    private static final String TAG = "BoodoPushNotifier";
    public static final BoodoPushNotifier INSTANCE = new BoodoPushNotifier();

    private BoodoPushNotifier() {
    }
}
