/*
 * Returns a page of SXingYueCardComicInfo entries together with a result code, a message and an
 * isEnd flag, as JCE tags 0 to 3. A null message or list is omitted on write. readFrom decodes the
 * list using the static cache_comicList sample.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetXingYueCardComicListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    /**
     * Unlike the other fields, isEnd defaults to true, so a new object read from a stream that
     * lacks tag 2 reports true.
     */
    public boolean isEnd = true;

    public ArrayList<SXingYueCardComicInfo> comicList = null;

    public SGetXingYueCardComicListRsp() {
    }

    public SGetXingYueCardComicListRsp(final int ret) {
        this.ret = ret;
    }

    public SGetXingYueCardComicListRsp(final int ret, final String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetXingYueCardComicListRsp(final int ret, final String errmsg, final boolean isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
    }

    public SGetXingYueCardComicListRsp(final int ret, final String errmsg, final boolean isEnd, final ArrayList<SXingYueCardComicInfo> comicList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.comicList = comicList;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.ret, 0);
        if (null != this.errmsg) {
            _os .write(this.errmsg, 1);
        }
        // isEnd takes the lower tag 2 and is written before the list, which matches the read order
        // below.
        _os .write(this.isEnd, 2);
        if (null != this.comicList) {
            _os .write(this.comicList, 3);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.ret = _is .read(this.ret, 0, false);
        this.errmsg = _is .readString(1, false);
        this.isEnd = _is .read(this.isEnd, 2, false);
        // The cast is unchecked, and the element type of the list is taken from the single sample
        // in cache_comicList.
        this.comicList = (ArrayList<SXingYueCardComicInfo>) _is .read((Object) cache_comicList, 3, false);
    }

    static ArrayList<SXingYueCardComicInfo> cache_comicList;
    static {
        // Shared by every instance, and its lone default element exists only to convey the element
        // type.
        cache_comicList = new ArrayList<SXingYueCardComicInfo>();
        final SXingYueCardComicInfo info = new SXingYueCardComicInfo();
        cache_comicList.add(info);
    }
}
