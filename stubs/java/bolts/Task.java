package bolts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Bolts tasks library (com.parse.bolts:bolts-tasks, not served here), with the members
 * Fresco 1.13's image pipeline calls (BufferedDiskCache, DiskCacheReadProducer,
 * PartialDiskCacheProducer): a result that completes once with a value, an error or a cancellation;
 * {@link #call} runs a job on an executor, {@link #continueWith}/{@link #continueWithTask} run a
 * continuation on the thread that completes the task (at once when it is already complete).
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    Task() {
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        Task<TResult> task = new Task<>();
        task.trySetResult(value);
        return task;
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        Task<TResult> task = new Task<>();
        task.trySetError(error);
        return task;
    }

    /** Runs callable on executor; the task gets its value, its exception, or is cancelled on CancellationException. */
    public static <TResult> Task<TResult> call(final Callable<TResult> callable, Executor executor) {
        final Task<TResult> task = new Task<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.trySetResult(callable.call());
                    } catch (CancellationException e) {
                        task.trySetCancelled();
                    } catch (Exception e) {
                        task.trySetError(e);
                    }
                }
            });
        } catch (Exception e) {
            task.trySetError(e);
        }
        return task;
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** A task of the continuation's value (or of the exception it throws), run once this one completes. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation) {
        final Task<TContinuationResult> next = new Task<>();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                try {
                    next.trySetResult(continuation.then(Task.this));
                } catch (CancellationException e) {
                    next.trySetCancelled();
                } catch (Exception e) {
                    next.trySetError(e);
                }
            }
        });
        return next;
    }

    /** Like continueWith, for a continuation that returns a task: the result follows that task. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final Task<TContinuationResult> next = new Task<>();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                try {
                    final Task<TContinuationResult> inner = continuation.then(Task.this);
                    if (inner == null) {
                        next.trySetResult(null);
                        return;
                    }
                    inner.whenComplete(new Runnable() {
                        @Override
                        public void run() {
                            if (inner.isCancelled()) {
                                next.trySetCancelled();
                            } else if (inner.isFaulted()) {
                                next.trySetError(inner.getError());
                            } else {
                                next.trySetResult(inner.getResult());
                            }
                        }
                    });
                } catch (CancellationException e) {
                    next.trySetCancelled();
                } catch (Exception e) {
                    next.trySetError(e);
                }
            }
        });
        return next;
    }

    private void whenComplete(Runnable runnable) {
        synchronized (lock) {
            if (!complete) {
                continuations.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        runContinuations();
        return true;
    }

    boolean trySetError(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            error = e;
        }
        runContinuations();
        return true;
    }

    boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
        }
        runContinuations();
        return true;
    }

    private void runContinuations() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = continuations;
            continuations = null;
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }
}
