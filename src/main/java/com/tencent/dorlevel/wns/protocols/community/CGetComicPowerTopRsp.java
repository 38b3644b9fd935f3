/*
 * Response holding a result code, a message, an int flag, a list of SComicPowerTopItem entries and
 * a lastSeq value, serialized as JCE tags 0 to 4. ret, isCurrWeekMonth and lastSeq are always
 * written, while errMsg and list are written only when non-null. Every tag is read as optional, so
 * a stream that lacks any of them still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 人气值排行榜列表
 */

public final class CGetComicPowerTopRsp extends JceStruct {

    /**
     * Static template list shared by every instance; the reader uses it only to learn the element
     * type of the list at tag 3.
     */
    static ArrayList<SComicPowerTopItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errMsg = "";
    public int isCurrWeekMonth = 0;
    /**
     * 人气值排行榜列表
     */
    public ArrayList<SComicPowerTopItem> list = null;
    public long lastSeq = 0L;

    static {
        // The single element matters because the JCE list reader takes the element type from the
        // template's first entry, and an empty template would give it no type.
        cache_list.add(new SComicPowerTopItem());
    }

    public CGetComicPowerTopRsp() {
    }

    public CGetComicPowerTopRsp(int ret) {
        this.ret = ret;
    }

    public CGetComicPowerTopRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetComicPowerTopRsp(int ret, String errMsg, int isCurrWeekMonth) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekMonth = isCurrWeekMonth;
    }

    public CGetComicPowerTopRsp(int ret, String errMsg, int isCurrWeekMonth, ArrayList<SComicPowerTopItem> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekMonth = isCurrWeekMonth;
        this.list = list;
    }

    public CGetComicPowerTopRsp(int ret, String errMsg, int isCurrWeekMonth, ArrayList<SComicPowerTopItem> list, long lastSeq) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekMonth = isCurrWeekMonth;
        this.list = list;
        this.lastSeq = lastSeq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.isCurrWeekMonth, 2);
        // An empty list is still written; only null drops tag 3 from the stream.
        if (null != this.list) {
            _os.write(this.list, 3);
        }
        _os.write(this.lastSeq, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        // Unlike the int reads, no fallback value is passed, so the initial "" is overwritten with
        // whatever readString returns.
        this.errMsg = _is.readString(1, false);
        this.isCurrWeekMonth = _is.read(this.isCurrWeekMonth, 2, false);
        this.list = (ArrayList<SComicPowerTopItem>) _is.read((Object) cache_list, 3, false);
        this.lastSeq = _is.read(this.lastSeq, 4, false);
    }
}
