// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Profiles made from the identifier; the black list kept in memory. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();
    final Set<String> blackList = new LinkedHashSet<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) {
            p = new TIMUserProfile(id);
            profiles.put(id, p);
        }
        return p;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null || user.isEmpty()) {
            cb.onError(6014, "not logged in");
        } else {
            cb.onSuccess(profile(user));
        }
    }

    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> cb) {
        getUsersProfile(ids, false, cb);
    }

    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> out = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) out.add(profile(id));
        }
        cb.onSuccess(out);
    }

    public void getBlackList(TIMValueCallBack<List<TIMFriend>> cb) {
        List<TIMFriend> out = new ArrayList<>();
        synchronized (blackList) {
            for (String id : blackList) out.add(new TIMFriend(id));
        }
        cb.onSuccess(out);
    }

    public void addBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        List<TIMFriendResult> out = new ArrayList<>();
        synchronized (blackList) {
            for (String id : ids) {
                blackList.add(id);
                out.add(new TIMFriendResult(id, 0));
            }
        }
        cb.onSuccess(out);
    }

    public void deleteBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        List<TIMFriendResult> out = new ArrayList<>();
        synchronized (blackList) {
            for (String id : ids) {
                blackList.remove(id);
                out.add(new TIMFriendResult(id, 0));
            }
        }
        cb.onSuccess(out);
    }
}
