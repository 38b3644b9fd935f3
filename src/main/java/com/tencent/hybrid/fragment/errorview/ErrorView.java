/*
 * Error page helper: attach records the parent container and intent, and showError inflates an
 * error layout on first use, adds it centered to the container once and shows a short toast with
 * the status code. The layout's refresh button removes the error view and asks the decorators'
 * hybrid web view to reload. attach must come before showError, since inflation and display read
 * the container; lifecycle hooks do nothing.
 */
package com.tencent.hybrid.fragment.errorview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.HybridResourceIds;

public class ErrorView implements ErrorViewCallback {
    protected HybridDecorators decorators;
    /**
     * 视图父容器
     */
    protected ViewGroup container;
    protected Intent intent;
    private View errorView;
    /**
     * Tracks whether errorView is currently a child of container, so repeated show or hide calls
     * add or remove it only once.
     */
    private boolean attached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void attach(ViewGroup container, Intent intent) {
        this.container = container;
        this.intent = intent;
    }

    @Override
    public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
    }

    @Override
    public void showError(int statusCode) {
        // Inflates only on the first error; later errors reuse the same view and listener.
        if (errorView == null) {
            bindErrorView();
        }
        showErrorView();
        Context context = container.getContext();
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // For example, statusCode 404 yields the toast text 错误码: 404.
        builder.append("错误码: ").append(statusCode);
        StringOptimizer.recycleStringBuilder(builder);
        Toast.makeText(context, builder.toString(), Toast.LENGTH_SHORT).show();
    }

    private void bindErrorView() {
        errorView = inflateErrorView();
        View button = errorView.findViewById(HybridResourceIds.Id.btn_error_refresh);
        // The lookup returns null when the layout has no such button; the view then has no refresh
        // action.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal clears attached first, so a later showError can add the view again.
                    hideErrorView();
                    // Reload is skipped without notice when decorators or its web view are
                    // missing, and the error view stays hidden.
                    if (decorators != null) {
                        HybridWebView webView = decorators.getHybridView();
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                }
            });
        }
    }

    protected View inflateErrorView() {
        // Inflated with no parent; showErrorView supplies the layout params when adding it, and
        // subclasses can override this to supply another layout.
        return LayoutInflater.from(container.getContext()).inflate(HybridResourceIds.Layout.browser_error_view_dedault, null);
    }

    protected void showErrorView() {
        if (!attached) {
            attached = true;
            // The centering rule takes effect only when the container is a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(errorView, params);
        }
    }

    protected void hideErrorView() {
        if (attached) {
            attached = false;
            container.removeView(errorView);
        }
    }
}
