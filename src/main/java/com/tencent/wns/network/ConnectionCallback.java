/*
 * Declares the events a connection reports back to its owner: connect and disconnect, network
 * changes, received data, socket errors, send progress and timeouts, and heartbeats, each handler
 * returning a boolean.
 */
package com.tencent.wns.network;

public abstract interface ConnectionCallback {
    public abstract boolean onConnected();

    public abstract boolean onNetworkStateChanged(boolean isNetworkAvailable, int type);

    public abstract boolean onDataReceived(byte[] data);

    public abstract boolean onSocketError(int errorCode);

    public abstract boolean onSendProgress(int sequence, int opt);

    public abstract boolean onDisconnected();

    public abstract boolean onSendTimeout(int errorCode);

    public abstract boolean onHeartbeat(int opt);
}
