/*
 * An activity that holds a ReaderDecorators chain and forwards each lifecycle step and reader
 * callback to it. bind must run before super.onCreate is reached, because onCreate and every other
 * forwarder dereference decorators without a null check. Each lifecycle override calls the
 * superclass first and then the chain, so decorators see the activity already in the new state.
 */
package com.tencent.dorlevel.pureReader.buleprint;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.tencent.dorlevel.BaseActivity;
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout;
import com.tencent.smtt.sdk.WebView;

import java.io.Serializable;

public class ReaderDecoratoredAct extends BaseActivity {
    private ReaderDecorators decorators;

    public final ReaderDecorators getDecorators() {
        return decorators;
    }


    /**
     * build() must return a ReaderDecorators for the cast below to hold; Builder's constructor
     * supplies ReaderDecorators.class for that.
     */
    public final void bind(AbstractDecorators.Builder builder) {
        // Any exception is printed and rethrown, so a failed build() or bind(this) is reported at
        // the call site.
        try {
            this.decorators = (ReaderDecorators) builder.build();
            this.decorators.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws NullPointerException if called before bind.
     */
    public final void unbind() {
        decorators.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.decorators.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.decorators.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.decorators.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.decorators.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.decorators.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        this.decorators.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.decorators.onResume();
    }

    public void onComicInited() {
        this.decorators.onComicInited();
    }

    public void onSectionChanged(String nextUrl) {
        this.decorators.onSectionChanged(nextUrl);
    }

    public void onRootViewCreated(ReaderLayerFrameLayout root) {
        this.decorators.onRootViewCreated(root);
    }

    public void onToolBarRootCreated(RelativeLayout toolBar) {
        this.decorators.onToolBarRootCreated(toolBar);
    }

    public void onTopBarCreated(RelativeLayout top) {
        this.decorators.onTopBarCreated(top);
    }

    public void onPureModeChange(int mode) {
        this.decorators.onPureModeChange(mode);
    }

    public void onWebUrlChanged(WebView webView, String url) {
        this.decorators.onWebUrlChanged(webView, url);
    }

    public void onWebViewReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        decorators.onWebViewReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Casts the serializable value back to a Builder; any value of another type throws
     * ClassCastException.
     */
    public static Builder getBuilder(Serializable DecoratoratorParams) {
        return (Builder) DecoratoratorParams;
    }

    public static class Builder extends AbstractDecorators.Builder<BaseActivity, ReaderDecorator, Builder> {
        public Builder() {
            super(ReaderDecorators.class);
        }
    }
}
