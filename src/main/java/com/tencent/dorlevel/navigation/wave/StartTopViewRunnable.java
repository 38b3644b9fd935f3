package com.tencent.dorlevel.navigation.wave;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "run"})
final class StartTopViewRunnable implements Runnable {
    final AnimListener listener;

    public final void run() {
        this.listener.helper.startTopViewAnim();
    }

    StartTopViewRunnable(AnimListener animListener) {
        this.listener = animListener;
    }
}
