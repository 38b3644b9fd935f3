/*
 * Response body with a return code, an error message and a list of SSectionPermissionInfo entries,
 * encoded in the JCE tagged format. Field defaults come from initializers, and constructors
 * overwrite only the arguments they receive. writeTo and readFrom use tag 0 for ret, 1 for errmsg
 * and 2 for sections.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSectionPermissionInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template list; readFrom relies on it only for the element type of sections.
     */
    static ArrayList<SSectionPermissionInfo> cache_sections = new ArrayList<>();

    /**
     * Declaration order differs from tag order: errmsg is declared first but carries tag 1, while
     * ret carries tag 0; only the tags decide the wire layout.
     */
    public String errmsg = "";
    public int ret = 0;
    public ArrayList<SSectionPermissionInfo> sections = null;

    static {
        // Sample element so the decoder knows the element type
        SSectionPermissionInfo info = new SSectionPermissionInfo();
        cache_sections.add(info);
    }

    public SGetSectionPermissionInfoRsp() {
    }

    public SGetSectionPermissionInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetSectionPermissionInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetSectionPermissionInfoRsp(int ret, String errmsg, ArrayList<SSectionPermissionInfo> sections) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sections = sections;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written; null errmsg or sections are left out.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.sections) {
            _os.write(this.sections, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // Every tag is read as optional, so an absent tag 2 takes the fallback the library returns
        // instead of failing.
        this.sections = (ArrayList) _is.read(cache_sections, 2, false);
    }
}
