package com.tencent.hybrid.fragment.decorators.progressbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback;

/**
 * The base of the app's web page progress bars, written from its subclasses (the app's progress
 * package). The page's ProgressBarDecorator hosts it as its ProgressBarCallback: attach is init,
 * the page's start, progress and finish are onLoadingStart, onProgress and onLoadingFinish.
 */
public abstract class HybridBaseProgressBar implements ProgressBarCallback {
    protected ViewGroup container;
    protected Intent intent;
    protected HybridDecorators decorators;

    public void init(ViewGroup container, Intent intent) {
        this.container = container;
        this.intent = intent;
    }

    public void onResume() {
    }

    public void onLoadingStart() {
    }

    public void onProgress(float newProgress) {
    }

    public void onLoadingFinish() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
    }

    @Override public void onStop() {
    }

    @Override public void onPause() {
    }

    @Override public void onDestroy() {
    }

    @Override public void onFinish() {
    }

    @Override public void attach(ViewGroup container, Intent intent) {
        init(container, intent);
    }

    @Override public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
    }

    @Override public void showProgress() {
        onLoadingStart();
    }

    @Override public void setProgress(float progress) {
        onProgress(progress);
    }

    @Override public void hideProgress() {
        onLoadingFinish();
    }

    @Override public void makeVisible() {
        onResume();
    }

    @Override public void makeInvisible() {
        onPause();
    }
}
