package com.tencent.dorlevel.navigation.wave;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.extensions.ThreadExtensitionsKt;


public final class AnimListener implements WaveView.WaveAnimationListener {
    final WaveAnimHelper helper;
    private Runnable startTask;

    AnimListener(WaveAnimHelper waveAnimHelper) {
        this.helper = waveAnimHelper;
    }

    @Override
    public void onAnimationCancel() {
        if (startTask != null) {
            ThreadManager.INSTANCE.getUIHandler().removeCallbacks(startTask);
        }
        ThreadExtensitionsKt.ui(new CancelTopViewTask(this));
    }

    @Override
    public void onAnimationEnd() {
        ThreadExtensitionsKt.ui(new EndTopViewTask(this));
    }

    @Override
    public void onAnimationStart() {
        startTask = new StartTopViewRunnable(this);
        ThreadManager.INSTANCE.getUIHandler().postDelayed(startTask, 440L);
    }
}
