/*
 * Wraps ConnectionImpl so that each connection operation runs only when isLibLoaded() returned
 * true at construction. When it returned false, the boolean methods return false and the void
 * methods do nothing. The constructor passes 1 to the superclass, reads the load flag once, and
 * then installs the callback. connect stores the target address before it checks the flag, so
 * getServerIP and getServerPort report the last requested address even when the connect was
 * refused.
 */
package com.tencent.wns.network;

public class NativeConnection2 extends com.tencent.wns.network.ConnectionImpl
{

	String serverIp = null;
	int serverPort = 0;
	// When the native library is missing, every call below returns without touching it.
	private boolean libLoaded = false;

	public NativeConnection2(ConnectionCallback callback) {
		super(1);
		// The flag is read only here, so this instance does not notice a library that loads after
		// it is built.
		libLoaded = isLibLoaded();
		setCallback(callback);
	}

	@Override
	public boolean connect(String serverIp, int serverPort, String localIp,
			int localPort, int timeoutms, int backupAddrCount)
	{
		this.serverIp = serverIp;
		this.serverPort = serverPort;
		// The address fields are already set at this point, so a refused connect still updates
		// what the getters return.
		if (!this.libLoaded) {
			return false;
		}
		return super.connect(this.serverIp, this.serverPort, localIp,
				localPort, timeoutms, backupAddrCount);
	}

	@Override
	public String getServerIP()
	{
		return this.serverIp;
	}

	@Override
	public int getServerPort()
	{
		return this.serverPort;
	}

	@Override
	public boolean start()
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.start();
	}

	@Override
	public boolean stop()
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.stop();
	}

	@Override
	public void wakeUp()
	{
		if (this.libLoaded)
			super.wakeUp();
	}

	@Override
	public boolean disconnect()
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.disconnect();
	}

	@Override
	public boolean SendData(byte[] data, int timeout, int category, int flags)
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.SendData(data, timeout, category, flags);
	}

	@Override
	public void removeSendData(int seq)
	{
		if (this.libLoaded)
			super.removeSendData(seq);
	}

	@Override
	public void removeAllSendData()
	{
		if (this.libLoaded)
			super.removeAllSendData();
	}

	@Override
	public boolean isSendDone(int seq)
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.isSendDone(seq);
	}

	@Override
	public boolean isRunning()
	{
		if (!this.libLoaded) {
			return false;
		}
		return super.isRunning();
	}
}
