/*
 * Contract for an error page helper: lifecycle hooks, attachment to a parent layout with the page
 * intent, a link to the decorators, and showError, which takes a numeric status code.
 */
package com.tencent.hybrid.fragment.errorview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.hybrid.fragment.HybridDecorators;

/**
 * 错误页管理类
 */
public interface ErrorViewCallback {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onDetach();

    /**
     * 将自身绑定到某个父布局
     */
    void attach(ViewGroup context, Intent intent);

    void setDecorators(HybridDecorators decorators);

    void showError(int statusCode);
}
