/*
 * Progress indicator: attach records the container, inflates a fixed layout and finds the
 * ProgressBar in it. showProgress and hideProgress add or remove that view only once each, while
 * setProgress, makeVisible and makeInvisible act on it whether or not it is added. The show, hide,
 * progress and visibility calls do nothing until attach has run, and the lifecycle hooks are
 * empty.
 */
package com.tencent.hybrid.fragment.progressbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.HybridResourceIds;

public class ProgressBarView implements ProgressBarCallback {
    protected HybridDecorators decorators;
    /**
     * 视图父容器
     */
    protected ViewGroup container;
    protected Intent intent;
    private View progressView;
    private boolean attached = false;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void attach(ViewGroup container, Intent intent) {
        this.container = container;
        this.intent = intent;
        progressView = inflateProgressView();
        // Null if the layout lacks this id; setProgress then does nothing.
        progressBar = (ProgressBar) progressView.findViewById(HybridResourceIds.Id.progress_bar);
    }

    @Override
    public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
    }

    @Override
    public void showProgress() {
        addProgressView();
    }

    @Override
    public void setProgress(float progress) {
        if (progressBar != null) {
            // The float is truncated, so 57.9 becomes 57, and the shown value is bounded by the
            // bar's max.
            progressBar.setProgress((int) progress);
        }
    }

    @Override
    public void hideProgress() {
        removeProgressView();
    }

    @Override
    public void makeVisible() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void makeInvisible() {
        if (progressView != null) {
            // GONE rather than INVISIBLE, so the view stops taking layout space while it stays a
            // child of the container.
            progressView.setVisibility(View.GONE);
        }
    }

    protected View inflateProgressView() {
        return LayoutInflater.from(container.getContext()).inflate(HybridResourceIds.Layout.browser_progress_bar_default, null);
    }

    protected void addProgressView() {
        if (!attached && progressView != null) {
            attached = true;
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Index 0 makes it the first child, so siblings added later draw over it.
            container.addView(progressView, 0, layout);
        }
    }

    protected void removeProgressView() {
        // The progressView check keeps a call made before attach from touching the container,
        // which would still be null.
        if (attached && progressView != null) {
            attached = false;
            container.removeView(progressView);
        }
    }
}
