package com.tencent.adcore.tad.core.network;

/** Stand-in (missing from the tree): what a server proxy tells its owner, from DsrManager's overrides. */
public interface IServerProxyListener {
    void transactionFinished(AbstractServerProxy proxy, String result);

    void transactionError(AbstractServerProxy proxy);

    void updateTransactionStatus(AbstractServerProxy proxy, byte status);

    void networkError(AbstractServerProxy proxy, byte status, String msg);

    boolean isAllowNetworkRequest(AbstractServerProxy proxy);
}
