/*
 * Response body with a return code, an error message and a list of EverybodySearchItem entries,
 * encoded in the JCE tagged format. Unlike the neighbouring response types, readFrom marks ret and
 * errmsg as required and only list as optional. Tags are 0 for ret, 1 for errmsg and 2 for list.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTotalSearchComicListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template for the element type of list; it must not be modified.
     */
    static ArrayList<EverybodySearchItem> cache_list = new ArrayList<>();

    /**
     * Declared first but encoded under tag 2; the tag numbers, not field order, fix the layout.
     */
    public ArrayList<EverybodySearchItem> list = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        // Sample element so the decoder knows the element type
        EverybodySearchItem item = new EverybodySearchItem();
        cache_list.add(item);
    }

    public SGetTotalSearchComicListRsp() {
    }

    public SGetTotalSearchComicListRsp(int ret) {
        this.ret = ret;
    }

    public SGetTotalSearchComicListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetTotalSearchComicListRsp(int ret, String errmsg, ArrayList<EverybodySearchItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // errmsg is written without a null check, unlike list, which is omitted when null.
        _os.write(this.errmsg, 1);
        if (null != this.list) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag marks tags 0 and 1 as required, so a stream lacking either cannot decode;
        // tag 2 stays optional.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.list = (ArrayList) _is.read(cache_list, 2, false);
    }
}
