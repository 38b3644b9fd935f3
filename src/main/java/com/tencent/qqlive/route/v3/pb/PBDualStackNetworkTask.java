/*
 * Extends the protocol-buffer network task with a dual-stack probe. When the shared
 * DualStackIPDecider asks for a check, the host is resolved. If it has both an IPv4 and an IPv6
 * address, the same request body is sent directly to each address on RouteConfig's executor. Both
 * responses come back through onFinish, which tells them apart by which address the current url
 * contains, asks the decider whether that response should go to the superclass, and records timing
 * and error code per family. Once the DualDecideResultInfo reports finished, it is handed to
 * PBConfig with the task id. Without a check, the superclass connect path runs unchanged.
 */
package com.tencent.qqlive.route.v3.pb;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.route.DNSLookupManager;
import com.tencent.qqlive.route.DualStackIPDecider;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualConnectInfo;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.utils.IPAddressUtil;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 双栈连接
 */
public class PBDualStackNetworkTask extends PBNetworkTask{
    private final String TAG = getClass().getSimpleName() + "_debug";
    /**
     * Non-null only after startDualStackCheck ran; onFinish uses it to choose between probe
     * handling and the plain superclass path.
     */
    private DualDecideResultInfo mDecideResultInfo;
    /**
     * First IPv4 and IPv6 literals found by startConnect; they are matched against netContext.url
     * to attribute each response to a family.
     */
    private String mIpv4;
    private String mIpv6;
    /**
     * Both are created with the same elapsedRealtime start, so the two recorded end times are
     * comparable.
     */
    private DualConnectInfo mIpv4ConnectInfo;
    private DualConnectInfo mIpv6ConnectInfo;

    public PBDualStackNetworkTask(@NonNull NetContext netContext) {
        super(netContext);
    }

    @Override
    protected void onFinish(int code, Exception exception) {
        Log.d(TAG, "onFinish, url = " + netContext.url + ", mResultInfo = " + (mDecideResultInfo != null));
        // Responses are attributed by url content, so with no url the probe helpers are skipped
        // and the superclass finish runs directly.
        if (mDecideResultInfo != null && !TextUtils.isEmpty(netContext.url)) {
            // 双栈探测
            checkFinish(code, exception);
            // checkFinish runs first, so delivery to the superclass happens before the per-family
            // result is recorded and possibly reported.
            checkDecideResult(netContext.url, code);
        } else {
            super.onFinish(code, exception);
        }
    }

    private boolean dualStackCheck() {
        boolean needCheck;
        // The test and startCheck run under one lock on the class, so no other task of this class
        // can run between them.
        synchronized (PBDualStackNetworkTask.class) {
            needCheck = DualStackIPDecider.getInstance().needCheck();
            if (needCheck) {
                DualStackIPDecider.getInstance().startCheck();
            }
        }
        Log.d(TAG, "[dualStackCheck]: needCheck: " + needCheck);
        return needCheck;
    }

    @Override
    protected void startConnect(final byte[] dataBuffer) {
        if (!dualStackCheck()) {
            super.startConnect(dataBuffer);
            return;
        }

        // Resolves the host from netContext; an empty result falls back to the next NAC address.
        ArrayList<String> allIPByName = DNSLookupManager.getAllIPByName(netContext.getIp());
        if (Utils.isEmpty(allIPByName)) {
            // 应该是dns解析失败
            Log.d(TAG, "[startConnect]: ipAddress empty, read nac");
            taskAddress = getNextNacTaskAddress();
        } else {
            String ipv6 = null;
            String ipv4 = null;
            for (String ipAddress : allIPByName) {
                Log.d(TAG, "[startConnect]: ipAddress = " + ipAddress);
                if (IPAddressUtil.isIPv4LiteralAddress(ipAddress) && TextUtils.isEmpty(ipv4)) {
                    ipv4 = ipAddress;
                } else if (IPAddressUtil.isIPv6LiteralAddress(ipAddress) && TextUtils.isEmpty(ipv6)) {
                    ipv6 = ipAddress;
                }
            }
            if (!TextUtils.isEmpty(ipv6) && !TextUtils.isEmpty(ipv4)) {
                // 双栈
                Log.d(TAG, "[startConnect]: 双栈检测 IP_STATE_DUAL_STACK");
                // The state codes 2, 1 and 3 match the logged names dual stack, v4 only and v6
                // only.
                DNSLookupManager.setIpState(2);
                // 双栈，首先直连ipv6，再直连ipv4
                startDualStackCheck(taskAddress, dataBuffer, headers, ipv4, ipv6);
                // Returns here so the decider is not told the check failed and no single request
                // is sent; the two probe requests replace it.
                return;
            } else if (!TextUtils.isEmpty(ipv4)) {
                // 单v4
                Log.d(TAG, "[startConnect]: 检测 IP_STATE_V4_ONLY");
                DNSLookupManager.setIpState(1);
                taskAddress.setDestIp(ipv4);
            } else if (!TextUtils.isEmpty(ipv6)) {
                // 单v6
                Log.d(TAG, "[startConnect]: 检测 IP_STATE_V6_ONLY");
                DNSLookupManager.setIpState(3);
                taskAddress.setDestIp(ipv6);
            } else {
                taskAddress = getNextNacTaskAddress();
            }
        }
        // Every path that did not find both families reaches here, so the decider is told the
        // check failed before the single request is sent.
        DualStackIPDecider.getInstance().onCheckFail();
        sendRequest(getFinalAddress(taskAddress), headers, dataBuffer);
    }


    private void startDualStackCheck(TaskAddress taskAddress, byte[] dataBuffer, Map<String, String> headers,
                                     String mIpv4, String mIpv6) {
        // 双栈，首先直连ipv6，再直连ipv4
        this.mIpv4 = mIpv4;
        this.mIpv6 = mIpv6;
        Log.d(TAG, "[startDualStackCheck]: ipv4 = " + this.mIpv4 + ", ipv6 = " + this.mIpv6);
        // Creating the result info here is what makes onFinish route later responses through the
        // probe helpers.
        mDecideResultInfo = new DualDecideResultInfo();
        long requestTime = SystemClock.elapsedRealtime();
        mIpv4ConnectInfo = new DualConnectInfo(this.mIpv4, requestTime);
        mIpv6ConnectInfo = new DualConnectInfo(this.mIpv6, requestTime);
        // 开启ipv6和ipv4的连接请求
        RouteConfig.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                TaskAddress taskAddressv6 = taskAddress.copy();
                taskAddressv6.setDestIp(PBDualStackNetworkTask.this.mIpv6);
                taskAddressv6.setForceIpDirect(true);
                sendRequest(getFinalAddress(taskAddressv6), headers, dataBuffer);
            }
        });
        RouteConfig.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                TaskAddress taskAddressv4 = taskAddress.copy();
                taskAddressv4.setDestIp(PBDualStackNetworkTask.this.mIpv4);
                taskAddressv4.setForceIpDirect(true);
                sendRequest(getFinalAddress(taskAddressv4), headers, dataBuffer);
            }
        });
    }

    private void checkFinish(int code, Exception exception) {
        boolean success = true;
        Log.d(TAG, "[checkFinish]: start");
        // The IPv4 test runs first, so a url containing both address strings counts as IPv4.
        // success stays true when the url matches neither address, and then the response is
        // delivered.
        if (!TextUtils.isEmpty(mIpv4) && !TextUtils.isEmpty(netContext.url) && netContext.url.contains(mIpv4)) {
            // 0: ipv4
            success = DualStackIPDecider.getInstance().onIPConnectFinish(0, mIpv4,
                    netContext.resultCode == 0);
        } else if (!Utils.isEmpty(mIpv6) && !TextUtils.isEmpty(netContext.url) && netContext.url.contains(mIpv6)){
            // 1: ipv6
            success = DualStackIPDecider.getInstance().onIPConnectFinish(1, mIpv6,
                    netContext.resultCode == 0);
        }
        Log.d(TAG, "[checkFinish]: url = " + netContext.url + ", mIpv4 = " + mIpv4 + ", mIpv6 = " + mIpv6
                + ", dataValid = " + success + ", errCode = " + netContext.resultCode);
        // Only a response the decider accepts reaches the superclass finish; a rejected one stops
        // here but is still recorded by checkDecideResult.
        if (success) {
            super.onFinish(code, exception);
        }
    }

    /**
     * Stores the end time and the errorCode passed to onFinish on whichever family's connect info
     * the url matches, then puts it on the result info; a url matching neither records nothing.
     */
    private void checkDecideResult(String url, int errorCode) {
        // 双栈探测结果上报
        if (!TextUtils.isEmpty(mIpv4) && !TextUtils.isEmpty(url) && url.contains(mIpv4)) {
            // ipv4返回
            mIpv4ConnectInfo.setEndTime(SystemClock.elapsedRealtime());
            mIpv4ConnectInfo.setErrorCode(errorCode);
            mDecideResultInfo.setIpv4ConnectInfo(mIpv4ConnectInfo);
            Log.d(TAG, "[checkDecideResult], v4ConnectInfo = " + mIpv4ConnectInfo);
        } else if (!TextUtils.isEmpty(mIpv6) && !TextUtils.isEmpty(url) && url.contains(mIpv6)) {
            // ipv6返回
            mIpv6ConnectInfo.setEndTime(SystemClock.elapsedRealtime());
            mIpv6ConnectInfo.setErrorCode(errorCode);
            mDecideResultInfo.setIpv6ConnectInfo(mIpv6ConnectInfo);
            Log.d(TAG, "[checkDecideResult], v6ConnectInfo = " + mIpv6ConnectInfo);
        }
        // The report to PBConfig happens only once the result info says it is complete, which
        // depends on what has been stored on it so far.
        if (mDecideResultInfo.isFinish()) {
            // 结果返回，上报到业务层
            int taskId = getTaskId();
            Log.d(TAG, "[checkDecideResult], requestId = " + taskId + ", resultInfo = " + mDecideResultInfo);
            PBConfig.onDualStackDecideFinish(taskId, mDecideResultInfo);
        }
    }
}
