/*
 * Fetches the NAC server configuration and keeps the parts that later routing reads. loadData
 * sends an empty NACRequest through ProtocolManager with this object as the listener. On success,
 * onProtocolRequestFinish stores the client IPv6 address and the speed-test list, then rebuilds
 * serverList from response entries that pass isHostExcluded. The registered IModelListener gets
 * the error code only after that state is updated, whether or not the request succeeded, so
 * getters called inside onLoadFinish already see the new values.
 */
package com.tencent.qqlive.route.v3.pb;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.IProtocolListener;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.ProtocolManager;
import com.tencent.qqlive.route.jce.NACRequest;
import com.tencent.qqlive.route.jce.NACResponse;
import com.tencent.qqlive.route.jce.ServerInfo;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PBNACServerInfoModel implements IProtocolListener {
    private static final String TAG = "NACServerInfoModel_debug";
    private IModelListener callback;

    /**
     * getServerList returns this list itself, so callers see it being cleared and refilled in
     * place. It keeps its previous contents when a response has an IPv6 address, has no server
     * list, or fails.
     */
    private ArrayList<ServerInfo> serverList = new ArrayList<>();
    private List<ServerInfo> speedServerList;

    /**
     * Set only from a non-empty cliIPv6 and never cleared here, so it keeps the last such address
     * across later loads.
     */
    private String mUserIPV6;

    public ArrayList<ServerInfo> getServerList() {
        return serverList;
    }


    public List<ServerInfo> getSpeedServerList() {
        return speedServerList;
    }


    public String getUserIPV6() {
        return mUserIPV6;
    }

    public void loadData() {
        // A fresh id is made per call but not stored, and the finish handler ignores requestId, so
        // overlapping loads overwrite each other and the last one to finish wins.
        int requestId = ProtocolManager.createRequestId();
        NACRequest request = new NACRequest();
        ProtocolManager.getInstance().sendRequest(requestId, request, this);
    }

    public void setCallback(IModelListener callback) {
        this.callback = callback;
    }

    @Override
    public void onProtocolRequestFinish(int requestId, int errorCode, JceStruct request, JceStruct rspObj) {
        if (errorCode == 0 && rspObj != null) {
            NACResponse response = (NACResponse) rspObj;

            //用户IPV6
            boolean isUserIPV6 = !Utils.isEmpty(response.cliIPv6);
            if (isUserIPV6) { //记录用户IPV6
                mUserIPV6 = response.cliIPv6;
            }

            //测速列表
            speedServerList = response.netSpeedList;

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            Log.d(TAG, stringBuilder
                    .append("onProtocolRequestFinish: clientIPv6 = ").append(response.cliIPv6)
                    .append(", serverList size = ").append(response.serverList == null ? 0 : response.serverList.size())
                    .toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);

            ArrayList<ServerInfo> serverList = response.serverList;
            // Clearing happens only after a non-null list arrives, so an empty list empties
            // serverList while a missing list leaves it alone. Example: entries {host equal to the
            // release domain, ip set}, {other host, ip set} and {ip empty} keep only the first.
            if (!isUserIPV6 && serverList != null) {
                this.serverList.clear();
                for (int i = 0, size = serverList.size(); i < size; i++) {
                    ServerInfo serverInfo = serverList.get(i);
                    if (serverInfo != null && !TextUtils.isEmpty(serverInfo.ip) && !isHostExcluded(serverInfo.host)) {
                        stringBuilder = StringOptimizer.obtainStringBuilder();
                        Log.d(TAG, stringBuilder
                                .append("onProtocolRequestFinish: serverList add host: ").append(serverInfo.host)
                                .append(", ip: ").append(serverInfo.ip)
                                .toString());
                        StringOptimizer.recycleStringBuilder(stringBuilder);

                        this.serverList.add(serverInfo);
                    }
                }
            }
        }

        // Also called on failure, when no state was changed.
        if (callback != null) {
            callback.onLoadFinish(errorCode);
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        Log.d(TAG, stringBuilder
                .append("onProtocolRequestFinish errorCode:").append(errorCode)
                .toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);
    }


    interface IModelListener {
        void onLoadFinish(int errorCode);
    }

    /**
     * Returns true only for a non-empty host that differs from PBConfig.getReleaseDomain(). A null
     * or empty host counts as not excluded, so such entries are kept.
     */
    protected boolean isHostExcluded(String host) {
        boolean isHostExcluded = false;
        if (TextUtils.isEmpty(host)) {
            Log.d(TAG, "[isHostExcluded] host is empty");
        } else {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            Log.d(TAG, stringBuilder
                    .append("[isHostExcluded] host: ").append(host)
                    .append(", RouteConfig host: ").append(PBConfig.getReleaseDomain())
                    .toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);

            if (!host.equals(PBConfig.getReleaseDomain())) {
                isHostExcluded = true;
            }
        }

        return isHostExcluded;
    }
}
