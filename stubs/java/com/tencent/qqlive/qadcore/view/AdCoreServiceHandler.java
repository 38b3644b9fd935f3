package com.tencent.qqlive.qadcore.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in (the ad SDK's host services for its landing page, missing from the tree): what the page,
 * its JS bridge and the app-opening helpers ask of the host app (sign-in, share, scan, permissions,
 * dialogs). The SDK's service handler (QADServiceHandler) is this type.
 */
public interface AdCoreServiceHandler {
    boolean handleIntentUri(Context context, String uri);

    String getLoginStatus();

    void registerLoginStatusListener(AdServiceListener listener);

    void unregisterLoginStatusListener(AdServiceListener listener);

    void showLoginPanel(Activity activity, String accountType, String callback);

    void scanQRCode(Activity activity, AdServiceListener listener);

    void shareToWXFriend(Activity activity, String title, String desc, String link, String imgUrl,
                         AdServiceListener listener);

    void shareToWXTimeLine(Activity activity, String title, String desc, String link, String imgUrl,
                           AdServiceListener listener);

    void showSharePanel(Activity activity, String buttonID, String webUrl, String title, String description,
                        boolean isLimitedADS, AdServiceListener listener);

    void unregisterShareListener(AdServiceListener listener);

    boolean checkPermission(Context context, String permission);

    void requestPermission(Activity activity, String permission, AdServiceListener listener);

    Dialog showCustomDialog(Activity activity, String message, String okText, DialogInterface.OnClickListener onOk,
                            String cancelText, DialogInterface.OnClickListener onCancel,
                            DialogInterface.OnCancelListener onCancelListener);
}
