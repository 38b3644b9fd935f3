package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;

/**
 * A step with nothing left to do: it succeeds at once, passing its argument on as its result.
 */
public class EmptyJob extends SimpleJob {
    @Override
    public void execute(Bundle arg) {
        super.execute(arg);
        notifyProgressChanged(100);
        notifySuccess(arg);
    }
}
