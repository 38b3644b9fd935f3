package com.tencent.adcore.tad.core;

/** Stand-in (the legacy ad SDK's job, missing from the tree): a piece of work a pool runs. */
public interface IJob {
    void execute(int times);
}
