// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

/** The older black-list calls, over the same list as TIMFriendshipManager. */
public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt INSTANCE = new TIMFriendshipManagerExt();

    public static TIMFriendshipManagerExt getInstance() {
        return INSTANCE;
    }

    public void getBlackList(TIMValueCallBack<List<String>> cb) {
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMFriend> friends) {
                List<String> ids = new ArrayList<>();
                for (TIMFriend f : friends) ids.add(f.getIdentifier());
                cb.onSuccess(ids);
            }
        });
    }

    public void addBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        TIMFriendshipManager.getInstance().addBlackList(ids, wrap(cb));
    }

    public void delBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) {
        TIMFriendshipManager.getInstance().deleteBlackList(ids, wrap(cb));
    }

    private static TIMValueCallBack<List<com.tencent.imsdk.friendship.TIMFriendResult>> wrap(
            TIMValueCallBack<List<TIMFriendResult>> cb) {
        return new TIMValueCallBack<List<com.tencent.imsdk.friendship.TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(List<com.tencent.imsdk.friendship.TIMFriendResult> results) {
                List<TIMFriendResult> out = new ArrayList<>();
                for (com.tencent.imsdk.friendship.TIMFriendResult r : results) {
                    out.add(new TIMFriendResult(r.getIdentifier(), r.getResultCode()));
                }
                cb.onSuccess(out);
            }
        };
    }
}
