/*
 * Carries a result code, a message and a list of SVipDynamicItem entries as a JCE struct. Null
 * fields are omitted on write. readFrom uses a shared static sample list to learn the element type
 * of tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVipDynamicListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public ArrayList<SVipDynamicItem> list = null;

    public SGetVipDynamicListRsp() {
    }

    public SGetVipDynamicListRsp(final int ret) {
        this.ret = ret;
    }

    public SGetVipDynamicListRsp(final int ret, final String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVipDynamicListRsp(final int ret, final String errmsg, final ArrayList<SVipDynamicItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.ret, 0);
        if (null != this.errmsg) {
            _os .write(this.errmsg, 1);
        }
        if (null != this.list) {
            _os .write(this.list, 2);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret = _is .read(this.ret, 0, false);
        this.errmsg = _is .readString(1, false);
        // The sample list is passed as Object, so the stream decodes a list whose elements follow
        // the SVipDynamicItem it holds. The cast is unchecked.
        this.list = (ArrayList<SVipDynamicItem>) _is .read((Object) cache_list, 2, false);
    }

    static ArrayList<SVipDynamicItem> cache_list;
    static {
        // The single element exists only so the decoder can see the element type. The list is
        // static and shared by all instances, so changing it affects every later readFrom.
        cache_list = new ArrayList<SVipDynamicItem>();
        final SVipDynamicItem item = new SVipDynamicItem();
        cache_list.add(item);
    }
}
