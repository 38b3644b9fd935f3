package com.tencent.dorlevel.navigation.wave;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CancelTopViewTask extends Lambda implements Function0 {
    final AnimListener listener;

    public final Object invoke() {
        hideTopView();
        return Unit.INSTANCE;
    }

    public final void hideTopView() {
        View topView = this.listener.helper.topView;
        if (topView != null) {
            topView.clearAnimation();
        }
        topView = this.listener.helper.topView;
        if (topView != null) {
            topView.setVisibility(4);
        }
    }

    CancelTopViewTask(AnimListener animListener) {
        super(0);
        this.listener = animListener;
    }
}
