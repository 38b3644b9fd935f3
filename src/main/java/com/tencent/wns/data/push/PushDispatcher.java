/*
 * Push handler entry points: synchronous handlePush2, and dispatchAsync, which signals completion
 * through DoneCallback.
 */
package com.tencent.wns.data.push;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public interface PushDispatcher
{
    public static interface DoneCallback
    {
        void onDone();
    }

    void dispatchAsync(QmfDownstream stream, DoneCallback done);

    boolean handlePush2(QmfDownstream stream);
}
