/*
 * Holds a response in the JCE wire format: a numeric result, a message, an int flag, a list of
 * SGetMoreWorksInfo records, a list of string ids, a type and a title, each under a fixed tag from
 * 0 to 6. writeTo emits the fields in ascending tag order, and readFrom reads them back by the
 * same tags. The two static cache lists serve readFrom as type templates for the collections. Each
 * constructor fills a leading run of the fields in tag order and leaves the rest at their
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMoreWorksRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int isEnd = 0;
    /**
     * Null by default, so writeTo leaves out tag 3 until a list is assigned.
     */
    public ArrayList<SGetMoreWorksInfo> list = null;
    public ArrayList<String> comicIds = null;
    public int type = 0;
    public String title = "";

    public SGetMoreWorksRsp() {
    }

    public SGetMoreWorksRsp(int ret) {
        this.ret = ret;
    }

    public SGetMoreWorksRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetMoreWorksRsp(int ret, String errmsg, int isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
    }

    public SGetMoreWorksRsp(int ret, String errmsg, int isEnd, ArrayList<SGetMoreWorksInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.list = list;
    }

    public SGetMoreWorksRsp(int ret, String errmsg, int isEnd, ArrayList<SGetMoreWorksInfo> list, ArrayList<String> comicIds) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.list = list;
        this.comicIds = comicIds;
    }

    public SGetMoreWorksRsp(int ret, String errmsg, int isEnd, ArrayList<SGetMoreWorksInfo> list, ArrayList<String> comicIds, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.list = list;
        this.comicIds = comicIds;
        this.type = type;
    }

    public SGetMoreWorksRsp(int ret, String errmsg, int isEnd, ArrayList<SGetMoreWorksInfo> list, ArrayList<String> comicIds, int type, String title) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.list = list;
        this.comicIds = comicIds;
        this.type = type;
        this.title = title;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Primitive fields are always written, even when 0. Object fields are written only when
        // non-null, so a null errmsg, list, comicIds or title has no tag on the wire at all.
        writer.write(this.ret, 0);
        if (this.errmsg != null) {
            writer.write(this.errmsg, 1);
        }

        writer.write(this.isEnd, 2);
        if (this.list != null) {
            writer.write(this.list, 3);
        }

        if (this.comicIds != null) {
            writer.write(this.comicIds, 4);
        }

        writer.write(this.type, 5);
        if (this.title != null) {
            writer.write(this.title, 6);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Every read passes required=false, so a missing tag does not throw. For the int fields,
        // the current field value is passed as the fallback.
        this.ret = reader.read(this.ret, 0, false);
        this.errmsg = reader.readString(1, false);
        this.isEnd = reader.read(this.isEnd, 2, false);
        // cache_list is passed as a template that tells the reader which element type to decode.
        // The result is cast back to ArrayList without a check.
        this.list = (ArrayList)reader.read((Object) cache_list, 3, false);
        this.comicIds = (ArrayList)reader.read((Object) cache_comicIds, 4, false);
        this.type = reader.read(this.type, 5, false);
        this.title = reader.readString(6, false);
    }

    /**
     * The single sample element added in the static block gives the reader an element type for
     * decoding list entries. The sample is not meant as data.
     */
    static ArrayList<SGetMoreWorksInfo> cache_list = new ArrayList();
    static ArrayList<String> cache_comicIds;

    static {
        cache_list.add(new SGetMoreWorksInfo());
        cache_comicIds = new ArrayList();
        cache_comicIds.add("");
    }
}
