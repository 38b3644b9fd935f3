/*
 * Holds the reply to the admin tag-classification request: a result code, a message and two lists,
 * written under tags 0 to 3 and read back from the same tags. ret is always written, while the
 * message and each list go on the wire only when not null. The two static one-element lists act as
 * element templates, so readFrom knows which struct type fills each list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagClassifyByAdminRsp extends JceStruct {
    public int ret = 0;
    public String errMsg = "";
    /**
     * Left null by default, so a reply built with only ret and errMsg sends tags 0 and 1 and
     * nothing more.
     */
    public ArrayList<STClassifyTagDetail> tagDetailList = null;
    public ArrayList<STTagClassifyItem> tagClassifyList = null;
    public SGetTagClassifyByAdminRsp() {
    }
    public SGetTagClassifyByAdminRsp(int ret) {
        this.ret = ret;
    }
    public SGetTagClassifyByAdminRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }
    public SGetTagClassifyByAdminRsp(int ret, String errMsg, ArrayList<STClassifyTagDetail> tagDetailList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagDetailList = tagDetailList;
    }
    public SGetTagClassifyByAdminRsp(int ret, String errMsg, ArrayList<STClassifyTagDetail> tagDetailList, ArrayList<STTagClassifyItem> tagClassifyList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagDetailList = tagDetailList;
        this.tagClassifyList = tagClassifyList;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errMsg) {
            _os.write(errMsg, 1);
        }
        if (null != tagDetailList) {
            _os.write(tagDetailList, 2);
        }
        if (null != tagClassifyList) {
            _os.write(tagClassifyList, 3);
        }
    }
    /**
     * Holds a single default STClassifyTagDetail; decoding of tag 2 depends on that sample item
     * being present.
     */
    static ArrayList<STClassifyTagDetail> cache_tagDetailList = new ArrayList<>();
    static {
        STClassifyTagDetail _tmp_cache_item = new STClassifyTagDetail();
        cache_tagDetailList.add(_tmp_cache_item);
    }
    static ArrayList<STTagClassifyItem> cache_tagClassifyList;
    static {
        cache_tagClassifyList = new ArrayList<>();
        STTagClassifyItem _tmp_cache_item = new STTagClassifyItem();
        cache_tagClassifyList.add(_tmp_cache_item);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional here, and a missing ret keeps the value already in the field.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.tagDetailList = (ArrayList<STClassifyTagDetail>)_is.read((Object)(cache_tagDetailList), 2, false);
        this.tagClassifyList = (ArrayList<STTagClassifyItem>)_is.read((Object)(cache_tagClassifyList), 3, false);
    }
    private static final long serialVersionUID = 0L;
}
