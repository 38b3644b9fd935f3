/*
 * Response body with ret, errMsg, version, a list of SUidInfo entries, four int fields and a list
 * of Long values, mapped onto JCE tags 0 to 8. writeTo always writes the numbers, and writes the
 * string and the lists only when they are non-null. readFrom reads all nine tags as optional, in
 * the same ascending order. Two static single-element lists act as shared type templates for the
 * two list tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFollowListV2Rsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public long version = 0;

    public ArrayList<SUidInfo> uidList = null;

    public int totalFlag = 0;

    public int isEnd = 0;

    public int size = 0;

    public int unFollowFoldFlag = 0;

    public ArrayList<Long> officialUidList = null;

    public SGetFollowListV2Rsp() {
    }

    public SGetFollowListV2Rsp(int ret) {
        this.ret = ret;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList, int totalFlag) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
        this.totalFlag = totalFlag;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList, int totalFlag, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
        this.totalFlag = totalFlag;
        this.isEnd = isEnd;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList, int totalFlag, int isEnd, int size) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
        this.totalFlag = totalFlag;
        this.isEnd = isEnd;
        this.size = size;
    }

    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList, int totalFlag, int isEnd, int size, int unFollowFoldFlag) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
        this.totalFlag = totalFlag;
        this.isEnd = isEnd;
        this.size = size;
        this.unFollowFoldFlag = unFollowFoldFlag;
    }

    /**
     * The constructors form a chain by tag order. Each one adds the next field, so officialUidList
     * can only be passed together with every earlier field.
     */
    public SGetFollowListV2Rsp(int ret, String errMsg, long version, ArrayList<SUidInfo> uidList, int totalFlag, int isEnd, int size, int unFollowFoldFlag, ArrayList<Long> officialUidList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.version = version;
        this.uidList = uidList;
        this.totalFlag = totalFlag;
        this.isEnd = isEnd;
        this.size = size;
        this.unFollowFoldFlag = unFollowFoldFlag;
        this.officialUidList = officialUidList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // Only null is skipped. An errMsg of "" is still written under tag 1, whereas a null
        // uidList removes tag 3 entirely. Tags 4 to 7 are always present, even at 0.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.version, 2);
        if (null != this.uidList) {
            _os.write(this.uidList, 3);
        }
        _os.write(this.totalFlag, 4);
        _os.write(this.isEnd, 5);
        _os.write(this.size, 6);
        _os.write(this.unFollowFoldFlag, 7);
        if (null != this.officialUidList) {
            _os.write(this.officialUidList, 8);
        }
    }

    /**
     * Prototype lists: the one element in each gives the decoder the entry type for tags 3 and 8.
     */
    static ArrayList<SUidInfo> cache_uidList = new ArrayList();
    static ArrayList<Long> cache_officialUidList = new ArrayList();

    static {
        cache_uidList.add(new SUidInfo());

        // A boxed long marks the entries of tag 8 as Long values.
        cache_officialUidList.add(Long.valueOf(0L));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.version = _is.read(this.version, 2, false);
        // The decoded list is cast back to ArrayList; its entries follow the template's element
        // type, SUidInfo here.
        this.uidList = ((ArrayList) _is.read((Object) cache_uidList, 3, false));
        this.totalFlag = _is.read(this.totalFlag, 4, false);
        this.isEnd = _is.read(this.isEnd, 5, false);
        this.size = _is.read(this.size, 6, false);
        this.unFollowFoldFlag = _is.read(this.unFollowFoldFlag, 7, false);
        // Read last because tag 8 is the highest tag, mirroring the position of the same field in
        // writeTo.
        this.officialUidList = ((ArrayList) _is.read((Object) cache_officialUidList, 8, false));
    }
}
