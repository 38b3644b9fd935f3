/*
 * Keeps a serializable list of ServerStat entries together with a timestamp that the caller sets.
 * addServerStat merges by serverIp: when the incoming stat's IP equals an existing entry's IP, it
 * copies the four counters onto that entry instead of adding a row, so a repeated report replaces
 * the earlier numbers rather than adding to them. Otherwise it appends the stat. getServerList
 * returns the live list itself, so anything added through it skips this merging.
 */
package com.tencent.wns.speedtest;

import com.tencent.caster.lib.StringOptimizer;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ServerStatList implements Serializable {
    private LinkedList<ServerStat> serverList = new LinkedList<ServerStat>();
    private long timeStamp = 0;

    public void setTimeStamp(long time) {
        timeStamp = time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void addServerStat(ServerStat serverStat) {
        if (serverStat == null) {
            return;
        }

        // If the list is null, a new one is built and the stat becomes its only element with no
        // duplicate check.
        if (serverList == null) {
            serverList = new LinkedList<ServerStat>();
            serverList.add(serverStat);
        } else {
            boolean isExist = false;

            // Null entries are skipped, and an incoming stat with a null serverIp never matches,
            // so it is appended every time. A match does not stop the loop, so every equal-IP
            // entry receives the counters.
            for (ServerStat stat : serverList) {
                if (stat == null) {
                    continue;
                }
                if ((stat.serverIp != null)
                        && stat.serverIp.equals(serverStat.serverIp)) {
                    isExist = true;
                    stat.recentlyRequestNum = serverStat.recentlyRequestNum;
                    stat.recentlySlowRequestNum = serverStat.recentlySlowRequestNum;
                    stat.totalRequestNum = serverStat.totalRequestNum;
                    stat.totalSlowRequestNum = serverStat.totalSlowRequestNum;
                }
            }
            if (!isExist) {
                serverList.add(serverStat);
            }
        }
    }

    public List<ServerStat> getServerList() {
        return serverList;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Appending the LinkedList calls its toString, which prints each ServerStat through
        // ServerStat.toString.
        stringBuilder.append("serverList = [").append(serverList).append("]");
        stringBuilder.append(",timeStamp = ").append(timeStamp);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String content = stringBuilder.toString();
        return content;
    }
}
