/*
 * Measures round-trip behaviour to a list of server endpoints and collects per-endpoint result
 * codes and latencies for reporting. startTest checks a throttle based on the time and outcome of
 * the last run, then hands off to SpeedTestService; runSpeedTest builds one report per endpoint
 * and runs the probes on a thread pool. Each endpoint is probed first over raw TCP, then with the
 * same header wrapped in an HTTP POST (direct, then via the system proxy). onTestFinished updates
 * the throttle state, and only successful runs are written to SharedPreferences.
 */
package com.tencent.wns.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.base.AppContext;
import com.tencent.base.codec.Base64Codec;
import com.tencent.base.os.ThreadPool;
import com.tencent.base.os.network.NetworkState;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.SettingsStore;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.service.SpeedTestService;
import com.tencent.wns.util.BufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SpeedTestManager {
	String logTag = SpeedTestManager.class.getName();

	/**
	 * Lifecycle of a test run; InProgress makes startTest ignore further calls until
	 * onTestFinished changes it.
	 */
	public enum TestState {
		NotDone, InProgress, Done
	}

	/**
	 * Socket step reached when an IO error occurs, so that setFailCode can turn it into a failure
	 * code.
	 */
	public enum SocketStage {
		UNKNOW, CONNECT, WRITE, READ
	}

	/**
	 * Host and port of the system HTTP proxy, built by getProxyConfig.
	 */
	public class ProxyConfig {
		public String host;
		public int port;

		public ProxyConfig(String host, int port) {
			this.host = host;
			this.port = port;
		}
	}

	/**
	 * 32-byte request sent as the whole TCP probe and as the HTTP POST body; its length becomes
	 * the Content-Length.
	 */
	static byte[] requestHeader = new byte[] { 0x77, 0x6E, 0x73, 0x00, 0x00,
			0x00, 0x00, 0x20, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x01,
			0x00, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00 };

	/**
	 * Lazily created by getInstance.
	 */
	private static SpeedTestManager instance = null;

	/**
	 * Defaults in milliseconds; runSpeedTest overwrites these from the settings store before each
	 * run.
	 */
	private long connectTimeout = 30 * 1000;
	private long readTimeout = 20 * 1000;
	/**
	 * Upper bound on the declared packet length; tcpTest and parseBodyLength reject anything
	 * larger.
	 */
	private long maxPacketSize = 10 * 1024 * 1024;

	/**
	 * response receive buffer
	 */
	private int recvBufferSize = 26;
	/**
	 * response length start offset
	 */
	private int lengthOffset = 4;
	/**
	 * response clientip start offset
	 */
	private int clientIpOffset = 4 + 4 + 4 + 4 + 2;
	/**
	 * Shared by both read loops in tcpTest: readRound is post-incremented and checked against 3,
	 * so the fifth read call fails the probe.
	 */
	private int maxReadRounds = 3; // max reading rounds
	private int receiveBufferSize = 100 * 1024; // 100k
	private int sendBufferSize = 100 * 1024; // 100k
	/**
	 * readHttpResponse first reads exactly this many bytes to check for an HTTP status line, then
	 * fills up to maxHeadLength more (224-byte buffer).
	 */
	private int wnsHeadLength = 8;

	private int maxHeadLength = 216;

	String prefsName = "speed_test";
	String dateKey = "speed_test_date";
	String resultKey = "speed_test_date_result";
	public final String dateFormat = "yyyy-MM-dd";
	/**
	 * The throttle uses 24 h after a success and 1 h after a failure, unless the settings store
	 * supplies positive overrides.
	 */
	private long successReportInterval = 24 * 60 * 60 * 1000;
	private long failReportInterval = 60 * 60 * 1000;

	/**
	 * Volatile because onTestFinished, which is not synchronized, also writes it.
	 */
	private volatile TestState testState = TestState.NotDone;

	/**
	 * Signal Strength
	 */
	private int signalStrength = 0;
	private TelephonyManager telephonyManager = null;
	private int honeycombSdk = 11;

	/**
	 * Loaded from preferences in the constructor; the defaults 0 and true make the first isTestDue
	 * call return true, because the elapsed time is larger than any interval.
	 */
	private long lastTestTime = 0;
	private boolean testSucceeded = true;
	private PhoneStateListener signalListener;

	/**
	 * Needs AppContext to be initialised, because it fetches the telephony service and preferences
	 * right away.
	 */
	public SpeedTestManager() {
		signalListener = new PhoneStateListener() {
			@Override
			@SuppressLint("NewApi")
			public void onSignalStrengthsChanged(SignalStrength signalStrength) {
				// Keeps only the GSM signal value; getSignalInfo puts it into non-Wi-Fi reports.
				SpeedTestManager.this.signalStrength = signalStrength
						.getGsmSignalStrength();
				super.onSignalStrengthsChanged(signalStrength);
			}
		};
		telephonyManager = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(signalListener,
				PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

		// Only onTestFinished(Done) writes these keys, so a failure recorded in memory is lost
		// when the process restarts.
		SharedPreferences prefs = AppContext.getContext()
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		lastTestTime = prefs.getLong(dateKey, 0);
		testSucceeded = prefs.getBoolean(resultKey, true);
	}

	/**
	 * Synchronized lazy init, so concurrent first callers share a single instance and a single
	 * signal listener.
	 */
	public synchronized static SpeedTestManager getInstance() {
		if (instance == null) {
			instance = new SpeedTestManager();
		}
		return instance;
	}

	/**
	 * Returns early if a run is active or the throttle has not expired; in the latter case it
	 * marks the state Done. Otherwise it marks InProgress and delegates the actual test to
	 * SpeedTestService.
	 */
	synchronized public void startTest(final long testId, final byte protocolType) {
		if (testState == TestState.InProgress) {
			WnsLogger.warn(logTag, "ip list is testing");
			return;
		}
		if (!isTestDue()) {
			testState = TestState.Done;
			WnsLogger.warn(logTag, "ip test no time expired");
			return;
		}
		testState = TestState.InProgress;
		SpeedTestService.getInstance().startSpeedTest(testId, protocolType);
	}

	/**
	 * Speed test of each ip: tcp first, then http directly and through the proxy.
	 * 
	 * @param list ips to test, cleared afterwards
	 */
	synchronized public void runSpeedTest(final long testId, final byte apn,
			ArrayList<WnsSpeedTestIpInfo> list) {
		// Zero or negative settings fall back to the defaults, so a bad config cannot give a zero
		// or negative socket timeout.
		SettingsStore settingsStore = ConfigManager.getInstance()
				.getSettingsStore();

		if (null != settingsStore) {
			connectTimeout = settingsStore.getLong("TestSpeedConnTime",
					30 * 1000);
			connectTimeout = (connectTimeout > 0 ? connectTimeout : 30 * 1000);
			readTimeout = settingsStore.getLong("TestSpeedReqTimeOut",
					20 * 1000);
			readTimeout = (readTimeout > 0 ? readTimeout : 20 * 1000);
			maxPacketSize = settingsStore.getLong("MaxPacketSize", 2048 * 1024);
			maxPacketSize = (maxPacketSize > 0 ? maxPacketSize : 2048 * 1024);
		}
		// Every report starts with retCmd 0 and zeroed latencies; a probe that returns before any
		// network step leaves it that way.
		final ArrayList<WnsReportTestIpInfo> reports = new ArrayList<WnsReportTestIpInfo>();
		// prepare
		try {
			for (WnsSpeedTestIpInfo item : list) {
				WnsReportTestIpInfo spinfo = new WnsReportTestIpInfo();
				spinfo.setRetCmd((short) 0);
				spinfo.setApn(apn);
				spinfo.setDomain(item.getDomain());
				spinfo.setIp(item.getIp());
				spinfo.setPort(item.getPort());
				spinfo.setSignal(getSignalInfo());
				spinfo.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);
				reports.add(spinfo);
			}
		} catch (Exception e) {
			WnsLogger.warn(logTag, "init WnsReportTestIpInfo fail", e);
		}
		// clear
		list.clear();
		// The probes run asynchronously on the pool, so this synchronized method returns before
		// any socket is opened. The reports list is owned by the Runnable and cleared after being
		// handed to reportSpeedTestResult.
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("speed test begin size = ").append(reports.size());
				StringOptimizer.recycleStringBuilder(builder);
				Log.i(logTag, builder.toString());
				// A failure in one endpoint is logged and skipped so that the remaining endpoints
				// are still probed and reported.
				for (WnsReportTestIpInfo item : reports) {
					try {
						testIp(item);
					} catch (Exception e) {
						WnsLogger.info(logTag, "speed test fail");
					}
				}
				Log.i(logTag, "speed test end and report speed test result ");
				SpeedTestService.getInstance().reportSpeedTestResult(testId,
						reports);
				reports.clear();
			}
		});

	}

	/**
	 * Each fallback overwrites retCmd and latencies, so the report keeps the result of the last
	 * attempt. When no proxy is enabled, getProxyConfig returns null and the third attempt repeats
	 * the direct HTTP test.
	 */
	private void testIp(WnsReportTestIpInfo item) {
		if (null == item) {
			return;
		}
		if (!tcpTest(item, getHeader())) {
			if (!httpTest(item, getHeader(), null)) {
				httpTest(item, getHeader(), getProxyConfig());
			}
		}
	}

	/**
	 * Connects, writes the header, reads a fixed 26-byte prefix, then checks it: it must not be an
	 * HTTP response, must carry the WNS tag, and its length field at offset 4 must fit
	 * maxPacketSize. It then reads the rest up to that length. Success sets retCmd 1; each failure
	 * sets a negative code and returns false.
	 */
	private boolean tcpTest(WnsReportTestIpInfo pinfo, byte[] testHead) {
		if (null == testHead) {
			return false;
		}
		SocketStage socketStage = SocketStage.UNKNOW;
		Socket s = new Socket();
		try {
			String ip = Base64Codec.bytesToIp(Base64Codec.intToBytes(pinfo.ip));
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("speed test IP = ").append(ip).append(" Domain = ")
					.append(pinfo.domain).append(" port = ")
					.append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString());
			long start = System.currentTimeMillis();
			InetSocketAddress socketAddress;
			// A nonzero ip is used only when its dotted form passes isIpv4, otherwise the probe
			// gives up with retCmd still 0. An ip of 0 means the domain is resolved by DNS
			// instead.
			if (pinfo.ip != 0) {
				if (isIpv4(ip)) {
					socketAddress = new InetSocketAddress(
							InetAddress.getByAddress(Base64Codec
									.intToBytes(pinfo.ip)), pinfo.port);
				} else {
					return false;
				}
			} else {
				socketAddress = new InetSocketAddress(InetAddress.getByName(pinfo.domain), pinfo.port);
			}
			// The stage is advanced just before each blocking call, so a SocketException or
			// IOException maps to the step that failed.
			socketStage = SocketStage.CONNECT;
			s.connect(socketAddress, (int) connectTimeout);
			pinfo.latencyInfo.conect = (System.currentTimeMillis() - start);

			// Applies to every following read, so a silent server ends with SocketTimeoutException
			// and code -1003.
			s.setSoTimeout((int) readTimeout);

			OutputStream outStream = s.getOutputStream();

			socketStage = SocketStage.WRITE;
			start = System.currentTimeMillis();
			outStream.write(testHead);
			outStream.flush();
			pinfo.latencyInfo.upstream = System.currentTimeMillis() - start;

			// 26 bytes cover the length field (bytes 4–7) and the client IP field at offset 18
			// (bytes 18–21).
			byte[] recvData = new byte[this.recvBufferSize];
			InputStream inputStream = s.getInputStream();
			start = System.currentTimeMillis();
			int readRound = 0;
			int readNum = 0;
			// Read may return fewer bytes than asked; each loop resumes at readNum until the
			// buffer is full.
			do {
				socketStage = SocketStage.READ;
				int read = inputStream.read(recvData, readNum,
						recvData.length - readNum);
				pinfo.latencyInfo.accepy = System.currentTimeMillis() - start;

				// A closed stream (read < 0) or too many partial reads both fail with -1002.
				if (read < 0 || readRound++ > maxReadRounds) {
					StringBuilder info = StringOptimizer.obtainStringBuilder()
							.append("handleRead read package length = ")
							.append(read);
					StringOptimizer.recycleStringBuilder(info);
					WnsLogger.verbose(logTag, info.toString());
					pinfo.setRetCmd((short) -1002);
					return false;
				}
				readNum += read;
			} while (readNum < recvData.length);

			// An HTTP reply here means something in the path (for example a proxy) answered
			// instead of the server, so the TCP probe fails and testIp falls back to HTTP.
			if (isHttpResponse(recvData)) {
				pinfo.setRetCmd((short) -1002);
				return false;
			}
			if (!isWnsPacket(recvData)) {
				pinfo.setRetCmd((short) -1002);
				return false;
			}
			// Big-endian int read at offset 4 is taken as the total packet length, which includes
			// the 26 bytes already read, since the second loop starts at readNum.
			int tmpLength = Base64Codec.readInt(recvData, lengthOffset);
			if (tmpLength > maxPacketSize) {
				// packet too large
				pinfo.setRetCmd((short) -1005);
				return false;
			}
			// Client IP as seen by the server, reported back in the report.
			pinfo.clientip = Base64Codec.readInt(recvData, clientIpOffset);

			// The full-size allocation may throw OutOfMemoryError; the last catch handles that.
			byte[] buffer = new byte[tmpLength];
			System.arraycopy(recvData, 0, buffer, 0, readNum);

			int dataSize = tmpLength;
			// The second loop continues with readRound from the first loop, so the whole read
			// phase is limited to the same number of read calls.
			do {
				int read = inputStream.read(buffer, readNum, dataSize - readNum);

				if (read < 0 || readRound++ > maxReadRounds) {
					StringBuilder info = StringOptimizer.obtainStringBuilder()
							.append("handleRead read package length = ")
							.append(read);
					StringOptimizer.recycleStringBuilder(info);
					WnsLogger.verbose(logTag, info.toString());
					pinfo.setRetCmd((short) -1002);
					return false;
				}
				readNum += read;
			} while (readNum < dataSize);
			// downstram covers the time from the first read to the end of the body; accepy holds
			// only the latest read in the prefix loop.
			pinfo.latencyInfo.downstram = System.currentTimeMillis() - start;
			pinfo.setRetCmd((short) 1);
			s.close();
			s = null;
			return true;
		} catch (UnknownHostException e) {
			pinfo.setRetCmd((short) -1007);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (SocketTimeoutException e) {
			pinfo.setRetCmd((short) -1003);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (SocketException e) {
			setFailCode(pinfo, socketStage);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (IOException e) {
			setFailCode(pinfo, socketStage);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (Exception e) {
			pinfo.setRetCmd((short) 0);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (OutOfMemoryError e) {
			pinfo.setRetCmd((short) -1002);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (IOException e) {
					WnsLogger.warn(logTag, "close socket fail", e);
				}
			}
		}
		return false;
	}

	/**
	 * Maps the failing step to a code: connect -1003, write -1001, read -1002; UNKNOW keeps 0.
	 */
	private void setFailCode(WnsReportTestIpInfo pinfo, SocketStage socketStage) {
		switch (socketStage) {
		case CONNECT:
			pinfo.setRetCmd((short) -1003);
			break;
		case WRITE:
			pinfo.setRetCmd((short) -1001);
			break;
		case READ:
			pinfo.setRetCmd((short) -1002);
			break;
		case UNKNOW:
		default:
			pinfo.setRetCmd((short) 0);
			break;
		}
	}

	/**
	 * Sends the header as the body of an HTTP POST, to the server or, when proxyConfig is set, to
	 * the proxy. It then checks the reply with readHttpResponse. A positive return sets retCmd 2;
	 * readHttpResponse sets the failure codes itself.
	 */
	private boolean httpTest(WnsReportTestIpInfo pinfo, byte[] testHead,
			ProxyConfig proxyConfig) {
		SocketStage socketStage = SocketStage.UNKNOW;
		Socket s = new Socket();
		try {
			long start = System.currentTimeMillis();
			String connectIp;
			// The target IP is still resolved in proxy mode because buildHttpPacket names it in
			// the x-online-host header. The socket itself goes to the proxy host.
			if (proxyConfig != null) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("SendData open socket(HTTP) : mProxyIP = ")
						.append(proxyConfig.host).append(" Domain = ")
						.append(pinfo.domain).append(" mProxyPort =")
						.append(proxyConfig.port);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.warn(logTag, builder.toString());
				if (pinfo.ip != 0) {
					connectIp = InetAddress.getByAddress(
							Base64Codec.intToBytes(pinfo.ip))
							.getHostAddress();
				} else {
					connectIp = InetAddress.getByName(pinfo.domain).getHostAddress();
				}
				socketStage = SocketStage.CONNECT;
				s.connect(
						new InetSocketAddress(InetAddress
								.getByName(proxyConfig.host), proxyConfig.port),
						(int) connectTimeout);
			} else {
				String ip = Base64Codec.bytesToIp(Base64Codec.intToBytes(
						pinfo.ip));

				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("SendData open socket(HTTP) : mServerIP = ")
						.append(ip).append(" Domain = ").append(pinfo.domain)
						.append(" mServerPort =").append(pinfo.port);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.warn(logTag, builder.toString());
				InetAddress inetAddress;
				// Same target rule as tcpTest: a nonzero ip must be valid dotted IPv4, otherwise
				// DNS on the domain.
				if (pinfo.ip != 0) {
					if (isIpv4(ip)) {
						inetAddress = InetAddress.getByAddress(Base64Codec
								.intToBytes(pinfo.ip));
						connectIp = inetAddress.getHostAddress();
					} else {
						return false;
					}
				} else {
					inetAddress = InetAddress.getByName(pinfo.domain);
					connectIp = inetAddress.getHostAddress();
				}
				socketStage = SocketStage.CONNECT;
				s.connect(
						new InetSocketAddress(inetAddress, pinfo.port),
						(int) connectTimeout);
			}
			// For proxy connections this measures time to the proxy, including the target and
			// proxy DNS lookups done above.
			pinfo.latencyInfo.conect = (System.currentTimeMillis() - start);

			s.setSoTimeout((int) readTimeout);
			s.setSendBufferSize(sendBufferSize);
			s.setReceiveBufferSize(receiveBufferSize);
			OutputStream out = s.getOutputStream();
			InputStream in = s.getInputStream();

			// The backing array is sized exactly to request line, headers and body, so array()
			// yields exactly the bytes to send.
			ByteBuffer preHttpMsgBuffer = buildHttpPacket(testHead, connectIp, pinfo.port, proxyConfig);
			byte[] preHttpMsg = preHttpMsgBuffer.array();

			socketStage = SocketStage.WRITE;

			start = System.currentTimeMillis();
			out.write(preHttpMsg, 0, preHttpMsg.length);
			out.flush();
			pinfo.latencyInfo.upstream = System.currentTimeMillis() - start;
			socketStage = SocketStage.READ;

			// Returns 0 on any failure (after setting retCmd) and the bytes read on success.
			int readNum = readHttpResponse(in, pinfo);
			if (readNum <= 0) {
				return false;
			}
			s.close();
			s = null;
			WnsLogger.warn(logTag, "SendData close socket (HTTP)");
			pinfo.setRetCmd((short) 2);
			return true;
		} catch (UnknownHostException e) {
			pinfo.setRetCmd((short) -1007);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (SocketTimeoutException e) {
			pinfo.setRetCmd((short) -1003);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (SocketException e) {
			setFailCode(pinfo, socketStage);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (IOException e) {
			setFailCode(pinfo, socketStage);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (Exception e) {
			pinfo.setRetCmd((short) 0);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} catch (OutOfMemoryError e) {
			pinfo.setRetCmd((short) -1002);
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("IP:")
					.append(Base64Codec.bytesToIp(Base64Codec.intToBytes(
							pinfo.ip))).append(" port = ").append(pinfo.port);
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString(), e);
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (IOException e) {
					WnsLogger.warn(logTag, "close socket fail", e);
				}
			}
		}
		return false;
	}

	/**
	 * All probes send the same shared static array.
	 */
	private byte[] getHeader() {
		return requestHeader;
	}

	/**
	 * Delegates the check for an HTTP status line to BufferUtil.
	 */
	private static boolean isHttpResponse(byte[] data) {
		return BufferUtil.isHttpHeader(data);
	}

	/**
	 * Before API 11 the proxy comes from android.net.Proxy; from API 11 it comes from the standard
	 * http.proxyHost system property, which may be null.
	 */
	public String getProxyHost() {
		if (Build.VERSION.SDK_INT < honeycombSdk) {
			return Proxy.getDefaultHost();
		} else {
			return System.getProperty("http.proxyHost");
		}
	}

	/**
	 * A missing or non-numeric http.proxyPort makes parseInt throw NumberFormatException, which is
	 * turned into -1.
	 */
	public int getProxyPort() {
		if (Build.VERSION.SDK_INT < honeycombSdk) {
			return Proxy.getDefaultPort();
		} else {
			try {
				return Integer.parseInt(System.getProperty("http.proxyPort"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return -1;
			}
		}
	}

	/**
	 * Null when NetworkState reports no proxy, which makes httpTest connect directly.
	 */
	private ProxyConfig getProxyConfig() {
		if (NetworkState.isProxyEnabled()) {
			return new ProxyConfig(getProxyHost(), getProxyPort());
		} else {
			return null;
		}
	}

	/**
	 * Builds a POST request line, User-Agent, Connection and Host headers, then Content-Length
	 * equal to testHead's size (32 for requestHeader), a blank line, and the raw header bytes as
	 * body.
	 */
	private ByteBuffer buildHttpPacket(byte[] testHead, String ip, int port, ProxyConfig proxyConfig) {

		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append("httpPack address = ").append(ip);
		StringOptimizer.recycleStringBuilder(builder);
		WnsLogger.info(logTag, builder.toString());

		StringBuilder preBuff = new StringBuilder();
		preBuff.append("POST /upload HTTP/1.1\r\n")
				.append("User-Agent: Mozilla/4.0\r\n")
				.append("Connection:keep-alive\r\n");
		if (proxyConfig != null) {
			preBuff.append("Host:").append(proxyConfig.host)
					.append("\r\nx-online-host:").append(ip).append(":")
					.append(port);
		} else {
			preBuff.append("Host:").append(ip);
		}
		preBuff.append("\r\nContent-Length:").append(testHead.length)
				.append("\r\n\r\n");

		byte[] preData = preBuff.toString().getBytes();

		// flip sets position 0 and limit to the written size before the buffer is returned.
		ByteBuffer byteBuffer = ByteBuffer.allocate(preData.length
				+ testHead.length);
		byteBuffer.put(preData);
		byteBuffer.put(testHead);
		((Buffer) byteBuffer).flip();

		return byteBuffer;
	}

	/**
	 * Reads 8 bytes and requires an HTTP header. It then reads up to at least 216 bytes and finds
	 * Content-Length. It also finds the WNS marker, reads the WNS length field after it, and
	 * requires the two lengths to match. On a match it records clientip and downstram and returns
	 * readNum; otherwise it sets retCmd and returns byteread, which stays 0.
	 */
	private int readHttpResponse(InputStream in, WnsReportTestIpInfo peakTestipinfo) throws IOException {
		byte[] recvData = new byte[maxHeadLength + wnsHeadLength];
		long start = System.currentTimeMillis();
		int readNum = 0;
		int byteread = 0;
		// Asks only for the bytes missing from the first 8, so this phase never reads past the
		// header-check window.
		do {
			int read = in.read(recvData, readNum, wnsHeadLength - readNum);
			readNum += read;
			peakTestipinfo.latencyInfo.accepy = System.currentTimeMillis() - start;
			if (read < 0) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("handleRead read package length = ").append(read);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.debug(logTag, builder.toString());
				peakTestipinfo.setRetCmd((short) -1002);
				return byteread;
			}
		} while (readNum < wnsHeadLength);

		// -1004 means the peer replied, but not with HTTP.
		if (!isHttpResponse(recvData)) {
			WnsLogger.debug(logTag, "no http header");
			peakTestipinfo.setRetCmd((short) -1004);
			return byteread;
		}

		// Keeps reading until 216 bytes are in; the buffer has 224, so up to 8 extra bytes may
		// arrive.
		do {
			int read = in.read(recvData, readNum, maxHeadLength + wnsHeadLength - readNum);
			readNum += read;
			if (read < 0) {
				StringBuilder builder = StringOptimizer.obtainStringBuilder()
						.append("handleRead read package length = ").append(read);
				StringOptimizer.recycleStringBuilder(builder);
				WnsLogger.debug(logTag, builder.toString());
				peakTestipinfo.setRetCmd((short) -1002);
				return byteread;
			}
		} while (readNum < maxHeadLength);

		// Builds the search pattern as bytes; indexOfBytes then matches it case-insensitively.
		byte[] tmp = new byte["Content-Length:".length()];
		copyBytes(tmp, 0, "Content-Length:".getBytes(), 0, "Content-Length:".length());
		int start0 = indexOfBytes(recvData, tmp);
		if (start0 < 0) {
			// no Content-Length header found
			peakTestipinfo.setRetCmd((short) -1005);

			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("HTTP CONTENT : ")
					.append(Base64Codec.toHex(recvData,
							recvData.length > 512 ? 512 : recvData.length));
			StringOptimizer.recycleStringBuilder(builder);
			WnsLogger.warn(logTag, builder.toString());
			return byteread;
		}

		// start0 points just past the colon, so parsing begins at the value, e.g. " 32\r" gives
		// 32.
		int tmpLength = parseContentLength(recvData, start0);

		// indexOfBytes returns the index after the four-byte marker, so subtracting lengthOffset
		// (4) gives the marker's start. A miss gives -5 and skips the check below.
		int start1 = indexOfBytes(recvData, new byte[] { 0x77, 0x6E, 0x73, 0x00 }) - lengthOffset;
		if (start1 > -1 && maxHeadLength + wnsHeadLength >= start1) {
			int wnsBodyLength = parseBodyLength(recvData, start1);
			// The WNS length must equal the HTTP Content-Length. parseBodyLength returns 0 for
			// invalid lengths, which can only match a Content-Length of 0.
			if (tmpLength != wnsBodyLength) {
				peakTestipinfo.setRetCmd((short) -1005);
				return byteread;
			} else {
				// Reads clientip only if offset start1+18 plus 4 bytes lies inside the 224-byte
				// buffer.
				if (recvData.length >= clientIpOffset + start1 + 4) {
					peakTestipinfo.clientip = Base64Codec
							.readInt(recvData, clientIpOffset + start1);
				}
				peakTestipinfo.latencyInfo.downstram = System.currentTimeMillis() - start;
				return readNum;
			}
		}

		peakTestipinfo.setRetCmd((short) -1005);
		return byteread;
	}

	/**
	 * Returns the index just after the first match, or -1. Example: a 15-byte pattern starting at
	 * index 10 returns 25.
	 */
	private int indexOfBytes(byte[] rst, byte[] src) {
		WnsLogger.info(logTag, "findFormByte recvData");
		int r = -1;
		int len = src.length;
		// i marks the last byte of the window being compared, so it starts at len-1 and the window
		// never begins before index 0.
		for (int i = len - 1; i < rst.length; i++) {
			boolean eql = true;
			int p = len;
			for (int j = 0; j < p; j++) {
				if (!bytesEqualIgnoreCase(rst[i - p + j + 1], src[j])) {
					eql = false;
				}
			}
			if (eql == true) {
				r = i + 1;
				break;
			}
		}
		return r;
	}

	/**
	 * Bytes match if they are equal, or both are letters differing by 32, such as 'C' (67) and 'c'
	 * (99).
	 */
	boolean bytesEqualIgnoreCase(byte src0, byte src1) {
		return src0 == src1
				|| (Character.isLetter((char) src0)
						&& Character.isLetter((char) src1) && Math.abs(src0 - src1) == 32);
	}

	/**
	 * Collects chars from start up to the first carriage return (13), dropping spaces (32), then
	 * parses them with Integer.valueOf. Any other character makes valueOf throw
	 * NumberFormatException.
	 */
	public int parseContentLength(byte[] data, int start) {
		StringBuilder tmp = new StringBuilder();
		int i = 0;
		while (13 != data[start + i++]) {
			if (32 != data[start + i - 1]) {
				tmp.append((char) data[start + i - 1]);
			}
		}
		return Integer.valueOf(tmp.toString());
	}

	private void copyBytes(byte[] des, int p, byte[] src, int s, int len) {
		for (int i = 0; i < len; i++, p++) {
			des[p] = src[s + i];
		}
	}

	/**
	 * Reads the int at start+4 of the WNS header found in the HTTP body. It returns 0 when the
	 * buffer is shorter than 224 bytes, the length is 0, or it exceeds maxPacketSize.
	 */
	public int parseBodyLength(byte[] data, int start) {
		WnsLogger.info(logTag, "readHead recvData");

		int tmpLength = 0;
		if (data.length >= wnsHeadLength + maxHeadLength) {
			tmpLength = Base64Codec.readInt(data, lengthOffset + start);
			/**
			 * response body length>maxPacketSize
			 */
			if (tmpLength == 0 || tmpLength > maxPacketSize) {
				return 0;
			}
			return tmpLength;
		} else {
			return 0;
		}
	}

	/**
	 * reporting time interval
	 * 
	 * successReportInterval 24H failReportInterval 1H
	 */
	boolean isTestDue() {
		// Starts from the 24 h / 1 h defaults; settings override them only with positive values.
		long successReportInterval2 = this.successReportInterval;
		long failReportInterval2 = this.failReportInterval;

		SettingsStore settingsStore = ConfigManager.getInstance()
				.getSettingsStore();

		if (null != settingsStore) {
			successReportInterval2 = settingsStore.getLong(
					"TraceSucReportInterval");
			successReportInterval2 = (successReportInterval2 > 0 ? successReportInterval2
					: successReportInterval);
			failReportInterval2 = settingsStore.getLong(
					"TraceFailReportInterval");
			failReportInterval2 = (failReportInterval2 > 0 ? failReportInterval2
					: failReportInterval);
		}
		// abs() also makes a lastTestTime in the future, e.g. after a clock change, count as
		// elapsed time.
		if (Math.abs(System.currentTimeMillis() - lastTestTime) > successReportInterval2) {
			WnsLogger.warn(logTag, "IP test [time expired]");
			return true;
		} else {
			WnsLogger.warn(logTag, "IP test [NO expired]");
			// Within the success window, only a failed previous run can re-test early. Example:
			// last run failed 2 h ago, fail interval 1 h, so the test is due.
			if (testSucceeded) {
				return false;
			}
			if (Math.abs(System.currentTimeMillis() - lastTestTime) > failReportInterval2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Done records success and persists time and result; any other state records a failure only in
	 * memory, which sets the 1 h retry window for isTestDue.
	 */
	public void onTestFinished(TestState state) {
		if (state == TestState.Done) {
			SharedPreferences.Editor prefsEditor = AppContext
					.getContext()
					.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE)
					.edit();
			testSucceeded = true;
			lastTestTime = System.currentTimeMillis();
			prefsEditor.putLong(dateKey, lastTestTime);
			prefsEditor.putBoolean(resultKey, testSucceeded);
			prefsEditor.commit();
			testState = TestState.Done;
			WnsLogger.warn(logTag, "IP test success");
		} else {
			testState = state;
			testSucceeded = false;
			lastTestTime = System.currentTimeMillis();
			WnsLogger.warn(logTag, "IP test fail");
		}
	}

	/**
	 * On Wi-Fi returns the getWifiInfo summary, otherwise "[ MOBILE SIGNAL = n]" with the last
	 * value from the listener (0 until the first callback).
	 */
	String getSignalInfo() {
		String signalInfo;
		if (NetworkState.isWifi()) {
			signalInfo = getWifiInfo();
		} else {
			StringBuilder builder = StringOptimizer.obtainStringBuilder()
					.append("[ MOBILE SIGNAL = ").append(signalStrength)
					.append("]");
			StringOptimizer.recycleStringBuilder(builder);
			signalInfo = builder.toString();
		}
		return signalInfo;
	}

	/**
	 * Formats "[level, ssid, N Mbps]", where level is the RSSI mapped into 5 buckets (0–4), or
	 * "[-]" when no Wi-Fi manager or connection info is available.
	 */
	public String getWifiInfo() {
		WifiManager wifiManager = (WifiManager) AppContext.getContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return "[-]";
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo == null) {
			return "[-]";
		}
		String ssid = wifiInfo.getSSID();
		String strength = String.valueOf(WifiManager.calculateSignalLevel(
				wifiInfo.getRssi(), 5));
		StringBuilder builder = StringOptimizer.obtainStringBuilder()
				.append(String.valueOf(wifiInfo.getLinkSpeed())).append(" ")
				.append("Mbps");
		StringOptimizer.recycleStringBuilder(builder);
		String speed = builder.toString();
		StringBuffer buffer = new StringBuffer();
		buffer.append('[').append(strength).append(", ").append(ssid)
				.append(", ").append(speed).append(']');
		return buffer.toString();

	}

	public boolean isIpv4(String input) {
		String num = "(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
		String regex = "(" + num + "\\.){3}" + num;
		return input.matches(regex);
	}

	/**
	 * True when the first four chars, uppercased, are W, N, S and a zero char. The data must have
	 * at least 4 bytes, or substring throws.
	 */
	boolean isWnsPacket(byte[] data) {
		boolean ret = false;
		if (data != null) {
			int ope = 4;
			String temp = new String(data).substring(0, ope).toUpperCase();
			if (data != null
					&& temp.charAt(0) == 'W' && temp.charAt(1) == 'N'
					&& temp.charAt(2) == 'S' && temp.charAt(3) == 0) {
				ret = true;
			}
		}
		return ret;
	}

}
