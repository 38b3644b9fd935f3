package com.tencent.dorlevel.push;


public final class BoodoPushNotifier {
    private static final String TAG = "BoodoPushNotifier";
    public static final BoodoPushNotifier INSTANCE = new BoodoPushNotifier();

    private BoodoPushNotifier() {
    }
}
