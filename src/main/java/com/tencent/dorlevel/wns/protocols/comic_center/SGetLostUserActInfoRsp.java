/*
 * Carries a lost-user activity response as a JCE struct: result code, message, a list of activity
 * join records, a long leftTs and an int actType under tags 0 to 4. writeTo skips null strings and
 * a null list, and readFrom decodes each tag back, using the static one-element list as the
 * element-type template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * *流失用户当前活动信息回包*
 */
public final class SGetLostUserActInfoRsp extends JceStruct {

    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SAmsActJoinInfo> listActInfo = null;
    /**
     * Declared long, so readFrom's call resolves to the long read and accepts values beyond the
     * int range.
     */
    public long leftTs = 0;
    public int actType = 0;

    public SGetLostUserActInfoRsp() {
    }

    public SGetLostUserActInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetLostUserActInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetLostUserActInfoRsp(int ret, String errmsg, ArrayList<SAmsActJoinInfo> listActInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listActInfo = listActInfo;
    }

    public SGetLostUserActInfoRsp(int ret, String errmsg, ArrayList<SAmsActJoinInfo> listActInfo, long leftTs) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listActInfo = listActInfo;
        this.leftTs = leftTs;
    }

    public SGetLostUserActInfoRsp(int ret, String errmsg, ArrayList<SAmsActJoinInfo> listActInfo, long leftTs, int actType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.listActInfo = listActInfo;
        this.leftTs = leftTs;
        this.actType = actType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.listActInfo) {
            _os.write(this.listActInfo, 2);
        }
        // leftTs and actType are always written, even at 0.
        _os.write(this.leftTs, 3);
        _os.write(this.actType, 4);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // The cast through Object selects the generic read, which uses the first element of
        // cache_listActInfo to decode each entry.
        this.listActInfo = (ArrayList<SAmsActJoinInfo>) _is.read((Object) cache_listActInfo, 2, false);
        this.leftTs = _is.read(this.leftTs, 3, false);
        this.actType = _is.read(this.actType, 4, false);

    }

    static ArrayList<SAmsActJoinInfo> cache_listActInfo;

    static {
        cache_listActInfo = new ArrayList<>();
        SAmsActJoinInfo tt0 = new SAmsActJoinInfo();
        cache_listActInfo.add(tt0);
    }

    private static final long serialVersionUID = 0L;
}
