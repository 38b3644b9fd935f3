/*
 * JCE struct holding ret, errmsg, isShowAll, a list of CardCollectionInfo entries, total and
 * listType on tags 0 to 5. readFrom decodes the list using the static cache_list template. Tags 4
 * and 5 are optional, so encodings that stop after the list still parse.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCollectionListRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public int isShowAll = 0;
    /**
     * Starts as null. readFrom replaces it with the decoded list, and the constructors store the
     * caller's list reference directly.
     */
    public ArrayList<CardCollectionInfo> list = null;
    public int total = 0;
    public int listType = 0;
    
    public GetCollectionListRsp() {
    }
    
    public GetCollectionListRsp(int ret) {
        this.ret = ret;
    }
    
    public GetCollectionListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public GetCollectionListRsp(int ret, String errmsg, int isShowAll) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isShowAll = isShowAll;
    }
    
    public GetCollectionListRsp(int ret, String errmsg, int isShowAll, ArrayList<CardCollectionInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isShowAll = isShowAll;
        this.list = list;
    }
    
    public GetCollectionListRsp(int ret, String errmsg, int isShowAll, ArrayList<CardCollectionInfo> list, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isShowAll = isShowAll;
        this.list = list;
        this.total = total;
    }
    
    public GetCollectionListRsp(int ret, String errmsg, int isShowAll, ArrayList<CardCollectionInfo> list, int total, int listType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isShowAll = isShowAll;
        this.list = list;
        this.total = total;
        this.listType = listType;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.isShowAll, 2);
        _os.write(this.list, 3);
        _os.write(this.total, 4);
        _os.write(this.listType, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.isShowAll = _is.read(this.isShowAll, 2, true);
        // The stream needs a sample list to know which element type to build, so the shared
        // cache_list is passed here instead of this.list. The returned Object is then cast back to
        // a list of CardCollectionInfo.
        this.list = (ArrayList<CardCollectionInfo>) _is.read((Object) cache_list, 3, true);
        this.total = _is.read(this.total, 4, false);
        this.listType = _is.read(this.listType, 5, false);
    }
    
    /**
     * Shared by all instances and filled once at class load with a single default
     * CardCollectionInfo, which serves only as the decoding template. Emptying or changing it
     * would affect every later readFrom.
     */
    static ArrayList<CardCollectionInfo> cache_list;
    
    static {
        cache_list = new ArrayList<>();
        CardCollectionInfo info = new CardCollectionInfo();
        cache_list.add(info);
    }
    
    private static final long serialVersionUID = 0L;
}
