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

/** Profiles asked of the IM service (ImService), kept once known; the black list kept in memory. */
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
            return;
        }
        List<String> self = new ArrayList<>();
        self.add(user);
        getUsersProfile(self, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                cb.onSuccess(profile(user));
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        });
    }

    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> cb) {
        getUsersProfile(ids, false, cb);
    }

    /** The service's profiles of the users it knows (unknown ones are left out); on the main thread. */
    public void getUsersProfile(List<String> ids, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null || user.isEmpty()) {
            cb.onError(6014, "not logged in");
            return;
        }
        ImWire req = new ImWire();
        req.identifier = user;
        req.userSig = TIMManager.getInstance().getUserSig();
        if (ids != null) {
            for (String id : ids) {
                ImWire one = new ImWire();
                one.from = id;
                req.msgs.add(one);
            }
        }
        ImService.POOL.execute(() -> {
            List<TIMUserProfile> out = new ArrayList<>();
            try {
                for (ImWire p : ImService.call("profile", req).msgs) {
                    TIMUserProfile profile = profile(p.from);
                    profile.setNickName(p.nick);
                    profile.setFaceUrl(p.face);
                    out.add(profile);
                }
            } catch (ImService.Failure f) {
                ImService.onMain(() -> cb.onError(f.code, f.getMessage()));
                return;
            }
            ImService.onMain(() -> cb.onSuccess(out));
        });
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
