/*
 * Callback contract through which a sub-job hands its successful result bundle to a multi-job
 * listener.
 */
package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;

/**
 * 抽象的多job listener，需要继承这个实现
 */
public interface IMultiJobListener {
    void onSubJobSuccess(SimpleJob subJob, Bundle result);
}
