/*
 * Carries ret, errmsg, music_list and is_end, and serializes them under JCE tags 0 to 3 in
 * ascending order, with readFrom mirroring writeTo. errmsg and music_list are written only when
 * non-null, while ret and is_end are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchMusicRsp extends JceStruct {
    /**
     * Single-element template shared by all instances; its SMusicDetail prototype tells the reader
     * the element type for tag 2.
     */
    static ArrayList<SMusicDetail> cache_music_list = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int is_end = 0;
    public ArrayList<SMusicDetail> music_list = null;
    public int ret = 0;

    static {
        cache_music_list.add(new SMusicDetail());
    }

    public SSearchMusicRsp(int ret) {
        this.ret = ret;
    }

    public SSearchMusicRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSearchMusicRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
    }

    public SSearchMusicRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list, int is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
        this.is_end = is_end;
    }

    public SSearchMusicRsp() {
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.music_list != null) {
            output.write(this.music_list, 2);
        }
        output.write(this.is_end, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // ret and is_end keep their current values when their tags are missing, so both stay at 0
        // on a fresh instance.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.music_list = (ArrayList) input.read((Object) cache_music_list, 2, false);
        this.is_end = input.read(this.is_end, 3, false);
    }
}
