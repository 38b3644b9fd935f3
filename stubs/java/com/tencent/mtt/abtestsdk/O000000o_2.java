// Stand-in for the A/B experiment SDK (not served; its experiment server can't be had): the SDK's entry. It keeps
// the user it was started for and the experiments it learnt; with no server it learns none, so every request
// fails and the cache answers each name with an experiment of no group.
package com.tencent.mtt.abtestsdk;

import android.content.Context;

import com.tencent.mtt.abtestsdk.entity.ExpEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class O000000o_2 {
    /** The "no experiment server" error of a request. */
    public static final int NO_SERVER = -1;
    private static final Map<String, ExpEntity> cache = new ConcurrentHashMap<String, ExpEntity>();
    private static volatile com.tencent.mtt.abtestsdk.entity.O000000o_2 user;

    private O000000o_2() {
    }

    /** Starts the SDK for the user. */
    public static void O000000o(Context context, com.tencent.mtt.abtestsdk.entity.O000000o_2 loginInfo) {
        user = loginInfo;
    }

    /** The cached experiment of the name. */
    public static ExpEntity O000000o(String expName) {
        ExpEntity exp = cache.get(expName);
        return exp != null ? exp : new ExpEntity(expName, null, "");
    }

    /** Asks the server for the experiment of the name. */
    public static void O000000o(String expName, com.tencent.mtt.abtestsdk.O00000Oo.O000000o_2 callback, int timeout) {
        if (callback != null) {
            callback.O000000o(NO_SERVER, user == null ? "sdk not started" : "no experiment server");
        }
    }
}
