package com.tencent.adcore.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in (the legacy ad SDK's host services, missing from the tree): what its landing page asks of the host app
 * (sign-in, share, scan, permissions, dialogs). The app hands none in (AdCoreManager's title-bar handler stays null),
 * so the page's null checks skip them.
 */
public interface AdCoreServiceHandler {
    boolean handleIntentUri(Context context, String uri);

    void registerLoginStatusListener(AdServiceListener listener);

    void unregisterLoginStatusListener(AdServiceListener listener);

    void showLoginPanel(Activity activity, String accountType, String callback);

    String getLoginStatus();

    void scanQRCode(Activity activity, AdServiceListener listener);

    void shareToWXFriend(Activity activity, String title, String desc, String link, String imgUrl,
                         AdServiceListener listener);

    void shareToWXTimeLine(Activity activity, String title, String desc, String link, String imgUrl,
                           AdServiceListener listener);

    void showSharePanel(Activity activity, String title, String desc, String link, String imgUrl, boolean showCopy,
                        AdServiceListener listener);

    boolean checkPermission(Context context, String permission);

    void requestPermission(Activity activity, String permission, AdServiceListener listener);

    Dialog showCustomDialog(Activity activity, String message, String okText, DialogInterface.OnClickListener onOk,
                            String cancelText, DialogInterface.OnClickListener onCancel,
                            DialogInterface.OnCancelListener onCancelListener);
}
