package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response message for the style music list. Field numbers 0 to 3 must match between writeTo and
 * readFrom. The message field is spelled errmsg here, not errMsg.
 */
public final class SGetStyleMusicListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * A static sample list with one element, so the reader can learn the element type despite
     * erasure. It is shared, so leave it unchanged.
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
    public void writeTo(O0000OOo output) {
        output.O000000o(ret, 0);
        if (errmsg != null) {
            output.O000000o(errmsg, 1);
        }
        // A null music_list is not written at all, which is different from writing an empty list.
        if (music_list != null) {
            output.O000000o(music_list, 2);
        }
        output.O000000o(is_end, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        ret = input.O000000o(ret, 0, false);
        errmsg = input.O000000o(1, false);
        music_list = (ArrayList<SMusicDetail>) input.O000000o((Object)cache_music_list, 2, false);
        is_end = input.O000000o(is_end, 3, false);
    }
}
