package com.tencent.dorlevel.navigation.wave;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EndTopViewTask extends Lambda implements Function0 {
    final AnimListener listener;

    public final Object invoke() {
        clearTopViewAnimation();
        return Unit.INSTANCE;
    }

    public final void clearTopViewAnimation() {
        View topView = this.listener.helper.topView;
        if (topView != null) {
            topView.clearAnimation();
        }
    }

    EndTopViewTask(AnimListener animListener) {
        super(0);
        this.listener = animListener;
    }
}
