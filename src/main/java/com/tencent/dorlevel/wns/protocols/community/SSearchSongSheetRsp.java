/*
 * Holds the reply to a song-sheet search: a return code, an error message, a list of
 * SSongSheetDetail entries and an is_end flag, serialised under tags 0 to 3. writeTo always emits
 * the two ints but skips errmsg and songsheet_list when they are null. readFrom decodes the list
 * using cache_songsheet_list, the one-element list built in the static block, as its element
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSearchSongSheetRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SSongSheetDetail> songsheet_list = null;
    public int is_end = 0;

    public SSearchSongSheetRsp() {
    }

    public SSearchSongSheetRsp(int ret) {
        this.ret = ret;
    }

    public SSearchSongSheetRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSearchSongSheetRsp(int ret, String errmsg,
            ArrayList<SSongSheetDetail> songsheet_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.songsheet_list = songsheet_list;
    }

    public SSearchSongSheetRsp(int ret, String errmsg,
            ArrayList<SSongSheetDetail> songsheet_list, int is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.songsheet_list = songsheet_list;
        this.is_end = is_end;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        oPlugInStream.write(this.ret, 0);
        if (this.errmsg != null) {
            oPlugInStream.write(this.errmsg, 1);
        }
        if (this.songsheet_list != null) {
            oPlugInStream.write(this.songsheet_list, 2);
        }
        oPlugInStream.write(this.is_end, 3);
    }

    static {
        // The list is given exactly one SSongSheetDetail so that the reader can take the element
        // type for tag 2 from it.
        cache_songsheet_list = new ArrayList<>();
        SSongSheetDetail detail = new SSongSheetDetail();
        SSearchSongSheetRsp.cache_songsheet_list.add(detail);
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.ret = oAdapterPlugin.read(this.ret, 0, false);
        this.errmsg = oAdapterPlugin.readString(1, false);
        // The raw ArrayList cast bypasses the generic check, so the type of the entries rests on
        // the prototype passed in.
        this.songsheet_list = (ArrayList) oAdapterPlugin.read((Object) cache_songsheet_list, 2,
                false);
        this.is_end = oAdapterPlugin.read(this.is_end, 3, false);
    }

    static ArrayList<SSongSheetDetail> cache_songsheet_list;
}
