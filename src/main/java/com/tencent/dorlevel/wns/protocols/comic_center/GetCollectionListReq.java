package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetCollectionListReq extends O0000Oo0 {
    /**
     * startIndex and size are longs like uin, so tags 1 and 2 carry long values on both sides.
     */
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
    public void writeTo(O0000OOo _os) {
        // Tags 0 to 5 follow declaration order, and readFrom must use the same numbers.
        _os.O000000o(this.uin, 0);
        _os.O000000o(this.startIndex, 1);
        _os.O000000o(this.size, 2);
        _os.O000000o(this.type, 3);
        _os.O000000o(this.listType, 4);
        _os.O000000o(this.version, 5);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, true);
        this.startIndex = _is.O000000o(this.startIndex, 1, true);
        this.size = _is.O000000o(this.size, 2, true);
        this.type = _is.O000000o(this.type, 3, true);
        // Only listType and version are read with the flag false. A stream that stops after tag 3
        // still reads, and both fields keep their current values, 0 on a fresh object.
        this.listType = _is.O000000o(this.listType, 4, false);
        this.version = _is.O000000o(this.version, 5, false);
    }
    
    private static final long serialVersionUID = 0L;
}
