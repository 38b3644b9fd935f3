package com.tencent.dorlevel.navigation.wave;

import android.view.View;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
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
