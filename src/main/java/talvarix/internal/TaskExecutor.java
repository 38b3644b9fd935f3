package talvarix.internal;

import android.os.HandlerThread;

import com.tencent.caster.thread.ThreadOptimizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器
 */
public final class TaskExecutor implements TaskRunner {
    /**
     * At most five commands run at once; further ones wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * The thread is returned unstarted; the caller must call start().
     */
    @Override
    public final HandlerThread newHandlerThread(String name, int priority) {
        return new HandlerThread(name, priority);
    }

    @Override
    public final void execute(Runnable command) {
        // Null commands are dropped silently instead of reaching the pool.
        if (command != null) {
            this.executor.execute(command);
        }
    }

    @Override
    public final void startTrackedThread(Runnable target) {
        if (target != null) {
            ThreadOptimizer.start(new Thread(target), "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/131.jar", "kcsdkint.ig", "b", "()V");
        }
    }
}
