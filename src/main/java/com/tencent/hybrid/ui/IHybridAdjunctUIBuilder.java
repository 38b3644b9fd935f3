package com.tencent.hybrid.ui;

/**
 * Makes the state-machine page's bars (written from its callers: fragment/component/HybridUIStyleHandler; the
 * app's taker, dorlevel/hybrid/impl/BDHybridAdjunctUIBuilder, stays out).
 */
public interface IHybridAdjunctUIBuilder {
    IHybridTitleBar createTitleBar(int type);

    IHybridProgressBar createProgressBar(int type);

    IHybridErrorView createStateView();
}
