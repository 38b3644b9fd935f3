/*
 * JCE struct holding three long fields (uin, startIndex, size) on tags 0 to 2 and three int fields
 * (type, listType, version) on tags 3 to 5. writeTo always emits all six tags, while readFrom
 * insists only on the first four.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCollectionListReq extends JceStruct {
    public long uin = 0L;
    public long startIndex = 0L;
    public long size = 0L;
    
    public int type = 0;
    public int listType = 0;
    public int version = 0;
    
    public GetCollectionListReq() {
    }
    
    public GetCollectionListReq(long uin) {
        this.uin = uin;
    }
    
    public GetCollectionListReq(long uin, long startIndex) {
        this.uin = uin;
        this.startIndex = startIndex;
    }
    
    public GetCollectionListReq(long uin, long startIndex, long size) {
        this.uin = uin;
        this.startIndex = startIndex;
        this.size = size;
    }
    
    /**
     * The constructors fill fields in tag order. For example, new GetCollectionListReq(42L, 0L,
     * 20L) leaves type, listType and version at 0, and writeTo still emits all six.
     */
    public GetCollectionListReq(long uin, long startIndex, long size, int type) {
        this.uin = uin;
        this.startIndex = startIndex;
        this.size = size;
        this.type = type;
    }
    
    public GetCollectionListReq(long uin, long startIndex, long size, int type, int listType) {
        this.uin = uin;
        this.startIndex = startIndex;
        this.size = size;
        this.type = type;
        this.listType = listType;
    }
    
    public GetCollectionListReq(long uin, long startIndex, long size, int type, int listType, int version) {
        this.uin = uin;
        this.startIndex = startIndex;
        this.size = size;
        this.type = type;
        this.listType = listType;
        this.version = version;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.startIndex, 1);
        _os.write(this.size, 2);
        _os.write(this.type, 3);
        _os.write(this.listType, 4);
        _os.write(this.version, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, true);
        this.startIndex = _is.read(this.startIndex, 1, true);
        this.size = _is.read(this.size, 2, true);
        this.type = _is.read(this.type, 3, true);
        // listType and version are optional, so a stream written with only tags 0 to 3 still
        // decodes. A fresh object reading such a stream keeps both at 0, while a reused object
        // keeps its prior values.
        this.listType = _is.read(this.listType, 4, false);
        this.version = _is.read(this.version, 5, false);
    }
    
    private static final long serialVersionUID = 0L;
}
