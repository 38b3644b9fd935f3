/*
 * Declares what a network connection offers: connecting to a server and reporting its address and
 * port, starting and stopping, sending buffers tagged by sequence number and checking their
 * completion, waking it, and posting messages with a result callback.
 */
package com.tencent.wns.network;

import com.tencent.wns.debug.ResultCallback;

public abstract interface Connection {
    public abstract int getConnectionType();

    public abstract boolean connect(
            String ip, int port, String localip, int localport, int opt,
            int timeout);

    public abstract String getServerIP();

    public abstract int getServerPort();

    public abstract boolean start();

    public abstract boolean stop();

    public abstract boolean disconnect();

    public abstract boolean SendData(byte[] buf, int sequence, int opt,
            int timeout);

    public abstract boolean isSendDone(int sequence);

    public abstract void wakeUp();

    public abstract boolean PostMessage(int what, Object obj, int timeout,
            ResultCallback callback);
}
