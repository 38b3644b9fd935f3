package com.tencent.adcore.tad.core.network;

/**
 * Stand-in (the legacy ad SDK's server proxy base, missing from the tree): sends a command through CommManager
 * and tells the listener of the answer (after {@link #handleResponse}) or of a network error.
 */
public abstract class AbstractServerProxy implements ICommCallback {
    private final CommManager commManager;
    private final IServerProxyListener listener;
    private String requestAction;
    protected boolean isSuccess;
    protected String errCode;
    protected String errMsg;

    public AbstractServerProxy(CommManager commManager, IServerProxyListener listener) {
        this.commManager = commManager;
        this.listener = listener;
    }

    protected abstract void addHostParams(String command, Host host);

    protected abstract void handleResponse(String command, byte[] response);

    protected void sendData(MODE mode, byte[] data, String command, int retries, int timeout) {
        requestAction = command;
        isSuccess = false;
        errCode = "";
        errMsg = "";
        Host host = new Host();
        addHostParams(command, host);
        commManager.sendData(command, host, mode, data, retries, timeout, null, host.params, this, null);
    }

    @Override
    public void onResponse(String requestId, byte[] response) {
        handleResponse(requestAction, response);
        if (isSuccess) {
            listener.transactionFinished(this, null);
        } else {
            listener.transactionError(this);
        }
    }

    @Override
    public void onNetworkError(String requestId, String msg) {
        listener.networkError(this, (byte) 0, msg);
    }

    public String getRequestAction() {
        return requestAction;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
