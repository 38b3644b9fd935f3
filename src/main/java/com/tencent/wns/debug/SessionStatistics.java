/*
 * Gathers the result of each connection attempt made while opening a session into a capped text
 * log, then sends that log as statistics through AccessCollector and writes it to WnsLogger. One
 * shared instance from getInstance holds the state for one measurement window: attempt count,
 * start time, log text, first successful connect cost and DNS cost. resetStat starts the window
 * and posts message 11 on the given handler to fire 30 s later. recordFailure and recordSuccess
 * add one line per attempt. reportSession, reportOpenSession and reportOpenSessionTimeout then
 * report the window, and the first two cancel message 11 when the open finished within 30 s.
 */
package com.tencent.wns.debug;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.base.os.info.MacAddressUtil;
import com.tencent.base.os.info.NetworkUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ServerDefaults;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.event.Statistic;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.network.DomainManager;
import com.tencent.wns.service.RuntimeState;
import com.tencent.wns.speedtest.ThirdPartySpeedTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionStatistics {
	private static final String TAG = "SessionStatstic";
	//最长open session的超时限制
	private static final long TIME_OUT = 30 * 1000L;
	/**
	 * Maximum number of characters kept in logBuffer; appendLog keeps only the newest characters.
	 */
	private static final long MAX_SIZE = 4096;
	/**
	 * Indexed by the state passed to recordFailure: 0 is connect, 1 is handshake and 2 is package
	 * failure.
	 */
	private static final String[] failureMessages = {"connect fail","handshake fail","wrong package"};
	
	/**
	 * Numbers the "No.n" lines of the current window; reportOpenSession labels its final success
	 * line requestCount + 1 without incrementing the counter.
	 */
	private int     requestCount = 0;
	/**
	 * Wall-clock millis set by resetStat; reportOpenSession and reportOpenSessionTimeout measure
	 * elapsed time from it.
	 */
	private long    startTime = 0L;
	/**
	 * Stays null until resetStat, appendLog or a report method first sets it; afterwards it never
	 * holds more than MAX_SIZE characters.
	 */
	private String  logBuffer = null;
	private long    firstCost = 0L; //第一次connect耗时
	/**
	 * Set at most once per window, from the first attempt that qualifies while it is still 0;
	 * resetStat clears it.
	 */
	private long    dnsTime   = 0L; //dns解析耗时
	

	private static SessionStatistics instance = null;
	
	/**
	 * Lazily creates the single instance; being synchronized, concurrent first calls still create
	 * only one.
	 */
	public static synchronized SessionStatistics getInstance(){
		if(instance == null){
			instance = new SessionStatistics();
		}
		
		return instance;
	}
	
	/**
	 * 追加日志，只保留最后 4096 个字符
	 */
	private void appendLog(String str){
		// If str alone is over the limit, the old buffer is dropped and only the last 4096 chars
		// of str are kept. Otherwise the two are joined and the head is trimmed: 4000 buffered
		// plus 200 new gives 4200, so the first 104 are cut.
		if(logBuffer == null){
			logBuffer = new String("");
		}
		
		// A null str adds nothing, but the buffer is still left non-null by the step above.
		if(str == null){
			return;
		}
		
		int length = str.length();
		
		if(length > MAX_SIZE){
			length = length - (int) MAX_SIZE;
			logBuffer = str.substring(length);
		}else{
			StringBuilder sb = StringOptimizer.obtainStringBuilder().append(logBuffer).append(str);
			StringOptimizer.recycleStringBuilder(sb);
			logBuffer = sb.toString();
			
			length = logBuffer.length();
			if(length > MAX_SIZE){
				length = length - (int) MAX_SIZE;
				logBuffer = logBuffer.substring(length);
			}
		}
	}
	

	
	/**
	 * 重置状态
	 */
	public void resetStat(Handler uiHandler){
		// Starts a new window, so line numbers, first cost and DNS cost restart from zero.
		requestCount = 0;
		startTime = System.currentTimeMillis();
		logBuffer = new String("");
		firstCost = 0L;
		dnsTime   = 0L;
		
		// Removing before posting leaves exactly one pending message 11. uiHandler must not be
		// null.
		uiHandler.removeMessages(11);
		uiHandler.sendEmptyMessageDelayed(11, TIME_OUT);
	}
	
	/**
	 *记录请求connect失败的错误信息
	 */
	public void recordFailure(Session session, int state) {
		if (session == null) {
			return;
		}

		// Only states 0 to 2 have a text in failureMessages; larger states are ignored and do not
		// use up a line number.
		if (state > 2) {
			return;
		}
		
		// get server profile
		ServerAddress profile = session.getServerProfile();
		long timeStamp = session.getConnectElapsed();

		// The DNS cost is taken from the first failed attempt whose profile type is 4.
		if (null != profile && profile.getType() == 4 && dnsTime == 0) {
			dnsTime = session.getConnectCost();
		}
		
		requestCount++;
		// For state 1 this adds a line such as "No.3:<profile>,apn = ...;timecost:120ms;succ =
		// 0,msg = handshake fail;Network available = true|" followed by a newline.
		StringBuilder res = StringOptimizer.obtainStringBuilder().append("No.").append(requestCount).append(":")
						.append(profile).append(",apn = ").append(NetworkUtil.getApn())
						.append(";timecost:").append(timeStamp)
						.append("ms;succ = 0,msg = ").append(failureMessages[state])
						.append(";Network available = ").append(NetworkUtil.isNetworkAvailable())
						.append("|\n");

		StringOptimizer.recycleStringBuilder(res);
		appendLog(res.toString());
	}
	
	/**
	 *记录请求connect成功的信息
	 */
	public void recordSuccess(Session session){
		if(session == null){
			return;
		}
		
		requestCount++;
		long timeStamp = session.getConnectElapsed();
		// Keeps the elapsed time of the first success in the window; later successes leave it
		// alone unless it is still 0.
		if(firstCost == 0){
			firstCost = timeStamp;
		}
		ServerAddress profile = session.getServerProfile();

		// Here the DNS cost comes from the first success whose server IP is the default host or
		// the second listed host name.
		if(null != profile 
				&& (ServerDefaults.DEFAULT_HOST.equals(profile.getServerIp()) 
				|| "wns.wnsqzonebk.com".equals(profile.getServerIp()))
				&& dnsTime == 0){
			dnsTime = session.getConnectCost();
		}
		
		StringBuilder res = StringOptimizer.obtainStringBuilder().append("No.").append(requestCount).append(":")
						.append(profile).append(",APN = ").append(NetworkUtil.getApn())
						.append("; timecost:").append(timeStamp)
						.append("ms;succ = 1;")
						.append("Network available = ").append(NetworkUtil.isNetworkAvailable())
						.append("|\n");
		
		StringOptimizer.recycleStringBuilder(res);
		appendLog(res.toString());
	}
	
	/**
	 *上报链接的信息
	 */
	public void reportSession(ServerAddress profile, long timeStamp, Handler uiHandler) {
		String qua;
		if (logBuffer == null) {
			logBuffer = new String ("");
		}
		
		// The window's first successful connect cost is what goes into field 12 and what decides
		// the 30 s check below.
		long tmpTime = firstCost;
		
		String ip = new String("");
		int port = 0;
		
		if(profile != null){
			ip = profile.getServerIp();
			port = profile.getServerPort();
		}
		
        // qua is a prefix built in steps: DNS time, then a network-type part, then the cdn_test
        // flag.
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("dnstime:").append(dnsTime).append("ms");
		StringOptimizer.recycleStringBuilder(sb);
        qua = sb.toString();
        
		// Only the first matching type is added: mobile adds signal strength, Wi-Fi adds the MAC
		// address and ethernet adds a plain tag. For other network types no part is added.
		if (NetworkUtil.isMobile()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|signalStrength = ")
                    .append(NetworkUtil.getSignalStrength());
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		} else if (NetworkUtil.isWifi()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|wifi = ")
                    .append(MacAddressUtil.getMacAddress());
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		} else if (NetworkUtil.isEthernet()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|ethernet");
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		}
		
		
		sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=1;");
		StringOptimizer.recycleStringBuilder(sb);
        qua = sb.toString();
		
		// The reported message is the prefix followed by every buffered attempt line.
		sb = StringOptimizer.obtainStringBuilder().append(qua).append(logBuffer);
		StringOptimizer.recycleStringBuilder(sb);
        String msg = sb.toString();
		
		
		int rspCode = 0;
		
		// Profile types 1 to 6 map to 541 to 546, so type 3 gives 543. A null profile or any other
		// type keeps 0.
		if (profile != null) {
			switch (profile.getType()) {
			case 1:
				rspCode = 541;
				break;
			case 2:
				rspCode = 542;
				break;
			case 3:
				rspCode = 543;
				break;
			case 4:
				rspCode = 544;
				break;
			case 5:
				rspCode = 545;
				break;
			case 6:
				rspCode = 546;
				break;
			}
		}
		
		Statistic stat = AccessCollector.getInstance().newStatistic();
		stat.setValue(10, "wns.internal.opensession");
		// Field 15 gets the cached IP for the server address, and field 9 gets the caller's
		// timeStamp.
		stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
		stat.setValue(16, port);
		stat.setValue(9, timeStamp);
		stat.setValue(12, tmpTime);
		stat.setValue(11, rspCode);
		stat.setValue(17, msg);
		AccessCollector.getInstance().report(stat);
		
		//30秒内完成时才上报耗时统计
		if(tmpTime < TIME_OUT){	
			// Cancels the 30 s message so the timeout report does not fire for this window. This
			// also happens when firstCost is still 0.
			uiHandler.removeMessages(11);

			stat = AccessCollector.getInstance().newStatistic();
			stat.setValue(10, "wns.internal.opensession.time");
			stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
			stat.setValue(16, port);
			stat.setValue(9, timeStamp);
			stat.setValue(12, tmpTime);
			stat.setValue(11, rspCode);
			stat.setValue(17, msg);
			AccessCollector.getInstance().report(stat);
		}	

		// The message is always logged at error level, whether or not the timing statistic was
		// sent.
		WnsLogger.error(TAG, msg);
	}
	
	public void reportOpenSessionTimeout(Handler handler, List<Session> list) {

		// Time since resetStat; for example, a reset at 1000 and a call at 32000 gives 31000 ms.
		long timeStamp = System.currentTimeMillis() - startTime;
		String ip = new String("");
		int port = 0;
		
		handler.removeMessages(11);

		Statistic stat = AccessCollector.getInstance().newStatistic();
		stat.setValue(10, "wns.internal.opensession.time");
		
		// IP and port come from the first session's profile; with an empty list or a null profile
		// they stay "" and 0.
		if (list != null && list.size() > 0) {
			ServerAddress profile = list.get(0).getServerProfile();
			if (profile != null) {
				ip = profile.getServerIp();
				port = profile.getServerPort();
			}
		}
		
		stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
		stat.setValue(16, port);
		stat.setValue(12, timeStamp);
		// -1 marks a timed-out open. The message is the raw log without the network prefix.
		stat.setValue(11, -1);
		stat.setValue(17, logBuffer);
		AccessCollector.getInstance().report(stat);
		
		StringBuilder sb = StringOptimizer.obtainStringBuilder().append("open Session timecost(").append(timeStamp).append("ms) is more than ")
																.append(TIME_OUT).append("ms,").append(logBuffer);
		StringOptimizer.recycleStringBuilder(sb);
		WnsLogger.error(TAG, sb.toString());
	}
	
	/**
	 *上报打开链接的信息
	 */
	public void reportOpenSession(ServerAddress profile, int errorCode, long reqSeq, Handler uiHandler, RuntimeState state, WnsSendHandler sendHandler){
		long timeStamp;
		String qua;
		
		if(logBuffer == null){
			logBuffer = new String ("");
		}

		// Total open time is measured from resetStat, not from any one attempt.
		timeStamp = System.currentTimeMillis() - startTime;

		String ip  = new String("");
		int port = 0;
		if(profile != null){
			ip = profile.getServerIp();
			port  = profile.getServerPort();
		}
		
		/*QUA上报数据*/
        StringBuilder sb = StringOptimizer.obtainStringBuilder().append("dnstime:").append(dnsTime).append("ms");
		StringOptimizer.recycleStringBuilder(sb);
        qua = sb.toString();
        
        
		if (NetworkUtil.isMobile()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|signalStrength = ")
                    .append(NetworkUtil.getSignalStrength());
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		} else if (NetworkUtil.isWifi()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|wifi = ")
                    .append(MacAddressUtil.getMacAddress());
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		} else if (NetworkUtil.isEthernet()) {
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|ethernet");
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
		}
		
		/* 失败时根据CDN探测结果确定上报的错误码*/
		
		String msg = logBuffer;
		int code = errorCode;
		boolean succeeded = false;
		
		// An errorCode of 0 means the open succeeded. The error code is then replaced by a code
		// based on the server type.
		if(code == 0){
			/* 最后一次成功的请求数据*/
			sb = StringOptimizer.obtainStringBuilder().append("No.").append(requestCount + 1).append(":")
						.append(profile).append(",APN = ").append(NetworkUtil.getApn())
						.append("; timecost:").append(timeStamp)
						.append("ms;succ = 1;Network available = ").append(NetworkUtil.isNetworkAvailable())
						.append("|");	
			StringOptimizer.recycleStringBuilder(sb);
			appendLog(sb.toString());
			
			
			// Uses the same mapping as reportSession, with type 8 added, which gives 572. Other
			// types keep code 0.
			if (profile != null) {
				switch (profile.getType()) {
				case 1:
					code = 541;
					break;
				case 2:
					code = 542;
					break;
				case 3:
					code = 543;
					break;
				case 4:
					code = 544;
					break;
				case 5:
					code = 545;
					break;
				case 6:
					code = 546;
					break;
				case 8:
					code = 572;
					break;
				}
			}
			
			
			sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=1;");
			StringOptimizer.recycleStringBuilder(sb);
            qua = sb.toString();
            // Only this branch can send the ".time" statistic below.
            succeeded = true;

		}else{
			/* open session 失败的上报数据*/
			sb = StringOptimizer.obtainStringBuilder().append(msg).append("Open Session failed!");
			StringOptimizer.recycleStringBuilder(sb);
            msg = sb.toString();

			// If the probe throws, cdn stays 1 and falls into the final else branch.
			int cdn = 1;

			try {
				cdn = WifiAuthDetector.probePicDownload();
			} catch (IOException e) {
				WnsLogger.verbose(TAG, "Unable to retrieve cdn pic", e);
			}

			sb = StringOptimizer.obtainStringBuilder().append("retrieve cdn pic result is ").append(cdn);
			StringOptimizer.recycleStringBuilder(sb);
			WnsLogger.verbose(TAG, sb.toString());

			// With a network available, cdn 0 gives 559, 560 or 561 for Foreground, Background or
			// PowerSaving. cdn 2 gives 564 to 566 on non-Wi-Fi, non-ethernet links and 567 to 569
			// on Wi-Fi or ethernet. Any other value gives 564 to 566. For example, cdn 2 on Wi-Fi
			// in the Background gives 568. A state outside these three keeps the caller's
			// errorCode.
			if (NetworkUtil.isNetworkAvailable()) {
				if (cdn == 0) {
					if (state == RuntimeState.Foreground) {
						code = 559;
					}else if(state == RuntimeState.Background){
						code = 560;
					}else if(state == RuntimeState.PowerSaving){
						code = 561;
					}
					
					sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=1;");
					StringOptimizer.recycleStringBuilder(sb);
		            qua = sb.toString();

				} else if (cdn == 2) {

					if (!(NetworkUtil.isWifi() || NetworkUtil.isEthernet())) {

						if (state == RuntimeState.Foreground) {
							code = 564;
						}else if(state == RuntimeState.Background){
							code = 565;
						}else if(state == RuntimeState.PowerSaving){
							code = 566;
							}
					} else {

						if (state == RuntimeState.Foreground) {
							code = 567;
						}else if(state == RuntimeState.Background){
							code = 568;
						}else if(state == RuntimeState.PowerSaving){
							code = 569;
						}
					}

					sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=0;");
					StringOptimizer.recycleStringBuilder(sb);
		            qua = sb.toString();

				} else {
					if (state == RuntimeState.Foreground) {
						code = 564;
					}else if(state == RuntimeState.Background){
						code = 565;
					}else if(state == RuntimeState.PowerSaving){
						code = 566;
					}
					
					sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=0;");
					StringOptimizer.recycleStringBuilder(sb);
		            qua = sb.toString();
				}

			} else {
				// With no network, the code is 570 whatever the probe returned.
				code = 570;
				
				sb = StringOptimizer.obtainStringBuilder().append(qua).append("|cdn_test=1;");
				StringOptimizer.recycleStringBuilder(sb);
	            qua = sb.toString();
			}
		}
		
		// The reported message is the prefix followed by the buffered lines, plus the failure note
		// on failure.
		sb = StringOptimizer.obtainStringBuilder().append(qua).append(msg);
		StringOptimizer.recycleStringBuilder(sb);
        msg = sb.toString();

		
		Statistic stat = AccessCollector.getInstance().newStatistic();
		stat.setValue(10, "wns.internal.opensession");
		stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
		stat.setValue(16, port);
		// Unlike reportSession, field 9 gets the request sequence here.
		stat.setValue(9, reqSeq);
		stat.setValue(12, timeStamp);
		stat.setValue(11, code);
		stat.setValue(17, msg);
		AccessCollector.getInstance().report(stat);
		
		// Message 11 is cancelled only for a success that finished under 30 s. After a failure it
		// stays pending.
		if (timeStamp < TIME_OUT && succeeded) {
			uiHandler.removeMessages(11);

			stat = AccessCollector.getInstance().newStatistic();
			stat.setValue(10, "wns.internal.opensession.time");
			stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
			stat.setValue(16, port);
			stat.setValue(9, reqSeq);
			stat.setValue(12, timeStamp);
			stat.setValue(11, code);
			stat.setValue(17, msg);
			AccessCollector.getInstance().report(stat);
		}	
		
		
		// The total time is added only to the logged text, not to the reported message.
		sb = StringOptimizer.obtainStringBuilder().append(msg).append(";total time cost = ").append(timeStamp).append("ms");
		StringOptimizer.recycleStringBuilder(sb);
        msg = sb.toString();
		
		WnsLogger.error(TAG, msg);
	}
	
	/**
	 * 上报测速的结果
	 */
	public void reportCdnResults(ArrayList<ThirdPartySpeedTest.SpeedTestResult> list) {

		AccessCollector collector = AccessCollector.getInstance();
		// Reporting is paused while the batch is queued, and the scheduler is restarted once every
		// result is queued.
		collector.pauseReporting();
		
		// Each speed-test result becomes one statistic with its command, cost, result and URL. The
		// list must not be null.
		for (final ThirdPartySpeedTest.SpeedTestResult result : list) {
			Statistic stat = collector.newStatistic();
			stat.setValue(2, 1000315);
			stat.setValue(10, result.getCmd());
			stat.setValue(12, result.getTimeCost());
			stat.setValue(11, result.getResult());
			stat.setValue(17, result.getUrl());
			collector.report(stat);
		}
		
		collector.pauseReporting();
		collector.restartScheduler();
	}
	
	public void reportExitPowerSaving(int errorCode, Session session, long reqSeq, long timeStamp){
		String ip = "";
		int port = 0;
		if (session != null) {
			ServerAddress profile = session.getServerProfile();
			
			if (profile != null) {
				ip = profile.getServerIp();
				port = profile.getServerPort();
			}
		}
		
		
		// The argument is a start point on the elapsedRealtime clock and is turned into a duration
		// here. A start of 10000 and a current value of 10450 give 450 ms.
		timeStamp = SystemClock.elapsedRealtime() - timeStamp;
		String msg;
		
		// Only 551 to 553 have a text. Any other code is still reported in field 11, paired with
		// "wrong error code".
		switch (errorCode) {
		case 551:
			msg = "old session is available";
			break;
		case 552:
			msg = "new session is available";
			break;
		case 553:
			msg = "old session is unavailable";
			break;
		default:
			msg = "wrong error code";
		}
		
		Statistic stat = AccessCollector.getInstance().newStatistic();
		stat.setValue(10, "wns.internal.exitpowersaving");
		stat.setValue(15, DomainManager.getInstance().getCachedIp(ip));
		stat.setValue(16, port);
		stat.setValue(9, reqSeq);
		stat.setValue(12, timeStamp);
		stat.setValue(11, errorCode);
		stat.setValue(17, msg);
		AccessCollector.getInstance().report(stat);
		
		StringBuilder sb = StringOptimizer.obtainStringBuilder().append("exitPowerSavingStatistic:").append(msg)
																.append(",timeCost = ").append(timeStamp)
																.append("ms");
		StringOptimizer.recycleStringBuilder(sb);
		WnsLogger.error(TAG, sb.toString());
	}
	
	/**
	 * 跨运营商切换统计上报
	 * @param oldServer
	 * @param newServer
	 * @param reqSeq
	 */
	public void reportServerSwitch(ServerAddress oldServer, ServerAddress newServer, long reqSeq) {
		// Nothing is reported unless both servers are known.
		if (oldServer == null ||  newServer == null) {
			return;
		}
		
		StringBuilder sb = StringOptimizer.obtainStringBuilder().append("old server is ").append(oldServer)
																.append(",new server is")
																.append(newServer);
		
		
		StringOptimizer.recycleStringBuilder(sb);
		String msg = sb.toString();
		
		//跨运营商切换上报
		Statistic stat = AccessCollector.getInstance().newStatistic();
		stat.setValue(10, "wns.internal.crossopr");
		// The statistic carries the old server's address and code 0, and the message names both
		// servers.
		stat.setValue(15, DomainManager.getInstance().getCachedIp(oldServer.getServerIp()));
		stat.setValue(16, oldServer.getServerPort());
		stat.setValue(9, reqSeq);
		stat.setValue(11, 0);
		stat.setValue(17, msg);
		AccessCollector.getInstance().report(stat);
		// After the report is queued, reporting is paused and the scheduler restarted, as at the
		// end of reportCdnResults.
		AccessCollector.getInstance().pauseReporting();
		AccessCollector.getInstance().restartScheduler();
	}
}
