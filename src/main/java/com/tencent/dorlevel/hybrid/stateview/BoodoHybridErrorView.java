package com.tencent.dorlevel.hybrid.stateview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.hybrid.ui.HybridBaseErrorView;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.NetworkUtil;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\b\u0010\t\u001a\u00020\u0006H\u0016J\b\u0010\n\u001a\u00020\u0006H\u0016J\u0018\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u0004H\u0016J\u0010\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/tencent/dorlevel/hybrid/stateview/BoodoHybridErrorView;",
        "Lcom/tencent/hybrid/ui/HybridBaseErrorView;", "()V", "viewCount", "", "addErrorView", "", "errorView",
        "Landroid/view/View;", "onPause", "onResume", "onShow", "errorCode", "paddingTop", "removeErrorView", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "Landroid/view/View;", "invoke"})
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
