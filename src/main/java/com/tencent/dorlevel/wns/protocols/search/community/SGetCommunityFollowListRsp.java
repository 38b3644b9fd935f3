/*
 * Reply to the follow-list request: a return code, an error message, an index, a list of
 * SCommunityUserInfo, two int fields and a list of FollowListAlgorithm, under tags 0 to 6. The two
 * static blocks each seed one default element into their template list, so the reader knows each
 * list's element type; both templates are shared by all instances.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo;

import java.util.ArrayList;

public final class SGetCommunityFollowListRsp extends JceStruct {
    static ArrayList<SCommunityUserInfo> cache_list = new ArrayList();

    static ArrayList<FollowListAlgorithm> cache_algorithmList;

    static {
        cache_list.add(new SCommunityUserInfo());
    }

    static {
        cache_algorithmList = new ArrayList();
        cache_algorithmList.add(new FollowListAlgorithm());
    }

    public int ret = 0;

    public String errMsg = "";

    public long index = 0L;

    public ArrayList<SCommunityUserInfo> list = null;

    public int rule = 0;

    public int algorithmSource = 0;

    public ArrayList<FollowListAlgorithm> algorithmList = null;

    public SGetCommunityFollowListRsp() {
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg, long index, ArrayList<SCommunityUserInfo> list, int rule, int algorithmSource, ArrayList<FollowListAlgorithm> algorithmList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    /**
     * Strings and lists are omitted when null, while the long and int fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.index, 2);
        if (null != this.list) {
            _os.write(this.list, 3);
        }
        _os.write(this.rule, 4);
        _os.write(this.algorithmSource, 5);
        if (null != this.algorithmList) {
            _os.write(this.algorithmList, 6);
        }
    }

    /**
     * Every tag is optional; a numeric field keeps its current value when its tag is absent, so an
     * index of 0 stays 0 if tag 2 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.index = _is.read(this.index, 2, false);
        this.list = (ArrayList) _is.read(cache_list, 3, false);
        this.rule = _is.read(this.rule, 4, false);
        this.algorithmSource = _is.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList) _is.read(cache_algorithmList, 6, false);
    }
}
