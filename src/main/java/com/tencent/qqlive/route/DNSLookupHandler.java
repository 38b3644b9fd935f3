/*
 * Resolves one host name to IP strings, letting one caller run the first lookup on a background
 * thread while concurrent callers wait on this object's monitor. The volatile state moves from
 * unknown or failed to parsing, then to success or failure after that lookup; once it is success,
 * later calls resolve directly on the calling thread.
 */
package com.tencent.qqlive.route;

import com.tencent.qqlive.utils.IPAddressUtil;

import java.net.InetAddress;
import java.util.ArrayList;

class DNSLookupHandler {
	
	private static final String TAG = "DNSLookupHandler";
	
	private static final long DEFAULT_TIME_OUT = 3000;
	
	private static final int STATE_UN_KNOW = 0;
	private static final int STATE_PARSING = 1;
	private static final int STATE_PARSE_SUC = 2;
	private static final int STATE_PARSE_FAIL = 3;
	
	private String hostName;
	private volatile int curParseState = STATE_UN_KNOW;
	
	DNSLookupHandler(String hostName) {
		this.hostName = hostName;
	}

	public ArrayList<String> getAllIP() {
		
		ArrayList<String> ipArray = null;
		
		DNSLookupThread thread = null;
		if (curParseState != STATE_PARSE_SUC) {
			synchronized (this) {
				if (curParseState != STATE_PARSE_SUC) {
					if (curParseState == STATE_UN_KNOW
							|| curParseState == STATE_PARSE_FAIL) {
						// 获取锁, 则开始解析DNS
						curParseState = STATE_PARSING;
						thread = new DNSLookupThread(hostName);
						thread.start();
					} else if (curParseState == STATE_PARSING) {
						// 解析过程中, 则其他线程等待
						try {
							// A waiting caller has no thread of its own, so after a notify or the
							// 3000 ms timeout it resolves directly only if the state has become
							// success, and otherwise returns null.
							wait(DEFAULT_TIME_OUT);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		if (thread != null) {
			try {
				// 最多等待默认超时时间3s
				thread.join(DEFAULT_TIME_OUT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 获取主动解析的结果
			ipArray = thread.getAllIP();
			
			synchronized (this) {
				if (ipArray != null) {
					curParseState = STATE_PARSE_SUC;
				} else {
					curParseState = STATE_PARSE_FAIL;
				}
				// 唤醒等待
				notifyAll();
			}
		}
		
		// 已解析成功过，直接走DNS解析
		if (ipArray == null && curParseState == STATE_PARSE_SUC) {
			try {
				ipArray = getIpArray(InetAddress.getAllByName(hostName));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return ipArray;
	}
	
	public void reset() {
		synchronized (this) {
			// 唤醒等待解析结果的线程
			notifyAll();
		}
	}
	
	/**
	 * IPv4 literals are each inserted at index 0 and IPv6 ones appended, so [v4a, v6a, v4b]
	 * becomes [v4b, v4a, v6a]; null entries and other strings are skipped, and null or zero-length
	 * input returns null.
	 */
	private static synchronized ArrayList<String> getIpArray(InetAddress[] ipAddresses) {
		if (ipAddresses != null && ipAddresses.length > 0) {
			ArrayList<String> ipArray = new ArrayList<String>(ipAddresses.length);
			int size = ipAddresses.length;
			for (int i = 0;i < size; ++i) {
				InetAddress address = ipAddresses[i];
				if (address == null) {
					continue;
				}
				String ipAddress = address.getHostAddress();
				if (IPAddressUtil.isIPv4LiteralAddress(ipAddress)) {
					ipArray.add(0, ipAddress);
				} else if (IPAddressUtil.isIPv6LiteralAddress(ipAddress)) {
					ipArray.add(ipAddress);
				}
			}
			return ipArray;
		}
		return null;
	}

	private static class DNSLookupThread extends Thread {

		private String hostname;
		private ArrayList<String> mIpArray;
		
		public DNSLookupThread(String hostname) {
			super(null, null, "dns-look-up-thread", 8192);
			this.hostname = hostname;
		}

		@Override
		public void run() {
			try {
				mIpArray = getIpArray(InetAddress.getAllByName(hostname));
			}
			catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		
		public synchronized ArrayList<String> getAllIP() {
			return mIpArray;
		}

	}
}
