package com.tencent.dorlevel.hybrid.stateview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.hybrid.ui.HybridBaseErrorView;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.NetworkUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoodoHybridErrorView extends HybridBaseErrorView {
    private int viewCount;

    @Override
    public void onShow(int errorCode, int paddingTop) {
        switch (errorCode) {
            case -1:
                if (NetworkUtil.INSTANCE.isNetworkAvailable(this.activity)) {
                    return;
                }
                onShow(1, paddingTop);
                return;
            case 1:
            case 2:
                ErrorView errorView = new ErrorView(this.activity, null, 0, paddingTop, 6, null);
                Intent data = this.data;
                if (data != null && data.getIntExtra("webview_style", 0) == 1) {
                    errorView.setErrorImage(R.drawable.icon_load_error_dark);
                    Intent data2 = this.data;
                    if (data2 != null) {
                        errorView.setBackgroundColor(data2.getIntExtra("webview_bg_color", -1));
                    }
                }
                addErrorView(errorView);
                Activity activity = this.activity;
                String string = activity.getResources().getString(R.string.load_net_error_des);
                errorView.setDescription(string);
                errorView.setReloadOperator(new ReloadListener(errorView));
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    private final void addErrorView(View view) {
        if (this.viewCount == 0) {
            this.container.addView(view, -1, -1);
            this.viewCount++;
        }
    }

    private final void removeErrorView(View view) {
        this.container.removeView(view);
        this.viewCount--;
    }

    final class ReloadListener extends Lambda implements Function1 {
        final ErrorView view;

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            BoodoHybridErrorView.this.removeErrorView((View) this.view);
            BoodoHybridErrorView.this.hybridView.reload();
        }

        ReloadListener(ErrorView errorView) {
            super(1);
            this.view = errorView;
        }
    }
}
