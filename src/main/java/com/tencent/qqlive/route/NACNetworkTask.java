/*
 * Sends the NAC request after resolving its domain with DNSLookupManager. The first IPv4 and first
 * IPv6 literal found decide whether the request goes to one address or to both at once, and a
 * lookup with no usable address moves to the next NAC address instead. startConnect picks the
 * route and records a code through DNSLookupManager.setIpState. startDualStackConnect runs the two
 * sends on the RouteConfig executor.
 */
package com.tencent.qqlive.route;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.IPAddressUtil;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 只负责发起nac请求和重试的task实现类
 */
public class NACNetworkTask extends NetWorkTask {

    private static final String TAG = "NACNetworkTask";

    public NACNetworkTask(ServerInfo pServerAddress, int retryCnt, int excPolicy) {
        super(pServerAddress, retryCnt, excPolicy);
    }

    @Override
    public boolean isSingleRequest() {
        return false;
    }

    /**
     * 尝试start网络连接
     */
    @Override
    protected void startConnect(TaskAddress serverAddress,  byte[] sendBuffer, Map<String, String> head) {
        ArrayList<String> ipAddresses = null;
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("startConnect: nacState = ").append(log_NACState).append(", taskAddress = ").append(serverAddress);
        StringOptimizer.recycleStringBuilder(sb);
        Log.i(TAG, sb.toString());
        ipAddresses= DNSLookupManager.getAllIPByName(serverAddress.getDestDomain());

        if (Utils.isEmpty(ipAddresses))//没有ip地址，认定nac已经请求失败，切换下一个
        {
            //切换下一个nac请求地址
            Log.i(TAG, "startConnect: ipAddress empty, read nac");
            serverAddress = getNextNacTaskAddress();
        }
        else
        {
            String ipv4 = null;
            String ipv6 = null;

            // Only the first literal of each family is kept; later entries of the same family and
            // strings that are neither are skipped.
            for (String ipAddress : ipAddresses) {

                StringBuilder sb_ip = StringOptimizer.obtainStringBuilder();
                sb_ip.append("startConnect: ipAddress = ").append(ipAddress);
                StringOptimizer.recycleStringBuilder(sb_ip);
                Log.i(TAG, sb_ip.toString());

                if (IPAddressUtil.isIPv4LiteralAddress(ipAddress) && Utils.isEmpty(ipv4)) {
                    ipv4 = ipAddress;
                } else if (IPAddressUtil.isIPv6LiteralAddress(ipAddress) && Utils.isEmpty(ipv6)) {
                    ipv6 = ipAddress;
                }
            }

            // The codes recorded are 2 when both families are present, 1 for IPv4 only and 3 for
            // IPv6 only.
            if(!Utils.isEmpty(ipv6) && !Utils.isEmpty(ipv4))
           {//同时返回ipv4和ipv6，走双协议栈
               DNSLookupManager.setIpState(2);
               startDualStackConnect(serverAddress,sendBuffer,head,ipv4,ipv6);
               // Returning here keeps the shared sendRequest below from firing a third request
               // after the two dual-stack sends.
               return;
           }
           else if (!Utils.isEmpty(ipv4))
            {//单独返回ipv4，走ipv4
               DNSLookupManager.setIpState(1);
               serverAddress.setDestIp(ipv4);
           }
           else if (!Utils.isEmpty(ipv6))
            {//单独返回ipv6，走ipv6
               DNSLookupManager.setIpState(3);
               serverAddress.setDestIp(ipv6);
           }
           else
            {//未返回ipv4和ipv6，切换下一个
               serverAddress = getNextNacTaskAddress();
           }
        }
        // In every path except dual stack, exactly one request goes out here, to the resolved IP
        // or to the next NAC address.
        sendRequest(sendBuffer, head, serverAddress);
    }

    /**
     * 双协议栈连接，直接起线程分别发请求
     * @param ipv4 v4地址
     * @param ipv6  v6地址
     */
    private void startDualStackConnect(final TaskAddress taskAddress, final byte[] sendBuffer, final Map<String, String> head, final String ipv4, final String ipv6)
    {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("startDualStackConnect: ipv4 = ").append(ipv4).append(", ipv6 = ").append(ipv6);
        StringOptimizer.recycleStringBuilder(sb);
        Log.i(TAG, sb.toString());

        // The two sends run concurrently on the executor, so neither their order nor which reply
        // comes first is fixed, and both use the same sendBuffer and head.
        RouteConfig.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {

                // Each task works on its own copy, so setting the destination IP and the
                // force-direct flag changes neither the shared taskAddress nor the other task's
                // address.
                TaskAddress copyTaskAddress = taskAddress.copy();
                copyTaskAddress.setDestIp(ipv6);
                copyTaskAddress.setForceIpDirect(true);

                sendRequest(sendBuffer, head, copyTaskAddress);
            }
        });
        RouteConfig.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {

                TaskAddress copyTaskAddress = taskAddress.copy();
                copyTaskAddress.setDestIp(ipv4);
                copyTaskAddress.setForceIpDirect(true);

                sendRequest(sendBuffer, head, copyTaskAddress);
            }
        });
    }
}
