/*
 * Requests the NAC server list through ProtocolManager and keeps the latest response's data: the
 * client IPv6 address, the speed server list and a filtered server list. loadData sends the
 * request with this object as the protocol listener. onProtocolRequestFinish stores the results
 * and then notifies the single registered IModelListener, which reads them back through the
 * getters.
 */
package com.tencent.qqlive.route;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.NACRequest;
import com.tencent.qqlive.route.jce.NACResponse;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表 数据层
 */
public class NACServerInfoModel implements IProtocolListener {
    private static final String TAG = "NACServerInfoModel";
    /**
     * The same list object is kept for the model's life and is cleared and refilled in place, so
     * callers holding the reference from getServerList see later updates.
     */
    private ArrayList<ServerInfo> serverList = new ArrayList<ServerInfo>();
    private List<ServerInfo> speedServerList;
    private IModelListener callback;
    /**
     * Keeps the value from the last response that carried one; a response without it leaves the
     * old value.
     */
    private String mUserIPV6;

    interface IModelListener {
        void onLoadFinish(int errorCode);
    }

    public ArrayList<ServerInfo> getServerList() {
        return serverList;
    }

    public List<ServerInfo> getSpeedServerList(){
        return speedServerList;
    }

    public String getUserIPV6() {
        return mUserIPV6;
    }

    public void loadData() {
        int requestId = ProtocolManager.createRequestId();
        NACRequest request = new NACRequest();
        ProtocolManager.getInstance().sendRequest(requestId, request, this);
    }

    public void setCallback(IModelListener callback) {
        this.callback = callback;
    }

    @Override
    public void onProtocolRequestFinish(int requestId, int errorCode, final JceStruct request, final JceStruct response) {
        if (errorCode == 0 && response != null) {
            NACResponse rsp = (NACResponse) response;
            // emptyFlag is true when the response does carry a client IPv6 address.
            boolean emptyFlag = (!Utils.isEmpty(rsp.cliIPv6));
            if (emptyFlag)
            {
                mUserIPV6 = rsp.cliIPv6;
            }
            // Replaced on every successful response, even with null.
            speedServerList = rsp.netSpeedList;

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("onProtocolRequestFinish: clientIPv6 = ").append(rsp.cliIPv6);
            sb.append(", serverList size = ").append(rsp.serverList==null?0:rsp.serverList.size());

            StringOptimizer.recycleStringBuilder(sb);
            Log.i(TAG, sb.toString());

            ArrayList<ServerInfo> serverList = rsp.serverList;
            //只有在不是ipv6的情况下，才可以更新serverlist
            if(!emptyFlag && null != serverList) {
                this.serverList.clear();
                for (int i = 0; i < serverList.size(); i++) {
                    ServerInfo serverInfo = serverList.get(i);
                    if (serverInfo != null && !TextUtils.isEmpty(serverInfo.ip)) {
                        StringBuilder sb_1 = StringOptimizer.obtainStringBuilder();
                        sb_1.append("onProtocolRequestFinish: serverList add host: ").append(serverInfo.host).append(", ip: ").append(serverInfo.ip);
                        StringOptimizer.recycleStringBuilder(sb_1);
                        Log.d(TAG, sb_1.toString());
                        this.serverList.add(serverInfo);
                    }
                }
            }
        }

        // Called for failures too with their nonzero code, and a zero code with a null response
        // arrives with the data unchanged, so the listener must check errorCode before trusting
        // the getters.
        if (callback != null) {
            callback.onLoadFinish(errorCode);
        }

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onProtocolRequestFinish errorCode:").append(errorCode);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());
    }
}
