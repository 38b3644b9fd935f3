/*
 * Holds a result code, an optional message and a list of SMusicDetail at tags 0 to 2. writeTo
 * always writes ret and skips a null errmsg or music_list. readFrom reads all three back, with
 * cache_music_list giving the element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMusicDetailBatchRsp extends JceStruct {
    public int ret;
    public String errmsg;
    public ArrayList<SMusicDetail> music_list;
    private static final long serialVersionUID = 0;
    /**
     * Built once by the static block and shared by all instances.
     */
    static ArrayList<SMusicDetail> cache_music_list;
    
    public SGetMusicDetailBatchRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.music_list = null;
    }
    
    public SGetMusicDetailBatchRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.music_list = null;
        this.ret = ret;
    }
    
    public SGetMusicDetailBatchRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.music_list = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    /**
     * Stores the caller's list reference, so writeTo serializes the list's contents at write time,
     * not at construction.
     */
    public SGetMusicDetailBatchRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list) {
        this.ret = 0;
        this.errmsg = "";
        this.music_list = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        if (this.music_list != null) {
            os.write(this.music_list, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // ret keeps its current value when tag 0 is missing; errmsg and music_list take whatever
        // the stream returns.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.music_list = (ArrayList<SMusicDetail>)is.read((Object)SGetMusicDetailBatchRsp.cache_music_list, 2, false);
    }
    
    static {
        // Sample element that tells the reader the element type
        cache_music_list = new ArrayList<>();
        // Only the element's type is used, so a default SMusicDetail is enough.
        SMusicDetail detail = new SMusicDetail();
        cache_music_list.add(detail);
    }
}
