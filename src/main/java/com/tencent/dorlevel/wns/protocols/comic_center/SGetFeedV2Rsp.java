/*
 * Holds a feed-list response as a JCE struct and converts it to and from the tagged wire format.
 * Callers fill the public fields directly or through the constructors. writeTo then emits each
 * field under a fixed tag from 0 to 7, and readFrom restores the fields from the same tags. The
 * static prototype objects at the end are shared by every instance and only tell readFrom what
 * shape to decode for the list and nested-struct fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_new_mainpage.SSubModuleAlgorithmInfo;

import java.util.ArrayList;

/**
 * *查询 feed列表*
 */
public final class SGetFeedV2Rsp extends JceStruct {

    public int ret = 0;
    public String errmsg = "";
    /**
     * Defaults to true, and readFrom passes the current value as the fallback, so a fresh object
     * that decodes a message without tag 2 reports isEnd as true.
     */
    public boolean isEnd = true;
    public String rule = "";
    /**
     * Null until set or decoded; writeTo skips tag 4 while it is null, so the peer sees no list
     * rather than an empty one.
     */
    public ArrayList<SSubModuleAlgorithmInfo> algorithmList = null;
    public int algorithmSource = 0;
    public SAllFeedDetail recList = null;
    public SAllFeedDetail list = null;

    public SGetFeedV2Rsp() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order and leaves the rest at their
     * declared defaults.
     */
    public SGetFeedV2Rsp(int ret) {
        this.ret = ret;
    }

    public SGetFeedV2Rsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd, String rule) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd, String rule, ArrayList<SSubModuleAlgorithmInfo> algorithmList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmList = algorithmList;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd, String rule, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd, String rule, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource, SAllFeedDetail recList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
        this.recList = recList;
    }

    public SGetFeedV2Rsp(int ret, String errmsg, boolean isEnd, String rule, ArrayList<SSubModuleAlgorithmInfo> algorithmList, int algorithmSource, SAllFeedDetail recList, SAllFeedDetail list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isEnd = isEnd;
        this.rule = rule;
        this.algorithmList = algorithmList;
        this.algorithmSource = algorithmSource;
        this.recList = recList;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags must match readFrom and the peer; renumbering or reusing a tag breaks decoding of
        // existing messages.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.isEnd, 2);
        if (null != this.rule) {
            _os.write(this.rule, 3);
        }
        if (null != this.algorithmList) {
            _os.write(this.algorithmList, 4);
        }
        _os.write(this.algorithmSource, 5);
        if (null != this.recList) {
            _os.write(this.recList, 6);
        }
        if (null != this.list) {
            _os.write(this.list, 7);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // When a tag is absent, a primitive read returns the value passed in, because the last
        // argument marks each field as optional.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.isEnd = _is.read(this.isEnd, 2, false);
        this.rule = _is.readString(3, false);
        // Casting the prototype to Object picks the library's generic read, which builds a list
        // whose elements take the type of the prototype's first element.
        this.algorithmList = (ArrayList<SSubModuleAlgorithmInfo>) _is.read((Object) cache_algorithmList, 4, false);
        this.algorithmSource = _is.read(this.algorithmSource, 5, false);
        this.recList = (SAllFeedDetail) _is.read(cache_recList, 6, false);
        this.list = (SAllFeedDetail) _is.read(cache_list, 7, false);

    }

    static SAllFeedDetail cache_recList;
    static SAllFeedDetail cache_list;
    static ArrayList<SSubModuleAlgorithmInfo> cache_algorithmList;

    static {
        // Runs once at class load, so the prototypes exist before any readFrom; the list needs one
        // element so its element type is known at decode time.
        cache_algorithmList = new ArrayList<>();
        SSubModuleAlgorithmInfo tt0 = new SSubModuleAlgorithmInfo();
        cache_algorithmList.add(tt0);

        cache_recList = new SAllFeedDetail();

        cache_list = new SAllFeedDetail();
    }

    private static final long serialVersionUID = 0L;
}
