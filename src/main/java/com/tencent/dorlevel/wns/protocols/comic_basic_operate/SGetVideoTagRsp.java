/*
 * Response body with a return code, an error message and a list of SRelateModule entries, encoded
 * in the JCE tagged format. writeTo emits ret at tag 0, errmsg at tag 1 and list at tag 2.
 * readFrom reads the same tags in order, each optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoTagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template list consulted by readFrom only for the element type; changes would affect
     * every instance.
     */
    static ArrayList<SRelateModule> cache_list = new ArrayList<>();

    public int ret;
    public String errmsg;
    public ArrayList<SRelateModule> list;

    static {
        // Sample element so the decoder knows the element type
        SRelateModule module = new SRelateModule();
        cache_list.add(module);
    }

    public SGetVideoTagRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
    }

    /**
     * Each constructor resets all fields to defaults before assigning its arguments, so unset
     * fields stay 0, empty or null.
     */
    public SGetVideoTagRsp(int i) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.ret = i;
    }

    public SGetVideoTagRsp(int i, String str) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.ret = i;
        this.errmsg = str;
    }

    public SGetVideoTagRsp(int i, String str, ArrayList<SRelateModule> arrayList) {
        this.ret = 0;
        this.errmsg = "";
        this.list = null;
        this.ret = i;
        this.errmsg = str;
        this.list = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written; errmsg and list are skipped when null.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current ret is the fallback for a missing tag 0.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read(cache_list, 2, false);
    }
}
