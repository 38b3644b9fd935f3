package com.tencent.dorlevel.navigation.wave;


final class StartTopViewRunnable implements Runnable {
    final AnimListener listener;

    public final void run() {
        this.listener.helper.startTopViewAnim();
    }

    StartTopViewRunnable(AnimListener animListener) {
        this.listener = animListener;
    }
}
