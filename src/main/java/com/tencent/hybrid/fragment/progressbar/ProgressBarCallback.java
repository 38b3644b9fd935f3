/*
 * Contract for a progress indicator: attach binds it to a parent layout, showProgress and
 * hideProgress add or remove it, setProgress updates its value, and makeVisible and makeInvisible
 * toggle its visibility.
 */
package com.tencent.hybrid.fragment.progressbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.hybrid.fragment.HybridDecorators;

/**
 * 进度条管理类
 */
public interface ProgressBarCallback {
    void onCreate(Bundle savedInstanceState);

    void onStop();

    void onPause();

    void onDestroy();

    void onFinish();
    /**
     * 将自身绑定到某个父布局
     */
    void attach(ViewGroup context, Intent intent);

    void setDecorators(HybridDecorators decorators);

    void showProgress();

    void setProgress(float progress);

    void hideProgress();

    void makeVisible();

    void makeInvisible();
}
