/*
 * Wraps the superclass connection and makes every operation return false, or do nothing, when the
 * native library was not loaded at construction time. It also records the last server IP and port
 * passed to connect, even when the library is missing, so getServerIP and getServerPort answer
 * without the superclass.
 */
package com.tencent.wns.network;

public class NativeConnection extends ConnectionImpl {
    String serverIp = null;
    int serverPort = 0;
    /**
     * Read once in the constructor, so a library loaded later is not picked up by this instance.
     */
    private boolean libLoaded = false;

    public NativeConnection(ConnectionCallback callback) {
        super(2);
        libLoaded = ConnectionImpl.isLibLoaded();
        setCallback(callback);
    }

    @Override
    public boolean connect(String ip, int port, String localip, int localport, int opt, int timeout) {
        // Stored before the library check, so the getters report the attempted server even when
        // connect returns false.
        this.serverIp = ip;
        this.serverPort = port;
        if (!libLoaded)
            return false;
        return super.connect(serverIp, serverPort, localip, localport, opt, timeout);
    }

    @Override
    public String getServerIP() {
        return serverIp;
    }

    @Override
    public int getServerPort() {
        return serverPort;
    }

    @Override
    public boolean start() {
        if (!libLoaded)
            return false;
        return super.start();
    }

    @Override
    public boolean stop() {
        if (!libLoaded)
            return false;
        return super.stop();
    }

    @Override
    public void wakeUp() {
        if (!libLoaded)
            return;
        super.wakeUp();
    }

    @Override
    public boolean disconnect() {
        if (!libLoaded){
            return false;
        }
        return super.disconnect();
    }

    @Override
    public boolean SendData(byte[] buf, int len, int timeout, int sequence) {
        if (!libLoaded)
            return false;
        return super.SendData(buf, len, timeout, sequence);
    }

    @Override
    public void removeSendData(int sequence) {
        if (!libLoaded)
            return;
        super.removeSendData(sequence);
    }

    @Override
    public void removeAllSendData() {
        if (!libLoaded)
            return;
        super.removeAllSendData();
    }

    @Override
    public boolean isSendDone(int sequence) {
        if (!libLoaded)
            return false;
        return super.isSendDone(sequence);
    }

    @Override
    public boolean isRunning() {
        if (!libLoaded)
            return false;
        return super.isRunning();
    }
}
