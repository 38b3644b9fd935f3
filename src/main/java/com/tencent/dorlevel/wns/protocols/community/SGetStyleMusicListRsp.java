/*
 * Response holding a status code, an error message, a page of SMusicDetail entries and an is_end
 * flag, written to JCE tags 0 to 3 and read back from the same tags. A null errmsg or music_list
 * is skipped on write, and every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetStyleMusicListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype list whose single empty SMusicDetail, added in the static block, tells readFrom
     * what element type tag 2 holds.
     */
    static ArrayList<SMusicDetail> cache_music_list = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SMusicDetail> music_list = null;
    public int is_end = 0;

    static {
        SMusicDetail detail = new SMusicDetail();
        cache_music_list.add(detail);
    }

    public SGetStyleMusicListRsp() { }

    public SGetStyleMusicListRsp(int ret) {
        this.ret = ret;
    }

    public SGetStyleMusicListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetStyleMusicListRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
    }

    public SGetStyleMusicListRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list, int is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
        this.is_end = is_end;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(ret, 0);
        if (errmsg != null) {
            output.write(errmsg, 1);
        }
        if (music_list != null) {
            output.write(music_list, 2);
        }
        output.write(is_end, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        ret = input.read(ret, 0, false);
        errmsg = input.readString(1, false);
        // Tag 2 here must match the tag used in writeTo; changing either side alone breaks
        // decoding of messages written by the other.
        music_list = (ArrayList<SMusicDetail>) input.read((Object)cache_music_list, 2, false);
        is_end = input.read(is_end, 3, false);
    }
}
