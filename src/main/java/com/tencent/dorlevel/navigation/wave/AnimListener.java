package com.tencent.dorlevel.navigation.wave;

import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.extensions.ThreadExtensitionsKt;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0013\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016J\b\u0010\u0005\u001a\u00020\u0003H\u0016\u00a8\u0006\u0006", d2 = {"com/tencent/dorlevel/navigation/wave/WaveAnimHelper$startAnim$1", "Lcom/tencent/dorlevel/navigation/wave/WaveView$WaveAnimationListener;", "onAnimationCancel", "", "onAnimationEnd", "onAnimationStart", "app_release"})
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
