package com.tencent.dorlevel.navigation.wave;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.extensions.ThreadExtensitionsKt;


public final class AnimListener implements WaveView.WaveAnimationListener {
    final WaveAnimHelper helper;

    AnimListener(WaveAnimHelper waveAnimHelper) {
        this.helper = waveAnimHelper;
    }

    @Override
    public void onAnimationCancel() {
        ThreadExtensitionsKt.ui(new CancelTopViewTask(this));
    }

    @Override
    public void onAnimationEnd() {
        ThreadExtensitionsKt.ui(new EndTopViewTask(this));
    }

    @Override
    public void onAnimationStart() {
        ThreadManager.INSTANCE.getUIHandler().postDelayed((Runnable) new StartTopViewRunnable(this), 440L);
    }
}
