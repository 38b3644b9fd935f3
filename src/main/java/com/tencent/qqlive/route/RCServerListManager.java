/*
 * Picks which route server to try next from an ordered list, skipping any entry whose ip is on a
 * blacklist. Callers load the list with setServerList or insertServerList, read the current pick
 * with getServer or hasServer, and step onward with nextServer. failCount and sucCount track
 * failures per address string, and an address goes on the blacklist after two failures with no
 * success in between. Loading or appending a list moves the cursor back to the first eligible
 * entry.
 */
package com.tencent.qqlive.route;

import com.tencent.qqlive.route.jce.ServerInfo;

import java.util.ArrayList;

/**
 * SeverList管理，给定可用的serverList后，会按照给定的Server List进行尝试<br>
 * 并支持从可用列表中剔除
 */
public class RCServerListManager {
    private static final String TAG = "RCServerListManager";

    /**
     * Index into serverList of curServerInfo; Integer.MAX_VALUE when no entry is eligible.
     */
    private volatile int currentIndex = 0;
    private ArrayList<ServerInfo> serverList = new ArrayList<ServerInfo>();
    private ServerInfo curServerInfo;
    /**
     * Holds address strings that are compared against ServerInfo.ip; it is created on the first
     * blacklisting.
     */
    private ArrayList<String> blackList;
    private ArrayList<ServerInfoWrapper> failStatisticList;

    /**
     * Failure counter for one address string; sucCount resets it, so it counts the failures since
     * the last success.
     */
    public class ServerInfoWrapper {
        private static final int MAX_FAIL_COUNT = 2;
        private int failedTimes = 0;//失败次数统计
        public String serverInfo = "";

        public ServerInfoWrapper(String info) {
            serverInfo = info;
            failedTimes = 0;
        }

        public void failCount() {
            ++failedTimes;
        }

        public void reset() {
            failedTimes = 0;
        }

        public boolean isFailLimit() {
            // With a limit of 2, the second failure reaches it, and every later failure still does
            // until the count is reset.
            return failedTimes >= MAX_FAIL_COUNT;
        }

        public boolean isEqual(String serverInfo) {
            return null != this.serverInfo ? this.serverInfo.equals(serverInfo) : false;
        }
    }

    public RCServerListManager() {
    }

    private void moveToFirst() {
        //每次都移动到黑名单后的第一个，如果所有的都在黑名单整个返回null
        currentIndex = checkInBlackList(0);
        if (currentIndex < serverList.size()) {
            curServerInfo = serverList.get(currentIndex);
        } else {
            curServerInfo = null;
        }
    }

    public ServerInfo getServer() {
        return curServerInfo;
    }

    public boolean hasServer() {
        if (null == curServerInfo) {
            // Picks again when nothing is selected, so entries freed by clearBlackList or added
            // later become available again.
            moveToFirst();
        }
        return null != curServerInfo;
    }

    /**
     * 向后移动到下一个不在黑名单中的地址，没有则回到第一个并返回false
     */
    public boolean nextServer() {
        synchronized (this) {
            // If currentIndex was Integer.MAX_VALUE, this wraps to Integer.MIN_VALUE, which
            // checkInBlackList clamps to 0.
            ++currentIndex;
        }
        //currentIndex取>=currentIndex并且不在黑名单中的最小值,如果所有的都在黑名单则回到第一个
        currentIndex = checkInBlackList(currentIndex);
        if (currentIndex < serverList.size()) {
            curServerInfo = serverList.get(currentIndex);
            return true;
        } else {
            moveToFirst();
            return false;
        }
    }

    /**
     * 检查是否在黑名单中
     *
     * @param startIndex 起始下标
     * @return 不在黑名单中的最小下标，没有则为Integer.MAX_VALUE
     */
    private int checkInBlackList(int startIndex) {
        int min = Integer.MAX_VALUE;
        if (startIndex < 0) {
            startIndex = 0;
        }
        for (int i = startIndex, size = serverList.size(); i < size; ++i) {
            ServerInfo curServerInfo = serverList.get(i);
            // Null entries are skipped the same way as blacklisted ones.
            if (null != curServerInfo && !isInBlackList(curServerInfo.ip)) {
                min = i;
                break;
            }
        }
        return min;
    }

    public void setServerList(ArrayList<ServerInfo> list) {
        // The given list's elements are copied into this manager's own list, so later changes to
        // the caller's list do not show here.
        serverList.clear();
        if (list != null && list.size() > 0) {
            serverList.addAll(list);
        }
        moveToFirst();
    }

    public void insertServerList(ArrayList<ServerInfo> list) {
        if (list != null && list.size() > 0) {
            serverList.addAll(list);
        }
        // Appending also resets the cursor to the first eligible entry instead of keeping the
        // current pick.
        moveToFirst();
    }

    /**
     * 检查是否存在于黑名单
     */
    private synchronized boolean isInBlackList(String address) {
        if (blackList != null) {
            for (int i = blackList.size() - 1; i >= 0; --i) {
                // Uses the stored entry's equals, so a null address never matches.
                if (blackList.get(i).equals(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加到黑名单
     */
    private synchronized void addToBlackList(String address) {
        if (blackList == null) {
            blackList = new ArrayList<String>();
        }
        // isInBlackList is synchronized too, but the lock is reentrant, so this nested call does
        // not block.
        if (!isInBlackList(address)) {
            blackList.add(address);
        }
    }

    /**
     * 清空黑名单
     **/
    public synchronized void clearBlackList() {
        if (blackList != null) {
            blackList.clear();
        }
    }

    /**
     * 统计失败次数，达到上限则加入黑名单，返回值表示是否加入了黑名单
     */
    public synchronized boolean failCount(String address) {
        boolean statistics = false;
        if (null == failStatisticList) {
            failStatisticList = new ArrayList<ServerInfoWrapper>();
        }
        ServerInfoWrapper infoSrapper = find(failStatisticList, address);
        if (null == infoSrapper) {
            infoSrapper = new ServerInfoWrapper(address);
            failStatisticList.add(infoSrapper);
        }
        infoSrapper.failCount();
        // Returns true on every call once the limit is reached, not only the first, and
        // blacklisting does not move the cursor, so the caller must call nextServer.
        // clearBlackList keeps the counts, so one more failure on an address already at 2
        // blacklists it again at once.
        if (infoSrapper.isFailLimit()) {
            addToBlackList(address);
            statistics = true;//达到黑名单标准，返回
        }
        return statistics;
    }

    /**
     * 证明当前服务器稳定，连续2次为黑名单，因此重置统计值
     */
    public synchronized void sucCount(String address) {
        ServerInfoWrapper infoWrapper;
        if (null != failStatisticList && null != (infoWrapper = find(failStatisticList, address))) {
            // Only resets the count; an address already on the blacklist stays there until
            // clearBlackList.
            infoWrapper.reset();
        }
    }

    private ServerInfoWrapper find(ArrayList<ServerInfoWrapper> list, String info) {
        ServerInfoWrapper ret = null;
        ServerInfoWrapper temp = null;
        // The list never holds two wrappers for the same address, since failCount adds one only
        // when this search finds none.
        for (int i = list.size() - 1; i >= 0; --i) {
            temp = list.get(i);
            if (temp.isEqual(info)) {
                ret = temp;
                break;
            }
        }
        return ret;
    }
}
