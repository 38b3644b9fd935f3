/*
 * Sends a request and, when the shared decider asks for a check, resolves the domain and sends the
 * same request twice in parallel, directly to the first IPv6 and first IPv4 address found. Each
 * response is matched to its family by host; the decider chooses whether it is passed to the base
 * class, and per-family end time and error code are collected and reported once finished. With no
 * check needed, or only one address family, it sends a single request.
 */
package com.tencent.qqlive.route;

import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.dual.DualConnectInfo;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.jce.ResponseHead;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.IPAddressUtil;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

public class DualStackNetworkTask extends NetWorkTask {

	private static final String TAG = "DualStackNetworkTask";

	// ipv4地址和ipv6地址
	private String mIpv4;
	private String mIpv6;
	private DualConnectInfo mIpv4ConnectInfo;
	private DualConnectInfo mIpv6ConnectInfo;
	private DualDecideResultInfo mDecideResultInfo;

	public DualStackNetworkTask(ServerInfo serverInfo, int encryType, int businessType) {
		super(serverInfo, encryType, businessType);
	}

	@Override
	protected void startConnect(TaskAddress taskAddress, final byte[] dataBuffer, final Map<String, String> headers) {
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("startConnect: nacState = ").append(log_NACState)
		 .append(", taskAddress = ").append(taskAddress);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		boolean checkDualStack = false;
		// Class-wide lock makes needCheck and startCheck one step across tasks, so only one task
		// starts a probe; the decider's checking flag then sends the others down the normal path.
		synchronized (DualStackNetworkTask.class) {
			checkDualStack = DualStackIPDecider.getInstance().needCheck();
			// 先标记，防止其他请求进入
			if (checkDualStack) {
				DualStackIPDecider.getInstance().startCheck();
			}
		}
		if (!checkDualStack) {
			super.startConnect(taskAddress, dataBuffer, headers);
			return;
		}
		ArrayList<String> ipArrayList = DNSLookupManager.getAllIPByName(taskAddress.getDestDomain());
		String ipv4 = null;
		String ipv6 = null;
		// With nothing resolved, the check counts as failed and the request goes to the next NAC
		// address.
		if (Utils.isEmpty(ipArrayList)) {
			Log.i(TAG, "startConnect: ipAddress empty, read nac");
			TaskAddress nacTaskAddress = getNextNacTaskAddress();
			DualStackIPDecider.getInstance().onCheckFail();
			sendRequest(dataBuffer, headers, nacTaskAddress);
			return;
		}
		for (String ipAddress : ipArrayList) {
			s = StringOptimizer.obtainStringBuilder();
			s.append("startConnect: ipAddress = ").append(ipAddress);
			StringOptimizer.recycleStringBuilder(s);
			Log.i(TAG, s.toString());
			// Keeps the first IPv4 and the first IPv6 address in list order; later ones of each
			// family are ignored.
			if (IPAddressUtil.isIPv4LiteralAddress(ipAddress) && Utils.isEmpty(ipv4)) {
				ipv4 = ipAddress;
			}
			else if (IPAddressUtil.isIPv6LiteralAddress(ipAddress) && Utils.isEmpty(ipv6)) {
				ipv6 = ipAddress;
			}
		}
		// With one family only, the request goes straight to that address without probing; with
		// neither, to the next NAC address.
		if (Utils.isEmpty(ipv6) || Utils.isEmpty(ipv4)) {
			if (!Utils.isEmpty(ipv4)) {
				DNSLookupManager.setIpState(1);
				taskAddress.setDestIp(ipv4);   // 只有v4的情况下，不走探测直接走进流程
			}
			else if (!Utils.isEmpty(ipv6)) {
				DNSLookupManager.setIpState(3);
				taskAddress.setDestIp(ipv6);   // 只有v6的情况下，不走探测直接走进流程
			}
			else {
				taskAddress = getNextNacTaskAddress();
			}
			// These paths also count a failed check, so five such requests make needNac stop
			// probing until a reset.
			DualStackIPDecider.getInstance().onCheckFail();
			sendRequest(dataBuffer, headers, taskAddress);
		}
		else {
			DNSLookupManager.setIpState(2);
			startDualStackCheck(taskAddress, dataBuffer, headers, ipv4, ipv6);
		}
	}

	/**
	 * Both requests share the same buffer and headers, and each copy of the address forces a
	 * direct connection to its IP. Submission order does not fix which response returns first; the
	 * decider's state handling covers either order.
	 */
	private void startDualStackCheck(final TaskAddress taskAddress, final byte[] dataBuffer, final Map<String, String> headers, String ipv4, String ipv6) {
		mIpv4 = ipv4;
		mIpv6 = ipv6;
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("startDualStackCheck: ipv4 = ").append(mIpv4).append(", ipv6 = ").append(mIpv6);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		mDecideResultInfo = new DualDecideResultInfo();
		long time = SystemClock.elapsedRealtime();
		mIpv4ConnectInfo = new DualConnectInfo(mIpv4, time);
		mIpv6ConnectInfo = new DualConnectInfo(mIpv6, time);
		RouteConfig.getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				TaskAddress task = taskAddress.copy();
				task.setDestIp(mIpv6);
				task.setForceIpDirect(true);
				sendRequest(dataBuffer, headers, task);
			}
		});
		RouteConfig.getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				TaskAddress task = taskAddress.copy();
				task.setDestIp(mIpv4);
				task.setForceIpDirect(true);
				sendRequest(dataBuffer, headers, task);
			}
		});
	}

	@Override
	protected void onFinish(String host, int err, Exception e, ResponseHead head, JceStruct notice) {
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("onFinish, url = ").append(host)
		 .append(", errCode = ").append(err)
		 .append(", mResultInfo = ").append(mDecideResultInfo != null);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		// Only a task that started a probe has mDecideResultInfo, so ordinary requests and those
		// with an empty host take the base path.
		if (mDecideResultInfo != null && !TextUtils.isEmpty(host)) {
			checkFinish(host, err, e, head, notice);
			checkDecideResult(host, err);
		}
		else {
			super.onFinish(host, err, e, head, notice);
		}
	}

	private void checkFinish(String host, int err, Exception e, ResponseHead head, JceStruct notice) {
		// Starts true so a host matching neither probed address is still delivered as is.
		boolean dataValid = true;
		Log.i(TAG, "checkFinish: start");
		if (!Utils.isEmpty(mIpv4) && host.contains(mIpv4)) {
			// 返回ipv4的请求
			dataValid = DualStackIPDecider.getInstance().onIPConnectFinish(DualStackIPDecider.IP_TYPE_V4, mIpv4, err == 0);
		}
		else if (!Utils.isEmpty(mIpv6) && host.contains(mIpv6)) {
			// 返回ipv6的请求
			dataValid = DualStackIPDecider.getInstance().onIPConnectFinish(DualStackIPDecider.IP_TYPE_V6, mIpv6, err == 0);
		}
		StringBuilder s = StringOptimizer.obtainStringBuilder();
		s.append("checkFinish: url = ").append(host)
		 .append(", mIpv4 = ").append(mIpv4).append(", mIpv6 = ").append(mIpv6)
		 .append(", dataValid = ").append(dataValid).append(", errCode = ").append(err);
		StringOptimizer.recycleStringBuilder(s);
		Log.i(TAG, s.toString());
		// A false answer from the decider, such as for a v4 response after v6 won, means the base
		// class never sees this response.
		if (dataValid) {
			super.onFinish(host, err, e, head, notice);
		}
	}

	/**
	 * Stores end time and error code for the matching family; once the result info reports
	 * finished, it is passed to RouteConfig with this task's id.
	 */
	private void checkDecideResult(String host, int err) {
		if (!Utils.isEmpty(mIpv4) && host.contains(mIpv4)) {
			// 返回ipv4的请求
			long time = SystemClock.elapsedRealtime();
			mIpv4ConnectInfo.setEndTime(time);
			mIpv4ConnectInfo.setErrorCode(err);
			mDecideResultInfo.setIpv4ConnectInfo(mIpv4ConnectInfo);
			StringBuilder s = StringOptimizer.obtainStringBuilder();
			s.append("checkDecideResult, v4ConnectInfo = ").append(mIpv4ConnectInfo);
			StringOptimizer.recycleStringBuilder(s);
			Log.i(TAG, s.toString());
		}
		else if (!Utils.isEmpty(mIpv6) && host.contains(mIpv6)) {
			// 返回ipv6的请求
			long time = SystemClock.elapsedRealtime();
			mIpv6ConnectInfo.setEndTime(time);
			mIpv6ConnectInfo.setErrorCode(err);
			mDecideResultInfo.setIpv6ConnectInfo(mIpv6ConnectInfo);
			StringBuilder s = StringOptimizer.obtainStringBuilder();
			s.append("checkDecideResult, v6ConnectInfo = ").append(mIpv6ConnectInfo);
			StringOptimizer.recycleStringBuilder(s);
			Log.i(TAG, s.toString());
		}
		if (mDecideResultInfo.isFinish()) {
			int requestId = getTaskId();
			StringBuilder s = StringOptimizer.obtainStringBuilder();
			s.append("checkDecideResult, requestId = ").append(requestId)
			 .append(", resultInfo = ").append(mDecideResultInfo);
			StringOptimizer.recycleStringBuilder(s);
			Log.i(TAG, s.toString());
			RouteConfig.onDualStackDecideFinish(requestId, mDecideResultInfo);
		}
	}
}
