/*
 * Attaches the pre-roll ad's display view to its container. It runs as a task created by
 * StartStatTimerRunnable and reaches the shared VideoPreAdImpl through that task's adImpl field.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.view.ViewGroup;

import com.tencent.qqlive.mediaplayer.utils.p;

class AttachDispViewRunnable
implements Runnable {
    final StartStatTimerRunnable task;

    AttachDispViewRunnable(StartStatTimerRunnable startStatTimerRunnable) {
        this.task = startStatTimerRunnable;
    }

    @Override
    public void run() {
        if (this.task.adImpl.dispView != null) {
            // The view is attached only if the container is a ViewGroup and the view has no parent
            // yet, so an already attached view is never attached twice.
            if (this.task.adImpl.container != null && this.task.adImpl.container instanceof ViewGroup && this.task.adImpl.dispView.getParent() == null) {
                this.task.adImpl.dispView.attachTo((ViewGroup)this.task.adImpl.container);
            } else {
                p.a("VideoPreAdImpl.java", 0, 10, "MediaPlayerMgr", "Dispview is error");
            }
        }
    }
}
