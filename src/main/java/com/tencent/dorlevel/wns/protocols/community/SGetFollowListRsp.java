/*
 * Carries a reply of ret, errMsg, index, isEnd, a list of SCommunityUserInfo entries and total
 * through the JCE tagged binary format, on tags 0 to 5. writeTo emits the fields in ascending tag
 * order and readFrom reads the same tags back in the same order, so both methods and the peer must
 * agree on every tag number. The static cache_list is shared by all instances and only tells the
 * stream what element type to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFollowListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public long index = 0;

    public int isEnd = 0;

    public ArrayList<SCommunityUserInfo> list = null;

    public long total = 0;

    public SGetFollowListRsp() {
    }

    /**
     * Each constructor fills a leading run of fields in tag order; any field it leaves out keeps
     * its declared default: 0 for numbers, an empty string for errMsg and null for list.
     */
    public SGetFollowListRsp(int ret) {
        this.ret = ret;
    }

    public SGetFollowListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetFollowListRsp(int ret, String errMsg, long index) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
    }

    public SGetFollowListRsp(int ret, String errMsg, long index, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
    }

    public SGetFollowListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
    }

    public SGetFollowListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list, long total) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Null reference fields are left out of the output rather than written. With errMsg and
        // list both null, only tags 0, 2, 3 and 5 are emitted.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.index, 2);
        _os.write(this.isEnd, 3);
        if (null != this.list) {
            _os.write(this.list, 4);
        }
        _os.write(this.total, 5);
    }

    /**
     * A single default element tells the stream which type to build for each entry of tag 4;
     * writeTo never sends this list.
     */
    static ArrayList<SCommunityUserInfo> cache_list = new ArrayList();

    static {
        cache_list.add(new SCommunityUserInfo());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional (the false argument), and each numeric read passes the
        // field's current value as the fallback.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.index = _is.read(this.index, 2, false);
        this.isEnd = _is.read(this.isEnd, 3, false);
        this.list = ((ArrayList) _is.read((Object) cache_list, 4, false));
        this.total = _is.read(this.total, 5, false);
    }
}
