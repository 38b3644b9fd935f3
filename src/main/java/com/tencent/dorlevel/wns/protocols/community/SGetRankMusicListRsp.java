/*
 * Response to a rank music list request: a status code, an error message, the page of music
 * details and an end flag under JCE tags 0 to 3 in that order. writeTo and readFrom must keep the
 * same tag for each field, and the static cache list supplies the element type for decoding
 * music_list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRankMusicListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static ArrayList<SMusicDetail> cache_music_list;

    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SMusicDetail> music_list = null;
    public int is_end = 0;

    public SGetRankMusicListRsp()
    {
    }

    public SGetRankMusicListRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetRankMusicListRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetRankMusicListRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
    }

    public SGetRankMusicListRsp(int ret, String errmsg, ArrayList<SMusicDetail> music_list, int is_end)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.music_list = music_list;
        this.is_end = is_end;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // ret and is_end are always written, errmsg and music_list only when non-null, so a reply
        // with both null encodes just tags 0 and 3.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.music_list) {
            _os.write(this.music_list, 2);
        }
        _os.write(this.is_end, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.music_list = (ArrayList<SMusicDetail>) _is.read((Object) cache_music_list, 2, false);
        this.is_end = _is.read(this.is_end, 3, false);
    }

    static {
        // One default SMusicDetail marks the element type the decoder uses for tag 2.
        cache_music_list = new ArrayList<SMusicDetail>();
        SMusicDetail obj0 = new SMusicDetail();
        cache_music_list.add(obj0);

    }
}
