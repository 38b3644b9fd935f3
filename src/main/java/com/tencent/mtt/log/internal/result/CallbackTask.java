/*
 * Base for tasks whose work is in doWork. run sets state to 2 on success, or to 3 on SdkException,
 * and notifies the listener only on failure, passing the exception's message.
 */
package com.tencent.mtt.log.internal.result;

import com.tencent.mtt.log.internal.error.SdkException;

public abstract class CallbackTask extends Task {
    public final TaskListener listener;

    public CallbackTask(TaskListener listener) {
        this.listener = listener;
    }

    public abstract void doWork() throws SdkException;

    @Override
    public void run() {
        try {
            doWork();
            // Success does not call the listener.
            this.state = 2;
        } catch (SdkException e) {
            this.state = 3;
            notifyListener(this.listener, this, this.state, e.getErrorMessage());
        }
    }
}
