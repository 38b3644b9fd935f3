package com.tencent.tauth;

/**
 * Stand-in for the QQ connect SDK (not served here): the listener the app passes to sign-in and
 * share calls. Called members only.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
