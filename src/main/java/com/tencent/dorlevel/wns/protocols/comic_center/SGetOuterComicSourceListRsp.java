/*
 * Holds a reply listing the sources for a comic: ret, errmsg, a list of SOuterComicSourceInfo and
 * a passwd string, encoded as JCE tags 0 to 3. Each reference field is written only when non-null
 * and is read as optional, so either side can leave any of them out. The constructors fill the
 * arguments they take and default the rest to 0, empty strings and a null list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOuterComicSourceListRsp extends JceStruct {
    /**
     * Built once with one default SOuterComicSourceInfo, so readFrom can give the reader the
     * element type of tag 2.
     */
    static ArrayList<SOuterComicSourceInfo> cache_source_list;
    private static final long serialVersionUID = 0;
    public String errmsg;
    public String passwd;
    public int ret;
    public ArrayList<SOuterComicSourceInfo> source_list;

    static {
        ArrayList arrayList = new ArrayList();
        cache_source_list = arrayList;
        SOuterComicSourceInfo sOuterComicSourceInfo = new SOuterComicSourceInfo();
        arrayList.add(sOuterComicSourceInfo);
    }

    public SGetOuterComicSourceListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.source_list = null;
        this.passwd = "";
    }

    public SGetOuterComicSourceListRsp(int ret) {
        this.errmsg = "";
        this.source_list = null;
        this.passwd = "";
        this.ret = ret;
    }

    public SGetOuterComicSourceListRsp(int ret, String errmsg) {
        this.source_list = null;
        this.passwd = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetOuterComicSourceListRsp(int ret, String errmsg, ArrayList<SOuterComicSourceInfo> source_list) {
        this.passwd = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.source_list = source_list;
    }

    public SGetOuterComicSourceListRsp(int ret, String errmsg, ArrayList<SOuterComicSourceInfo> source_list, String passwd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.source_list = source_list;
        this.passwd = passwd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        // With the three-argument constructor and a null list, only tags 0, 1 and 3 reach the
        // wire, because passwd defaults to an empty string and not to null.
        if (this.source_list != null) {
            _os.write(this.source_list, 2);
        }
        if (this.passwd != null) {
            _os.write(this.passwd, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // The list is decoded against cache_source_list and cast back to ArrayList. passwd follows
        // at tag 3 after it.
        this.source_list = (ArrayList) _is.read((Object) cache_source_list, 2, false);
        this.passwd = _is.readString(3, false);
    }
}
